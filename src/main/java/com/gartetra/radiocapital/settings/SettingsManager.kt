/*
 * Persists the Settings flags in the private "settings" SharedPreferences file and reads them
 * back, reporting the autoplay and Wi-Fi-only choices to analytics on each save.
 */
package com.gartetra.radiocapital.settings

import android.content.Context
import com.gartetra.radiocapital.analytics

class SettingsManager {

    /**
     * Keys that were never written fall back to autoplay on and both download options off.
     */
    fun load(context: Context): Settings {
        context.getSharedPreferences(KEY_SETTINGS, Context.MODE_PRIVATE).run {
            return Settings(
                    getBoolean(KEY_AUTOPLAY, true),
                    getBoolean(KEY_DOWNLOAD, false),
                    getBoolean(KEY_DOWNLOAD_ON_WIFI, false)
            )
        }
    }

    /**
     * The write is queued with apply(), which updates the in-memory preferences at once, so a
     * following load sees the new values.
     */
    fun save(context: Context, settings: Settings) {
        context.getSharedPreferences(KEY_SETTINGS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_AUTOPLAY, settings.autoplay)
                .putBoolean(KEY_DOWNLOAD, settings.downloadContent)
                .putBoolean(KEY_DOWNLOAD_ON_WIFI, settings.downloadContentOnWifi)
                .apply()
        analytics.run {
            trackAutoplay(settings.autoplay)
            trackOnlyWifiDownload(settings.downloadContentOnWifi)
        }
    }

    companion object {
        private const val KEY_SETTINGS = "settings"
        private const val KEY_AUTOPLAY = "settings_autoplay"
        private const val KEY_DOWNLOAD = "settings_download_content"
        private const val KEY_DOWNLOAD_ON_WIFI = "settings_download_content_wifi"
    }
}
