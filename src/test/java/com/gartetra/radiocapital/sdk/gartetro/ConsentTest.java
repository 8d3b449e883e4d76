/*
 * Tests consent through GartetroUtils and the consent library under Robolectric with a plain
 * Application. The flow is: init with the configuration read from assets, open the consent screen,
 * send a choice as the page would, and read back the consent state. setUp starts the local server,
 * clears the library's static fields and builds a bare home activity. openFrom catches the intent
 * that activity starts and launches the screen, and express posts a choice to the local service
 * and hands the answer to the page's bridge. changes counts listener calls, and the listener is
 * registered only inside express.
 */
package com.gartetra.radiocapital.sdk.gartetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.gartetra.radiocapital.LocalServer;
import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPChangeListener;
import com.gartetro.iab.internal.platform.Network;
import com.gartetro.iab.internal.ui.ConsentActivity;
import com.gartetro.iab.sdk.R;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Consent (job 13, and the consent preferences of job 12) as the app joins it: GartetroUtils.init with
 * the bundled GartetroCMPConfiguration (what RadioCapitalApp does once its settings are readable),
 * askConsent from the home screen, reviewConsent from Settings; the consent page comes from the local
 * server, and its choice reaches the screen through the bridge object the page's script calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentTest {
    private final GartetroUtils utils = GartetroUtils.INSTANCE;
    private Application app;
    private Activity home;
    /**
     * The GartetroCMPConfiguration section of the bundled config; some tests change it in place
     * before calling init again.
     */
    private LinkedTreeMap<String, Object> settings;
    /**
     * Change notifications received, counted only while express has the listener registered.
     */
    private int changes;
    private final GartetroCMPChangeListener listener = () -> changes++;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // Reset before init, so no configuration from an earlier test remains.
        newProcess();
        app = ApplicationProvider.getApplicationContext();
        // A bare activity that starts the consent screens and whose started intents are inspected.
        home = Robolectric.buildActivity(Activity.class).setup().get();
        try (InputStream in = app.getAssets().open("config.json")) {
            // Gson parses JSON objects into LinkedTreeMap, hence the unchecked cast; numbers come
            // back as doubles.
            Map<?, ?> root = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            settings = (LinkedTreeMap<String, Object>) ((Map<?, ?>) root.get("config")).get("GartetroCMPConfiguration");
        }
    }

    @Test
    public void firstStartOpensTheConsentScreenWithThePageOfTheSettings() throws Exception {
        utils.init(app, settings);
        assertFalse(utils.hasConsent());

        // askConsent must open the screen with the small flag set, unlike reviewConsent below.
        ConsentActivity screen = openFrom(() -> utils.askConsent(home), true);
        WebView webView = screen.findViewById(R.id.gartetro_webview);
        // The URL the screen's WebView loaded. It is fetched again below to check the page's
        // content.
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url); // injects raw/gartetro_javascript

        // The page must carry the values from the settings (site and policy ids, CSS link, TCF
        // version) and both buttons.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("Il sito 1000001"));
        assertTrue(page.contains("cookie policy n. 2000002"));
        assertTrue(page.contains("href=\"" + settings.get("cssURL") + "\""));
        assertTrue(page.contains("\"tcfVersion\": 2"));
        assertTrue(page.contains("id=\"accept\"") && page.contains("id=\"refuse\""));
    }

    @Test
    public void acceptingGivesConsentAndStoresTheConsentString() throws Exception {
        utils.init(app, settings);
        ConsentActivity screen = openFrom(() -> utils.askConsent(home), true);

        // Accepts all. The service's answer holds the consent string compared below.
        JSONObject choice = express(screen, "{\"all\": true}");

        assertTrue(utils.hasConsent());
        assertEquals(choice.getString("consentString"), utils.getConsentString());
        assertTrue(choice.getString("consentString").startsWith("C")); // a TCF v2 core string
        assertEquals(choice.getString("consentString"),
                PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_TCString", null));
        assertTrue(GartetroCMP.isGooglePersonalized());
        assertTrue(screen.isFinishing());
        // Exactly one notification, received during express.
        assertEquals(1, changes);
    }

    @Test
    public void refusingFromSettingsWithdrawsConsentAndTellsTheListener() throws Exception {
        utils.init(app, settings);
        // Consent is given first, and that counts as the first change.
        express(openFrom(() -> utils.askConsent(home), true), "{\"all\": true}");
        assertTrue(utils.hasConsent());

        // reviewConsent opens the full screen, so small is false.
        ConsentActivity screen = openFrom(() -> utils.reviewConsent(home), false);
        express(screen, "{\"all\": false}");

        assertFalse(utils.hasConsent());
        assertFalse(GartetroCMP.isGooglePersonalized());
        assertTrue(screen.isFinishing());
        // Two changes in total: the accept, then the refusal.
        assertEquals(2, changes);
    }

    @Test
    public void theChoiceSurvivesARestart() throws Exception {
        utils.init(app, settings);
        JSONObject choice = express(openFrom(() -> utils.askConsent(home), true), "{\"all\": true}");

        // Static state is cleared between the calls, so init can restore the choice only from what
        // was persisted.
        newProcess();
        utils.init(app, settings);
        utils.askConsent(home);

        assertTrue(utils.hasConsent());
        assertEquals(choice.getString("consentString"), utils.getConsentString());
        // With a stored choice, askConsent starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shouldGetConsentUntilShownOrChosenAndWhenForcedUntilChosen() throws Exception {
        // Before init the answer is null, not false.
        assertNull(utils.isConsentAsked()); // not initialised
        utils.init(app, settings);
        assertEquals(true, utils.isConsentAsked());
        ConsentActivity screen = openFrom(() -> utils.askConsent(home), true);
        // Opening the screen once, even without a choice, clears the need.
        assertEquals(false, utils.isConsentAsked()); // shown once, dismissed without a choice

        // With forceConsent set and init run again, the need returns until a choice is actually
        // expressed.
        settings.put("forceConsent", true);
        utils.init(app, settings);
        assertEquals(true, utils.isConsentAsked());
        // The screen opened earlier expresses a refusal; any choice ends the need.
        express(screen, "{\"all\": false}");
        assertEquals(false, utils.isConsentAsked());
    }

    @Test
    public void hasConsentNeedsEveryCountedPurpose() throws Exception {
        utils.init(app, settings);
        StringBuilder nine = new StringBuilder();
        // Builds "1":true,"2":true,…,"9":true, covering purposes 1 to 9 and leaving purpose 10
        // out.
        for (int id = 1; id <= 9; id++) nine.append(id == 1 ? "" : ",").append('"').append(id).append("\":true");
        express(openFrom(() -> utils.askConsent(home), true), "{\"purposes\": {" + nine + "}}");

        // The library counts this as consent given, but hasConsent also requires the configured
        // number of purposes.
        assertTrue(GartetroCMP.isConsentGiven());
        assertFalse(utils.hasConsent()); // purpose 10 of 10 refused

        settings.put("consents", 9.0); // Gson's number
        utils.init(app, settings);
        // With the required count lowered to 9, the same stored choice is now enough.
        assertTrue(utils.hasConsent());
    }

    @Test
    public void initializeFromCacheRestoresTheLastConfig() throws Exception {
        // Before any init the cache is empty, so nothing is initialised.
        GartetroCMP.initializeFromCache(app);
        assertFalse(GartetroCMP.isInitialized()); // nothing cached yet

        // init stores the configuration. newProcess then clears memory, so the restore below reads
        // only the cache.
        utils.init(app, settings);
        newProcess();
        GartetroCMP.initializeFromCache(app);
        assertTrue(GartetroCMP.isInitialized());
        assertEquals("1000001", GartetroCMP.getConfig().getSiteId());
        assertTrue(GartetroCMP.shouldGetConsent());
    }

    /** Runs what opens the consent screen, checks its kind and starts it as the system would. */
    private ConsentActivity openFrom(Runnable open, boolean small) {
        open.run();
        // The next intent the home activity started must target the consent screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ConsentActivity.class.getName(), intent.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(small, intent.getBooleanExtra("small", !small));
        return Robolectric.buildActivity(ConsentActivity.class, intent).setup().get();
    }

    /** Does what the page's buttons do: posts the choice to the service, hands its answer to the bridge. */
    private JSONObject express(ConsentActivity screen, String request) throws Exception {
        // Posts the request with the current config to the local consent service. The returned
        // JSON is what the page would pass to the bridge.
        JSONObject choice = Network.postChoice(GartetroCMP.getConfig(), new JSONObject(request));
        // Registered only for this call and removed in finally, so changes counts just the
        // notifications caused by the bridge.
        GartetroCMP.registerChangeListener(listener);
        try {
            WebView webView = screen.findViewById(R.id.gartetro_webview);
            ((ConsentActivity.Bridge) shadowOf(webView).getJavascriptInterface("GartetroAndroid"))
                    .onPreferenceExpressed(choice.toString());
            // Runs the main-looper tasks the bridge posted, so the screen's finish and the
            // listener call happen before returning.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            GartetroCMP.unregisterChangeListener(listener);
        }
        return choice;
    }

    /** The library's state is static and outlives a test in Robolectric's class loader: start as a new process. */
    private static void newProcess() throws Exception {
        // Both private statics are set back: config to null and tcfVersion to -1.
        Field config = GartetroCMP.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
        Field tcfVersion = GartetroCMP.class.getDeclaredField("tcfVersion");
        tcfVersion.setAccessible(true);
        tcfVersion.set(null, -1);
    }
}
