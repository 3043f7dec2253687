/*
 * Tests TaskSortAndFilterViewModel, built by hand over the real database. Every state it emits is
 * recorded through an owner that stays resumed, and state is the latest one.
 */
package com.vallelix.feature.tasks.sorting

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.vallelix.VallelixApplication
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import com.vallelix.util.SharedStorageUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskSortAndFilterViewModelTest {

    private val app = RuntimeEnvironment.getApplication() as VallelixApplication
    private val db = app.component.dbHandler()
    private val states = mutableListOf<TaskSortAndFilterState>()
    private val state get() = states.last()
    /**
     * An owner held at RESUMED keeps the observer active, so each emitted state is recorded.
     */
    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    // A null eid removes the preference.
    private fun viewModel(networkEid: String? = "n1"): TaskSortAndFilterViewModel {
        app.getSharedPreferences(SharedStorageUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(SharedStorageUtils.KEY_NETWORK_EID, networkEid).commit()
        // Each call builds a new view model over the current preference and storage and registers
        // the recorder, so a fresh state follows.
        return TaskSortAndFilterViewModel(TaskSortAndFilterRepository(db), db, SharedStorageUtils(app))
            .apply { observeUiState(owner, Observer { states += it }) }
    }

    @Test
    fun openTagSelectionIsHandedOutOncePerConsumer() {
        db.saveTaskSortOptions("n1", TaskSortAndFilterCriteria(TaskSortAndFilterCriteria.Filters(tagEidList = listOf("t1"))))
        val viewModel = viewModel()
        // openTagSelection hands its value once to each consumer passed to get.
        assertNull(state.openTagSelection.get(state))

        viewModel.openSelectTagsScreen()
        val opening = state
        // Worked case: the first get for this state returns [t1], a second get for the same
        // consumer returns null, and a new consumer Any() still receives [t1].
        assertEquals(listOf("t1"), opening.openTagSelection.get(opening))
        assertNull(opening.openTagSelection.get(opening))
        assertEquals(listOf("t1"), opening.openTagSelection.get(Any()))

        // The next state carries no pending tag selection.
        viewModel.showOrHideCompletedTasks(false)
        assertNull(state.openTagSelection.get(state))
    }

    @Test
    fun criteriaChangesAreSavedAndShowTheClearButton() {
        val viewModel = viewModel()
        assertEquals(TaskSortAndFilterCriteria(), state.criteria)
        assertFalse(state.showClearFiltersButton)

        // A tag choice is stored at once and shows the clear button.
        viewModel.newTagSelection(listOf("t1", "t2"), hasClearedFilters = false)
        assertEquals(listOf("t1", "t2"), state.criteria!!.filters.tagEidList)
        assertEquals(state.criteria, db.getTaskSortOptions("n1"))
        assertTrue(state.showClearFiltersButton)

        // hasClearedFilters = true with no tags stores the default criteria.
        viewModel.newTagSelection(emptyList(), hasClearedFilters = true)
        assertEquals(TaskSortAndFilterCriteria(), db.getTaskSortOptions("n1"))
        assertFalse(state.showClearFiltersButton)

        viewModel.showOrHideCompletedTasks(false)
        assertTrue(state.showClearFiltersButton)
        viewModel.clearFilters()
        assertEquals(TaskSortAndFilterCriteria(), state.criteria)
        assertFalse(state.showClearFiltersButton)
        // Five states in all: the initial one, plus one for each of the two newTagSelection calls,
        // showOrHideCompletedTasks and clearFilters.
        assertEquals(5, states.size)
    }

    @Test
    fun tagsAreEnabledOnlyWhenTheNetworkHasTags() {
        viewModel()
        assertFalse(state.isTagsEnabled)
        // A view model built after tags are stored enables the tags row.
        db.saveTags("n1", listOf(TagResponse("t1", "One")))
        viewModel()
        assertTrue(state.isTagsEnabled)

        // With no eid, no criteria load, and both the tags row and the clear button stay off.
        viewModel(networkEid = null)
        assertNull(state.criteria)
        assertFalse(state.isTagsEnabled || state.showClearFiltersButton)
    }
}
