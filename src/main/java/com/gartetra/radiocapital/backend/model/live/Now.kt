package com.gartetra.radiocapital.backend.model.live

import com.google.gson.annotations.SerializedName

/**
 * Airplay answer with the song on air now.
 */
data class Now(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("song")
    val song: Song?
)
