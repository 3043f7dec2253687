/*
 * Renders and edits the task filter options: a show-completed switch, a tags entry and a
 * clear-filters button. The view model is owned by the parent fragment, so state is shared with
 * it. This fragment observes that state and applies it to the views. User actions are sent back to
 * the view model. Tag picking runs as a round trip: the view model signals it through
 * openTagSelection, the fragment launches SelectTagsActivity, and the returned tag ids feed back
 * into newTagSelection. The screen pops itself when no network eid is stored.
 */
package com.vallelix.feature.tasks.sorting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.vallelix.feature.tasks.tags.SelectTagsActivity
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.ViewBindingDelegate

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nl.vallelix.meerlanden.R
import nl.vallelix.vallelix.databinding.FragmentTaskFilterOptionsBinding

class TaskFilterOptionsFragment : Fragment(), Observer<TaskSortAndFilterState> {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val binding: FragmentTaskFilterOptionsBinding by ViewBindingDelegate(FragmentTaskFilterOptionsBinding::inflate)
    private lateinit var viewModel: TaskSortAndFilterViewModel
    private lateinit var selectTagsRecipientLauncher: ActivityResultLauncher<Intent>
    private var networkEid: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AndroidSupportInjection.inject(this)
        // requireParentFragment throws if this fragment is not nested in another fragment.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelsFactory)[TaskSortAndFilterViewModel::class.java]
        with(viewModel) {
            // The fragment itself is the observer, so each state arrives in onChanged.
            observeUiState(viewLifecycleOwner, this@TaskFilterOptionsFragment)
        }

        // When no eid is stored, navigation pops back, yet the launcher registration and view
        // setup below still run.
        sharedStorageUtils.getNetworkEid()?.let {
            networkEid = it
        } ?: run { findNavController().popBackStack() } // if there is no networkEid - we need to go back

        // Registering here happens before the fragment reaches STARTED, which
        // registerForActivityResult requires.
        registerSelectTagLauncher()
        setupViews()
    }

    override fun onDestroy() {
        selectTagsRecipientLauncher.unregister()
        super.onDestroy()
    }

    private fun registerSelectTagLauncher() {
        selectTagsRecipientLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result Intent or extra becomes an empty selection.
                val selectedTagEids = result.data?.getStringArrayListExtra(
                    SelectTagsActivity.SELECTED_TAG_EID_LIST
                ) ?: emptyList()
                viewModel.newTagSelection(
                    selectedTagEids = selectedTagEids,
                    hasClearedFilters = result.data?.getBooleanExtra(SelectTagsActivity.HAS_CLEARED_FILTERS, false) ?: false
                )
            }
        }
    }

    private fun setupViews() {
        binding.run {
            txtTags.setOnClickListener {
                // This only asks the view model. The screen opens when a later state carries
                // openTagSelection.
                viewModel.openSelectTagsScreen()
            }

            // Setting isChecked in onChanged also fires this listener when the value differs,
            // which echoes that value back to showOrHideCompletedTasks.
            switchShowCompletedTasks.setOnCheckedChangeListener { _, isChecked ->
                viewModel.showOrHideCompletedTasks(isChecked)
            }

            btnClearFilters.btnClearFilters.setOnClickListener {
                viewModel.clearFilters()
                analyticsWrapper.logEvent(Event.SimpleEvent("[TF] Clear Filters"))
            }
        }
    }

    override fun onChanged(value: TaskSortAndFilterState) {
        value.run {
            with(binding) {
                // A state without criteria leaves the switch and the tags label as they were.
                criteria?.let {
                    switchShowCompletedTasks.isChecked = it.filters.showCompletedTask
                    updateTagsText(it.filters.tagEidList.isNotEmpty())
                }
                // The launch happens only when get returns a list. The ids are copied into an
                // ArrayList for the Intent.
                openTagSelection.get(value)?.let { selectedTagEids ->
                    selectTagsRecipientLauncher.launch(
                        SelectTagsActivity.newIntent(requireContext(), ArrayList(selectedTagEids), true)
                    )
                }
                // The button and tags group visibility are reapplied on every state, whether or
                // not criteria is present.
                btnClearFilters.btnClearFilters.isVisible = showClearFiltersButton
                groupTags.isVisible = isTagsEnabled
            }
        }
    }

    private fun updateTagsText(tagsSelected: Boolean) {
        val baseText = getString(R.string.TITLE_TAG)
        // The label has the form "<TITLE_TAG> - <TITLE_SELECTED in lowercase>" when tags are
        // filtered, and plain TITLE_TAG otherwise.
        val fullText = if (tagsSelected) {
            val selectedText = getString(R.string.TITLE_SELECTED).lowercase()
            "$baseText - $selectedText"
        } else {
            baseText
        }

        binding.txtTags.text = fullText
    }

    companion object {
        fun newInstance() = TaskFilterOptionsFragment()
    }
}
