/*
 * Drives MainActivity from a cold start against the local HTTP server, covering the home shell,
 * the Live tab, the mini player, Settings, the retry dialog and the feedback prompt. Before each
 * test the server is started, the test waits until the app reports its configuration loaded, and
 * only then is AppHost started. startMain builds each activity and records its controller so
 * stop() can tear down the ones still alive, then reset the radio manager and destroy its player
 * controller. Expected titles are read from the same server through server() and songsOnAir(), so
 * the checks follow its sample data. waitFor advances the main looper in 50 ms steps until a
 * condition holds, and the nav helpers reach both the main NavHostFragment and the tab
 * NavHostFragment nested inside HomeFragment.
 */
package com.gartetra.radiocapital.ui

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gartetra.radiocapital.AppHost
import com.gartetra.radiocapital.LocalServer
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.player.MediaType
import com.gartetra.radiocapital.player.OnAir
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils
import com.gartetra.radiocapital.settings.Settings
import com.gartetra.radiocapital.ui.live.LiveTabFragment
import com.gartetra.radiocapital.ui.main.FeedbackDialogFragment
import com.gartetra.radiocapital.ui.main.HomeFragment
import com.gartetra.radiocapital.ui.podcast.PodcastTabFragment
import com.gartetra.radiocapital.ui.program.ProgramTabFragment
import com.gartetra.radiocapital.ui.search.SearchTabFragment
import com.gartetra.radiocapital.ui.settings.SettingsInfoFragment
import com.gartetra.radiocapital.ui.webradio.WebRadioTabFragment
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.internal.ui.ConsentActivity
import com.google.android.exoplayer2.Player
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL
import java.time.Duration

/**
 * The home shell, Live, Settings and Feedback screens through MainActivity as the app starts it,
 * against the local server on its sample data. Screenshots go to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreensTest {
    /**
     * A getter, so each use reads RadioCapitalApp.instance as it is at that moment rather than a
     * value captured when the test object is built.
     */
    private val app get() = RadioCapitalApp.instance
    private val radio get() = app.appManager.radioManager
    /**
     * Every controller built by startMain, in start order. The settings test destroys the last one
     * itself to simulate a restart, so stop() must skip it.
     */
    private val activities = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startHost() {
        // the settings thread first: PlayerService.onCreate reaching the app manager while that thread
        // holds the settings lock and waits for the app manager deadlocks the two
        LocalServer.start()
        // waitFor idles the main looper while it polls, so configuration loading that needs the
        // main thread can finish before AppHost.start() runs.
        waitFor { app.isConfigurationLoaded }
        AppHost.start()
    }

    @After
    fun stop() {
        // Activities already destroyed, such as the first one in the restart test, are not driven
        // through their lifecycle a second time.
        activities.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // The radio manager is reached through the app singleton, so this clears its current media
        // and releases its player after every test.
        radio.reset()
        radio.playerController.destroy()
    }

    @Test
    fun liveTabShowsTheOnAirProgrammeAndSongAndPlayTurnsToPause() {
        // Autoplay is off here, so the play button starts out showing play and only the click
        // below starts the stream. Downloads are off as well.
        radio.settingsManager.save(app, Settings(autoplay = false, downloadContent = false, downloadContentOnWifi = false))
        val main = startMain()
        // The expected programme is the title of the first entry of the server's on-air data, not
        // a fixed string.
        val programme = server("api/onair/capital").getJSONArray("data").getJSONObject(0).getString("title")
        val title = main.findViewById<TextView>(R.id.player_title)
        val song = main.findViewById<TextView>(R.id.player_subtitle1)
        // The programme and the song arrive separately, so both must be present before the song is
        // checked.
        waitFor { title.text.toString() == programme && song.text.isNotEmpty() }
        // The shown song may be either the one now playing or any title in the server's playlist.
        assertTrue(song.text.toString() in songsOnAir())
        val play = main.findViewById<ImageButton>(R.id.player_play_button)
        assertTrue(play.shows(R.drawable.ic_play_big))

        val player = radio.playerController.player
        // Robolectric's audio plays a clip at once: hold the player's thread once it plays, as audio
        // playing in real time would
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Pausing the playback looper freezes the player in its playing state, so the
                // pause icon is still shown when the screenshot is taken.
                if (isPlaying) shadowOf(player.playbackLooper).pause()
            }
        })
        play.performClick()
        // The button's icon switches only after the player reports that it is playing.
        waitFor { play.shows(R.drawable.ic_pause_big) }
        AppHost.screenshot(main, "home-live")
        // Lets the held playback thread run again before the test ends and stop() destroys the
        // player.
        shadowOf(player.playbackLooper).unPause()
        // The item being played is the live audio path on the local server.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/audio/live"))
    }

    @Test
    fun eachBottomBarTabOpensItsTabScreen() {
        val main = startMain()
        // Each id is both the bottom-bar button and the tab graph's destination id. Live comes
        // last because startMain already leaves the Live tab open, so selecting it first would
        // prove nothing, while returning to it last does.
        val tabs = mapOf(
            R.id.program_tab to ProgramTabFragment::class.java, R.id.podcast_tab to PodcastTabFragment::class.java,
            R.id.webradio_tab to WebRadioTabFragment::class.java, R.id.search_tab to SearchTabFragment::class.java,
            R.id.live_tab to LiveTabFragment::class.java,
        )
        tabs.forEach { (id, screen) ->
            main.findViewById<View>(id).performClick()
            // Both checks are needed: the destination id can change before the new fragment
            // becomes the primary navigation fragment.
            waitFor { tabs(main).currentDestination?.id == id && screen.isInstance(tabScreen(main)) }
            // The name comes from the resource entry, for example "home-tab-program_tab".
            AppHost.screenshot(main, "home-tab-" + main.resources.getResourceEntryName(id))
        }
    }

    @Test
    fun miniPlayerShowsWhatPlaysAndOpensItsPlayer() {
        val main = startMain() // autoplay is on by default: the live stream starts
        val launcher = main.findViewById<View>(R.id.player_launcher)
        // The launcher is checked only once the live media is current and the player has an item,
        // so its hidden state is not simply the state before anything loads.
        waitFor { radio.currentMedia.value is OnAir && radio.playerController.player.currentMediaItem != null }
        assertEquals(View.GONE, launcher.visibility) // the Live tab shows the live player itself

        main.findViewById<View>(R.id.program_tab).performClick()
        val programme = server("api/onair/capital").getJSONArray("data").getJSONObject(0).getString("title")
        // Leaving Live makes the mini player visible, and its title must be the on-air programme
        // taken from the server.
        waitFor { launcher.visibility == View.VISIBLE && main.findViewById<TextView>(R.id.player_preview_title).text.toString() == programme }
        assertTrue(main.findViewById<TextView>(R.id.player_preview_subtext1).text.toString() in songsOnAir())
        AppHost.screenshot(main, "home-mini-player")

        launcher.performClick()
        // Clicking the mini player returns to the Live tab, which hides the launcher again.
        waitFor { tabs(main).currentDestination?.id == R.id.live_tab && launcher.visibility == View.GONE }
    }

    @Test
    fun miniPlayerShowsTheLiveMediaAsSoonAsTheLiveTabIsLeft() {
        val main = startMain() // autoplay: the live stream starts while the Live tab is shown
        waitFor { radio.currentMedia.value is OnAir }
        // The short sleep gives other threads time to post the live media to the main looper, and
        // the idle below then runs it.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle() // the home screen has had the live media
        main.findViewById<View>(R.id.program_tab).performClick() // no idling: no later live update helps
        // This is checked right after the click with no idling, so the launcher must already be
        // visible and titled from media the home screen received earlier.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.player_launcher).visibility)
        assertTrue(main.findViewById<TextView>(R.id.player_preview_title).text.isNotEmpty())
    }

    @Test
    fun settingsKeepTheirSwitchesAcrossARestartAndOpenTheInfoPage() {
        // A var, because after the simulated restart it is replaced by the new activity.
        var main = startMain()
        openSettings(main)
        val autoplay = main.findViewById<SwitchCompat>(R.id.switch_autoplay)
        val wifi = main.findViewById<SwitchCompat>(R.id.switch_download_wifi)
        // These are the defaults: autoplay on, and the Wi-Fi-only switch disabled while downloads
        // are off.
        assertTrue(autoplay.isChecked)
        assertFalse(wifi.isEnabled)
        autoplay.performClick()
        main.findViewById<SwitchCompat>(R.id.switch_download).performClick()
        // The Wi-Fi-only switch becomes enabled only after the download switch has been turned on.
        waitFor { wifi.isEnabled }
        wifi.performClick()
        AppHost.screenshot(main, "home-settings")

        // The old activity is destroyed and a new one started, so the switches below can only come
        // from stored settings.
        activities.last().pause().stop().destroy()
        main = startMain()
        openSettings(main)
        waitFor { main.findViewById<SwitchCompat>(R.id.switch_download_wifi).isChecked }
        assertFalse(main.findViewById<SwitchCompat>(R.id.switch_autoplay).isChecked)
        assertTrue(main.findViewById<SwitchCompat>(R.id.switch_download).isChecked)
        // The stored settings must match the three toggles: autoplay off, downloads on and Wi-Fi
        // only on.
        assertEquals(Settings(autoplay = false, downloadContent = true, downloadContentOnWifi = true), radio.settingsManager.load(app))
        main.findViewById<View>(R.id.settinga_privacy_info_text).performClick()
        // The privacy entry starts an activity whose data is the server's privacy URL.
        assertEquals(LocalServer.BASE_URL + "privacy", shadowOf(main).nextStartedActivity.dataString)

        main.findViewById<View>(R.id.settinga_info_text).performClick()
        // The info page is a destination of the main graph, not of the tab graph, so the main
        // NavController is checked.
        waitFor { main.mainNav().currentDestination?.id == R.id.settings_info_fragment && mainScreen(main) is SettingsInfoFragment }
        val info = main.findViewById<TextView>(R.id.info_description).text.toString()
        // The assertion message is the info text itself, so a failure shows what was displayed.
        assertTrue(info, info.contains(main.getString(R.string.app_name)) && info.contains("3.4.2"))
        AppHost.screenshot(main, "home-settings-info")
    }

    @Test
    fun privacyPageOpensInTheBrowserChosenAsDefault() {
        // There are two browsers, so without a preference the choice would be ambiguous. The
        // second one is made the preferred one, and it must be the one opened.
        val browsers = listOf(ComponentName("a.browser", "a.browser.Main"), ComponentName("z.browser", "z.browser.Main"))
        val filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataType("text/html") }
        browsers.forEach { shadowOf(app.packageManager).run { addActivityIfNotPresent(it); addIntentFilterForActivity(it, filter) } }
        // Makes browsers[1] the preferred activity for the http/text/html VIEW filter, so the
        // expected component is that browser and not the first one registered.
        app.packageManager.addPreferredActivity(filter, IntentFilter.MATCH_CATEGORY_SCHEME, browsers.toTypedArray(), browsers[1])
        val main = startMain()
        openSettings(main)
        // Drains activities started earlier, so that nextStartedActivity after the click returns
        // only the one this click started.
        while (shadowOf(main).nextStartedActivity != null) continue
        main.findViewById<View>(R.id.settinga_privacy_info_text).performClick()
        assertEquals(browsers[1], shadowOf(main).nextStartedActivity.component)
    }

    @Test
    fun consentChangedInSettingsResetsThePlayer() {
        val main = startMain() // autoplay: the live stream is the current media
        waitFor { radio.currentMedia.value is OnAir }
        openSettings(main)
        while (shadowOf(main).nextStartedActivity != null) continue
        main.findViewById<View>(R.id.settinga_privacy_text).performClick()
        // The privacy consent entry opens the consent library's ConsentActivity.
        assertEquals(ConsentActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        GartetroCMP.accept() // what the consent screen's accept does
        // After consent changes, the radio must have dropped both the media to play and the
        // current media, even though the live stream was current.
        waitFor { GartetroUtils.hasConsent() && radio.mediaToPlay == MediaType.NONE && radio.currentMedia.value == null }
    }

    @Test
    fun failedHomeLoadShowsTheRetryDialogAndRetryLoadsTheHome() {
        signalServer("STOP") // stopped: requests go unanswered until they time out
        val main: MainActivity
        val dialog: AlertDialog
        // The finally block resumes the server even if the wait fails, so later requests and later
        // tests can reach it again.
        try {
            main = startMain()
            // The dialog appears only after the unanswered requests time out, which must happen
            // within waitFor's 30 s limit.
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            dialog = ShadowAlertDialog.getLatestAlertDialog()
        } finally {
            signalServer("CONT")
        }
        assertEquals(main.getString(R.string.home_error_header), shadowOf(dialog).title)
        // The dialog has its own window outside the activity's views, so its decor view is drawn
        // directly.
        save(dialog.window!!.decorView, "home-error-dialog")

        // The home fragment is captured before Retry so that its view model's result can be
        // checked afterwards.
        val home = homeFragment(main)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Retry must load the home again, and the server has already resumed at this point.
        waitFor { home.viewModel.getHome().value is com.gartetra.radiocapital.backend.utils.Result.Success }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun thirdStartShowsTheFeedbackPrompt() {
        // this start counted one; the two starts before it counted theirs the same way
        val (main, dialog) = feedbackPrompt(2)
        // The prompt is a dialog fragment with its own window, so it is drawn through
        // requireDialog().
        save(dialog.requireDialog().window!!.decorView, "home-feedback")

        dialog.requireDialog().findViewById<View>(R.id.feedback_dialog_action_unknown).performClick()
        waitFor { main.mainNav().currentDestination?.id == R.id.home_fragment }
        // The "unknown" answer closes the prompt without recording that feedback was given.
        assertFalse(LocalStorage(app).hasGivenFeedback())
    }

    @Test
    fun fifthStartAsksAgainAndYesOpensTheStorePage() {
        // Four earlier starts plus this one makes the fifth start, which asks again.
        val (main, dialog) = feedbackPrompt(4)
        while (shadowOf(main).nextStartedActivity != null) continue

        dialog.requireDialog().findViewById<View>(R.id.feedback_dialog_action_yes).performClick()
        // "Yes" opens the store page for the app's package.
        assertEquals("market://details?id=com.gartetra.radiocapital", shadowOf(main).nextStartedActivity.dataString)
        waitFor { main.mainNav().currentDestination?.id == R.id.home_fragment }
        assertTrue(LocalStorage(app).hasGivenFeedback())
    }

    @Test
    fun yesWithNeitherStoreNorBrowserClosesTheFeedbackPrompt() {
        val (main, dialog) = feedbackPrompt(4)
        // With this on, starting an activity that nothing resolves throws, as it would on a device
        // with neither store nor browser, and the prompt must still close.
        shadowOf(app).checkActivities(true) // no app opens the store link or the web page
        dialog.requireDialog().findViewById<View>(R.id.feedback_dialog_action_yes).performClick()
        waitFor { main.mainNav().currentDestination?.id == R.id.home_fragment }
    }

    // region helpers

    /** Starts the app after STARTS_BEFORE counted starts and waits for the feedback prompt. */
    private fun feedbackPrompt(startsBefore: Int): Pair<MainActivity, FeedbackDialogFragment> {
        // Simulates earlier launches by raising the stored start count startsBefore times before
        // this launch counts its own.
        LocalStorage(app).run { repeat(startsBefore) { incrementFeedbackRequestsCount() } }
        val main = startMain()
        waitFor { main.mainNav().currentDestination?.id == R.id.feedback_dialog }
        // single() fails unless exactly one feedback dialog is among the main nav host's children.
        val dialog = main.mainNavHost().childFragmentManager.fragments.filterIsInstance<FeedbackDialogFragment>().single()
        waitFor { dialog.dialog?.isShowing == true }
        return main to dialog
    }

    private fun startMain(): MainActivity {
        // setup() drives the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activities += controller
        // startMain returns only after the splash is gone and the Live tab fragment is the shown
        // tab screen, which is where the tests start from.
        waitFor { controller.get().mainNav().currentDestination?.id != R.id.splash_fragment && tabScreen(controller.get()) is LiveTabFragment }
        return controller.get()
    }

    private fun openSettings(main: MainActivity) {
        // Settings is reached through the tab screen's toolbar menu. The menu item is added after
        // the view exists, hence the wait.
        val toolbar = tabScreen(main)!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        waitFor { toolbar.menu.findItem(R.id.action_settings) != null }
        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        // The wait also requires the autoplay switch, so the settings view is laid out before
        // callers look up their switches.
        waitFor { main.mainNav().currentDestination?.id == R.id.settings_fragment && main.findViewById<View>(R.id.switch_autoplay) != null }
    }

    private fun MainActivity.mainNavHost() = supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
    private fun MainActivity.mainNav() = mainNavHost().navController
    /**
     * The primary navigation fragment is the fragment of the main graph's current destination.
     */
    private fun mainScreen(main: MainActivity): Fragment? = main.mainNavHost().childFragmentManager.primaryNavigationFragment
    private fun homeFragment(main: MainActivity) = mainScreen(main) as HomeFragment
    /**
     * Null while the main screen is not HomeFragment, for example while Settings or the info page
     * is open.
     */
    private fun tabsHost(main: MainActivity) =
        (mainScreen(main) as? HomeFragment)?.childFragmentManager?.findFragmentById(R.id.nav_host_home) as? NavHostFragment
    private fun tabs(main: MainActivity): NavController = tabsHost(main)!!.navController
    private fun tabScreen(main: MainActivity): Fragment? = tabsHost(main)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Drawables inflated from the same resource share a constantState, so this tells which icon
     * the button shows without comparing pixels.
     */
    private fun ImageButton.shows(drawable: Int) =
        this.drawable.constantState == ContextCompat.getDrawable(context, drawable)!!.constantState

    /**
     * The now-playing title plus every playlist title, in that order.
     */
    private fun songsOnAir(): List<String> = listOf(
        server("airplay/now?format=json").getJSONObject("song").getString("title"),
    ) + server("airplay/playlist?format=json").getJSONArray("songs").let { s -> (0 until s.length()).map { s.getJSONObject(it).getString("title") } }

    /**
     * A blocking GET on the test thread, parsed as a JSON object.
     */
    private fun server(path: String) = JSONObject(URL(LocalServer.BASE_URL + path).readText())

    /**
     * Stops (STOP) or resumes (CONT) the local server process of this JVM. When another JVM's server
     * held the port, LocalServer is started again: it waits for the port to start this JVM's own.
     */
    private fun signalServer(signal: String) {
        // The server is found among this JVM's descendant processes by its script path in the
        // command line.
        fun server() = ProcessHandle.current().descendants()
            .filter { it.info().commandLine().orElse("").contains("stubs/server/server.py") }.findFirst()
        if (server().isEmpty) {
            System.clearProperty("localserver.data")
            LocalServer.start()
        }
        // If the port belonged to another JVM's server, no descendant runs the script, and
        // signalling it from here is impossible.
        assertTrue("the local server was not started by this JVM (another one held the port)", server().isPresent)
        // Sends SIGSTOP or SIGCONT through kill. A non-zero exit fails the test.
        assertEquals(0, ProcessBuilder("kill", "-$signal", server().get().pid().toString()).start().waitFor())
    }

    private fun save(view: View, name: String) {
        // The view must already be laid out, because createBitmap throws on a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        AppHost.save(bitmap, name)
    }

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 30 s, counted in nanoseconds.
        val deadline = System.nanoTime() + 30_000_000_000
        while (!condition()) {
            assertTrue("timed out", System.nanoTime() < deadline)
            // Advances the main looper's clock by 50 ms, running the tasks due in that time. The
            // sleep then lets background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    // endregion
}
