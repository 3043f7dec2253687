// Stand-in: the analytics service is not here, so each event's name goes to the Android log.
package com.vallelix.usecase.kvi

import android.util.Log
import javax.inject.Inject

class AnalyticsWrapper @Inject constructor() {

    fun logEvent(event: Event) {
        Log.i(TAG, event.name)
    }

    companion object {
        const val TAG = "Analytics"
    }
}
