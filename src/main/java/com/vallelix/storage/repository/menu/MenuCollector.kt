/*
 * Each Unit signal received triggers a fresh co.getMenu(networkEid) lookup, and the resulting list
 * is emitted to the wrapped collector.
 */
package com.vallelix.storage.repository.menu

import com.vallelix.module.data.model.domain.IMenuModel
import kotlinx.coroutines.flow.FlowCollector

class MenuCollector(
    private val collector: FlowCollector<List<IMenuModel>>,
    private val co: MenuRepositoryCo,
    private val networkEid: String
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val menu = co.getMenu(networkEid)
        collector.emit(menu)
    }
}
