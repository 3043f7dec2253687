/*
 * Emits the API version string, computed once and cached on co while holding co's lock, so later
 * calls emit the cached value.
 */
package com.vallelix.storage.repository.featuretoggle

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.collectApiVersion(
    co: LocalFeatureToggleRepositoryCo,
    model: LocalFeatureToggleModel
) {
    synchronized(co) {
        val currentCached = co.cachedApiVersion
        if (currentCached == null) {
            // Only development builds try calculateApiVersion; a null result, or any other build,
            // falls back to the fixed literal.
            val freshVersion = if (co.environment.isDevelopmentBuild()) {
                co.calculateApiVersion(model) ?: "1.12.1"
            } else {
                "1.12.1"
            }

            co.cachedApiVersion = freshVersion

            return@synchronized freshVersion
        }
        currentCached
    }.let {
        emit(it)
    }
}
