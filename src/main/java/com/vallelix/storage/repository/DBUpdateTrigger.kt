package com.vallelix.storage.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

enum class DBUpdateTriggerIndex { Tasks, Menu }

/**
 * Storage calls trigger after each write to an area; observers get one tick when they start
 * collecting and one after each write (close writes may arrive as one tick).
 */
@Singleton
class DBUpdateTrigger @Inject constructor() {
    private val writes = DBUpdateTriggerIndex.values().associateWith { MutableStateFlow(0) }

    fun trigger(index: DBUpdateTriggerIndex) {
        writes.getValue(index).update { it + 1 }
    }

    fun observeCo(index: DBUpdateTriggerIndex): Flow<Unit> = writes.getValue(index).map { }
}
