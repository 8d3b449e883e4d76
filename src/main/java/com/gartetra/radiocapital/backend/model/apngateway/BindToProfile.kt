/*
 * Adds the gigyaId field to the standard APNParams body and reuses its defaults and device-id
 * hash.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import com.google.gson.annotations.SerializedName

class BindToProfile(
    appVersionCode: String,
    deviceId: String,
    connectivity: String,
    @SerializedName("gigyaId") val gigyaId: String,
) : APNParams(appVersionCode, deviceId, connectivity,)
