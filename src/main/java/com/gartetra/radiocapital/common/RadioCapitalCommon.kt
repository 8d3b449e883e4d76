/*
 * Loads a native library the first time the companion is used, then returns strings from its
 * native get for an integer key.
 */
package com.gartetra.radiocapital.common

internal class RadioCapitalCommon {

    companion object {

        const val ENCRYPTED_KEY = 0

        init {
            System.loadLibrary("radio-capital-common-lib")
        }

        @JvmStatic
        external fun get(key: Int): String
    }
}
