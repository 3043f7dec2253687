/*
 * Inflates the generated view-binding classes with a themed context. It checks that each binding
 * field refers to the view with the expected id, including views reached through the root of an
 * included layout. The second test binds an empty FrameLayout and checks that the exception names
 * the first required id that is missing.
 */
package nl.vallelix.vallelix.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.vallelix.meerlanden.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    /**
     * The theme wrapper lets theme attributes used by the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Vallelix)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun eachLayoutInflatesIntoItsBinding() {
        val simpleList = FragmentSimpleListBinding.inflate(inflater)
        // The root view and the content field are the same object, so the layout's root carries
        // the content id.
        assertSame(simpleList.root, simpleList.content)
        assertEquals(R.id.horizontalProgressBar, simpleList.horizontalProgressBar.root.id)
        assertEquals(R.id.usersViewPager, FragmentTabbedUserListBinding.inflate(inflater).usersViewPager.id)
        val create = FragmentTaskCreateBinding.inflate(inflater)
        assertEquals(R.id.avatarImageView, create.avatarImageView.id)
        assertEquals(R.id.dividerTags, create.dividerTags.root.id)
        val detail = FragmentTaskDetailBinding.inflate(inflater)
        assertEquals(R.id.messageBodyView, detail.messageBodyView.root.id)
        assertEquals(R.id.tabLayout, FragmentTaskSortAndFilterBinding.inflate(inflater).tabLayout.id)
        assertEquals(R.id.txtSortingOrder, FragmentTaskSortOptionsBinding.inflate(inflater).txtSortingOrder.id)
        val filter = FragmentTaskFilterOptionsBinding.inflate(inflater)
        // The included layout's root is the button itself, so both fields refer to one view.
        assertSame(filter.btnClearFilters.root, filter.btnClearFilters.btnClearFilters)
        assertEquals(context.getString(R.string.TASK_CLEAR_FILTERS), filter.btnClearFilters.btnClearFilters.text)
    }

    @Test
    fun bindReportsTheFirstMissingId() {
        // runCatching captures the exception so its exact class and message can be asserted.
        val e = runCatching { FragmentTaskSortAndFilterBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertEquals(NullPointerException::class.java, e?.javaClass)
        assertEquals("Missing required view with ID: nl.vallelix.meerlanden:id/tabLayout", e?.message)
    }
}
