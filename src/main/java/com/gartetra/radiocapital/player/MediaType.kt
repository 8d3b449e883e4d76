/*
 * Lists the kinds of media the player handles, and only ON_AIR and WEB_RADIO count as live.
 */
package com.gartetra.radiocapital.player

enum class MediaType {
    ON_AIR,
    CONTENT,
    WEB_RADIO,
    ON_DEMAND,
    NONE;

    fun isLiveContent() = this == WEB_RADIO || this == ON_AIR
}
