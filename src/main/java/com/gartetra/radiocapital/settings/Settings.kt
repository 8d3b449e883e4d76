/*
 * Mutable holder for the user's autoplay and download preference flags.
 */
package com.gartetra.radiocapital.settings

data class Settings(
        var autoplay: Boolean,
        var downloadContent: Boolean,
        var downloadContentOnWifi: Boolean
)
