package com.vallelix.module.data.model.api.response

import com.vallelix.module.data.model.domain.HasStatusModel
import java.time.ZonedDateTime
import java.util.Date

/**
 * A message as the API sends it: news, an event, a comment or a task, told apart by type and
 * by the storage section that keeps it.
 */
data class MessageResponse(
    val eid: String,
    val type: String? = null,
    val networkEid: String? = null,
    val containerEid: String? = null,
    val title: String? = null,
    val body: String? = null,
    val createdAt: Date? = null,
    val read: Boolean = false,
    override val status: HasStatusModel.Status? = null,
    val eventDate: ZonedDateTime? = null,
    val rsvpStatus: RsvpStatus? = null,
    val completed: Boolean = false,
    val completedBy: UserResponse? = null,
    val completedAt: Date? = null,
    val tags: List<TagResponse> = emptyList()
) : HasStatusModel {

    enum class RsvpStatus { ATTENDING, MAYBE, NOT_ATTENDING }
}
