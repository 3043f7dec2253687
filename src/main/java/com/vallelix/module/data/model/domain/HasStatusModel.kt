/*
 * Gives models a shared nullable status; storage keeps its enum name.
 */
package com.vallelix.module.data.model.domain

interface HasStatusModel {
    val status: Status?

    enum class Status { DRAFT, PUBLISHED, ARCHIVED }
}
