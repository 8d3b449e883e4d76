/*
 * Hashes the string's UTF-8 bytes with MD5 and returns the digest Base64-encoded without line
 * breaks, or an empty string if hashing throws.
 */
@file:JvmName("StringExtensionsKt")

package com.gartetra.radiocapital.backend.utils

import android.util.Base64
import java.security.MessageDigest

fun String.md5(): String {
    return try {
        MessageDigest.getInstance("MD5").run {
            reset()
            val bytes = this@md5.toByteArray()
            update(bytes)
            val hash = Base64.encode(digest(), Base64.NO_WRAP)
            return String(hash)
        }
    } catch (exc: Exception) {
        exc.printStackTrace()
        ""
    }
}
