/*
 * Exposes the API version set on this device from a LocalFeatureToggleModel. The value is either
 * read at once or returned as a cold flow whose body hands its collector and the model to
 * collectApiVersion. Environment detects debuggable builds from the application's manifest flags.
 */
package com.vallelix.storage.repository.featuretoggle

import android.content.Context
import android.content.pm.ApplicationInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The toggles set on this device. apiVersion, where set, is the API version to talk to.
 */
data class LocalFeatureToggleModel(val apiVersion: String?)

class Environment @Inject constructor(private val context: Context) {
    /**
     * Infix and binds tighter than !=, so the flags are masked before the comparison with zero.
     */
    fun isDevelopmentBuild(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

@Singleton
class LocalFeatureToggleRepositoryCo @Inject constructor(val environment: Environment) {

    @Volatile
    var cachedApiVersion: String? = null

    fun calculateApiVersion(model: LocalFeatureToggleModel): String? = model.apiVersion

    fun observeApiVersion(model: LocalFeatureToggleModel): Flow<String> = flow { collectApiVersion(this@LocalFeatureToggleRepositoryCo, model) }
}
