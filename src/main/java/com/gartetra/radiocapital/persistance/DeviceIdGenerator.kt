/*
 * Returns the device id kept in LocalStorage, or makes one from a fixed prefix plus a random UUID
 * and saves it so that later calls return the same value.
 */
package com.gartetra.radiocapital.persistance

import android.content.Context
import java.util.UUID

object DeviceIdGenerator {

    private const val UUID_PREFIX = "android-a-"

    fun getDeviceId(context: Context): String {
        val localStorage = LocalStorage(context)
        return localStorage.getDeviceId() ?: ("$UUID_PREFIX${UUID.randomUUID()}").also {
            localStorage.setDeviceId(it)
        }
    }
}
