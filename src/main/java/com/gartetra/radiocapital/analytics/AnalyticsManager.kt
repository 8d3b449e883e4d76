/*
 * Turns screen views, settings toggles, searches, taps and audio playback milestones into Firebase
 * Analytics events, and logs each one through Timber. Each public method builds a Bundle with one
 * of two private builders, then calls logEvent with a fixed event name: params handles
 * screen-scoped events and mediaParams handles playback events. Both builders read app-wide state
 * such as login, consent, device id and saved settings when the call happens, so the values match
 * the moment of the event. Any exception inside a tracking method is caught and dropped, so the
 * caller never sees it and that event is simply not sent.
 */
package com.gartetra.radiocapital.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.loginManager
import com.gartetra.radiocapital.settingsManager
import com.gartetra.radiocapital.persistance.DeviceIdGenerator
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils
import timber.log.Timber

class AnalyticsManager(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Sends the standard screen_view event with the common page parameters plus the screen's own
     * parameters.
     */
    fun trackScreenViewed(screen: Screen) = try {
        val bundle = this.params(screen)

        firebaseAnalytics.logEvent("screen_view", bundle)
        Timber.d("AM - screen_view $bundle")
    } catch (e: Exception) {
    }

    /**
     * The event name carries the new value, e.g. true gives autoplay_on and false gives
     * autoplay_off, and the event is always attributed to the settings screen.
     */
    fun trackAutoplay(isOn: Boolean) = try {
        val eventName = "autoplay_${isOnOffString(isOn)}"
        val bundle = params(Screen.settings)

        firebaseAnalytics.logEvent(eventName, bundle)
        Timber.d("AM - $eventName $bundle")
    } catch (e: Exception) {
    }

    fun trackOnlyWifiDownload(isOn: Boolean) = try {
        val eventName = "wifi_download_${isOnOffString(isOn)}"
        val bundle = params(Screen.settings)

        firebaseAnalytics.logEvent(eventName, bundle)
        Timber.d("AM - $eventName $bundle")
    } catch (e: Exception) {
    }

    /**
     * Uses Firebase's predefined search event and search-term key, and adds the query after the
     * common params so no screen parameter can overwrite it.
     */
    fun trackSearch(query: String) = try {
        val bundle = this.params(Screen.search).apply {
            putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        }

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        Timber.d("AM - search $bundle")
    } catch (e: Exception) {
    }

    fun trackNavigationEvent(starterScreen: Screen, element: ElementTapNavigation) = try {
        val eventName = "tap_navigazione"
        // The local element shadows the parameter. The tap-navigation ScreenElementParam gets the
        // navigation event first, because params reads its description into the element key.
        val element = ScreenElementParam.tapNavigation.apply { navEvent = element }
        val bundle = this.params(starterScreen, element)

        firebaseAnalytics.logEvent(eventName, bundle)
        Timber.d("AM - $eventName $bundle")
    } catch (e: Exception) {
    }

    fun trackPlayerEvent(starterScreen: Screen, element: ElementTapPlayer) = try {
        val eventName = "tap_player"
        // The player event is stored on the tap-player parameter before the bundle is built,
        // following the same order as navigation taps.
        val element = ScreenElementParam.tapPlayer.apply { tapPlayerEvent = element }
        val bundle = this.params(starterScreen, element)

        firebaseAnalytics.logEvent(eventName, bundle)
        Timber.d("AM - $eventName $bundle")
    } catch (e: Exception) {
    }

    /**
     * A null id skips setUserId entirely, so Firebase is not called at all.
     */
    fun registerUser(userId: String?) = try {
        userId?.let {
            firebaseAnalytics.setUserId(userId)
            Timber.d("register user $userId")
        }
    } catch (e: Exception) {
    }

    // region AnalyticsMediaParams
    fun trackPlayerReady(paramsProvider: AudioAnalyticsParamsProvider) = try {
        // Lifecycle events from init and ready through the ad events pass position 0.0, so
        // video_vd_currentPosition is reported as 0.
        val bundle = this.mediaParams(paramsProvider, 0.0)

        firebaseAnalytics.logEvent( "video_playerReady", bundle)
        Timber.d("AM - video_playerReady $bundle")
    } catch (e: Exception) {
    }

    fun trackAudioPlay(paramsProvider: AudioAnalyticsParamsProvider) = try {
        val bundle = this.mediaParams(paramsProvider, 0.0)

        firebaseAnalytics.logEvent( "video_play", bundle)
        Timber.d("AM - video_play $bundle")
    } catch (e: Exception) {
    }

    fun trackAudioInit(paramsProvider: AudioAnalyticsParamsProvider) = try {
        val bundle = this.mediaParams(paramsProvider, 0.0)

        firebaseAnalytics.logEvent( "video_init", bundle)
        Timber.d("AM - video_init $bundle")
    } catch (e: Exception) {
    }

    fun trackAdvStart(paramsProvider: AudioAnalyticsParamsProvider) = try {
        val bundle = this.mediaParams(paramsProvider, 0.0)

        firebaseAnalytics.logEvent( "video_advstart", bundle)
        Timber.d("AM - video_advstart $bundle")
    } catch (e: Exception) {
    }

    fun trackAdvEnd(paramsProvider: AudioAnalyticsParamsProvider) = try {
        val bundle = this.mediaParams(paramsProvider, 0.0)

        firebaseAnalytics.logEvent( "video_advend", bundle)
        Timber.d("AM - video_advend $bundle")
    } catch (e: Exception) {
    }

    fun trackAdvError(paramsProvider: AudioAnalyticsParamsProvider) = try {
        val bundle = this.mediaParams(paramsProvider, 0.0)

        firebaseAnalytics.logEvent( "video_adverror", bundle)
        Timber.d("AM - video_adverror $bundle")
    } catch (e: Exception) {
    }

    fun trackAudioEnd(paramsProvider: AudioAnalyticsParamsProvider) = try {
        // End of playback reports the total duration as the position. When the provider has no
        // duration, the position key is left out.
        val bundle = this.mediaParams(paramsProvider, paramsProvider.analyticsTotalDurationSeconds)

        firebaseAnalytics.logEvent( "video_eof", bundle)
        Timber.d("AM - video_eof $bundle")
    } catch (e: Exception) {
    }

    /**
     * The ping always carries the position in video_vd_currentPosition, and only on-demand audio
     * also gets video_currentPingValue, e.g. 123.9 s gives 123.
     */
    fun trackAudioPing(paramsProvider: AudioAnalyticsParamsProvider, currentPositionSeconds: Double) = try {

        val bundle = this.mediaParams(paramsProvider, currentPositionSeconds).apply {
            when (paramsProvider.analyticsAudioType) {
                AnalyticsAudioType.live -> {}
                AnalyticsAudioType.ondemand -> putStringSafe(MediaParams.video_currentPingValue.name, currentPositionSeconds.toInt().toString())
            }

            paramsProvider.analyticsTotalDurationSeconds?.let {
                // A quarter of the total duration, truncated, e.g. 1800.0 s gives 450. It is left
                // out when the duration is null.
                putStringSafe(MediaParams.video_ping_time_diff.name, (it / 4.0).toInt().toString())
            }
        }

        firebaseAnalytics.logEvent( "video_ping", bundle)
        Timber.d("AM - video_ping $bundle")
    } catch (e: Exception) {
    }
    // endregion

    private fun isOnOffString(isOn: Boolean): String {
        return when (isOn) {
            true -> "on"
            false -> "off"
        }
    }

    private fun params(screen: Screen, element: ScreenElementParam? = null, searchTerm: String? = null): Bundle {
        // Login is read once so that the status text and the crm_id decision agree.
        val logged = loginManager.gigyaHelper.isLoggedIn()

        return Bundle().apply {
            putString("loginStatus", if (logged) "loggato" else "non loggato")
            // crm_id is written only for a logged-in user with consent. It falls back to the
            // literal userID when the account or its uid is null.
            if (logged && GartetroUtils.hasConsent()) {
                putStringSafe("crm_id", loginManager.gigyaHelper.gigyaAccount?.uid ?: "userID")
            } else {
                remove("crm_id")
            }

            putStringSafe("modalita_pagina", "na")
            putStringSafe("page_refresh", "no-refresh")
            putStringSafe("device_id", DeviceIdGenerator.getDeviceId(appContext))
            // Consent true maps to 0 and false maps to 1, and mediaParams repeats the same
            // mapping.
            putString("stato_consenso", if (GartetroUtils.hasConsent()) "0" else "1")
            putStringSafe("page_mode", "app")

            searchTerm?.let { putStringSafe("SearchTerm", it) }

            element?.let { putStringSafe("element", it.description()) }

            // Added last, so a screen parameter with the same key overwrites the common value set
            // above.
            this.putAll(screen.params().toFirebaseParams())
        }
    }

    /**
     * Shared payload for every playback event. String values go through putStringSafe, which keeps
     * at most the first 100 characters, and a null position leaves out video_vd_currentPosition.
     */
    private fun mediaParams(audioAnalyticsParamsProvider: AudioAnalyticsParamsProvider, currentAudioPosition: Double? = null) = Bundle().apply {

        audioAnalyticsParamsProvider.analyticsId?.let {
            putStringSafe(MediaParams.video_vd_videoId.name, it.toString())
        }
        // A null title, hierarchy level or URL is not omitted: the key's own name is used as the
        // value, e.g. a null lv3 gives video_VideoLivello3.
        putStringSafe(MediaParams.video_vd_videoTitle.name, audioAnalyticsParamsProvider.analyticsTitle ?: MediaParams.video_vd_videoTitle.name)
        putStringSafe(MediaParams.video_VideoLivello1.name, audioAnalyticsParamsProvider.analyticsHierarchy?.lv1 ?: MediaParams.video_VideoLivello1.name)
        putStringSafe(MediaParams.video_VideoLivello2.name, audioAnalyticsParamsProvider.analyticsHierarchy?.lv2 ?: MediaParams.video_VideoLivello2.name)
        putStringSafe(MediaParams.video_VideoLivello3.name, audioAnalyticsParamsProvider.analyticsHierarchy?.lv3 ?: MediaParams.video_VideoLivello3.name)
        putStringSafe(MediaParams.video_VideoLivello4.name, audioAnalyticsParamsProvider.analyticsHierarchy?.lv4 ?: MediaParams.video_VideoLivello4.name)
        putStringSafe(MediaParams.video_VideoLivello5.name, audioAnalyticsParamsProvider.analyticsHierarchy?.lv5 ?: MediaParams.video_VideoLivello5.name)
        putStringSafe(MediaParams.video_VideoLivello6.name, audioAnalyticsParamsProvider.analyticsHierarchy?.lv6 ?: MediaParams.video_VideoLivello6.name)
        putStringSafe(MediaParams.video_TvmanagerAdblock.name, "false")
        putStringSafe(MediaParams.video_AdvBlocked.name, "false")
        putStringSafe(MediaParams.video_AutoplayMute.name, "false")

        putStringSafe(MediaParams.video_AdvProfile.name, audioAnalyticsParamsProvider.imaSection().name)

        // The reference index is shown one-based, e.g. 0 becomes autonext(1), and a null index
        // gives noRef.
        val ref: String = audioAnalyticsParamsProvider.analyticsVideoRef?.let {
            "${AnalyticsVideoRef.autonext.name}(${it + 1})"
        } ?: AnalyticsVideoRef.noRef.name
        putStringSafe(MediaParams.video_Ref.name, ref)

        putStringSafe(MediaParams.video_Url.name, audioAnalyticsParamsProvider.analyticsUrlString ?: MediaParams.video_Url.name)
        putStringSafe(MediaParams.video_Type.name, audioAnalyticsParamsProvider.analyticsAudioType.name)

        currentAudioPosition?.let {
            putStringSafe(MediaParams.video_vd_currentPosition.name, it.toInt().toString())
        }

        putStringSafe(MediaParams.video_Delivery.name, "none")
        putStringSafe(MediaParams.video_Autostart.name, when (audioAnalyticsParamsProvider.analyticsAudioType) {
            // For live, the saved autoplay setting is loaded on each call. If the settings manager
            // or the loaded settings is null, the safe-call chain yields null and toString
            // produces the text null.
            AnalyticsAudioType.live -> settingsManager?.load(appContext)?.autoplay.toString() // In Live dipende
            AnalyticsAudioType.ondemand -> "true" // In OnDemand sappiamo già che è true
        })
        putStringSafe(MediaParams.video_Format.name, "audio")
        putStringSafe(MediaParams.page_mode.name, "app")

        audioAnalyticsParamsProvider.analyticsTotalDurationSeconds?.let {
            // Total duration is truncated to whole seconds, e.g. 95.7 gives 95.
            putStringSafe(MediaParams.video_vd_totalDuration.name, it.toInt().toString())
        }

        putStringSafe(MediaParams.video_Playlist.name, audioAnalyticsParamsProvider.playlistName ?: "none")
        putStringSafe(MediaParams.category_event.name, "Video player")

        putStringSafe(MediaParams.premium_melt.name, "stato-off|no-product|no-promo|no-user")
        putString("stato_consenso", if (GartetroUtils.hasConsent()) "0" else "1")
    }
}
