/*
 * Reference labels for playback events; autonext gets a one-based index suffix.
 */
package com.gartetra.radiocapital.analytics

enum class AnalyticsVideoRef {
    noRef,
    autonext
}
