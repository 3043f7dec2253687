/*
 * Wraps the database handler for tasks of a network. Writes go straight to dbHandler, and reads
 * are exposed as flows that re-query on the Tasks update trigger. Each trigger signal reloads on
 * the IO dispatcher, and distinctUntilChanged drops reloads that give equal results. Tasks are
 * stored per collection, keyed by the enum's string values.
 */
package com.vallelix.storage.repository.task

import androidx.annotation.VisibleForTesting
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.TaskModel
import com.vallelix.module.data.model.domain.toTasksModelList
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TaskRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    fun observeAll(
        networkEid: String,
        criteria: TaskSortAndFilterCriteria,
    ): Flow<TaskCollections> {
        // Every Tasks trigger emission reruns both queries, and a TaskCollections equal to the
        // previous one (data class equality) is suppressed.
        return dbUpdateTrigger.observeCo(DBUpdateTriggerIndex.Tasks)
            .map { getTasks(networkEid, criteria) }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    fun observeSingle(
        networkEid: String,
        taskEid: String,
    ): Flow<Optional<TaskModel>> {
        // A missing task maps to an empty Optional, so observers receive the deletion as a value.
        return dbUpdateTrigger.observeCo(DBUpdateTriggerIndex.Tasks)
            .map { getTask(networkEid, taskEid).toOptional() }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)
    }

    fun saveMultiple(networkEid: String, messages: List<MessageResponse>, collectionType: TasksCollectionType) {
        // Clears the whole temp collection, with no networkEid passed, before writing the given
        // collection.
        dbHandler.deleteTasks(TasksCollectionType.TEMP_TASKS.value)

        dbHandler.setTasks(networkEid, messages, collectionType.value)
    }

    fun addMultiple(networkEid: String, messages: List<MessageResponse>, collectionType: TasksCollectionType) {
        // Unlike saveMultiple, this leaves temp tasks in place.
        dbHandler.addTasks(networkEid, messages, collectionType.value)
    }

    fun saveSingle(networkEid: String, message: MessageResponse) {
        // Single saves always go to the temp collection, which the next saveMultiple clears.
        dbHandler.replaceTask(networkEid, message, TasksCollectionType.TEMP_TASKS.value)
    }

    fun deleteSingle(taskEid: String) {
        dbHandler.deleteTask(taskEid)
    }

    fun updateTaskStatus(
        networkEid: String,
        messageEid: String,
        completed: Boolean,
        response: UserResponse? = null,
        date: Date? = null
    ) {
        dbHandler.updateTaskStatus(
            networkEid,
            messageEid,
            completed,
            response,
            date
        )
    }

    @VisibleForTesting
    internal fun getTasks(networkEid: String, criteria: TaskSortAndFilterCriteria): TaskCollections {
        // Two queries, one per collection, share the same criteria, and the temp collection is not
        // part of the result.
        val myTasks = dbHandler.getTasks(networkEid, TasksCollectionType.MY_TASKS.value, criteria).toTasksModelList()
        val otherTasks = dbHandler.getTasks(networkEid, TasksCollectionType.OTHER_TASKS.value, criteria).toTasksModelList()
        return TaskCollections(myTasks, otherTasks)
    }

    @VisibleForTesting
    internal fun getTask(networkEid: String, taskEid: String): TaskModel? {
        // Null from the handler stays null; otherwise the legacy message is converted to a
        // TaskModel.
        return dbHandler.getTask(networkEid, taskEid)?.let { TaskModel.fromLegacyMessage(it) }
    }

    enum class TasksCollectionType(val value: String) {
        MY_TASKS("my_tasks"),
        OTHER_TASKS("other_tasks"),

        TEMP_TASKS("temp_tasks")
    }

    data class TaskCollections(val myTasks: List<TaskModel>, val otherTasks: List<TaskModel>)
}
