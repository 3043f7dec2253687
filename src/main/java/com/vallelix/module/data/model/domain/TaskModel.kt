/*
 * Flattens stored task messages into the model the screens use. Tags become their eids and the
 * completing user becomes just its eid. Other message fields, such as body, read state and dates
 * other than completion, are dropped.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import java.util.Date

/**
 * A task as the screens use it, made from the legacy message that storage keeps.
 */
data class TaskModel(
    val eid: String,
    val title: String?,
    val completed: Boolean,
    val tagEids: List<String>,
    val completedByEid: String?,
    val completedAt: Date?
) {
    companion object {
        fun fromLegacyMessage(message: MessageResponse) = TaskModel(
            eid = message.eid,
            title = message.title,
            completed = message.completed,
            tagEids = message.tags.map { it.eid },
            completedByEid = message.completedBy?.eid,
            completedAt = message.completedAt
        )
    }
}

/**
 * Keeps the list's order and size, one model per message.
 */
fun List<MessageResponse>.toTasksModelList(): List<TaskModel> = map { TaskModel.fromLegacyMessage(it) }
