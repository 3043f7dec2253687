/*
 * Robolectric tests of the task filter screen inside MainActivity. launch seeds the preferences
 * and tags, and the helpers read views and the stored filters of network n1. selectTags drives the
 * tag picker activity and feeds its result back by hand.
 */
package com.vallelix.feature.tasks.sorting

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import com.vallelix.MainActivity
import com.vallelix.VallelixApplication
import com.vallelix.feature.tasks.tags.SelectTagsActivity
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import com.vallelix.util.SharedStorageUtils
import nl.vallelix.meerlanden.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TaskFilterOptionsFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as VallelixApplication
    private val db = app.component.dbHandler()
    private lateinit var activity: MainActivity

    private fun launch(networkEid: String? = "n1", withTags: Boolean = true) {
        // A null eid writes nothing to the preferences.
        networkEid?.let {
            app.getSharedPreferences(SharedStorageUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(SharedStorageUtils.KEY_NETWORK_EID, it).commit()
        }
        // Tags are saved under n1 whatever eid is passed.
        if (withTags) db.saveTags("n1", listOf(TagResponse("t1", "One"), TagResponse("t2", "Two")))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * The !! fails the test when no criteria are stored for n1.
     */
    private fun filters() = db.getTaskSortOptions("n1")!!.filters

    // Taps the tags row, runs [act] on the tag screen and hands its result back.
    private fun selectTags(act: (SelectTagsActivity, ListView) -> Unit) {
        view<View>(R.id.txtTags).performClick()
        // Robolectric records the picker's start instead of launching it, and the recorded intent
        // is used to build the picker activity.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val select = Robolectric.buildActivity(SelectTagsActivity::class.java, request).setup().get()
        act(select, select.findViewById(R.id.listTags))
        // Delivers the picker's result code and data to the activity, as a real return would.
        shadowOf(activity).receiveResult(request, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idle()
    }

    @Test
    fun switchAndClearFilters() {
        // Saved before launch, so the screen opens with completed tasks hidden.
        db.saveTaskSortOptions("n1", TaskSortAndFilterCriteria(TaskSortAndFilterCriteria.Filters(showCompletedTask = false)))
        launch()
        val switch = view<SwitchCompat>(R.id.switchShowCompletedTasks)
        val clear = view<View>(R.id.btnClearFilters)
        assertFalse(switch.isChecked)
        assertTrue(clear.isShown)

        // Each switch tap saves the flipped value at once. The test expects the clear button to
        // show when the filters differ from the defaults and to hide when they match.
        switch.performClick()
        assertTrue(filters().showCompletedTask)
        assertFalse(clear.isShown)
        switch.performClick()
        assertFalse(filters().showCompletedTask)
        assertTrue(clear.isShown)

        // Clearing resets storage to the default criteria and turns the switch back on.
        clear.performClick()
        assertEquals(TaskSortAndFilterCriteria(), db.getTaskSortOptions("n1"))
        assertTrue(switch.isChecked)
        assertFalse(clear.isShown)
        // ShadowLog captures android.util.Log output, where AnalyticsWrapper writes each event's
        // name.
        assertTrue(ShadowLog.getLogs().any { it.msg == "[TF] Clear Filters" })
    }

    @Test
    fun selectTagsScreen() {
        launch()
        val tags = view<TextView>(R.id.txtTags)
        val title = activity.getString(R.string.TITLE_TAG)
        assertTrue(tags.isShown)
        assertEquals(title, tags.text.toString())

        selectTags { select, list ->
            assertFalse(list.isItemChecked(0) || list.isItemChecked(1))
            // The clear action is visible even when no tag is selected.
            assertTrue(MenuBuilder(select).also { select.onCreateOptionsMenu(it) }.findItem(R.id.actionClear).isVisible)
            // Clicks on positions 0 and 1 check both tags, and Done then returns them.
            list.performItemClick(list, 0, 0)
            list.performItemClick(list, 1, 1)
            shadowOf(select).clickMenuItem(R.id.actionDone)
        }
        assertEquals(listOf("t1", "t2"), filters().tagEidList)
        // Once tags are chosen, the row reads the title, a dash and the lowercased selected label.
        assertEquals("$title - ${activity.getString(R.string.TITLE_SELECTED).lowercase()}", tags.text.toString())

        // Back: RESULT_CANCELED, nothing changes.
        selectTags { select, list ->
            assertTrue(list.isItemChecked(0) && list.isItemChecked(1))
            select.onBackPressed()
            assertEquals(Activity.RESULT_CANCELED, shadowOf(select).resultCode)
        }
        assertEquals(listOf("t1", "t2"), filters().tagEidList)

        // Clear in the picker empties the tags, which leaves the default criteria and the plain
        // title.
        selectTags { select, _ -> shadowOf(select).clickMenuItem(R.id.actionClear) }
        assertEquals(TaskSortAndFilterCriteria(), db.getTaskSortOptions("n1"))
        assertEquals(title, tags.text.toString())
    }

    @Test
    fun noTagsHidesTagsRow() {
        launch(withTags = false)
        // Without stored tags the tags row is hidden, but the switch still shows.
        assertFalse(view<View>(R.id.txtTags).isShown)
        assertTrue(view<View>(R.id.switchShowCompletedTasks).isShown)
    }

    @Test
    fun noNetworkGoesBack() {
        launch(networkEid = null)
        // With no network stored, the navigation controller ends up with no current destination.
        assertNull(Navigation.findNavController(view<View>(R.id.switchShowCompletedTasks)).currentDestination)
    }
}
