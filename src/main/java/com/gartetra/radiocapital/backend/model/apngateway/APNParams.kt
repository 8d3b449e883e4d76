/*
 * Builds the JSON body sent to the gateway, made of app, device and locale fields plus a hash
 * derived from the device id. The secondary constructor fixes the app id and OS name and takes the
 * language, time zone and device model from the running device, so callers pass only the version,
 * device id and connectivity.
 */
package com.gartetra.radiocapital.backend.model.apngateway

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.utils.md5
import java.util.Locale
import java.util.TimeZone

open class APNParams(
    @SerializedName("app_id") val appId: String,
    @SerializedName("app_version") val appVersionCode: String,
    @SerializedName("lang") val language: String,
    @SerializedName("time_zone") val timeZone: String,

    @SerializedName("dev_type") val deviceType: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("os_name") val osName: String,
    @SerializedName("dev_id") val deviceId: String,
    @SerializedName("connection_type") val connectionType: String,
) {

    constructor(
        appVersionCode: String,
        deviceId: String,
        connectivity: String,
    ) : this(
        appId = "it.radiocapital.android",
        appVersionCode = appVersionCode,
        language = Locale.getDefault().language,
        timeZone = TimeZone.getDefault().id,
        deviceType = Build.MODEL,
        osVersion = Build.VERSION.RELEASE,
        osName = "Android",
        deviceId = deviceId,
        connectionType = connectivity
    )

    /**
     * Computed once while the object is constructed and serialized with the other fields, so every
     * request body carries it next to dev_id.
     */
    @SerializedName("hash")
    val hash = digest(deviceId)

    /**
     * Joins the device id and the key with a colon before hashing; for device id abc, the hashed
     * text is abc, then a colon, then the key.
     */
    private fun digest(deviceId: String, secretKey: String = "YOUR_APN_SECRET_KEY"): String {
        return "$deviceId:$secretKey".md5()
    }

}
