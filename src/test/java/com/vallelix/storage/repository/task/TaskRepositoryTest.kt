/*
 * Tests the task repository's flows and the handler's task filters in network "n1". The first test
 * collects observeAll into a channel from a child coroutine. After each repository write it waits
 * until the expected split between my and other tasks appears, skipping emissions in between. The
 * second test seeds four tasks and checks the completion and tag filters.
 */
package com.vallelix.storage.repository.task

import com.gojuno.koptional.None
import com.vallelix.VallelixApplication
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.storage.repository.task.TaskRepository.TasksCollectionType.MY_TASKS
import com.vallelix.storage.repository.task.TaskRepository.TasksCollectionType.OTHER_TASKS
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskRepositoryTest {
    private val component = (RuntimeEnvironment.getApplication() as VallelixApplication).component
    private val repository = component.taskRepository()
    private val db = component.dbHandler()

    /**
     * The title equals the eid; each tag string serves as both tag id and name.
     */
    private fun task(eid: String, completed: Boolean = false, vararg tags: String) =
        MessageResponse(eid, title = eid, completed = completed, tags = tags.map { TagResponse(it, it) })

    private fun criteria(showCompleted: Boolean, vararg tags: String) =
        TaskSortAndFilterCriteria(TaskSortAndFilterCriteria.Filters(showCompleted, tags.toList()))

    /**
     * Reads the first Optional from observeSingle and fails after five seconds.
     */
    private suspend fun single(eid: String) = withTimeout(5_000) { repository.observeSingle("n1", eid).first() }

    @Test
    fun observeAllEmitsAfterEachWrite() = runBlocking {
        // UNLIMITED capacity means send never suspends, so the collector is never held up by a
        // slow receiver.
        val emitted = Channel<List<List<String>>>(Channel.UNLIMITED)
        val job = launch {
            repository.observeAll("n1", criteria(false)).collect { all ->
                emitted.send(listOf(all.myTasks.map { it.eid }, all.otherTasks.map { it.eid }))
            }
        }
        // Receives emissions until one matches exactly, so intermediate states don't fail the
        // test; it times out after five seconds.
        suspend fun expect(my: List<String>, other: List<String>) =
            withTimeout(5_000) { while (emitted.receive() != listOf(my, other)) Unit }

        repository.saveMultiple("n1", listOf(task("t1"), task("t2")), MY_TASKS)
        repository.saveMultiple("n1", listOf(task("t3")), OTHER_TASKS)
        expect(listOf("t1", "t2"), listOf("t3"))
        repository.saveSingle("n1", task("t0"))
        assertEquals("t0", single("t0").toNullable()?.eid)

        repository.updateTaskStatus("n1", "t1", true, UserResponse("u1", "Ann", "Smit"), Date(9))
        // criteria(false) hides completed tasks, so t1 drops out of my tasks once it is completed.
        expect(listOf("t2"), listOf("t3"))
        // completedByEid holds the id of the user passed in, alongside the given time.
        assertEquals("u1" to Date(9), single("t1").toNullable()?.run { completedByEid to completedAt })
        repository.addMultiple("n1", listOf(task("t4")), OTHER_TASKS)
        expect(listOf("t2"), listOf("t3", "t4"))
        repository.deleteSingle("t3")
        expect(listOf("t2"), listOf("t4"))
        // saveMultiple replaces the OTHER_TASKS list, so t5 supersedes t4, while addMultiple had
        // appended to it.
        repository.saveMultiple("n1", listOf(task("t5")), OTHER_TASKS)
        expect(listOf("t2"), listOf("t5"))
        // Stops the collector; runBlocking waits for its child coroutines, so without this the
        // test would not return.
        job.cancel()
        // saveMultiple emptied temp_tasks: t0 is missing now.
        assertEquals(None, single("t0"))
    }

    @Test
    fun getTasksFiltersByCompletionAndTags() {
        // b is the only completed task, and d has no tags.
        db.setTasks("n1", listOf(task("a", false, "x"), task("b", true, "y"), task("c", false, "x", "z"), task("d")), "my_tasks")
        fun eids(criteria: TaskSortAndFilterCriteria) = db.getTasks("n1", "my_tasks", criteria).map { it.eid }

        assertEquals(listOf("a", "b", "c", "d"), eids(criteria(true)))
        assertEquals(listOf("a", "c", "d"), eids(criteria(false)))
        // A task passes the tag filter if it has any listed tag: b has y and c has z, and a has
        // only x.
        assertEquals(listOf("b", "c"), eids(criteria(true, "y", "z")))
        // The filters combine, so b drops out as completed and only c is left.
        assertEquals(listOf("c"), eids(criteria(false, "y", "z")))
        assertEquals(emptyList<String>(), db.getTasks("n2", "my_tasks", criteria(true)))
    }
}
