package com.vallelix.dagger

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for blocking storage work (Dispatchers.IO).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
