/*
 * Maps a Gson calendar response whose "data" array becomes per-date entries, each carrying an
 * on-demand count and an episode count.
 */
package com.gartetra.radiocapital.backend.model.program

import com.google.gson.annotations.SerializedName

data class ProgramCalendar(@field:SerializedName("data") val entries: List<Entry>) {

    data class Entry(
        @field:SerializedName("datePublished") val datePublished: String,
        @field:SerializedName("countOnDemand") val countOnDemand: Int,
        @field:SerializedName("countEpisode") val countEpisode: Int,
    ) {

    }
}
