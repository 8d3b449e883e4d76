/*
 * Exercises sign-in end to end under Robolectric. Each test fills and submits the Gigya screen
 * set's form, then checks the effects on the gateway (the device bound to a profile), on the Parse
 * server (user, session, favourites) and on the Gigya session. Setup waits for the configuration
 * before starting the app host. Teardown resets Parse's static state by reflection, so each test
 * begins with no current user. Helpers talk to the servers directly: parseServer makes raw REST
 * calls with the application id and an optional session token, gatewayProfile logs the device in
 * to the gateway, and waitFor idles the main looper until a condition holds.
 */
package com.gartetra.radiocapital.profile

import android.content.Context
import android.os.Looper
import android.util.Base64
import android.widget.Button
import android.widget.EditText
import com.gartetra.radiocapital.AppHost
import com.gartetra.radiocapital.AppManager
import com.gartetra.radiocapital.LocalServer
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.backend.api.RetrofitBuilder
import com.gartetra.radiocapital.backend.datasource.APIDataSource
import com.gartetra.radiocapital.backend.datasource.APNGatewayDataSource
import com.gartetra.radiocapital.backend.datasource.TritonAnalyticsDataSource
import com.gartetra.radiocapital.backend.model.apngateway.APNGatewayService
import com.gartetra.radiocapital.backend.model.apngateway.APNParams
import com.gartetra.radiocapital.backend.model.apngateway.BindToProfile
import com.gartetra.radiocapital.backend.model.apngateway.Profile
import com.gartetra.radiocapital.backend.model.apngateway.TritonAnalyticsService
import com.gartetra.radiocapital.backend.api.APIService
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.repository.RepoConfig
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.config.ConfigKey
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.utils.GsonUtil
import com.gartetra.radiocapital.utils.NetworkManager
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.ui.HostActivity
import com.parse.ParseUser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in, favourites and logout through LoginManager and ParseHelper as AppManager builds them,
 * against the local server (gateway and Parse) and the Gigya stand-in's form.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var app: RadioCapitalApp
    private lateinit var appManager: AppManager
    /**
     * Read through the login manager on each use, so it is the same helper that the tests sign in
     * with.
     */
    private val gigya get() = appManager.loginManager.gigyaHelper

    @Before
    fun startApp() {
        // The settings thread builds AppManager holding its lock: touching it before can deadlock
        LocalServer.start()
        waitFor { RadioCapitalApp.getInstance().isConfigurationLoaded }
        // appManager is read only after the host has started.
        app = AppHost.start()
        appManager = app.appManager
    }

    // Each test is a new process: Parse starts afresh
    @After
    fun stopParse() = restartParse()

    @Test
    fun signInBindsTheDeviceCreatesTheParseUserAndNamesTheAccount() {
        // The cast fails the test unless sign-in returned Success. The account's uid is then the
        // key for both the gateway profile and the Parse username.
        val account = (signIn("ada@example.com", "Ada", "Lovelace") as Result.Success).data

        assertEquals(account.uid, gatewayProfile()?.gigyaId)
        // users/me with a session token returns the user that token belongs to.
        val (_, user) = parseServer("GET", "users/me", ParseUser.getCurrentUser().sessionToken)
        assertEquals(account.uid, user.getString("username"))
        assertEquals("ada@example.com", user.getString("email"))
        // visibleName is the first and last name joined by one space.
        assertEquals("Ada Lovelace", user.getString("visibleName"))
        // after a restart the account and its name are there
        var name: String? = null
        // A new LoginManager over a new GigyaHelper reads the account again, showing the session
        // is not held only by the first instance.
        restartedLoginManager().getAccount { result ->
            name = (result as Result.Success).data.profile.let { "${it.firstName} ${it.lastName}" }
        }
        waitFor { name != null }
        assertEquals("Ada Lovelace", name)
    }

    @Test
    fun favouritesAreSavedOnTheServerAndReadBackAfterARestart() {
        signIn("fav@example.com", "Fav", "Ourite")
        // A fixed audio item, wrapped below as a replay of show 3; the fields not needed are left
        // null.
        val audio = SimpleAudio(7, null, null, "01/12/2026", "Episode 7", LocalServer.BASE_URL + "audio/7.mp3",
            null, null, null, null, null, 600)
        val replay = PersonalReplay(Episode(audio, Show(3, Show.Type.podcast, "Show 3")))
        val morning = PersonalPlaylist("Morning", listOf())
        // Each step pairs an action on a ParseHelper with the favourites expected afterwards, both
        // locally and on the server. The steps build on one another, so their order is fixed.
        val steps = listOf<Pair<(ParseHelper) -> Unit, PersonalFavourites>>(
            { p: ParseHelper -> p.addReplay(replay) } to PersonalFavourites(listOf(replay), listOf()),
            { p: ParseHelper -> p.addNewPlaylist("Morning") } to PersonalFavourites(listOf(replay), listOf(morning)),
            { p: ParseHelper -> p.setReplayToPlaylists(replay, listOf(morning)) } to
                    PersonalFavourites(listOf(replay), listOf(PersonalPlaylist("Morning", listOf(replay)))),
            { p: ParseHelper -> p.removeReplayFromPlaylist(replay, "Morning") } to
                    PersonalFavourites(listOf(replay), listOf(morning)),
            { p: ParseHelper -> p.deletePlaylist("Morning") } to PersonalFavourites(listOf(replay), listOf()),
        )
        var parse = appManager.parseHelper
        for ((step, expected) in steps) {
            step(parse)
            // The local content must already reflect the step when it returns, before the server
            // is polled.
            assertEquals(expected, parse.content.value)
            waitFor { serverFavourites() == expected }
            ParseUser.getCurrentUser().fetch() // queued after the step's save: that one has ended, local copy too
            // Parse is reset and a new helper built, so the final check reads favourites back from
            // the server rather than from memory.
            restartParse()
            parse = newParseHelper()
            assertEquals(expected, runBlocking { parse.getFavouriteContents() })
        }
    }

    @Test
    fun favouritesThatCannotBeReadAreNotSavedOver() {
        signIn("kept@example.com", "Kept", "Safe")
        val user = ParseUser.getCurrentUser()
        // saved by a client that writes the duration as text
        val stored = """{"replays": [{"episode": {"audio": {"id": 5, "name": "Episode 5", "duration_sec": "45:00"},
            "show": {"id": 3, "type": "podcast", "name": "Show 3"}}}], "playlists": []}"""
        // Writes the favourites straight into the user record through the REST API, bypassing the
        // app's code.
        parseServer("PUT", "classes/_User/${user.objectId}", user.sessionToken, JSONObject("""{"FavouriteContents": $stored}"""))
        // Refreshes the local user so the helper reads the record written above.
        user.fetch()
        val parse = appManager.parseHelper
        // Loading cannot parse the text duration. The playlist change that follows must then leave
        // the server's record as it was.
        runBlocking { parse.getFavouriteContents() }
        parse.addNewPlaylist("Evening")
        user.fetch() // queued after a save of the step, if any
        val onServer = parseServer("GET", "classes/_User/${user.objectId}").second.getJSONObject("FavouriteContents")
        // Both sides are parsed by Gson into generic maps, so key order and whitespace do not
        // affect the comparison.
        assertEquals(GsonUtil.gson.fromJson(stored, Map::class.java), GsonUtil.gson.fromJson(onServer.toString(), Map::class.java))
    }

    @Test
    fun logoutEndsTheGigyaGatewayAndParseSessions() {
        signIn("bye@example.com", "Bye", "Bye")
        val token = ParseUser.getCurrentUser().sessionToken

        var loggedOut: Boolean? = null
        // The callback receives whether logout succeeded; the variable stays null until it runs.
        appManager.loginManager.logout(app) { loggedOut = it }
        waitFor { loggedOut != null }

        assertTrue(loggedOut!!)
        assertFalse(gigya.isLoggedIn())
        assertNull(gatewayProfile())
        assertNull(ParseUser.getCurrentUser())
        // The old token must now draw Parse's invalid-session error code from users/me.
        assertEquals(209, parseServer("GET", "users/me", token).second.getInt("code"))
    }

    @Test
    fun signingInWithAnEmptyEmailReportsTheError() {
        val result = signIn("", "No", "Mail")

        // The message reported by the Gigya form for a missing email must reach the caller
        // unchanged.
        assertEquals("Missing required parameter: email", (result as Result.Error).exception.message)
        assertFalse(gigya.isLoggedIn())
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun aFailedGatewayBindUndoesTheGigyaSession() {
        // This login manager's repository points the gateway at a base path the local server does
        // not serve, so binding fails. It shares the same Gigya helper.
        val refused = LoginManager(gigya, repository(LocalServer.BASE_URL + "no-gateway/"), "")

        assertTrue(signIn("refused@example.com", "Re", "Fused", refused::signInOrLogin) is Result.Error)
        // The Gigya session is ended after the failed bind, possibly later than the result, hence
        // the wait.
        waitFor { !gigya.isLoggedIn() }
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun aFailedSignUpFallsBackToLogInWithTheGatewayHashId() {
        // An older Parse account holds the e-mail under the gateway's hash id
        val uid = (signIn("old@example.com", "Old", "Timer", gigya::openRegistrationOrLogin) as Result.Success).data.uid
        // Binds the device to the account to learn the hash id the gateway keeps for it. The first
        // argument is the same as in the other gateway calls here.
        val bound = runBlocking { appManager.repository.bindDeviceToProfile(BindToProfile("239", deviceId(), connectivity(), uid)) }
        val hashId = (bound as Result.Success).data.profile!!.hashId!!
        // The older account's password is the hash id in Base64 without line breaks. That user is
        // created on Parse with the hash id as username and the same email.
        val password = Base64.encodeToString(hashId.toByteArray(), Base64.NO_WRAP)
        parseServer("POST", "users", body = JSONObject(mapOf("username" to hashId, "password" to password, "email" to "old@example.com")))

        // Signing in again must fail the sign-up for this email and then log in as the hash-id
        // user.
        assertTrue(signIn("old@example.com", "Old", "Timer") is Result.Success)
        assertEquals(hashId, ParseUser.getCurrentUser().username)
    }

    @Test
    fun startUpReconcilesTheGigyaAndGatewaySessions() {
        // A Gigya session whose device the gateway does not know is ended
        val uid = (signIn("boot@example.com", "Boot", "Strap") as Result.Success).data.uid
        // Unbinding on the gateway leaves the Gigya session alive; a fresh login manager's boot
        // check must then end it.
        runBlocking { appManager.repository.unbindDeviceToProfile(APNParams("239", deviceId(), connectivity())) }
        restartedLoginManager().checkBootLogins(app)
        waitFor { !gigya.isLoggedIn() }

        // A device still bound without a Gigya session is unbound
        runBlocking { appManager.repository.bindDeviceToProfile(BindToProfile("239", deviceId(), connectivity(), uid)) }
        restartedLoginManager().checkBootLogins(app)
        // gatewayProfile becoming null means the gateway no longer maps this device to a profile.
        waitFor { gatewayProfile() == null }
    }

    /** Opens the Gigya screen set through [start], fills in the stand-in's form and submits it. */
    private fun signIn(
        email: String, firstName: String, lastName: String,
        start: (Context, (Result<GigyaAccount>) -> Unit) -> Boolean = appManager.loginManager::signInOrLogin,
    ): Result<GigyaAccount> {
        var result: Result<GigyaAccount>? = null
        // The start function reports whether it opened the screen set; the callback fills result
        // once the form completes.
        assertTrue(start(app) { result = it })
        // Drains started activities until the Gigya host activity, skipping any others started
        // before it. If there is none, the sequence ends at null and first throws.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == HostActivity::class.java.name }
        // Creates and shows the host activity from that intent; its fields are then found by their
        // tags.
        val form = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get().window.decorView
        form.findViewWithTag<EditText>(HostActivity.TAG_EMAIL).setText(email)
        form.findViewWithTag<EditText>(HostActivity.TAG_FIRST_NAME).setText(firstName)
        form.findViewWithTag<EditText>(HostActivity.TAG_LAST_NAME).setText(lastName)
        form.findViewWithTag<Button>(HostActivity.TAG_SUBMIT).performClick()
        // Submission completes asynchronously, so the looper is idled until the callback has run.
        waitFor { result != null }
        return result!!
    }

    /**
     * Every configuration value read here is required: a missing key fails with a null-pointer
     * exception.
     */
    private fun config(key: ConfigKey): String = app.getConfigurationValue<String>(key)!!

    /**
     * Built from the same Parse settings as the app, for use after restartParse.
     */
    private fun newParseHelper() =
        ParseHelper(config(ConfigKey.ParseApplicationId), config(ConfigKey.ParseMasterKey), config(ConfigKey.ParseEndPoint))

    /**
     * A login manager over a new Gigya helper with the same config, as after an app restart.
     */
    private fun restartedLoginManager() =
        LoginManager(GigyaHelper(gigya.config), appManager.repository, config(ConfigKey.APNBaseURL))

    /** Parse's own reset (as a new process): its command cache, started without the network-state
     *  permission (Robolectric grants none), has nothing to stop and is dropped first, under Parse's lock
     *  (its start-up task makes the cache in the background). */
    private fun restartParse() {
        val parse = Class.forName("com.parse.Parse")
        synchronized(parse.getDeclaredField("MUTEX").apply { isAccessible = true }.get(null)!!) {
            parse.getDeclaredField("eventuallyQueue").apply { isAccessible = true }.set(null, null)
            parse.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(null)
        }
    }

    /**
     * A repository like the app's, but with the gateway at the given base URL; the RepoConfig
     * values are passed as they stand.
     */
    private fun repository(gatewayUrl: String) = CapitalRepository(
        APIDataSource(RetrofitBuilder.getRetrofit(config(ConfigKey.APIBaseURL)).create(APIService::class.java)),
        APNGatewayDataSource(RetrofitBuilder.getRetrofit(gatewayUrl).create(APNGatewayService::class.java)),
        TritonAnalyticsDataSource(RetrofitBuilder.getRetrofit(LocalServer.BASE_URL).create(TritonAnalyticsService::class.java)),
        RepoConfig(6, 5, 5, 5),
    )

    /**
     * The device id kept in local storage; null fails the test.
     */
    private fun deviceId() = LocalStorage(app).getDeviceId()!!

    private fun connectivity() = NetworkManager.getConnectivityTypeDescription(app)

    /**
     * Logs the device in to the gateway. Any non-Success result is read as no profile, so null
     * covers both an unbound device and an error.
     */
    private fun gatewayProfile(): Profile? =
        (runBlocking { appManager.repository.login(APNParams("239", deviceId(), connectivity())) } as? Result.Success)?.data

    /**
     * Reads the current user's record and parses its FavouriteContents with the app's Gson;
     * returns null when the field is absent.
     */
    private fun serverFavourites(): PersonalFavourites? {
        val id = ParseUser.getCurrentUser().objectId
        val user = parseServer("GET", "classes/_User/$id").second
        return user.optJSONObject("FavouriteContents")
            ?.let { GsonUtil.gson.fromJson(it.toString(), PersonalFavourites::class.java) }
    }

    /**
     * Sends a raw Parse REST call. The base URL comes from config and the application id header is
     * always set; the session token and JSON body are sent only when given. Returns the status and
     * the parsed JSON body.
     */
    private fun parseServer(method: String, path: String, token: String? = null, body: JSONObject? = null): Pair<Int, JSONObject> {
        val connection = URL(config(ConfigKey.ParseEndPoint) + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Parse-Application-Id", config(ConfigKey.ParseApplicationId))
        token?.let { connection.setRequestProperty("X-Parse-Session-Token", it) }
        body?.let {
            connection.doOutput = true
            connection.outputStream.use { out -> out.write(it.toString().toByteArray()) }
        }
        val code = connection.responseCode
        // Statuses of 400 and above are read from the error stream, which holds Parse's JSON
        // error.
        val text = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        return code to JSONObject(text)
    }

    private fun waitFor(condition: () -> Boolean) {
        // A 20 s wall-clock deadline. Each pass runs all due main-looper tasks, then sleeps so
        // network threads can progress.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
