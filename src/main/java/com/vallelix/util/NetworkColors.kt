/*
 * One shared instance holds the toolbar colour, which any caller can read or reassign.
 */
package com.vallelix.util

/**
 * Holds the current network's colours.
 */
class NetworkColors private constructor() {

    var toolbarBgColor: Int = 0xFF3F51B5.toInt()

    companion object {
        private val instance = NetworkColors()

        @JvmStatic
        fun getInstance(): NetworkColors = instance
    }
}
