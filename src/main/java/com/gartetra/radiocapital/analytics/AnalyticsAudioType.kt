/*
 * Distinguishes live from on-demand audio, and its name becomes the video_Type value.
 */
package com.gartetra.radiocapital.analytics

enum class AnalyticsAudioType {
    live,
    ondemand;
}
