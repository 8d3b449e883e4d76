/*
 * Checks that the app's theme, format strings, colour state lists and font resolve. It runs under
 * Robolectric with a plain Application, so the app's own Application class is not started. Every
 * lookup goes through a context wrapped in Theme_RadioCapital, so theme attributes resolve against
 * that theme.
 */
package com.gartetra.radiocapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's theme, format strings (with the argument types the code passes), state lists and fonts resolve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void themeStringsColoursAndFontsResolve() {
        Context ctx = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_RadioCapital);
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, references are followed, so value.data ends up as the
        // final colour integer compared with brand_red1.
        assertTrue(ctx.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        assertEquals(ctx.getColor(R.color.brand_red1), value.data);

        // Each format string gets the argument types the app passes. An Integer here must yield
        // exactly this text.
        assertEquals("Season 2", ctx.getString(R.string.podcaast_season, 2));
        assertEquals("12 results", ctx.getString(R.string.search_result_count, 12));
        assertEquals("Song - Artist", ctx.getString(R.string.webradio_live, "Song", "Artist"));
        assertTrue(ctx.getString(R.string.calendar_no_content, "March").contains("March"));
        assertTrue(ctx.getString(R.string.search_episode_date, "1 March").contains("1 March"));
        // credits_text takes five arguments: app name, version, build, year and date. Only three
        // of them are checked for presence in the result.
        String credits = ctx.getString(R.string.credits_text, ctx.getString(R.string.app_name), "3.4.2", "239", "2026", "01/03/2026");
        assertTrue(credits.contains("3.4.2") && credits.contains("239") && credits.contains("01/03/2026"));

        ColorStateList tabs = ctx.getColorStateList(R.color.color_selectable_light);
        // The selected state must map to a different colour than the default. In the next check,
        // the negated state_enabled asks for the disabled colour.
        assertNotEquals(tabs.getDefaultColor(), tabs.getColorForState(new int[] {android.R.attr.state_selected}, 0));
        ColorStateList control = ctx.getColorStateList(R.color.color_selectable_player_control);
        assertNotEquals(control.getDefaultColor(), control.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));

        // The brown font family must load as a Typeface.
        assertNotNull(ResourcesCompat.getFont(ctx, R.font.font_family_brown));
    }
}
