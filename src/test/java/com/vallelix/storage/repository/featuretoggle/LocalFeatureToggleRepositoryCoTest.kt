/*
 * Checks how the repository chooses the API version by switching the debuggable flag on the
 * Robolectric application info before each read. A debuggable app gets the model's version, which
 * is then cached, so a later model's version does not replace it. A release app, or a model
 * without a version, gets the default.
 */
package com.vallelix.storage.repository.featuretoggle

import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import com.vallelix.VallelixApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalFeatureToggleRepositoryCoTest {

    private val application = RuntimeEnvironment.getApplication() as VallelixApplication
    private val repository = application.component.localFeatureToggleRepository()

    /**
     * Sets or clears FLAG_DEBUGGABLE with a bitwise or / and-inverse, which leaves the other flags
     * as they were. It then blocks until the flow's first value arrives.
     */
    private fun apiVersion(debuggable: Boolean, model: LocalFeatureToggleModel): String = runBlocking {
        val info = application.applicationInfo
        info.flags = if (debuggable) info.flags or FLAG_DEBUGGABLE else info.flags and FLAG_DEBUGGABLE.inv()
        repository.observeApiVersion(model).first()
    }

    @Test
    fun debuggableAppGetsTheModelVersionAndKeepsTheFirstOne() {
        assertEquals("2.0.0", apiVersion(true, LocalFeatureToggleModel("2.0.0")))
        assertEquals("2.0.0", apiVersion(true, LocalFeatureToggleModel("3.0.0")))
    }

    @Test
    fun releaseAppOrModelWithoutVersionGetsTheDefault() {
        assertEquals("1.12.1", apiVersion(false, LocalFeatureToggleModel("2.0.0")))
        // Resets the cache so that no value from the earlier call decides the next one.
        repository.cachedApiVersion = null
        assertEquals("1.12.1", apiVersion(true, LocalFeatureToggleModel(null)))
    }
}
