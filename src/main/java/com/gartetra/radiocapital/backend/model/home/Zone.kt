/*
 * One named home section whose blocks stay untyped JSON until HomeContent parses them.
 */
package com.gartetra.radiocapital.backend.model.home

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class Zone(
    @SerializedName("name")
    val name: String,

    @SerializedName("blocks")
    val blocks: List<JsonObject>
)
