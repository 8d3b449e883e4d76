/*
 * Marks media the player can show, adding a preview, which may be null, to the analytics
 * parameters.
 */
package com.gartetra.radiocapital.player

import com.gartetra.radiocapital.analytics.AudioAnalyticsParamsProvider

interface IPlayerMedia : AudioAnalyticsParamsProvider {
    fun toPlayerPreview(): PlayerPreview?
}
