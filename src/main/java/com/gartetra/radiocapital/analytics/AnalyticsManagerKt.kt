package com.gartetra.radiocapital.analytics

import android.os.Bundle

/**
 * Only the value is cut to its first 100 characters; the key is stored unchanged.
 */
fun Bundle.putStringSafe(key: String, value: String) {
    // Limit size to 100 characters
    this.putString(key, value.take(100))
}
