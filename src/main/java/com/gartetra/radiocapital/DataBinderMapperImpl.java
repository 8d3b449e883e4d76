/*
 * Maps the app's layout resource ids to their binding classes so the data binding library can turn
 * an inflated root view into the matching binding object. getDataBinder first translates the
 * resource id into a small dense code through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that
 * code and checks the root view's tag against the expected string before building the binding.
 * getLayoutId works the other way, from tag string back to resource id, using InnerLayoutIdLookup,
 * and convertBrIdToString turns a binding-variable id into its name through InnerBrLookup. The
 * tables are static, filled once in static initializers and only read afterwards, and
 * collectDependencies lists the library's base-adapters mapper as a dependency.
 */
package com.gartetra.radiocapital;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.databinding.ActivityMainBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentHomeBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentLiveTabBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentPodcastDetailBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentPodcastHomeBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentPodcastPlayerBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentPodcastTabBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProfileHomeBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProfilePlayerBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProfilePlaylistBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProfilePlaylistsBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProfileRegistrationBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProfileReplaysBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProgramCalendarBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProgramDetailBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProgramPlayerBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProgramPlayerCalendarBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProgramsDayScheduleBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProgramsHomeBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentProgramsTabBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentSearchHomeBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentSearchTabBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentSettingsBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentSettingsInfoBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentWebradioHomeBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentWebradioPlayerBindingImpl;
import com.gartetra.radiocapital.databinding.FragmentWebradioTabBindingImpl;
import com.gartetra.radiocapital.databinding.ItemCalendarAudioBindingImpl;
import com.gartetra.radiocapital.databinding.ItemCalendarDayBindingImpl;
import com.gartetra.radiocapital.databinding.ItemPodcastEpisodeBindingImpl;
import com.gartetra.radiocapital.databinding.ItemPodcastGridBindingImpl;
import com.gartetra.radiocapital.databinding.ItemPodcastListBindingImpl;
import com.gartetra.radiocapital.databinding.ItemProfilePlayerReplayBindingImpl;
import com.gartetra.radiocapital.databinding.ItemProfilePlaylistBindingImpl;
import com.gartetra.radiocapital.databinding.ItemProfileReplayBindingImpl;
import com.gartetra.radiocapital.databinding.ItemProgramAudioBindingImpl;
import com.gartetra.radiocapital.databinding.ItemProgramBindingImpl;
import com.gartetra.radiocapital.databinding.ItemProgramGridBindingImpl;
import com.gartetra.radiocapital.databinding.ItemProgramScheduleBindingImpl;
import com.gartetra.radiocapital.databinding.ItemSearchBindingImpl;
import com.gartetra.radiocapital.databinding.ItemWebradioBindingImpl;
import com.gartetra.radiocapital.databinding.ItemWebradioSongBindingImpl;
import com.gartetra.radiocapital.databinding.LayoutHomeToolbarBindingImpl;
import com.gartetra.radiocapital.databinding.ViewCalendarBindingImpl;
import com.gartetra.radiocapital.databinding.ViewListOptionsBindingImpl;
import com.gartetra.radiocapital.databinding.ViewPlayerControlsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method answers from the three tables. An unknown layout id, tag or variable id gives null
 * or 0 rather than an exception. A known layout whose first or only root view has no tag throws,
 * and a wrong tag throws in the single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense codes 1 through 46, one per bound layout, used as switch labels in getDataBinder. 0 is
   * left unused because SparseIntArray.get returns 0 for a missing key, so a code of 0 means the
   * layout is not known here. Adding a layout needs a new unique code, a put in the static block
   * below, a case in the switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTLIVETAB = 3;

  private static final int LAYOUT_FRAGMENTPODCASTDETAIL = 4;

  private static final int LAYOUT_FRAGMENTPODCASTHOME = 5;

  private static final int LAYOUT_FRAGMENTPODCASTPLAYER = 6;

  private static final int LAYOUT_FRAGMENTPODCASTTAB = 7;

  private static final int LAYOUT_FRAGMENTPROFILEHOME = 8;

  private static final int LAYOUT_FRAGMENTPROFILEPLAYER = 9;

  private static final int LAYOUT_FRAGMENTPROFILEPLAYLIST = 10;

  /**
   * Codes 10 and 11 separate the singular fragment_profile_playlist from the plural
   * fragment_profile_playlists. The two must stay distinct values, because duplicate case labels
   * would not compile.
   */
  private static final int LAYOUT_FRAGMENTPROFILEPLAYLISTS = 11;

  private static final int LAYOUT_FRAGMENTPROFILEREGISTRATION = 12;

  private static final int LAYOUT_FRAGMENTPROFILEREPLAYS = 13;

  private static final int LAYOUT_FRAGMENTPROGRAMCALENDAR = 14;

  private static final int LAYOUT_FRAGMENTPROGRAMDETAIL = 15;

  private static final int LAYOUT_FRAGMENTPROGRAMPLAYER = 16;

  private static final int LAYOUT_FRAGMENTPROGRAMPLAYERCALENDAR = 17;

  private static final int LAYOUT_FRAGMENTPROGRAMSDAYSCHEDULE = 18;

  private static final int LAYOUT_FRAGMENTPROGRAMSHOME = 19;

  private static final int LAYOUT_FRAGMENTPROGRAMSTAB = 20;

  private static final int LAYOUT_FRAGMENTSEARCHHOME = 21;

  private static final int LAYOUT_FRAGMENTSEARCHTAB = 22;

  private static final int LAYOUT_FRAGMENTSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTSETTINGSINFO = 24;

  private static final int LAYOUT_FRAGMENTWEBRADIOHOME = 25;

  private static final int LAYOUT_FRAGMENTWEBRADIOPLAYER = 26;

  private static final int LAYOUT_FRAGMENTWEBRADIOTAB = 27;

  /**
   * Item layouts take codes 28 to 42 and the remaining layouts 43 to 46. The grouping has no
   * effect on lookups, which work on individual values.
   */
  private static final int LAYOUT_ITEMCALENDARAUDIO = 28;

  private static final int LAYOUT_ITEMCALENDARDAY = 29;

  private static final int LAYOUT_ITEMPODCASTEPISODE = 30;

  private static final int LAYOUT_ITEMPODCASTGRID = 31;

  private static final int LAYOUT_ITEMPODCASTLIST = 32;

  private static final int LAYOUT_ITEMPROFILEPLAYERREPLAY = 33;

  private static final int LAYOUT_ITEMPROFILEPLAYLIST = 34;

  private static final int LAYOUT_ITEMPROFILEREPLAY = 35;

  private static final int LAYOUT_ITEMPROGRAM = 36;

  private static final int LAYOUT_ITEMPROGRAMAUDIO = 37;

  private static final int LAYOUT_ITEMPROGRAMGRID = 38;

  private static final int LAYOUT_ITEMPROGRAMSCHEDULE = 39;

  private static final int LAYOUT_ITEMSEARCH = 40;

  private static final int LAYOUT_ITEMWEBRADIO = 41;

  private static final int LAYOUT_ITEMWEBRADIOSONG = 42;

  private static final int LAYOUT_LAYOUTHOMETOOLBAR = 43;

  private static final int LAYOUT_VIEWCALENDAR = 44;

  private static final int LAYOUT_VIEWLISTOPTIONS = 45;

  /**
   * Highest code, 46, which equals the number of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_VIEWPLAYERCONTROLS = 46;

  /**
   * Maps each R.layout resource id to its dense code. The initial capacity of 46 fits all entries.
   * The table is filled once in the static block below, before any method of this class can run,
   * and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Keys are the resource ids from R.layout and values are the codes above. Each resource id
    // appears once, so no later put overwrites an earlier one, and the order of these puts has no
    // effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_live_tab, LAYOUT_FRAGMENTLIVETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_podcast_detail, LAYOUT_FRAGMENTPODCASTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_podcast_home, LAYOUT_FRAGMENTPODCASTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_podcast_player, LAYOUT_FRAGMENTPODCASTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_podcast_tab, LAYOUT_FRAGMENTPODCASTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_profile_home, LAYOUT_FRAGMENTPROFILEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_profile_player, LAYOUT_FRAGMENTPROFILEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_profile_playlist, LAYOUT_FRAGMENTPROFILEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_profile_playlists, LAYOUT_FRAGMENTPROFILEPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_profile_registration, LAYOUT_FRAGMENTPROFILEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_profile_replays, LAYOUT_FRAGMENTPROFILEREPLAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_program_calendar, LAYOUT_FRAGMENTPROGRAMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_program_detail, LAYOUT_FRAGMENTPROGRAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_program_player, LAYOUT_FRAGMENTPROGRAMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_program_player_calendar, LAYOUT_FRAGMENTPROGRAMPLAYERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_programs_day_schedule, LAYOUT_FRAGMENTPROGRAMSDAYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_programs_home, LAYOUT_FRAGMENTPROGRAMSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_programs_tab, LAYOUT_FRAGMENTPROGRAMSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_settings_info, LAYOUT_FRAGMENTSETTINGSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_webradio_home, LAYOUT_FRAGMENTWEBRADIOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_webradio_player, LAYOUT_FRAGMENTWEBRADIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.fragment_webradio_tab, LAYOUT_FRAGMENTWEBRADIOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_calendar_audio, LAYOUT_ITEMCALENDARAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_calendar_day, LAYOUT_ITEMCALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_podcast_episode, LAYOUT_ITEMPODCASTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_podcast_grid, LAYOUT_ITEMPODCASTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_podcast_list, LAYOUT_ITEMPODCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_profile_player_replay, LAYOUT_ITEMPROFILEPLAYERREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_profile_playlist, LAYOUT_ITEMPROFILEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_profile_replay, LAYOUT_ITEMPROFILEREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_program, LAYOUT_ITEMPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_program_audio, LAYOUT_ITEMPROGRAMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_program_grid, LAYOUT_ITEMPROGRAMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_program_schedule, LAYOUT_ITEMPROGRAMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_webradio, LAYOUT_ITEMWEBRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.item_webradio_song, LAYOUT_ITEMWEBRADIOSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.layout_home_toolbar, LAYOUT_LAYOUTHOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.view_calendar, LAYOUT_VIEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.view_list_options, LAYOUT_VIEWLISTOPTIONS);
    // Last entry. With 46 puts the table holds exactly one mapping for every code declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartetra.radiocapital.R.layout.view_player_controls, LAYOUT_VIEWPLAYERCONTROLS);
  }

  /**
   * Builds the binding for a single root view: it looks up the dense code for layoutId, requires
   * the view's tag to equal that layout's tag string, and constructs the matching binding with the
   * given component and view. Returns null when layoutId is not one of the 46 layouts here. For
   * example, layoutId R.layout.fragment_home gives code 2, so the tag must be
   * "layout/fragment_home_0" and a FragmentHomeBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, the SparseIntArray default, rather than an
    // exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes start at 1, so this test alone separates known layouts from unknown ones. Unknown ids
    // skip straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only once a layout is known, so a view with no tag is still accepted for
      // layouts this mapper does not handle.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is rejected with a RuntimeException instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one fixed string, so the match must be exact. A tag of
      // another type, or the tag string of another layout, ends in that case's
      // IllegalArgumentException. No case falls into the next, since each one either returns or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the literal keeps the test null-safe and also rejects non-String
          // tags, because String.equals returns false for any object that is not an equal String.
          if ("layout/activity_main_0".equals(tag)) {
            // The binding is built from the component and the tagged root view, and this class
            // keeps no reference to the object it returns.
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the expected layout and shows the received tag in its string form,
          // which points to a view inflated from a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVETAB: {
          if ("layout/fragment_live_tab_0".equals(tag)) {
            return new FragmentLiveTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTDETAIL: {
          if ("layout/fragment_podcast_detail_0".equals(tag)) {
            return new FragmentPodcastDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTHOME: {
          if ("layout/fragment_podcast_home_0".equals(tag)) {
            return new FragmentPodcastHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTPLAYER: {
          if ("layout/fragment_podcast_player_0".equals(tag)) {
            return new FragmentPodcastPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTTAB: {
          if ("layout/fragment_podcast_tab_0".equals(tag)) {
            return new FragmentPodcastTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEHOME: {
          if ("layout/fragment_profile_home_0".equals(tag)) {
            return new FragmentProfileHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEPLAYER: {
          if ("layout/fragment_profile_player_0".equals(tag)) {
            return new FragmentProfilePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEPLAYLIST: {
          if ("layout/fragment_profile_playlist_0".equals(tag)) {
            return new FragmentProfilePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_playlist is invalid. Received: " + tag);
        }
        // Tag and binding here are for the plural layout, fragment_profile_playlists. The singular
        // one is handled by the case above, and the whole-string comparison keeps the two apart.
        case  LAYOUT_FRAGMENTPROFILEPLAYLISTS: {
          if ("layout/fragment_profile_playlists_0".equals(tag)) {
            return new FragmentProfilePlaylistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_playlists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEREGISTRATION: {
          if ("layout/fragment_profile_registration_0".equals(tag)) {
            return new FragmentProfileRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEREPLAYS: {
          if ("layout/fragment_profile_replays_0".equals(tag)) {
            return new FragmentProfileReplaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_replays is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMCALENDAR: {
          if ("layout/fragment_program_calendar_0".equals(tag)) {
            return new FragmentProgramCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMDETAIL: {
          if ("layout/fragment_program_detail_0".equals(tag)) {
            return new FragmentProgramDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMPLAYER: {
          if ("layout/fragment_program_player_0".equals(tag)) {
            return new FragmentProgramPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_player is invalid. Received: " + tag);
        }
        // The fragment_program_player_calendar tag begins with the same text as the
        // fragment_program_player tag, but equals compares full strings, so neither case accepts
        // the other's view.
        case  LAYOUT_FRAGMENTPROGRAMPLAYERCALENDAR: {
          if ("layout/fragment_program_player_calendar_0".equals(tag)) {
            return new FragmentProgramPlayerCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_player_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMSDAYSCHEDULE: {
          if ("layout/fragment_programs_day_schedule_0".equals(tag)) {
            return new FragmentProgramsDayScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs_day_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMSHOME: {
          if ("layout/fragment_programs_home_0".equals(tag)) {
            return new FragmentProgramsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMSTAB: {
          if ("layout/fragment_programs_tab_0".equals(tag)) {
            return new FragmentProgramsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHOME: {
          if ("layout/fragment_search_home_0".equals(tag)) {
            return new FragmentSearchHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTAB: {
          if ("layout/fragment_search_tab_0".equals(tag)) {
            return new FragmentSearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSINFO: {
          if ("layout/fragment_settings_info_0".equals(tag)) {
            return new FragmentSettingsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBRADIOHOME: {
          if ("layout/fragment_webradio_home_0".equals(tag)) {
            return new FragmentWebradioHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webradio_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBRADIOPLAYER: {
          if ("layout/fragment_webradio_player_0".equals(tag)) {
            return new FragmentWebradioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webradio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBRADIOTAB: {
          if ("layout/fragment_webradio_tab_0".equals(tag)) {
            return new FragmentWebradioTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webradio_tab is invalid. Received: " + tag);
        }
        // Item layouts start here at code 28 and go through the same tag check as the fragment
        // layouts above, with no special handling.
        case  LAYOUT_ITEMCALENDARAUDIO: {
          if ("layout/item_calendar_audio_0".equals(tag)) {
            return new ItemCalendarAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARDAY: {
          if ("layout/item_calendar_day_0".equals(tag)) {
            return new ItemCalendarDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTEPISODE: {
          if ("layout/item_podcast_episode_0".equals(tag)) {
            return new ItemPodcastEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTGRID: {
          if ("layout/item_podcast_grid_0".equals(tag)) {
            return new ItemPodcastGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTLIST: {
          if ("layout/item_podcast_list_0".equals(tag)) {
            return new ItemPodcastListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEPLAYERREPLAY: {
          if ("layout/item_profile_player_replay_0".equals(tag)) {
            return new ItemProfilePlayerReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_player_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEPLAYLIST: {
          if ("layout/item_profile_playlist_0".equals(tag)) {
            return new ItemProfilePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEREPLAY: {
          if ("layout/item_profile_replay_0".equals(tag)) {
            return new ItemProfileReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_replay is invalid. Received: " + tag);
        }
        // item_program shares its opening with the item_program_audio, item_program_grid and
        // item_program_schedule tags that follow. Only the exact string "layout/item_program_0" is
        // accepted here.
        case  LAYOUT_ITEMPROGRAM: {
          if ("layout/item_program_0".equals(tag)) {
            return new ItemProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMAUDIO: {
          if ("layout/item_program_audio_0".equals(tag)) {
            return new ItemProgramAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMGRID: {
          if ("layout/item_program_grid_0".equals(tag)) {
            return new ItemProgramGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMSCHEDULE: {
          if ("layout/item_program_schedule_0".equals(tag)) {
            return new ItemProgramScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBRADIO: {
          if ("layout/item_webradio_0".equals(tag)) {
            return new ItemWebradioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_webradio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBRADIOSONG: {
          if ("layout/item_webradio_song_0".equals(tag)) {
            return new ItemWebradioSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_webradio_song is invalid. Received: " + tag);
        }
        // The only layout whose file name starts with layout_, so its tag reads
        // "layout/layout_home_toolbar_0". The doubled word is part of the expected string and must
        // stay.
        case  LAYOUT_LAYOUTHOMETOOLBAR: {
          if ("layout/layout_home_toolbar_0".equals(tag)) {
            return new LayoutHomeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALENDAR: {
          if ("layout/view_calendar_0".equals(tag)) {
            return new ViewCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTOPTIONS: {
          if ("layout/view_list_options_0".equals(tag)) {
            return new ViewListOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_options is invalid. Received: " + tag);
        }
        // Last case. The switch has one case for each code from 1 to 46, so every code that passed
        // the check above is covered.
        case  LAYOUT_VIEWPLAYERCONTROLS: {
          if ("layout/view_player_controls_0".equals(tag)) {
            return new ViewPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_controls is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views. It returns null for a null or empty
   * array and for an unknown layoutId. For a known layout it reads the tag of the first view only
   * and throws a RuntimeException if that tag is null; otherwise it also returns null, since no
   * binding is constructed on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], which would otherwise throw for an empty array or a null
    // reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant, where 0 again means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw above.
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as "layout/fragment_home_0" to the resource id
   * R.layout.fragment_home, using InnerLayoutIdLookup. Returns 0 for a null tag or for any string
   * that is not one of the 46 known tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so that map is built on the
    // first call here and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 here rather than unboxed, so no
    // NullPointerException is thrown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup; for example, 8 yields
   * "podcast" and 12 yields "vm". Any id outside 0 to 13, negative ones included, gives null, the
   * SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, the nested holder class and its table are built on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding the base-adapters mapper from the data binding library,
   * declared as this mapper's only dependency. A fresh list and a fresh mapper are created on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl, as the one being instantiated.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding-variable ids, kept in a nested class so it is built only when
   * convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * Holds 14 entries with keys 0 to 13, and the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Key 0 maps to "_all", and the remaining 13 ids follow in alphabetical order of their
      // names.
      sKeys.put(0, "_all");
      sKeys.put(1, "audio");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "episode");
      sKeys.put(4, "onAllProgramsClick");
      sKeys.put(5, "onClickListener");
      sKeys.put(6, "optionsListener");
      sKeys.put(7, "playlist");
      sKeys.put(8, "podcast");
      sKeys.put(9, "program");
      sKeys.put(10, "programSchedule");
      sKeys.put(11, "replay");
      sKeys.put(12, "vm");
      // Highest id is 13, so convertBrIdToString returns null for anything above it.
      sKeys.put(13, "webRadioContent");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId, the inverse of the tag checks in getDataBinder.
   * Each key here must equal the string the matching switch case expects, or a view accepted by
   * one method would not be found by the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized at 46: HashMap rounds this up to a 64-slot table with a resize threshold of 48 at the
     * default load factor, so all 46 tags fit without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each tag is the layout's file name written as "layout/<name>_0", the same strings the
      // switch in getDataBinder compares against.
      sKeys.put("layout/activity_main_0", com.gartetra.radiocapital.R.layout.activity_main);
      sKeys.put("layout/fragment_home_0", com.gartetra.radiocapital.R.layout.fragment_home);
      sKeys.put("layout/fragment_live_tab_0", com.gartetra.radiocapital.R.layout.fragment_live_tab);
      sKeys.put("layout/fragment_podcast_detail_0", com.gartetra.radiocapital.R.layout.fragment_podcast_detail);
      sKeys.put("layout/fragment_podcast_home_0", com.gartetra.radiocapital.R.layout.fragment_podcast_home);
      sKeys.put("layout/fragment_podcast_player_0", com.gartetra.radiocapital.R.layout.fragment_podcast_player);
      sKeys.put("layout/fragment_podcast_tab_0", com.gartetra.radiocapital.R.layout.fragment_podcast_tab);
      sKeys.put("layout/fragment_profile_home_0", com.gartetra.radiocapital.R.layout.fragment_profile_home);
      sKeys.put("layout/fragment_profile_player_0", com.gartetra.radiocapital.R.layout.fragment_profile_player);
      sKeys.put("layout/fragment_profile_playlist_0", com.gartetra.radiocapital.R.layout.fragment_profile_playlist);
      sKeys.put("layout/fragment_profile_playlists_0", com.gartetra.radiocapital.R.layout.fragment_profile_playlists);
      sKeys.put("layout/fragment_profile_registration_0", com.gartetra.radiocapital.R.layout.fragment_profile_registration);
      sKeys.put("layout/fragment_profile_replays_0", com.gartetra.radiocapital.R.layout.fragment_profile_replays);
      sKeys.put("layout/fragment_program_calendar_0", com.gartetra.radiocapital.R.layout.fragment_program_calendar);
      sKeys.put("layout/fragment_program_detail_0", com.gartetra.radiocapital.R.layout.fragment_program_detail);
      sKeys.put("layout/fragment_program_player_0", com.gartetra.radiocapital.R.layout.fragment_program_player);
      sKeys.put("layout/fragment_program_player_calendar_0", com.gartetra.radiocapital.R.layout.fragment_program_player_calendar);
      sKeys.put("layout/fragment_programs_day_schedule_0", com.gartetra.radiocapital.R.layout.fragment_programs_day_schedule);
      sKeys.put("layout/fragment_programs_home_0", com.gartetra.radiocapital.R.layout.fragment_programs_home);
      sKeys.put("layout/fragment_programs_tab_0", com.gartetra.radiocapital.R.layout.fragment_programs_tab);
      sKeys.put("layout/fragment_search_home_0", com.gartetra.radiocapital.R.layout.fragment_search_home);
      sKeys.put("layout/fragment_search_tab_0", com.gartetra.radiocapital.R.layout.fragment_search_tab);
      sKeys.put("layout/fragment_settings_0", com.gartetra.radiocapital.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_info_0", com.gartetra.radiocapital.R.layout.fragment_settings_info);
      sKeys.put("layout/fragment_webradio_home_0", com.gartetra.radiocapital.R.layout.fragment_webradio_home);
      sKeys.put("layout/fragment_webradio_player_0", com.gartetra.radiocapital.R.layout.fragment_webradio_player);
      sKeys.put("layout/fragment_webradio_tab_0", com.gartetra.radiocapital.R.layout.fragment_webradio_tab);
      sKeys.put("layout/item_calendar_audio_0", com.gartetra.radiocapital.R.layout.item_calendar_audio);
      sKeys.put("layout/item_calendar_day_0", com.gartetra.radiocapital.R.layout.item_calendar_day);
      sKeys.put("layout/item_podcast_episode_0", com.gartetra.radiocapital.R.layout.item_podcast_episode);
      sKeys.put("layout/item_podcast_grid_0", com.gartetra.radiocapital.R.layout.item_podcast_grid);
      sKeys.put("layout/item_podcast_list_0", com.gartetra.radiocapital.R.layout.item_podcast_list);
      sKeys.put("layout/item_profile_player_replay_0", com.gartetra.radiocapital.R.layout.item_profile_player_replay);
      sKeys.put("layout/item_profile_playlist_0", com.gartetra.radiocapital.R.layout.item_profile_playlist);
      sKeys.put("layout/item_profile_replay_0", com.gartetra.radiocapital.R.layout.item_profile_replay);
      sKeys.put("layout/item_program_0", com.gartetra.radiocapital.R.layout.item_program);
      sKeys.put("layout/item_program_audio_0", com.gartetra.radiocapital.R.layout.item_program_audio);
      sKeys.put("layout/item_program_grid_0", com.gartetra.radiocapital.R.layout.item_program_grid);
      sKeys.put("layout/item_program_schedule_0", com.gartetra.radiocapital.R.layout.item_program_schedule);
      sKeys.put("layout/item_search_0", com.gartetra.radiocapital.R.layout.item_search);
      sKeys.put("layout/item_webradio_0", com.gartetra.radiocapital.R.layout.item_webradio);
      sKeys.put("layout/item_webradio_song_0", com.gartetra.radiocapital.R.layout.item_webradio_song);
      sKeys.put("layout/layout_home_toolbar_0", com.gartetra.radiocapital.R.layout.layout_home_toolbar);
      sKeys.put("layout/view_calendar_0", com.gartetra.radiocapital.R.layout.view_calendar);
      sKeys.put("layout/view_list_options_0", com.gartetra.radiocapital.R.layout.view_list_options);
      // Last of the 46 entries, matching the last switch case and the last code,
      // LAYOUT_VIEWPLAYERCONTROLS.
      sKeys.put("layout/view_player_controls_0", com.gartetra.radiocapital.R.layout.view_player_controls);
    }
  }
}
