package com.gartetra.radiocapital.backend.model.live

import com.google.gson.annotations.SerializedName

/**
 * Airplay answer with the songs played on air.
 */
data class Playlist(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("songs")
    val songs: List<Song>?
)
