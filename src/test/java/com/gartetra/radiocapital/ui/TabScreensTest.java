/*
 * Walks through the Programs, Podcast, Web radio and Search tabs of MainActivity on the local
 * server's sample data, checking lists, details, calendars and players. Each test starts AppHost,
 * stores every setting as off, builds MainActivity and waits for the bottom bar. Afterwards the
 * radio manager is reset and its player controller destroyed. Interaction goes through click,
 * which waits for the view to exist and be enabled, clicks it and idles the main looper. waitList,
 * shown and text read the screen, and playing and episodeName read playback state from the radio
 * manager. waitFor idles the looper on each round and fails after 30 s, naming what it waited for.
 * The last two tests count the coroutines in a screen's view model scope after returning from a
 * player.
 */
package com.gartetra.radiocapital.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gartetra.radiocapital.AppHost;
import com.gartetra.radiocapital.R;
import com.gartetra.radiocapital.RadioCapitalApp;
import com.gartetra.radiocapital.backend.model.common.Audio;
import com.gartetra.radiocapital.player.ContentMedia;
import com.gartetra.radiocapital.player.MediaType;
import com.gartetra.radiocapital.player.RadioManager;
import com.gartetra.radiocapital.settings.Settings;
import com.gartetra.radiocapital.ui.widget.CalendarView;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * The Programs, Podcast, Web radio and Search tabs as a user goes through them: MainActivity as the
 * app starts it, the bottom bar, the lists and the players, on the local server's sample data.
 * Screenshots go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabScreensTest {

    /**
     * The single activity built for each test, shared by every helper.
     */
    private MainActivity main;
    private RadioManager radio;

    @Before
    public void startApp() throws Exception {
        RadioCapitalApp app = AppHost.start();
        radio = app.getAppManager().getRadioManager();
        // Every setting is stored as off before the activity starts, so nothing plays until a test
        // starts it.
        radio.getSettingsManager().save(app, new Settings(false, false, false));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom navigation view exists once the home screen is shown, so tab clicks can find
        // their buttons.
        waitFor("home", () -> main.findViewById(R.id.nav_view) != null);
    }

    @After
    public void stopPlayer() {
        radio.reset();
        radio.getPlayerController$radiocapital().destroy();
    }

    @Test
    public void programsTabPagesProgrammesScheduleDetailCalendarAndPlayer() throws Exception {
        click(R.id.program_tab);
        // The first page must show at least six programmes. Scrolling to position 5 then requests
        // the next page, which brings the total to 8.
        RecyclerView programs = waitList(R.id.programs_list, 6);
        save("programs-grid");
        programs.scrollToPosition(5);
        waitFor("second page", () -> programs.getAdapter().getItemCount() == 8);

        click(R.id.schedule_option);
        TabLayout days = main.findViewById(R.id.programs_schedule_tabs);
        // There is one tab per weekday. setCurrentItem without smooth scrolling jumps straight to
        // each page, and each day must show at least four programme titles.
        waitFor("week tabs", () -> days.getTabCount() == 7);
        ViewPager2 pager = main.findViewById(R.id.programs_schedule_pager);
        for (int day = 0; day < 7; day++) {
            pager.setCurrentItem(day, false);
            waitFor("day " + day, () -> shown(pager, R.id.program_title).size() >= 4);
        }
        // After the loop the pager rests on the last day, index 6, and its shown titles must
        // include this one.
        assertTrue(shown(pager, R.id.program_title).contains("Sunday Stories"));
        save("programs-schedule");

        click(R.id.programs_option);
        // sorted by name: City Jazz, City Nights, Morning Show, ...
        click(programs.findViewHolderForAdapterPosition(2).itemView);
        waitFor("description", () -> "Wake up with news, music and guests.".equals(text(R.id.program_description)));
        waitFor("speakers", () -> "Anna Rossi, Marco Bianchi".equals(text(R.id.program_author)));
        waitList(R.id.program_audios_list, 5);
        save("program-detail");

        click(R.id.program_detail_cslendar_button);
        // Null accepts any day with audios. The returned name is the first audio of the chosen
        // day, which the player must then play.
        String dayEpisode = pickCalendarDay(null);
        save("program-calendar");
        click(waitList(R.id.calendar_audios, 1).findViewHolderForAdapterPosition(0).itemView);
        waitFor("program player", () -> destination() == R.id.program_player_fragment);
        waitFor("plays " + dayEpisode, () -> playing(MediaType.CONTENT) && dayEpisode.equals(episodeName()));
        save("program-player");

        // The player's own calendar must yield an episode different from dayEpisode, so the switch
        // to it can be seen.
        click(R.id.player_calendar);
        waitFor("player calendar", () -> destination() == R.id.program_player_calendar);
        String other = pickCalendarDay(dayEpisode);
        save("program-player-calendar");
        click(waitList(R.id.calendar_audios, 1).findViewHolderForAdapterPosition(0).itemView);
        waitFor("plays " + other, () -> destination() == R.id.program_player_fragment && other.equals(episodeName())
                && playing(MediaType.CONTENT));
    }

    @Test
    public void podcastTabListsGridAndListSwitchesSeasonsAndPlaysEpisodes() throws Exception {
        click(R.id.podcast_tab);
        RecyclerView podcasts = waitList(R.id.podcasts_list, 3);
        // Podcasts open as a grid by default.
        assertTrue(podcasts.getLayoutManager() instanceof GridLayoutManager);
        save("podcast-grid");
        click(R.id.list_option);
        // GridLayoutManager extends LinearLayoutManager, so both checks are needed to show the
        // layout really became a list.
        waitFor("list", () -> !(podcasts.getLayoutManager() instanceof GridLayoutManager)
                && podcasts.getLayoutManager() instanceof LinearLayoutManager && podcasts.getChildCount() == 3);
        assertEquals("The stories behind famous songs.",
                ((TextView) podcasts.getChildAt(0).findViewById(R.id.podcastDescription)).getText().toString());
        save("podcast-list");

        click(podcasts.findViewHolderForAdapterPosition(0).itemView);
        waitFor("title", () -> "Storie di Musica".equals(text(R.id.podcast_title)));
        RecyclerView episodes = waitList(R.id.podcast_episodes_list, 3);
        // Episodes are listed newest first: S1 E3 in season 1, then S2 E7 heads season 2's seven
        // episodes.
        assertEquals("Storie di Musica S1 E3", shown(episodes, R.id.episode_title).get(0));
        Spinner seasons = main.findViewById(R.id.podcast_seasons_spinner);
        assertEquals(2, seasons.getCount());
        seasons.setSelection(1);
        waitFor("season 2", () -> episodes.getAdapter().getItemCount() == 7
                && "Storie di Musica S2 E7".equals(shown(episodes, R.id.episode_title).get(0)));
        save("podcast-detail");

        // Because the list is in descending order, row 1 of season 2 is S2 E6.
        click(episodes.findViewHolderForAdapterPosition(1).itemView);
        waitFor("podcast player", () -> destination() == R.id.podcast_player_fragment);
        // The player is opened with a ContentMedia argument named "podcast" that carries the whole
        // season.
        ContentMedia opened = Navigation.findNavController(main, R.id.nav_host_main).getCurrentBackStackEntry()
                .getArguments().getParcelable("podcast");
        assertEquals("Storie di Musica S2 E6", opened.getCurrentEpisode().getName());
        assertEquals(7, opened.getEpisodes().size());
        waitFor("plays", () -> playing(MediaType.CONTENT));
        save("podcast-player");
        // the sample episodes last 3 s: hold the queue still (it may have played to its end already)
        radio.pause();
        waitFor("paused", () -> !radio.isPlaying());
        // The previous button must lower the episode index by one, and the next button must bring
        // it back, while the radio stays paused.
        int episode = radio.getContentMedia().getValue().getEpisodeIndex();
        click(R.id.player_previous);
        waitFor("previous", () -> radio.getContentMedia().getValue().getEpisodeIndex() == episode - 1);
        click(R.id.player_next);
        waitFor("next", () -> radio.getContentMedia().getValue().getEpisodeIndex() == episode);
    }

    @Test
    public void programCalendarKeepsTheSelectedMonthWhenAnEarlierMonthLoadsLast() {
        click(R.id.program_tab);
        click(waitList(R.id.programs_list, 6).findViewHolderForAdapterPosition(2).itemView);
        click(R.id.program_detail_cslendar_button);
        CalendarView calendar = waitView(R.id.program_calendar);
        waitFor("current month", () -> !main.findViewById(R.id.calendar_loading).isShown());
        // Each month load's callback, in the order the calendar asked for them.
        List<Function1<? super List<Audio>, Unit>> loads = new ArrayList<>();
        // Replaces the loader, so a month load only records its callback and nothing arrives until
        // the test invokes one.
        calendar.setCalendarLoader((month, year, onLoaded) -> loads.add(onLoaded)); // the test answers the loads
        TabLayout months = main.findViewById(R.id.calendar_month_tab);
        // Selecting month 0 and then month 1 queues two loads. Month 1 is answered first, then
        // month 0.
        months.getTabAt(0).select();
        months.getTabAt(1).select();
        loads.get(1).invoke(Collections.emptyList());
        waitFor("second month", () -> !main.findViewById(R.id.calendar_loading).isShown());
        String shown = text(R.id.calendar_no_content);
        loads.get(0).invoke(Collections.emptyList()); // the first month's answer comes last
        idle();
        // The late answer for month 0 must not replace what the selected month 1 shows.
        assertEquals(shown, text(R.id.calendar_no_content));
    }

    @Test
    public void webRadioTabListsRadiosWithTheirSongAndPlaysOne() throws Exception {
        click(R.id.webradio_tab);
        RecyclerView radios = waitList(R.id.webradio_list, 3);
        // Each of the three rows shows its current song once that has loaded.
        waitFor("current songs", () -> shown(radios, R.id.webRadioNow).size() == 3);
        assertEquals("City Classic", shown(radios, R.id.webRadioName).get(0));
        save("webradio-list");

        click(radios.findViewHolderForAdapterPosition(0).itemView);
        waitFor("webradio player", () -> destination() == R.id.webradio_player_fragment);
        // The player shows three coming songs and five past songs from the sample data.
        waitList(R.id.webradio_coming_songs, 3);
        waitList(R.id.webradio_past_songs, 5);
        waitFor("plays", () -> playing(MediaType.WEB_RADIO));
        assertNotEquals("", text(R.id.player_subtitle1));
        save("webradio-player");
    }

    @Test
    public void searchShowsCountAndResultsThatOpenTheirPlayer() throws Exception {
        search("jazz");
        // The count text is the app's own format string filled with 4, so the check follows the
        // app's wording.
        waitFor("count", () -> main.getString(R.string.search_result_count, 4).equals(text(R.id.search_result_count)));
        RecyclerView results = waitList(R.id.searh_list, 4);
        assertEquals("City Jazz: the Blue Note years 2", shown(results, R.id.search_title).get(0));
        save("search-results");
        click(results.findViewHolderForAdapterPosition(0).itemView);
        waitFor("program player", () -> destination() == R.id.program_player_fragment);
        waitFor("plays", () -> playing(MediaType.CONTENT) && "City Jazz: the Blue Note years 2".equals(episodeName()));
    }

    @Test
    public void searchWithoutMatchShowsNoResult() throws Exception {
        search("nomatchword");
        // An unmatched word shows the no-result hint, empties the list and hides the count.
        waitFor("no result", () -> main.findViewById(R.id.search_hint_noresult).isShown());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.searh_list)).getAdapter().getItemCount());
        assertTrue(!main.findViewById(R.id.search_result_count).isShown());
        save("search-noresult");
    }

    private void search(String word) {
        click(R.id.search_tab);
        waitFor("search field", () -> main.findViewById(R.id.search_input_edit) != null);
        TextView field = main.findViewById(R.id.search_input_edit);
        field.setText(word);
        // Submits the word as the keyboard's Done key would, without any key event.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Selects a day of the shown calendar that has audios (other than the one named), returns its audio. */
    private String pickCalendarDay(String not) {
        // Months are tried from the last tab to the first, and within each month the cells in grid
        // order.
        TabLayout months = waitView(R.id.calendar_month_tab);
        for (int month = months.getTabCount() - 1; month >= 0; month--) {
            months.getTabAt(month).select();
            waitFor("month", () -> !main.findViewById(R.id.calendar_loading).isShown());
            RecyclerView grid = main.findViewById(R.id.calendar_month);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                // Only cells whose day image is visible are clicked, as those are the days whose
                // audios list is expected to load.
                if (cell.findViewById(R.id.calendar_day_image).getVisibility() != View.VISIBLE) continue;
                click(cell);
                RecyclerView audios = waitList(R.id.calendar_audios, 1);
                String name = shown(audios, R.id.audio_name).get(0);
                // Returns the first audio of the day unless it is the excluded name. Otherwise the
                // search goes on to the next day.
                if (!name.equals(not)) return name;
            }
        }
        // Reached only when no month holds a day with a different audio.
        throw new AssertionError("no day with audios");
    }

    // ---------------------------------------------------------------- helpers

    private boolean playing(MediaType type) {
        Player player = radio.getPlayerController$radiocapital().getPlayer();
        // the sample audios last a few seconds: a one-episode queue may have played to its end already
        return radio.getMediaToPlay() == type && (player.isPlaying() || player.getPlaybackState() == Player.STATE_ENDED);
    }

    private String episodeName() {
        ContentMedia media = radio.getContentMedia().getValue();
        // Null when there is no content media or no current episode, so the callers' equals checks
        // on the expected name fail quietly instead of throwing.
        return media == null || media.getCurrentEpisode() == null ? null : media.getCurrentEpisode().getName();
    }

    private int destination() {
        // The current destination of the main graph, where the player screens are destinations.
        return Navigation.findNavController(main, R.id.nav_host_main).getCurrentDestination().getId();
    }

    private void click(int id) {
        View view = waitView(id);
        // The view's resource entry name appears in the timeout message.
        waitFor(main.getResources().getResourceEntryName(id) + " enabled", view::isEnabled);
        click(view);
    }

    private void click(View view) {
        view.performClick();
        // Idling after each click runs the navigation and updates the click posted.
        idle();
    }

    private String text(int id) {
        View view = main.findViewById(id);
        // Null when the view is missing, is not a TextView or is not on screen.
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    private <T extends View> T waitView(int id) {
        waitFor("view " + main.getResources().getResourceEntryName(id), () -> main.findViewById(id) != null);
        return main.findViewById(id);
    }

    private RecyclerView waitList(int id, int count) {
        RecyclerView list = waitView(id);
        waitFor(main.getResources().getResourceEntryName(id) + " has " + count,
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count && list.getChildCount() > 0);
        return list;
    }

    /** Texts of the views with this id below the root that are on screen. */
    private static List<String> shown(View root, int id) {
        List<String> texts = new ArrayList<>();
        // A view with a matching id must be a TextView, or the cast fails.
        if (root.getId() == id && root.isShown()) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(shown(((ViewGroup) root).getChildAt(i), id));
        }
        return texts;
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms, running what falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(String what, BooleanSupplier done) {
        // The limit is 30 s of wall-clock time.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Idling before each check lets the condition see work posted since the last round.
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private void save(String name) throws Exception {
        AppHost.screenshot(main, name);
    }

    // ---------------------------------------------------------------- a screen's view made again

    @Test
    public void webRadioPollsOnceAfterReturningFromThePlayer() throws Exception {
        click(R.id.webradio_tab);
        click(waitList(R.id.webradio_list, 3).findViewHolderForAdapterPosition(0).itemView);
        waitFor("webradio player", () -> destination() == R.id.webradio_player_fragment);
        // Going back recreates the web radio list's view while its view model survives.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("back", () -> destination() == R.id.home_fragment);
        waitList(R.id.webradio_list, 3);
        // Exactly one coroutine may run in the view model's scope, meaning the poll is not started
        // again for the new view.
        assertEquals(1, jobs(com.gartetra.radiocapital.ui.webradio.WebRadioHomeFragment.class,
                com.gartetra.radiocapital.ui.webradio.WebRadioHomeFragment.ViewModel.class));
    }

    @Test
    public void searchKeepsNoCollectorOfAnOldViewAfterReturningFromThePlayer() throws Exception {
        search("jazz");
        click(waitList(R.id.searh_list, 4).findViewHolderForAdapterPosition(0).itemView);
        waitFor("program player", () -> destination() == R.id.program_player_fragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("back", () -> destination() == R.id.home_fragment);
        waitList(R.id.searh_list, 4);
        // At most one collector may remain after the view is made again.
        assertTrue(jobs(com.gartetra.radiocapital.ui.search.SearchHomeFragment.class,
                com.gartetra.radiocapital.ui.search.SearchHomeFragment.ViewModel.class) <= 1);
    }

    /** Coroutines running in the view model scope of the shown screen of this class. */
    private int jobs(Class<? extends Fragment> screen, Class<? extends androidx.lifecycle.ViewModel> model) {
        Fragment fragment = find(main.getSupportFragmentManager(), screen);
        // ViewModelProvider returns the instance already kept for that fragment, so the scope
        // belongs to the screen that is shown.
        CoroutineScope scope = ViewModelKt.getViewModelScope(new ViewModelProvider(fragment).get(model));
        // Only the direct children of the scope's job are counted. Coroutines nested inside them
        // are not.
        return SequencesKt.count(JobKt.getJob(scope.getCoroutineContext()).getChildren());
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> screen) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first search: the fragment itself if it matches, otherwise its children, and
            // the first match in list order wins.
            Fragment found = screen.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), screen);
            if (found != null) return found;
        }
        return null;
    }
}
