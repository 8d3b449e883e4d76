/*
 * Calls the callback at once in the constructor with an empty string.
 */
package com.gartetra.radiocapital.sdk.parse

import android.content.Context

class OAIDGenerator(val context: Context, onCompleted: (String) -> Unit) {
    init {
        // disable Open Anonymous ID
        onCompleted("")
    }
}
