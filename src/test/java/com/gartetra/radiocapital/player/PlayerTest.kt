/*
 * Drives the app's radio manager end to end under Robolectric against the local HTTP server. Each
 * test starts a live stream, a web radio or a podcast, then polls until the player, the exposed
 * media state, the notification or the captured log lines reach the expected values. Setup starts
 * the server, plants a Timber tree that copies every message into a shared list, waits for the
 * configuration and registers the player service's binder; teardown resets the manager, destroys
 * the player and uproots the tree. Every wait goes through waitFor, which advances the main looper
 * in small steps so callbacks posted there run.
 */
package com.gartetra.radiocapital.player

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import android.widget.FrameLayout
import com.gartetra.radiocapital.LocalServer
import com.google.android.exoplayer2.Player
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.backend.api.APIService
import com.gartetra.radiocapital.backend.api.RetrofitBuilder
import com.gartetra.radiocapital.backend.datasource.APIDataSource
import com.gartetra.radiocapital.backend.model.podcast.PodcastDetails
import com.gartetra.radiocapital.backend.model.webradio.WebRadioContent
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils
import com.gartetra.radiocapital.settings.Settings
import com.gartetra.radiocapital.utils.readDateTimeForRomeTimeZone
import com.gartetro.iab.GartetroCMP
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Live, web radio and podcast playback, the notification, the pre-roll, downloads and analytics
 * through RadioManager as AppManager builds it, against the local server on its sample data.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Read on every access instead of being stored, so it always follows the instance the
     * application class exposes.
     */
    private val app get() = RadioCapitalApp.instance
    private lateinit var radio: RadioManager
    /**
     * Read through the controller on each use instead of being captured once in setup.
     */
    private val player get() = radio.playerController.player
    /**
     * Messages collected by the tree planted in startApp. It is locked on itself when written
     * there and when read in assertLogged, and analytics events are matched in it by prefix.
     */
    private val logs = mutableListOf<String>()

    @Before
    fun startApp() {
        LocalServer.start()
        // Planted before anything plays, so every message, including the analytics lines that
        // start with "AM - ", lands in logs.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                synchronized(logs) { logs += message }
            }
        })
        // Waits on the real clock, without idling the looper, until the app reports its
        // configuration readable. The radio manager is read only after that.
        while (!app.isConfigurationReadable) Thread.sleep(20)
        radio = app.appManager.radioManager
        // What the system does for bindService: the connection gets the running service's binder
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(null))
    }

    @After
    fun stop() {
        // Resets the manager before destroying the controller's player, then uproots every planted
        // tree so later tests log into their own lists.
        radio.reset()
        radio.playerController.destroy()
        Timber.uprootAll()
    }

    @Test
    fun liveStreamPlaysWithTheProgrammeAndSongOnAir() {
        // Captured before playback starts because the song can change while the test waits. The
        // later check accepts either this title or the one read at assertion time.
        val songsOnAir = listOf(airplayNow())
        radio.playLive()
        // played() also accepts the ended state, so a short sample clip that finishes between
        // polls still counts.
        waitFor { radio.currentMedia.value is OnAir && played() }

        val onAir = radio.currentMedia.value as OnAir
        // The first entry of the server's on-air list is the programme whose title the app must
        // show.
        val programme = server("api/onair/capital").getJSONArray("data").getJSONObject(0)
        assertEquals(programme.getString("title"), onAir.progress.program.programName)
        assertTrue(onAir.progress.song.title in songsOnAir + airplayNow())
        assertEquals(programme.getString("title"), onAir.toPlayerPreview().text1)
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/audio/live.wav?start=max"))
        assertLogged("video_init", "video_play")
        // away from live, an on-air state whose programme is not listed yet maps to none
        assertNull(radio.onAirManager.mapToSyncedOnAirState(onAir.media.copy(programs = listOf()), onAir.progress.timings))
    }

    @Test
    fun webRadioPlaysWithItsSongs() {
        // Takes the first web radio from the home feed; the cast fails the test unless the fetch
        // returns Success.
        val webRadio = (runBlocking { app.appManager.repository.fetchHome() } as Result.Success).data.webRadios.first()
        radio.playWebRadio(WebRadioMedia(WebRadioContent(webRadio, null)))
        // Metadata starts as null (the second constructor argument), so the test also waits for
        // the manager to fill it in before checking the preview.
        waitFor { played() && (radio.currentMedia.value as? WebRadioMedia)?.webRadioContent?.metadata != null }

        val playing = (radio.currentMedia.value as WebRadioMedia).toPlayerPreview()
        // The server's current song under json.now gives the lines the preview must show as its
        // second and third text.
        val now = server("api/webradios/${webRadio.id}/metadata").getJSONObject("json").getJSONObject("now")
        assertEquals(webRadio.title, playing.text1)
        assertEquals(now.getString("title"), playing.text2)
        assertEquals(now.getString("artist"), playing.text3)
        assertLogged("video_init", "video_play")
    }

    @Test
    fun podcastPlaysMovesThroughItsEpisodesAndGoesOnToTheNext() {
        // Built with episode index 0, so playback starts at the first of the two episodes.
        val media = twoEpisodePodcast()
        radio.playContentMedia(media)
        waitFor { player.isPlaying }
        assertEquals(0, player.currentMediaItemIndex)

        // next moves the player to item 1, and the manager's episodeIndex must follow it.
        radio.next()
        waitFor { radio.contentMedia.value?.episodeIndex == 1 && played() }
        radio.previous()
        waitFor { radio.contentMedia.value?.episodeIndex == 0 && player.isPlaying }
        radio.pause()
        // Paused first so that the position stays put and the poll can observe exactly 600 ms.
        radio.seekTo(600)
        waitFor { player.currentPosition == 600L }

        // Resuming from 600 ms lets the short first clip run to its end and the player advance on
        // its own to item 1. That is why episodeIndex 1 and a video_eof event are expected.
        radio.play()
        waitFor { radio.contentMedia.value?.episodeIndex == 1 }
        assertEquals(media.episodes!![1].name, radio.contentMedia.value!!.currentEpisode!!.name)
        assertEquals(1, player.currentMediaItemIndex)
        assertLogged("video_init", "video_play", "video_eof")
    }

    @Test
    fun notificationShowsTheCurrentTitle() {
        val media = twoEpisodePodcast()
        radio.playContentMedia(media)
        // The notification text follows the current episode's name, and its title holds the
        // podcast's name.
        waitFor { notification()?.extras?.getCharSequence(Notification.EXTRA_TEXT) == media.episodes!![0].name }
        assertEquals(media.name, notification()!!.extras.getCharSequence(Notification.EXTRA_TITLE))

        radio.next()
        waitFor { notification()?.extras?.getCharSequence(Notification.EXTRA_TEXT) == media.episodes!![1].name }
    }

    @Test
    fun withConsentAnAdIsRequestedAndTheContentPlaysAfterTheBreak() {
        // Consent comes first: the ad-break test below shows that no ad request is made without
        // it.
        giveConsent()
        val ima = app.appManager.imaManager
        ima.viewContainer = FrameLayout(app) // as the home screen does
        ima.initContainer()
        radio.playContentMedia(twoEpisodePodcast())
        // The ad request is seen only through the log. Its URL must carry the preroll unit path,
        // and the next check looks for the custom parameters, which are percent-encoded once more
        // inside that URL.
        waitFor { logs.any { it.contains("request http://127.0.0.1:18080/ads/vast.xml?iu=%2Flocal%2Fpreroll") } }
        assertTrue(logs.any { it.contains("cust_params=rdzprll%3Dskpf%26nome%3DJazz") })

        // Invoked directly, as the IMA listener would do on STARTED. Content must then stop
        // wanting to play, and the notification switches to its ad form with a single action.
        ima.advStartedListener!!.invoke() // IMA: STARTED
        waitFor { !player.playWhenReady && notification()?.extras?.getCharSequence(Notification.EXTRA_SUB_TEXT) == "Advertisement" }
        assertTrue(radio.adsPlaying.value)
        assertEquals(1, notification()!!.actions.size) // play/pause only

        // advSuccess is set before clearAdStatus, so the log shows video_advend and content
        // playback resumes with adsPlaying cleared.
        ima.advSuccess = true // IMA: CONTENT_RESUME_REQUESTED
        ima.clearAdStatus()
        waitFor { player.playWhenReady && !radio.adsPlaying.value }
        assertLogged("video_advstart", "video_advend", "video_play")
    }

    @Test
    fun favouriteEpisodeIsDownloadedAndPlayedFromTheLocalFile() {
        // Allows downloads on any network and turns autoplay off. The save logs the autoplay_off
        // and wifi_download_off events checked at the end.
        radio.settingsManager.save(app, Settings(autoplay = false, downloadContent = true, downloadContentOnWifi = false))
        val media = twoEpisodePodcast()
        val mp3 = media.episodes!![0].mp3URL!!
        // what the player screen does when the episode is made a favourite and the settings allow it
        if (radio.settingsManager.load(app).downloadContent) app.appManager.downloadManager.toggleDownload(mp3)
        waitFor { app.appManager.downloadManager.isDownloaded(mp3) }

        val local = app.appManager.downloadManager.getDownloadedUrl(mp3)
        // The downloaded location is a file URL, and a non-empty file shows that the bytes were
        // written.
        assertTrue(File(URL(local).toURI()).length() > 0)
        radio.playContentMedia(media)
        waitFor { played() }
        // Playback must use the local file URL instead of the remote mp3 URL.
        assertEquals(local, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertLogged("autoplay_off", "wifi_download_off")
    }

    @Test
    fun aDownloadWhoseEncodedNameHoldsASlashIsSavedAndRecorded() {
        val url = LocalServer.BASE_URL + "audio/ad.mp3?start=0" // Base64: ...ZC5tcDM/c3RhcnQ9MA==
        app.appManager.downloadManager.toggleDownload(url)
        waitFor { app.appManager.downloadManager.isDownloaded(url) }
        // Recorded means isDownloaded reports the URL. Saved means the file behind the returned
        // local URL is non-empty.
        assertTrue(File(URL(app.appManager.downloadManager.getDownloadedUrl(url)).toURI()).length() > 0)
    }

    // region rules

    @Test
    fun playlistEndsHaveNoNextOrPrevious() {
        radio.playContentMedia(twoEpisodePodcast())
        waitFor { player.isPlaying }
        radio.pause()
        // At index 0 there is no previous item, so previous must leave the index unchanged. It is
        // checked right after the call, with no wait.
        assertFalse(player.hasPreviousMediaItem())
        radio.previous()
        assertEquals(0, player.currentMediaItemIndex)
        // changeTrack takes a playlist index; 1 is the last of the two episodes.
        radio.changeTrack(1)
        waitFor { radio.contentMedia.value?.episodeIndex == 1 }
        assertFalse(player.hasNextMediaItem())
        radio.next()
        assertEquals(1, player.currentMediaItemIndex)
        radio.changeTrack(5) // outside the playlist: nothing happens
        assertEquals(1, player.currentMediaItemIndex)
    }

    @Test
    fun adBreakNeedsConsentAndEndsOnceOnFailureAfterTheHomeScreenIsRebuilt() {
        radio.playContentMedia(twoEpisodePodcast())
        waitFor { player.isPlaying }
        radio.pause()
        // Without consent no VAST request appears in the log, yet the content still plays and logs
        // video_play.
        assertTrue(logs.none { it.contains("ads/vast.xml") })
        assertLogged("video_play")

        giveConsent()
        val ima = app.appManager.imaManager
        ima.destroy() // the home screen closed, then built again
        ima.viewContainer = FrameLayout(app)
        ima.initContainer()
        radio.next()
        // A non-null goOn is the sign here that a break was set up for the newly selected episode.
        waitFor { ima.goOn != null }
        ima.advStartedListener!!.invoke()
        waitFor { !player.playWhenReady }
        ima.clearAdStatus() // the loader's or the manager's error listener
        ima.clearAdStatus() // the backup timer after it: the break is over already
        waitFor { player.playWhenReady && !radio.adsPlaying.value }
        // Two clearAdStatus calls without advSuccess must log exactly one ad-error event, because
        // the second call finds the break already over.
        assertEquals(1, logs.count { it.startsWith("AM - video_adverror ") })
        assertLogged("video_advstart")
    }

    @Test
    fun seekInLiveStaysInsideTheStreamingWindow() {
        radio.playLive()
        waitFor { player.duration > 0 && radio.currentMedia.value is OnAir }
        // The programme start, read in Rome time, is the origin for seekInLive's offset; elapsed
        // is how far the live edge is from it.
        val start = (radio.currentMedia.value as OnAir).progress.program.startDate.readDateTimeForRomeTimeZone()
        // The player's duration is the length of the live window that can be sought within.
        val window = player.duration
        radio.pause()

        val elapsed = DateTime.now().millis - start.millis
        // The target elapsed − W/2 lies W/2 behind live, and the window ends at live, so the
        // position should be about W/2. For W = 60 000 ms, the poll accepts 29 600 to 30 400 ms.
        radio.seekInLive((elapsed - window / 2).toInt()) // half a window behind live
        waitFor { player.currentPosition in (window / 2 - 400)..(window / 2 + 400) }

        radio.seekInLive((elapsed + 3_600_000).toInt()) // past the live edge: back to the default position
        // A position under 200 ms shows the player went back to the start of the window.
        waitFor { player.currentPosition < 200 }
    }

    // endregion

    private fun twoEpisodePodcast(): ContentMedia {
        // Picks the first podcast with exactly one season, fetches that season through a separate
        // client pointed at the local server, and requires exactly two episodes.
        val podcast = (runBlocking { app.appManager.repository.fetchHome() } as Result.Success).data.podcasts.first { it.seasons.size == 1 }
        val api = APIDataSource(RetrofitBuilder.getRetrofit(LocalServer.BASE_URL + "api/").create(APIService::class.java))
        val season = (runBlocking { api.fetchPodcastSeasons(podcast.seasons[0].id) } as Result.Success).data
        assertEquals(2, season.episodes.size)
        return ContentMedia(PodcastDetails(podcast, season), 0)
    }

    private fun giveConsent() {
        // Waits for the consent library to be initialised before accepting, then waits until the
        // app's own consent check agrees.
        waitFor { GartetroCMP.isInitialized() }
        GartetroCMP.accept()
        waitFor { GartetroUtils.hasConsent() }
    }

    /**
     * Counts the ended state as played because a short clip can finish between two polls.
     */
    private fun played() = player.isPlaying || player.playbackState == Player.STATE_ENDED

    /**
     * The most recently posted notification in the shadow manager, or null before any is posted.
     */
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()

    private fun airplayNow() = server("airplay/now?format=json").getJSONObject("song").getString("title")

    /**
     * Fetches and parses a JSON document from the local server on the calling thread.
     */
    private fun server(path: String) = JSONObject(URL(LocalServer.BASE_URL + path).readText())

    /**
     * Each event must match a line that starts with "AM - ", the event name and a space, so
     * video_play cannot match a longer event name.
     */
    private fun assertLogged(vararg events: String) = synchronized(logs) {
        events.forEach { event -> assertTrue("$event not logged", logs.any { it.startsWith("AM - $event ") }) }
    }

    private fun waitFor(condition: () -> Boolean) {
        // A 30 s deadline on the monotonic clock. On timeout, the message reports the playback
        // state, the media to play and the current media.
        val deadline = System.nanoTime() + 30_000_000_000
        while (!condition()) {
            if (System.nanoTime() > deadline) fail("timed out: ${player.playbackState} ${radio.mediaToPlay} ${radio.currentMedia.value}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) // the clips are short: time runs slower than real
            // The real-time sleep lets server, download and player threads progress between looper
            // steps.
            Thread.sleep(20)
        }
    }
}
