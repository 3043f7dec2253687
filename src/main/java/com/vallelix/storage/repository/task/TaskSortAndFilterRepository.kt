/*
 * Keeps each network's task criteria through the database handler and falls back to defaults when
 * none are saved.
 */
package com.vallelix.storage.repository.task

import com.vallelix.storage.IDBHandler
import javax.inject.Inject

/**
 * The task sort and filter criteria of each network, kept in storage.
 */
class TaskSortAndFilterRepository @Inject constructor(private val dbHandler: IDBHandler) {

    /**
     * A missing record gives the defaults: completed tasks shown and no tags.
     */
    fun getCriteria(networkEid: String): TaskSortAndFilterCriteria =
        dbHandler.getTaskSortOptions(networkEid) ?: TaskSortAndFilterCriteria()

    fun saveCriteria(networkEid: String, criteria: TaskSortAndFilterCriteria) {
        dbHandler.saveTaskSortOptions(networkEid, criteria)
    }

    /**
     * Data class equality lets callers compare against the all-default instance.
     */
    data class TaskSortAndFilterCriteria(val filters: Filters = Filters()) {
        data class Filters(val showCompletedTask: Boolean = true, val tagEidList: List<String> = emptyList())
    }
}
