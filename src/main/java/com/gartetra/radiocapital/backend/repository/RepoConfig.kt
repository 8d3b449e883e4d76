/*
 * Holds page sizes and audio counts read from JSON by Gson, with each property bound to the JSON
 * key named in SerializedName.
 */
package com.gartetra.radiocapital.backend.repository

import com.google.gson.annotations.SerializedName

data class RepoConfig(
    @SerializedName("programsPageSize") val programsPageSize: Int,
    @SerializedName("programLastAudios") val programLastAudios: Int,
    @SerializedName("podcastAudiosPageSize") val podcastAudiosPageSize: Int,
    @SerializedName("searchPageSize") val searchPageSize: Int
)
