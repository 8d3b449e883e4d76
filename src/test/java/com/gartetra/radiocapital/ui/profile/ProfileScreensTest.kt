/*
 * Drives MainActivity under Robolectric through profile sign-in, the welcome dialog, logout,
 * replays and playlists, checking navigation destinations and list contents and saving screenshots
 * along the way. Every step polls with waitFor, which advances the main looper in 50 ms slices and
 * sleeps briefly so background threads can progress, failing after 20 seconds. Signing in clicks
 * the registration button, then builds the HostActivity from the intent that click started and
 * fills its tagged fields. The results of that form are posted to the main looper, so they only
 * show after later idling. Dialogs are navigation destinations, so current() reports their ids and
 * dialogView() reaches them as the nav host's top child fragment.
 */
package com.gartetra.radiocapital.ui.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.AppHost
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.ui.MainActivity
import com.gigya.android.sdk.ui.HostActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The sign-in and the personal area (jobs 9 and 10) as a user goes through them: MainActivity as
 * the app starts it, the local server behind every call, the Gigya stand-in's form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileScreensTest {

    /**
     * Set only by start(), and every helper reads it, so each test must call start() or
     * startSignedIn() before anything else.
     */
    private lateinit var activity: MainActivity

    // Each test is a new start of the app: Parse (static in this JVM) starts afresh
    @After
    fun stopParse() {
        // getDeclaredMethod with isAccessible reaches destroy even if it is not public, and
        // runCatching keeps teardown from failing when the class or method is absent or the call
        // throws.
        runCatching {
            Class.forName("com.parse.Parse").getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(null)
        }
    }

    @Test
    fun signInShowsNameAndWelcomeOnceAndLogoutLeavesTheArea() {
        start()
        openProfile()
        shot("profile_registration")
        // A non-empty e-mail signs in, and the shown name joins first and last name, so "Ada" and
        // "Lovelace" give "Ada Lovelace".
        signIn("ada@example.org", "Ada", "Lovelace")

        // The welcome dialog is drawn over profile home, so the user name behind it can already be
        // read while the dialog is the current destination.
        waitFor { current() == R.id.profile_instructions_welcome_dialog }
        assertEquals("Ada Lovelace", text(R.id.profile_home_user))
        shot("profile_home_welcome", dialogView())
        dialogClick(R.id.profile_dialog_action)
        waitFor { current() == R.id.profile_home_fragment }
        shot("profile_home")

        // the welcome is not shown again when the replays tab is selected again
        selectTab(1)
        // Opening the playlists tab shows its own instruction dialog, which must be dismissed
        // before the tabs can be touched again.
        waitFor { current() == R.id.profile_instructions_playlists_dialog }
        dialogClick(R.id.profile_dialog_action)
        selectTab(0)
        // 500 ms gives a repeated welcome time to appear, so the assertion that follows shows it
        // did not.
        idle(500)
        assertEquals(R.id.profile_home_fragment, current())

        click(R.id.profile_home_logout)
        waitFor { current() == R.id.home_fragment }
        openProfile()
        // The test waits until the registration button is enabled before it asserts the
        // destination.
        waitFor { enabled(R.id.profile_registration) }
        assertEquals(R.id.profile_registration_fragment, current())
    }

    @Test
    fun signInWithoutEmailShowsTheErrorDialog() {
        start()
        openProfile()
        // An empty e-mail is rejected by the sign-in form's submit with a missing-parameter error
        // instead of a session, and the app turns that error into the error dialog.
        signIn("", "Ada", "Lovelace")

        waitFor { current() == R.id.profile_registration_error_dialog }
        assertEquals(
            activity.getString(R.string.profile_registration_login_failed),
            dialogView().findViewById<TextView>(R.id.profile_dialog_body).text.toString()
        )
        shot("profile_registration_error", dialogView())
    }

    @Test
    fun heartedEpisodeGoesThroughPlaylistsToTheProfilePlayer() {
        startSignedIn("grace@example.org", "Grace", "Hopper")
        // Back from profile home returns to the home destination, where the bottom navigation is
        // used.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { current() == R.id.home_fragment }

        // heart the first episode of the first podcast in its player
        waitFor { activity.findViewById<View>(R.id.nav_view)?.isShown == true }
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.podcast_tab
        clickRow(R.id.podcasts_list, 0)
        clickRow(R.id.podcast_episodes_list, 0)
        waitFor { current() == R.id.podcast_player_fragment }
        waitFor { enabled(R.id.player_heart) }
        // The episode title is read before hearting, and each later screen is compared against it.
        val episode = text(R.id.player_subtitle1)
        click(R.id.player_heart)
        shot("podcast_player_hearted")
        activity.onBackPressedDispatcher.onBackPressed()
        // Both conditions are needed, because the destination can change before the bottom
        // navigation is shown again.
        waitFor { current() == R.id.home_fragment && activity.findViewById<View>(R.id.nav_view)?.isShown == true }
        // the profile entry is on the tabs' first screens
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.live_tab

        openProfile()
        // One hearted episode gives exactly one replay row.
        waitFor { rows(R.id.profile_replays_list) == 1 }
        assertEquals(episode, rowText(R.id.profile_replays_list, R.id.audio_name))
        shot("profile_replays")

        selectTab(1)
        waitFor { current() == R.id.profile_instructions_playlists_dialog }
        dialogClick(R.id.profile_dialog_action)
        click(R.id.profile_playlists_add_button)
        waitFor { current() == R.id.profile_playlist_add_dialog }
        // Text is set directly on the dialog's field, with no key input.
        dialogView().findViewById<EditText>(R.id.profile_playlist_add__input_edit).setText("Morning")
        shot("profile_playlist_add", dialogView())
        dialogClick(R.id.profile_instruction_action)
        waitFor { rows(R.id.profile_playlists_list) == 1 }
        assertEquals("Morning", rowText(R.id.profile_playlists_list, R.id.playlist_name))
        shot("profile_playlists")

        selectTab(0)
        // rowOption always acts on row 0, which is the only replay here.
        rowOption(R.id.profile_replays_list, R.id.audio_options, R.id.menu_replay_add_to_playlist)
        waitFor { current() == R.id.profile_replay_add_dialog }
        val choices = dialogView().findViewById<ViewGroup>(R.id.profile_replay_playlists_choices)
        (choices.getChildAt(0) as CheckBox).isChecked = true
        shot("profile_replay_add", dialogView())
        dialogClick(R.id.profile_replay_action)
        waitFor { current() == R.id.profile_home_fragment }

        selectTab(1)
        clickRow(R.id.profile_playlists_list, 0)
        waitFor { current() == R.id.profile_playlist_fragment && rows(R.id.profile_playlist_audios) == 1 }
        assertEquals("Morning", text(R.id.profile_playlist_name))
        assertEquals(episode, rowText(R.id.profile_playlist_audios, R.id.audio_name))
        shot("profile_playlist")

        clickRow(R.id.profile_playlist_audios, 0)
        waitFor { current() == R.id.profile_player_fragment && rows(R.id.profile_player_replays) == 1 }
        assertEquals(episode, text(R.id.player_subtitle1))
        shot("profile_player")
        activity.onBackPressedDispatcher.onBackPressed()

        waitFor { current() == R.id.profile_playlist_fragment && rows(R.id.profile_playlist_audios) == 1 }
        rowOption(R.id.profile_playlist_audios, R.id.audio_options, R.id.menu_replay_remove)
        // Removing the episode empties the playlist's audios but keeps the playlist, so its name
        // still shows.
        waitFor { rows(R.id.profile_playlist_audios) == 0 }
        assertEquals("Morning", text(R.id.profile_playlist_name))
        activity.onBackPressedDispatcher.onBackPressed()

        waitFor { current() == R.id.profile_home_fragment }
        selectTab(1)
        rowOption(R.id.profile_playlists_list, R.id.playlist_options, R.id.menu_playlist_delete)
        waitFor { current() == R.id.profile_playlist_delete_dialog }
        dialogClick(R.id.profile_playlist_delete_action)
        waitFor { rows(R.id.profile_playlists_list) == 0 }
        selectTab(0)
        rowOption(R.id.profile_replays_list, R.id.audio_options, R.id.menu_replay_delete)
        waitFor { rows(R.id.profile_replays_list) == 0 }
    }

    @Test
    fun playlistKeepsOneDividerWhenItsContentEmitsAgain() {
        startSignedIn("alan@example.org", "Alan", "Turing")
        parseManager.addNewPlaylist("Morning")
        // Navigates with the generated directions instead of the UI, so the playlist opens without
        // any taps.
        navHost().navController.navigate(ProfileHomeFragmentDirections.actionProfileHomeToPlaylist("Morning"))
        waitFor { current() == R.id.profile_playlist_fragment && rows(R.id.profile_playlist_audios) == 0 }
        assertEquals("Morning", text(R.id.profile_playlist_name))

        // another playlist makes the favourites, and so this playlist, emit again
        parseManager.addNewPlaylist("Evening")
        // 300 ms lets the new emission reach the fragment. A single decoration afterwards shows it
        // was not added a second time on re-emission.
        idle(300)
        assertEquals(1, list(R.id.profile_playlist_audios)!!.itemDecorationCount)
    }

    // --- the app as a user drives it

    private fun start() {
        // the settings thread first (it needs the app manager that the player service builds)
        val app = RuntimeEnvironment.getApplication() as RadioCapitalApp
        // The configuration must be loaded before AppHost.start() and before the activity is
        // built.
        waitFor { app.isConfigurationLoaded }
        AppHost.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() == R.id.home_fragment }
    }

    private fun navHost() =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment

    private fun current() = navHost().navController.currentDestination?.id

    /**
     * The last child fragment is the top destination, which is also how a dialog destination's
     * DialogFragment is found.
     */
    private fun top(): Fragment = navHost().childFragmentManager.fragments.last()

    /** The profile entry of the toolbar menu of the current tab. */
    private fun openProfile() {
        waitFor { toolbarWithProfile(activity.window.decorView) != null }
        // Acts as if the menu item were tapped, without needing its view.
        toolbarWithProfile(activity.window.decorView)!!.menu.performIdentifierAction(R.id.action_profile, 0)
        waitFor { current() == R.id.profile_registration_fragment || current() == R.id.profile_home_fragment }
    }

    /**
     * Depth-first search that returns the first shown toolbar holding the profile item, or null if
     * there is none. A toolbar without that item is not searched further.
     */
    private fun toolbarWithProfile(view: View): Toolbar? = when {
        view is Toolbar && view.isShown && view.menu.findItem(R.id.action_profile) != null -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { toolbarWithProfile(view.getChildAt(it)) }
        else -> null
    }

    /** Starts the app, signs in from the profile entry and closes the welcome, on the profile home. */
    private fun startSignedIn(email: String, firstName: String, lastName: String) {
        start()
        openProfile()
        signIn(email, firstName, lastName)
        waitFor { current() == R.id.profile_instructions_welcome_dialog }
        dialogClick(R.id.profile_dialog_action)
        waitFor { current() == R.id.profile_home_fragment }
    }

    /** Fills and submits the Gigya stand-in's form. */
    private fun signIn(email: String, firstName: String, lastName: String) {
        waitFor { current() == R.id.profile_registration_fragment && enabled(R.id.profile_registration) }
        click(R.id.profile_registration)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity takes the intent that the registration click fired off the queue, so
        // a second call would not return it again.
        val intent = app.nextStartedActivity
        // Robolectric does not run a started activity itself, so the form is built here from that
        // intent.
        val form = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get().window.decorView
        form.findViewWithTag<EditText>(HostActivity.TAG_EMAIL).setText(email)
        form.findViewWithTag<EditText>(HostActivity.TAG_FIRST_NAME).setText(firstName)
        form.findViewWithTag<EditText>(HostActivity.TAG_LAST_NAME).setText(lastName)
        form.findViewWithTag<Button>(HostActivity.TAG_SUBMIT).performClick()
    }

    private fun selectTab(position: Int) {
        waitFor { activity.findViewById<View>(R.id.profile_home_tabs)?.isShown == true }
        // The !! fails the test at once if the tab position does not exist.
        view<TabLayout>(R.id.profile_home_tabs).getTabAt(position)!!.select()
        idle(300)
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun enabled(id: Int) = activity.findViewById<View>(id)?.isEnabled == true

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) {
        waitFor { activity.findViewById<View>(id)?.isShown == true }
        view<View>(id).performClick()
        idle(100)
    }

    /**
     * Only valid while a dialog destination is current. Otherwise the cast to DialogFragment
     * throws.
     */
    private fun dialogView(): View = (top() as DialogFragment).requireDialog().window!!.decorView

    private fun dialogClick(id: Int) {
        dialogView().findViewById<View>(id).performClick()
        idle(300)
    }

    private fun list(id: Int): RecyclerView? = activity.findViewById(id)

    /**
     * -1 for a missing list or adapter keeps waitFor { rows(..) == 0 } from passing before the
     * list exists.
     */
    private fun rows(id: Int) = list(id)?.adapter?.itemCount ?: -1

    private fun row(id: Int, position: Int): View {
        // Waits for laid-out children, because findViewHolderForAdapterPosition returns null for a
        // row that is not bound yet.
        waitFor { (list(id)?.childCount ?: 0) > position }
        return list(id)!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(id: Int, textId: Int) = row(id, 0).findViewById<TextView>(textId).text.toString()

    private fun clickRow(id: Int, position: Int) {
        row(id, position).performClick()
        idle(300)
    }

    /** Opens a row's options menu and picks an item of the popup list. */
    private fun rowOption(id: Int, buttonId: Int, itemId: Int) {
        row(id, 0).findViewById<View>(buttonId).performClick()
        idle(100)
        // The options button opened a popup, and its list is found inside the popup's content
        // view.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val items = findList(popup.contentView)!!
        // first throws if the menu lacks itemId, failing the test.
        val position = (0 until items.adapter.count).first {
            (items.adapter.getItem(it) as android.view.MenuItem).itemId == itemId
        }
        // The adapter's item id is passed along so the list's click listener receives the position
        // and id it expects.
        items.performItemClick(null, position, items.adapter.getItemId(position))
        idle(300)
    }

    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main looper (and lets the app's background work go on) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline uses the wall clock, while idle advances only the main looper's clock.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle(50)
            // The short real sleep lets the app's background threads run between looper slices.
            Thread.sleep(20)
        }
    }

    /** Saves the screen (with the dialog, if given, drawn over it) to target/screens/NAME.png. */
    private fun shot(name: String, dialog: View? = null) {
        idle(300)
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            // Dims the screen at half alpha, then centres the dialog. For example, a 1080×1920
            // screen and a 900×600 dialog give an offset of (90, 660).
            canvas.drawARGB(128, 0, 0, 0)
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        AppHost.save(bitmap, name)
    }
}
