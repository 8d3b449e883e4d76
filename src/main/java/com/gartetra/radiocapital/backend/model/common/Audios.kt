package com.gartetra.radiocapital.backend.model.common

import com.google.gson.annotations.SerializedName

/**
 * Respuesta con audios del backend.
 *
 * @property count Cuántos podcasts son.
 * @property audios Listado de audios.
 */
@Suppress("unused")
data class Audios(
        @SerializedName("count")
    val count: Int,
        @SerializedName("results")
    val audios: List<Audio>)
