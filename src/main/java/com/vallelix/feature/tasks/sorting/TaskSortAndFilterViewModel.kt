/*
 * Every action reads the current network eid, changes that network's stored criteria through the
 * repository, and then rebuilds the whole state from storage rather than patching the previous
 * one. A request to open the tag screen travels as a OneTimeValue inside the state, so each
 * observer receives it once. With no network eid, changes are dropped, but a state with null
 * criteria is still emitted.
 */
package com.vallelix.feature.tasks.sorting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import com.vallelix.util.SharedStorageUtils
import javax.inject.Inject

/**
 * Keeps the current network's sort and filter criteria in storage and emits a new state on each change.
 */
class TaskSortAndFilterViewModel @Inject constructor(
    private val repository: TaskSortAndFilterRepository,
    private val dbHandler: IDBHandler,
    private val sharedStorageUtils: SharedStorageUtils
) : ViewModel() {

    private val uiState = MutableLiveData<TaskSortAndFilterState>()

    init {
        // Emitting at construction gives the first observer a state straight away.
        emitState()
    }

    fun observeUiState(owner: LifecycleOwner, observer: Observer<TaskSortAndFilterState>) {
        uiState.observe(owner, observer)
    }

    /**
     * Only showCompletedTask changes; the tag filter and any other criteria are kept.
     */
    fun showOrHideCompletedTasks(show: Boolean) =
        update { it.copy(filters = it.filters.copy(showCompletedTask = show)) }

    /**
     * Storage is left untouched; the new state carries the stored tag eids for a single delivery
     * to each observer.
     */
    fun openSelectTagsScreen() = emitState(openTagSelection = true)

    fun newTagSelection(selectedTagEids: List<String>, hasClearedFilters: Boolean) = update {
        // A cleared selection replaces all criteria with the defaults, so showCompletedTask is
        // reset too, not just the tags.
        if (hasClearedFilters) TaskSortAndFilterCriteria() else it.copy(filters = it.filters.copy(tagEidList = selectedTagEids))
    }

    fun clearFilters() = update { TaskSortAndFilterCriteria() }

    private fun update(change: (TaskSortAndFilterCriteria) -> TaskSortAndFilterCriteria) {
        // Reads, changes and saves the criteria for the same network eid; without one, nothing is
        // saved but a state is still emitted.
        sharedStorageUtils.getNetworkEid()?.let { repository.saveCriteria(it, change(repository.getCriteria(it))) }
        emitState()
    }

    private fun emitState(openTagSelection: Boolean = false) {
        val networkEid = sharedStorageUtils.getNetworkEid()
        val criteria = networkEid?.let { repository.getCriteria(it) }
        // openTagSelection holds the stored tag eids only when asked; otherwise it holds null and
        // get returns null to every consumer. The clear button needs stored criteria that differ
        // from a default TaskSortAndFilterCriteria(). Tags are enabled only when the network has
        // at least one stored tag, and this is read from the database on every emit.
        uiState.value = TaskSortAndFilterState(
            criteria = criteria,
            openTagSelection = OneTimeValue(criteria?.filters?.tagEidList?.takeIf { openTagSelection }),
            showClearFiltersButton = criteria != null && criteria != TaskSortAndFilterCriteria(),
            isTagsEnabled = networkEid != null && dbHandler.getTags(networkEid).isNotEmpty()
        )
    }
}
