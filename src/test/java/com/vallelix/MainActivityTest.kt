/*
 * Launches MainActivity under Robolectric with a stored network whose criteria hide completed
 * tasks. It then checks that the task filter screen's switch and clear button are shown.
 */
package com.vallelix

import android.content.Context
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import com.vallelix.util.SharedStorageUtils
import nl.vallelix.meerlanden.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchShowsTheTaskFilterScreen() {
        // commit writes the eid synchronously, and the criteria are saved through the app's own
        // handler, so both are in place before MainActivity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedStorageUtils.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(SharedStorageUtils.KEY_NETWORK_EID, "network").commit()
        (RuntimeEnvironment.getApplication() as VallelixApplication).component.dbHandler()
            .saveTaskSortOptions("network", TaskSortAndFilterCriteria(TaskSortAndFilterCriteria.Filters(showCompletedTask = false)))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.findViewById<SwitchCompat>(R.id.switchShowCompletedTasks).isShown)
        // Hiding completed tasks differs from the default criteria, and in that case the test
        // expects the clear button to be visible.
        assertTrue(activity.findViewById<Button>(R.id.btnClearFilters).isShown)
    }
}
