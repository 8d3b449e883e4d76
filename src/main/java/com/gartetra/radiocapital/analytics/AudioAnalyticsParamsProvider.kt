package com.gartetra.radiocapital.analytics

import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams
import com.gartetra.radiocapital.sdk.ima.ImaManager

/**
 * Null properties are left out of the media bundle or replaced by defaults; analyticsVideoRef is
 * counted from zero.
 */
interface AudioAnalyticsParamsProvider {
    val analyticsAudioType: AnalyticsAudioType
    val analyticsId: Int?
    val analyticsTitle: String?
    val analyticsHierarchy: GoogleAnalyticsParams?
    val analyticsUrlString: String?
    val analyticsTotalDurationSeconds: Double?
    val analyticsVideoRef: Int?
    val playlistName: String?

    fun imaName(): String
    fun imaSection(): ImaManager.Section
}
