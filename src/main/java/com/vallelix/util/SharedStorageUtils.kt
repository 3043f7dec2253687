/*
 * Reads the saved network eid from the app's private preferences file and returns null when no eid
 * is stored.
 */
package com.vallelix.util

import android.content.Context
import javax.inject.Inject

/**
 * Reads the app's own values from its SharedPreferences.
 */
class SharedStorageUtils @Inject constructor(private val context: Context) {

    fun getNetworkEid(): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_NETWORK_EID, null)

    companion object {
        const val PREFERENCES = "vallelix"
        const val KEY_NETWORK_EID = "network_eid"
    }
}
