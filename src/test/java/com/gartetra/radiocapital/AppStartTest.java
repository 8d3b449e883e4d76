package com.gartetra.radiocapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.gartetra.configurations.ConfigurationEvents;
import com.gartetra.configurations.ConfigurationManager;
import com.gartetra.radiocapital.config.ConfigKey;
import com.gartetra.radiocapital.ui.MainActivity;
import com.gartetra.radiocapital.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's start as the Android host runs it: the Application from the manifest, the launcher
 * SplashActivity, then each activity it starts, with the stand-ins of stubs/ running. A screenshot of
 * each screen reached is saved under target/screens/. This is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startOpensMainActivityWithTheBundledSettings() throws Exception {
        RadioCapitalApp app = AppHost.start();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.screenshot(splash, "01-splash");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppHost.screenshot(main, "02-main");

        // read from config.json; the key-named value is kept encrypted and read back plain
        assertEquals("http://127.0.0.1:18080/api/", app.getConfigurationValue(ConfigKey.APIBaseURL));
        assertEquals("local-gigya-key", app.getConfigurationValue(ConfigKey.GigyaKey));
        String saved = PreferenceManager.getDefaultSharedPreferences(app).getString("remote_config", "");
        assertTrue(saved.contains("GigyaKey"));
        assertTrue(!saved.contains("local-gigya-key"));
    }

    @Test
    public void settingsLoadCompletesWithAnEmptyRemoteFileOrWithoutConfigurationURL() throws Exception {
        RadioCapitalApp app = AppHost.start();
        File empty = new File(LocalServer.start(), "cfg/empty.json");
        Files.write(empty.toPath(), new byte[0]);
        try {
            // the saved copy of this build names a remote file that answers 200 with no body
            boolean emptyFile = loadCompletes(app, "{\"config\":{\"ConfigurationURL\":\"" + LocalServer.BASE_URL + "cfg/empty.json\"}}");
            // the saved copy names no remote file
            boolean noUrl = loadCompletes(app, "{\"config\":{\"SupportEmail\":\"support@example.org\"}}");
            assertTrue("completed with an empty remote file", emptyFile);
            assertTrue("completed without ConfigurationURL", noUrl);
        } finally {
            empty.delete();
        }
    }

    /** Loads the settings again from SAVED (the copy kept in preferences) and waits for their completion. */
    private static boolean loadCompletes(RadioCapitalApp app, String saved) throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("remote_config", saved)
                .putInt("remote_config_last_saved", app.getBuildVersion()).commit();
        CountDownLatch completed = new CountDownLatch(1);
        new ConfigurationManager(app, app.getLocalConfigPath(), app.getBuildVersion(), app.getBuildName(),
                app.getEncryptedKey()).setConfigurationEvents(new ConfigurationEvents() {
            @Override public void onConfigurationLoadCompleted() { completed.countDown(); }
            @Override public void onVersionConfigurationLoadCompleted() {}
            @Override public void onConfigurationReadable() {}
        }).load();
        return completed.await(10, TimeUnit.SECONDS);
    }
}
