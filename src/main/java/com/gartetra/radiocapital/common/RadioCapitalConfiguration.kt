/*
 * Holds one string fetched from the native getter once, when this object is first accessed.
 */
package com.gartetra.radiocapital.common

object RadioCapitalConfiguration {
    val ENCRYPTED_KEY = RadioCapitalCommon.get(RadioCapitalCommon.ENCRYPTED_KEY)
}
