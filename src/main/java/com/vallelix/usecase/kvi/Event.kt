/*
 * Named analytics events; SimpleEvent carries only its name.
 */
package com.vallelix.usecase.kvi

sealed class Event(val name: String) {
    class SimpleEvent(name: String) : Event(name)
}
