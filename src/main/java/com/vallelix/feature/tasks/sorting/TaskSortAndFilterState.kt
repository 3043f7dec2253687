package com.vallelix.feature.tasks.sorting

import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria

/**
 * The filter screen's state. openTagSelection holds the tag eids to open the tag screen with, or null
 * when this state does not ask to open it.
 */
class TaskSortAndFilterState(
    val criteria: TaskSortAndFilterCriteria?,
    val openTagSelection: OneTimeValue<List<String>>,
    val showClearFiltersButton: Boolean,
    val isTagsEnabled: Boolean
)

/**
 * Gives its value once to each consumer (by identity), then null to that consumer.
 */
class OneTimeValue<T>(private val value: T?) {

    private val consumers = mutableListOf<Any>()

    fun get(consumer: Any): T? {
        if (value == null || consumers.any { it === consumer }) return null
        consumers.add(consumer)
        return value
    }
}
