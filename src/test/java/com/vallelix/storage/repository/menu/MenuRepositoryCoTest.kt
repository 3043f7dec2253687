/*
 * Checks that observeMenu emits the saved menu and emits again after each later save. The test
 * saves a menu under "network" and collects two values. Inside the collector it saves a second
 * menu after the first emission. The ten-second timeout fails the test if the second value never
 * arrives. A network with no saved menu emits an empty list.
 */
package com.vallelix.storage.repository.menu

import com.vallelix.VallelixApplication
import com.vallelix.module.data.model.domain.IMenuModel
import com.vallelix.module.data.model.domain.MenuItemModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuRepositoryCoTest {

    @Test
    fun observeMenuEmitsTheSavedMenuAndReloadsAfterEachSave() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as VallelixApplication).component
        val dbHandler = component.dbHandler()
        val first = listOf(MenuItemModel("m1", "News", null), MenuItemModel("m2", "Tasks", "https://example.test/tasks"))
        val second = listOf(MenuItemModel("m3", "Events", null))
        dbHandler.saveMenu("network", first)

        val seen = mutableListOf<List<IMenuModel>>()
        withTimeout(10_000) {
            component.menuRepository().observeMenu("network").take(2).collect {
                seen += it
                // Saving only after the first emission means the second value must come from this
                // save and not from the initial load.
                if (seen.size == 1) dbHandler.saveMenu("network", second)
            }
        }

        assertEquals(listOf(first, second), seen)
        assertEquals(emptyList<IMenuModel>(), component.menuRepository().observeMenu("other").first())
    }
}
