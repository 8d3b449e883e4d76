package com.gartetra.radiocapital;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.gartetra.radiocapital.player.PlayerService;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What the Android host does for the app under Robolectric: the local back ends of stubs/ running,
 * PlayerService bound when RadioManager binds it, the settings thread's start awaited, and
 * screenshots of what a screen shows.
 */
public final class AppHost {
    private AppHost() {}

    public static RadioCapitalApp start() throws InterruptedException {
        LocalServer.start();
        RadioCapitalApp app = ApplicationProvider.getApplicationContext();
        // the settings thread builds the app's parts first: the service reaches them only after it
        long end = System.currentTimeMillis() + 30_000;
        while (!app.isConfigurationLoaded() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue("settings loaded", app.isConfigurationLoaded());
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), service.onBind(null));
        return app;
    }

    /** Saves what the activity's window shows as target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    /** Saves BITMAP as target/screens/NAME.png. */
    public static void save(Bitmap bitmap, String name) throws Exception {
        File dir = new File(System.getProperty("screenshot.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
