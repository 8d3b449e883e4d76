/*
 * Runs IMA pre-roll ad breaks and tells the caller when the break is over. initContainer builds
 * the display container and loader, playAd records the section and name, and loadAd sends a tag
 * URL built by ImaUtils.getUrl. The loaded listener takes the AdsManager, attaches eventListener
 * and calls init; LOADED then starts playback. The break ends through clearAdStatus, reached from
 * CONTENT_RESUME_REQUESTED, a manager error, a loader error with no fallback, or the backup timer.
 * clearAdStatus passes advSuccess to goOn once and rebuilds the container, unless destroy() has
 * set the destroyed flag.
 */
package com.gartetra.radiocapital.sdk.ima

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.radioManager
import com.gartetra.radiocapital.sdk.ima.util.CountdownTimerWithPause
import com.gartetra.radiocapital.sdk.webtrekk.WebTrekkMediaActions
import timber.log.Timber

class ImaManager {
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    private val imaSdkSettings: ImaSdkSettings = sdkFactory.createImaSdkSettings()
    private var container: AdDisplayContainer? = null
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    /**
     * Reset to false by playAd; set true only by CONTENT_RESUME_REQUESTED or the backup timer, so
     * errors report false to goOn.
     */
    internal var advSuccess = false
    private var destroyed = false
    private var isPlayingAd = false
    /**
     * First is the ad tag URL, second the preroll key named by next_on_failure, used as the
     * fallback when the loader fails.
     */
    private var currentAdRequest: Pair<String, String?>? = null
    private var preRoll = ImaUtils.PRE_ROLL_AUDIO
    private var currentName: String? = null
    private var currentSection: Section = Section.LIVE
    var onTrackChanged: (() -> Unit)? = null
    var viewContainer: ViewGroup? = null
    /**
     * One-shot: clearAdStatus invokes it with advSuccess and then nulls it, so each assignment
     * fires at most once.
     */
    var goOn: ((Boolean) -> Unit)? = null
    var backupTimer: CountdownTimerWithPause? = null
    var advStartedListener: (() -> Unit)? = null

    /**
     * The constructor argument is not stored, so interpolating a Section yields the constant name,
     * e.g. LIVE rather than "live".
     */
    enum class Section(name: String) {
        LIVE("live"), PLAYLIST_PLAYER("playlist_player"), PODCAST_PLAYER("podcast_player"), PROGRAM_PLAYER(
            "program_player"
        ),
        SEARCH_PLAYER("search_player"), WEBRADIO_PLAYER("webradio_player")
    }

    fun initContainer() {
        Timber.d("initContainer()")
        // A new container (the home screen built again) undoes destroy(), so breaks end again.
        destroyed = false
        viewContainer?.let {
            // A negative elevation keeps the ad view under the rest of the screen until a video ad
            // raises it.
            ViewCompat.setElevation(viewContainer!!, -1000f)

        }
        // Any previous container and manager are released before new ones are made, so only one
        // loader is live at a time.
        container?.destroy()
        container = null
        adsManager?.destroy()
        adsManager = null
        adsLoader = null
        val factory = ImaSdkFactory.getInstance()
        val companion = factory.createCompanionAdSlot()
        companion.setSize(640, 480)
        container = factory.createAdDisplayContainer()
        container?.setCompanionSlots(listOf(companion))

        container?.setAdContainer(viewContainer)
        adsLoader = factory.createAdsLoader(
            RadioCapitalApp.getInstance(),
            imaSdkSettings,
            container
        )
        adsLoader?.addAdErrorListener { adErrorEvent ->
            WebTrekkMediaActions.trackEvent(WebTrekkMediaActions.MediaEvents.ADV_ERROR)
            Timber.e("Error ${adErrorEvent.error?.message}")

            // On a loader failure the entry's next_on_failure key is requested next, and that
            // entry's own fallback after it; once a failed entry has none, the break ends.
            currentAdRequest?.second?.let { loadAd(it) } ?: clearAdStatus()
        }
        adsLoader?.addAdsLoadedListener(adsLoaderListener)
    }

    internal fun clearAdStatus() {
        Timber.d("Ad Event: $advSuccess")
        // Once destroy() has run, no callback, timer reset or rebuild happens until initContainer
        // clears the flag.
        if (!destroyed) {
            isPlayingAd = false
            backupTimer?.pause()
            backupTimer = null
            goOn?.invoke(advSuccess)
            goOn = null
            // A fresh container and loader are built so the next playAd starts from a clean state.
            initContainer()
        }
    }

    private fun loadAd(preRoll: String = ImaUtils.PRE_ROLL_AUDIO) {
        Timber.d("loadAd() preRoll=$preRoll")
        this.preRoll = preRoll

        val adsRequest = sdkFactory.createAdsRequest()
        // Name is optional and section always added, e.g. with no name and LIVE:
        // rdzprll=skpf&sezione=LIVE.
        val customparams = StringBuilder("rdzprll=skpf")
        currentName?.let { customparams.append("&nome=$it") }
        customparams.append("&sezione=$currentSection")
        currentAdRequest = ImaUtils.getUrl(customparams.toString(), preRoll)
        adsRequest.adTagUrl = currentAdRequest?.first
        // If adsLoader is null after destroy(), no request goes out and goOn stays pending.
        adsLoader?.requestAds(adsRequest)

        Timber.d("[ima-adv] New $preRoll request ${adsRequest.adTagUrl}")
    }

    fun playAd(section: Section, name: String?) {
        Timber.d("playAd() section=$section")
        // isPlayingAd turns true only on STARTED, so calls made while an ad is still loading send
        // another request.
        if (!isPlayingAd) {
            currentSection = section
            currentName = name
            advSuccess = false
            loadAd()
        }
    }

    fun onResume() {
        adsManager?.resume()
    }

    fun destroy() {
        // Until initContainer() runs again, clearAdStatus is a no-op.
        destroyed = true
        // The listener is removed first so teardown events from the manager reach no handler.
        adsManager?.removeAdEventListener(eventListener)
        isPlayingAd = false
        container?.destroy()
        container = null
        adsManager?.destroy()
        adsManager = null
        adsLoader = null
        Timber.d("called imaManager destroy")
    }

    /**
     * Manager errors end the break directly, without the next_on_failure fallback used for loader
     * errors.
     */
    private val adsLoaderListener = AdsLoader.AdsLoadedListener { adsManagerLoadedEvent ->
        adsManager = adsManagerLoadedEvent.adsManager
        adsManager?.addAdErrorListener { event: AdErrorEvent ->
            Timber.e("Error ${event.error?.message}")
            clearAdStatus()
        }

        adsManager?.addAdEventListener(eventListener)
        adsManager?.init()
    }

    private var eventListener: (AdEvent) -> Unit = { event: AdEvent ->
        if (event.type != AdEvent.AdEventType.AD_PROGRESS) {
            Timber.d("Ad Event: ${event.type}")
        } else {
            // Scaled by 100 only for the progress log line.
            val currentProgress = (adsManager?.adProgressInfo?.currentTime ?: 0.0) * 100
            val total = (adsManager?.adProgressInfo?.duration ?: 0.0) * 100
            if (backupTimer == null) {
                val duration = adsManager?.adProgressInfo?.duration ?: 0.0
                // The timer is made once, on the first progress event reporting a positive
                // duration, e.g. 15.7 s truncates to 15 and gives a 15000 ms countdown ticking
                // every 1000 ms.
                if (duration > 0.0) {
                    // Backup timer that ends the ad break once the ad duration has elapsed
                    backupTimer = CountdownTimerWithPause(
                        duration.toLong() * 1000,
                        1000L
                    ).apply {
                        setOnFinish {
                            // Reaching the end of the timer counts as a finished ad, so advSuccess
                            // is true before the break is closed.
                            adsManager?.discardAdBreak()
                            advSuccess = true
                            Timber.d("Ad Event: timer")
                            clearAdStatus()
                        }
                    }
                    backupTimer?.start()
                }
            }
            Timber.i("Ad Progress: $currentProgress/$total")
        }
        when (event.type) {
            AdEvent.AdEventType.LOADED -> {
                adsManager?.start()
            }
            AdEvent.AdEventType.STARTED -> {
                advStartedListener?.invoke()
                WebTrekkMediaActions.trackEvent(WebTrekkMediaActions.MediaEvents.ADV_START_PRE_ROLL)
                // Audio ads keep the view hidden below other content; any other preroll key raises
                // it to 1000 so the video shows on top.
                if (preRoll == ImaUtils.PRE_ROLL_AUDIO) viewContainer?.let {
                    ViewCompat.setElevation(
                        viewContainer!!,
                        -1000f
                    )
                }
                else viewContainer?.let { ViewCompat.setElevation(viewContainer!!, 1000f) }


                isPlayingAd = true
            }

            AdEvent.AdEventType.SKIPPED -> {
                WebTrekkMediaActions.trackEvent(WebTrekkMediaActions.MediaEvents.ADV_SKIP_PRE_ROLL)
            }
            AdEvent.AdEventType.PAUSED -> {
                // Pausing and resuming the timer keeps it aligned with the ad's own playback.
                backupTimer?.pause()
            }
            AdEvent.AdEventType.RESUMED -> {
                backupTimer?.start()
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // The radio stops so the ad is heard alone.
                radioManager?.pause()
            }

            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // The SDK asking for content back is taken as a completed ad.
                advSuccess = true
                clearAdStatus()
            }

            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                WebTrekkMediaActions.trackEvent(WebTrekkMediaActions.MediaEvents.ADV_END_PRE_ROLL)
                // This branch releases the manager and timer but does not call goOn, which depends
                // on clearAdStatus.
                adsManager?.destroy()
                adsManager = null
                backupTimer?.pause()
                backupTimer = null
            }
            else -> {
            }
        }
    }
}
