/*
 * Base class for profile settings screens, where each subclass supplies its layout and the
 * observer that renders the shared UiState stream. Injection happens on attach, and the view model
 * is fetched and observed only once the activity is created, so the helpers below must not run
 * before that. Validation goes through the view model: checkInputHasValidValue sends a layout id
 * and its raw text, and the verdict returns as InputErrorStateChanged. handleInputErrorUiState
 * then finds that layout by id and either clears its error or shows a field-specific message with
 * an error tint.
 */
package com.vallelix.feature.settings.profile

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vallelix.ui.state.UiState
import com.vallelix.util.NetworkColors
import com.vallelix.util.UiUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nl.vallelix.meerlanden.R

abstract class ProfileSettingsFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var profileSettingsViewModel: ProfileSettingsViewModel

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures viewModelFactory is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(provideLayout(), container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The activity is the owner, so every fragment of this kind in the same activity gets the
        // same view model instance and shares its state.
        profileSettingsViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ProfileSettingsViewModel::class.java)
        // Tied to the view lifecycle, so the subclass observer stops receiving states once the
        // view is destroyed. provideUiStateObserver is called only once, here.
        profileSettingsViewModel.observeUiState(viewLifecycleOwner, provideUiStateObserver())
    }

    abstract fun provideUiStateObserver(): Observer<UiState>
    abstract fun provideLayout(): Int

    protected fun setInputColor(textInputLayout: TextInputLayout) {
        UiUtils.updateTextInputLayoutColors(textInputLayout, NetworkColors.getInstance().toolbarBgColor)
    }

    /**
     * Missing text yields an empty string, and surrounding whitespace is removed, so "  Ann "
     * becomes "Ann".
     */
    protected fun getInputLayoutText(inputEditText: TextInputEditText): String =
        inputEditText.text?.toString()?.trim().orEmpty()

    protected fun updateValue(inputEditText: TextInputEditText, value: String?) {
        inputEditText.setText(value)
        // Place the cursor at the end of the new text
        value?.let { text -> inputEditText.setSelection(text.length) }
    }

    /**
     * Returns quietly when the layout has no edit text. The text is sent untrimmed and keyed by
     * the layout's id, which is what handleInputErrorUiState later looks up.
     */
    protected fun checkInputHasValidValue(textInputLayout: TextInputLayout) {
        val inputEditText = textInputLayout.editText ?: return

        profileSettingsViewModel.onCheckInputHasValidValue(
            textInputLayout.id,
            inputEditText.text.toString()
        )
    }

    protected fun handleInputErrorUiState(uiState: ProfileSettingsUiState.InputErrorStateChanged) {
        // Nothing happens if the fragment has no view or no view carries this id.
        val inputLayout: TextInputLayout? = view?.findViewById(uiState.id)

        inputLayout ?: return

        if (uiState.isValid) {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false

            setInputColor(inputLayout)
        } else {
            val editText = inputLayout.editText ?: return
            val background = editText.background
            inputLayout.isErrorEnabled = true

            // The message is chosen by the edit text's id, while the lookup above used the
            // layout's id.
            val errorMessage = when (editText.id) {
                R.id.firstNameTextInputEditText -> getString(R.string.FIRST_NAME_REQUIRED)
                R.id.familyNameTextInputEditText -> getString(R.string.FAMILY_NAME_REQUIRED)
                else -> getString(R.string.ERROR_FIELD_REQUIRED)
            }
            inputLayout.error = errorMessage

            // SRC_ATOP tints the field's background drawable with the error colour on top of its
            // own pixels.
            background.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.error),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
