package com.gartetra.radiocapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.gartetra.radiocapital.config.ConfigKey;
import com.gartetra.radiocapital.ui.MainActivity;
import com.gartetra.radiocapital.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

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
}
