/*
 * Builds typed home lists from the raw response: each of the three zones that HomeRaw picks out is
 * parsed on its own, so a missing or broken zone empties only its own list.
 */
package com.gartetra.radiocapital.backend.model.home

import com.google.gson.Gson
import com.gartetra.radiocapital.backend.model.podcast.Podcast
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.model.webradio.WebRadio

data class HomeContent(
    val podcasts: List<Podcast>,
    val webRadios: List<WebRadio>,
    val programs: List<Program>
) {
    constructor(homeRaw: HomeRaw, gson: Gson) : this(
        parseBlocks(homeRaw.podcastZone, gson, Podcast::class.java),
        parseBlocks(homeRaw.webRadioZone, gson, WebRadio::class.java),
        parseBlocks(homeRaw.programsZone, gson, Program::class.java)
    )
}

// Missing zones and blocks that fail to parse yield an empty list.
private fun <T> parseBlocks(zone: Zone?, gson: Gson, type: Class<T>): List<T> {
    return try {
        // Blocks arrive as JsonObject, so each one goes through a JSON string into the target
        // class; one failing block discards the whole zone, not just itself.
        zone?.blocks?.map { gson.fromJson<T>(gson.toJson(it), type) } ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
