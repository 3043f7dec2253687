/*
 * Reads a network's menu from storage, either directly or as a flow driven by the menu write
 * trigger. Each trigger tick, including the one when collection starts, goes to MenuCollector
 * together with this flow's collector, the repository and the eid.
 */
package com.vallelix.storage.repository.menu

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.IMenuModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MenuRepositoryCo @Inject constructor(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    fun getMenu(networkEid: String): List<IMenuModel> = dbHandler.getMenu(networkEid)

    /**
     * Emits the network's menu, and again after each menu write to storage.
     */
    fun observeMenu(networkEid: String): Flow<List<IMenuModel>> = flow {
        // flowOn below runs this collection on the IO dispatcher, while downstream operators stay
        // in the collector's context.
        dbUpdateTrigger.observeCo(DBUpdateTriggerIndex.Menu).collect(MenuCollector(this, this@MenuRepositoryCo, networkEid))
    }.flowOn(ioDispatcher)
}
