/*
 * Lets the user pick tags for the task filter and returns the choice as the activity result.
 * Callers build the launch intent with newIntent, passing the selected eids and whether clearing
 * is allowed. The list shows the stored tags of the current network. List positions map one to one
 * onto the tags field, which is how checked positions turn back into eids.
 */
package com.vallelix.feature.tasks.tags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.util.SharedStorageUtils
import dagger.android.AndroidInjection
import javax.inject.Inject
import nl.vallelix.meerlanden.R

/**
 * Lists the current network's tags, checkable. Done returns the checked eids; Clear (when allowed)
 * returns an empty list with HAS_CLEARED_FILTERS; back returns RESULT_CANCELED.
 */
class SelectTagsActivity : AppCompatActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate, through the injector AppModule contributes for
     * this activity.
     */
    @Inject
    lateinit var dbHandler: IDBHandler

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var listView: ListView
    /**
     * Stays empty when no network eid is stored, which leaves the list empty. Its order is the
     * order getTags returns, and the adapter must show the tags in that same order.
     */
    private var tags: List<TagResponse> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are ready before any restored state
        // is handled.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_tags)
        setTitle(R.string.TITLE_TAG)

        sharedStorageUtils.getNetworkEid()?.let { tags = dbHandler.getTags(it) }
        listView = findViewById(R.id.listTags)
        // The adapter shows names only, so positions are the one link back to tags; tags must not
        // change after this.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, tags.map { it.name })
        // On recreation the list restores its own checks.
        if (savedInstanceState == null) {
            // A missing extra gives an empty list, so nothing is pre-checked.
            val selectedTagEids = intent.getStringArrayListExtra(EXTRA_SELECTED_TAG_EIDS).orEmpty()
            // Checks each tag whose eid the caller passed; passed eids that match no stored tag
            // are ignored.
            tags.forEachIndexed { position, tag -> listView.setItemChecked(position, tag.eid in selectedTagEids) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_tags, menu)
        // Clear is hidden unless the caller passed true, because a missing extra reads as false.
        menu.findItem(R.id.actionClear).isVisible = intent.getBooleanExtra(EXTRA_CAN_CLEAR_FILTERS, false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Maps checked positions to eids. For example, tags a, b and c with positions 0 and 2
        // checked return a and c. Nothing checked returns an empty list with hasClearedFilters
        // false, which differs from Clear.
        R.id.actionDone -> finishWith(tags.filterIndexed { position, _ -> listView.isItemChecked(position) }.map { it.eid }, false)
        R.id.actionClear -> finishWith(emptyList(), true)
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Returns true so the menu callback reports the item as handled.
     */
    private fun finishWith(selectedTagEids: List<String>, hasClearedFilters: Boolean): Boolean {
        setResult(
            RESULT_OK,
            Intent().putStringArrayListExtra(SELECTED_TAG_EID_LIST, ArrayList(selectedTagEids))
                .putExtra(HAS_CLEARED_FILTERS, hasClearedFilters)
        )
        finish()
        return true
    }

    companion object {
        /**
         * These two keys are what callers read from the result intent; the private keys are used
         * only in the launch intent.
         */
        const val SELECTED_TAG_EID_LIST = "SELECTED_TAG_EID_LIST"
        const val HAS_CLEARED_FILTERS = "HAS_CLEARED_FILTERS"
        private const val EXTRA_SELECTED_TAG_EIDS = "selected_tag_eids"
        private const val EXTRA_CAN_CLEAR_FILTERS = "can_clear_filters"

        /**
         * Takes an ArrayList because putStringArrayListExtra requires one.
         */
        fun newIntent(context: Context, selectedTagEids: ArrayList<String>, canClearFilters: Boolean): Intent =
            Intent(context, SelectTagsActivity::class.java)
                .putStringArrayListExtra(EXTRA_SELECTED_TAG_EIDS, selectedTagEids)
                .putExtra(EXTRA_CAN_CLEAR_FILTERS, canClearFilters)
    }
}
