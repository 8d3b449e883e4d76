/*
 * Holds the home response's zones and exposes the three that HomeContent reads, each found by
 * exact name. The getters search again on every access, and when several zones share a name, the
 * first one wins.
 */
package com.gartetra.radiocapital.backend.model.home

import com.google.gson.annotations.SerializedName

data class HomeRaw(
    @SerializedName("zones")
    val zones: List<Zone>
) {
    val podcastZone: Zone?
        get() = findZoneByName(ZONE_PODCAST_NAME)

    val webRadioZone: Zone?
        get() = findZoneByName(ZONE_WEBRADIO_NAME)

    val programsZone: Zone?
        get() = findZoneByName(ZONE_PROGRAMS_NAME)

    private fun findZoneByName(zoneName: String): Zone? = zones.firstOrNull { it.name == zoneName }

    companion object {
        private const val ZONE_PODCAST_NAME = "series"
        private const val ZONE_WEBRADIO_NAME = "webradio"
        private const val ZONE_PROGRAMS_NAME = "programs_featured"
    }
}
