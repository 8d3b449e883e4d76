/*
 * Gson model of a list response holding a count and the Program results.
 */
package com.gartetra.radiocapital.backend.model.program

import com.google.gson.annotations.SerializedName

data class Programs(
    @SerializedName("count")
    val count: Int,
    @SerializedName("results")
    val results: List<Program>
)
