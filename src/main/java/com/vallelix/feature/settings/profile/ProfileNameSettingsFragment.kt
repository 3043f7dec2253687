/*
 * Edits the active profile user's names through two text inputs. Both inputs are filled when the
 * view model reports the loaded user, and each input is checked when it loses focus. The save
 * button checks both inputs before passing their text to the inherited profileSettingsViewModel.
 * The class supplies the layout, the UI state observer and the focus and click listeners, and it
 * serves as the listener itself.
 */
package com.vallelix.feature.settings.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vallelix.ui.state.UiState
import nl.vallelix.meerlanden.R

/**
 * Edits the first and family name of the active profile user.
 */
class ProfileNameSettingsFragment : ProfileSettingsFragment() {

    /**
     * Set in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstNameLayout: TextInputLayout
    private lateinit var familyNameLayout: TextInputLayout
    private lateinit var firstNameEditText: TextInputEditText
    private lateinit var familyNameEditText: TextInputEditText

    override fun provideLayout(): Int = R.layout.fragment_profile_name_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstNameLayout = view.findViewById(R.id.firstNameTextInputLayout)
        familyNameLayout = view.findViewById(R.id.familyNameTextInputLayout)
        firstNameEditText = view.findViewById(R.id.firstNameTextInputEditText)
        familyNameEditText = view.findViewById(R.id.familyNameTextInputEditText)

        setInputColor(firstNameLayout)
        setInputColor(familyNameLayout)
        // The fragment itself is the listener, so onFocusChange and onClick below serve both
        // inputs and the save button.
        firstNameEditText.onFocusChangeListener = this
        familyNameEditText.onFocusChangeListener = this
        view.findViewById<View>(R.id.saveButton).setOnClickListener(this)
    }

    /**
     * The view model keeps both kinds of state in one LiveData, so a newly registered observer
     * receives only whichever state was set last.
     */
    override fun provideUiStateObserver() = Observer<UiState> { uiState ->
        when (uiState) {
            is ProfileSettingsUiState.InputErrorStateChanged -> handleInputErrorUiState(uiState)
            is ProfileSettingsUiState.ProfileUserLoaded -> {
                updateValue(firstNameEditText, uiState.user.firstName)
                updateValue(familyNameEditText, uiState.user.familyName)
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Any view that is not the first-name input is taken as the family-name input; this
            // holds because only the two edit texts get this listener.
            checkInputHasValidValue(if (v.id == R.id.firstNameTextInputEditText) firstNameLayout else familyNameLayout)
        }
    }

    // Save: shows both checks, and the view model stores the names only when both are valid.
    override fun onClick(v: View) {
        // The checks run first so errors show even when the save is then skipped. For example,
        // first name "Ann" with a blank family name flags only the family layout and stores
        // nothing.
        checkInputHasValidValue(firstNameLayout)
        checkInputHasValidValue(familyNameLayout)
        profileSettingsViewModel.onSaveNames(getInputLayoutText(firstNameEditText), getInputLayoutText(familyNameEditText))
    }
}
