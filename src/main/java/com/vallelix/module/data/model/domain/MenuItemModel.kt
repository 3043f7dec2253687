/*
 * A menu entry with an optional url, exposing its title through IMenuModel.
 */
package com.vallelix.module.data.model.domain

interface IMenuModel {
    val title: String
}

data class MenuItemModel(val eid: String, override val title: String, val url: String?) : IMenuModel
