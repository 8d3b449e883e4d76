package com.gartetra.radiocapital;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int fade_in = 0x7f04001c;
        public static final int fade_out = 0x7f04001d;
        public static final int slide_in_bottom = 0x7f040026;
        public static final int slide_in_left = 0x7f040027;
        public static final int slide_in_right = 0x7f040028;
        public static final int slide_out_bottom = 0x7f040029;
        public static final int slide_out_left = 0x7f04002a;
        public static final int slide_out_right = 0x7f04002b;
    }

    public static final class attr {
        private attr() {}

        public static final int emptyDayBackgroundColor = 0x7f010192;
        public static final int emptyDayTextColor = 0x7f010193;
        public static final int fullDayBackgroundColor = 0x7f0101f9;
        public static final int fullDayTextColor = 0x7f0101fa;
        public static final int monthTextColor = 0x7f010306;
        public static final int monthsSpan = 0x7f010307;
        public static final int selectedDayBackgroundColor = 0x7f0103b0;
        public static final int selectedDayTextColor = 0x7f0103b1;
        public static final int textColor = 0x7f010464;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;
        public static final int brand_black1 = 0x7f060022;
        public static final int brand_black2 = 0x7f060023;
        public static final int brand_black3 = 0x7f060024;
        public static final int brand_dark_transparent = 0x7f060025;
        public static final int brand_divider = 0x7f060026;
        public static final int brand_gray1 = 0x7f060027;
        public static final int brand_gray2 = 0x7f060028;
        public static final int brand_gray3 = 0x7f060029;
        public static final int brand_gray4 = 0x7f06002a;
        public static final int brand_red1 = 0x7f06002b;
        public static final int brand_white1 = 0x7f06002c;
        public static final int brand_white1_transparent1 = 0x7f06002d;
        public static final int brand_white2 = 0x7f06002e;
        public static final int brand_white3 = 0x7f06002f;
        public static final int brand_white4 = 0x7f060030;
        public static final int brand_white5 = 0x7f060031;
        public static final int color_selectable_dark = 0x7f060046;
        public static final int color_selectable_light = 0x7f060047;
        public static final int color_selectable_option = 0x7f060048;
        public static final int color_selectable_player_control = 0x7f060049;
        public static final int purple_200 = 0x7f060274;
        public static final int purple_500 = 0x7f060275;
        public static final int purple_700 = 0x7f060276;
        public static final int teal_200 = 0x7f060284;
        public static final int teal_700 = 0x7f060285;
        public static final int white = 0x7f06028b;
    }

    public static final class dimen {
        private dimen() {}

        public static final int height_dialog_header = 0x7f0700ba;
        public static final int heigth_webradio_player = 0x7f0700bb;
        public static final int size_player_major_button = 0x7f070265;
        public static final int size_player_minor_button = 0x7f070266;
        public static final int spacer_100 = 0x7f070268;
        public static final int spacer_200 = 0x7f070269;
        public static final int spacer_300 = 0x7f07026a;
        public static final int spacer_400 = 0x7f07026b;
        public static final int spacer_50 = 0x7f07026c;
        public static final int spacer_500 = 0x7f07026d;
        public static final int spacer_600 = 0x7f07026e;
        public static final int textsize_player_subtext = 0x7f07027c;
        public static final int textsize_player_subtext_min = 0x7f07027d;
        public static final int textsize_player_title = 0x7f07027e;
        public static final int textsize_player_title_min = 0x7f07027f;
    }

    public static final class drawable {
        private drawable() {}

        public static final int background_dialog = 0x7f08005a;
        public static final int background_navigation = 0x7f08005b;
        public static final int background_options = 0x7f08005c;
        public static final int background_placeholder_rect = 0x7f08005d;
        public static final int background_placeholder_square = 0x7f08005e;
        public static final int divider_horizontal_100 = 0x7f080080;
        public static final int divider_horizontal_150 = 0x7f080081;
        public static final int divider_horizontal_200 = 0x7f080082;
        public static final int divider_horizontal_300 = 0x7f080083;
        public static final int divider_horizontal_50 = 0x7f080084;
        public static final int divider_vertical_100 = 0x7f080085;
        public static final int divider_vertical_200 = 0x7f080086;
        public static final int divider_vertical_50 = 0x7f080087;
        public static final int ic_author = 0x7f0800da;
        public static final int ic_authors = 0x7f0800db;
        public static final int ic_calendar = 0x7f0800dc;
        public static final int ic_calendar2 = 0x7f0800dd;
        public static final int ic_calendar_day = 0x7f0800de;
        public static final int ic_close = 0x7f0800e0;
        public static final int ic_date = 0x7f0800e1;
        public static final int ic_download = 0x7f0800e2;
        public static final int ic_download_done = 0x7f0800e3;
        public static final int ic_forward15 = 0x7f0800e4;
        public static final int ic_forward_now = 0x7f0800e5;
        public static final int ic_grid = 0x7f0800e6;
        public static final int ic_heart = 0x7f0800e7;
        public static final int ic_heart_filled = 0x7f0800e8;
        public static final int ic_launcher_background = 0x7f0800ea;
        public static final int ic_launcher_foreground = 0x7f0800eb;
        public static final int ic_launcher_foreground_logo = 0x7f0800ec;
        public static final int ic_list = 0x7f0800ed;
        public static final int ic_live = 0x7f0800ee;
        public static final int ic_pause_big = 0x7f0800f6;
        public static final int ic_play = 0x7f0800f7;
        public static final int ic_play_big = 0x7f0800f8;
        public static final int ic_play_full = 0x7f0800f9;
        public static final int ic_playlist = 0x7f0800fa;
        public static final int ic_plus = 0x7f0800fb;
        public static final int ic_podcast = 0x7f0800fc;
        public static final int ic_profile = 0x7f0800fd;
        public static final int ic_profile2 = 0x7f0800fe;
        public static final int ic_program = 0x7f0800ff;
        public static final int ic_rewind15 = 0x7f080100;
        public static final int ic_rewind_start = 0x7f080101;
        public static final int ic_search = 0x7f080102;
        public static final int ic_send = 0x7f080103;
        public static final int ic_settings = 0x7f080104;
        public static final int ic_share = 0x7f080105;
        public static final int ic_three_dots = 0x7f080106;
        public static final int ic_webradio = 0x7f080107;
        public static final int ic_webradio_live = 0x7f080108;
        public static final int img_logo_full = 0x7f080109;
        public static final int img_logo_name_dark = 0x7f08010a;
        public static final int img_logo_name_light = 0x7f08010b;
        public static final int img_progress_background = 0x7f08010c;
        public static final int img_progress_cursor = 0x7f08010d;
        public static final int img_vinyl = 0x7f08010e;
        public static final int item_decorator = 0x7f08010f;
        public static final int item_decorator_dark = 0x7f080110;
    }

    public static final class font {
        private font() {}

        public static final int brown_bold = 0x7f090000;
        public static final int brown_light = 0x7f090001;
        public static final int brown_regular = 0x7f090002;
        public static final int brown_regular_italic = 0x7f090003;
        public static final int brown_thin = 0x7f090004;
        public static final int font_family_brown = 0x7f090005;
    }

    public static final class id {
        private id() {}

        public static final int action_close = 0x7f0a003b;
        public static final int action_home_to_feedback = 0x7f0a003f;
        public static final int action_home_to_ondemand_player = 0x7f0a0040;
        public static final int action_home_to_podcast_player = 0x7f0a0041;
        public static final int action_home_to_program_player = 0x7f0a0042;
        public static final int action_home_to_registration = 0x7f0a0043;
        public static final int action_home_to_settings = 0x7f0a0044;
        public static final int action_home_to_webradio_player = 0x7f0a0045;
        public static final int action_podcast_home_to_podcast_detail = 0x7f0a004c;
        public static final int action_profile = 0x7f0a004d;
        public static final int action_profile_home_to_logout_failed = 0x7f0a004e;
        public static final int action_profile_home_to_playlist = 0x7f0a004f;
        public static final int action_profile_home_to_playlist_add = 0x7f0a0050;
        public static final int action_profile_home_to_playlist_delete = 0x7f0a0051;
        public static final int action_profile_home_to_playlists_instructions = 0x7f0a0052;
        public static final int action_profile_home_to_registration_error = 0x7f0a0053;
        public static final int action_profile_home_to_replay_add = 0x7f0a0054;
        public static final int action_profile_home_to_welcome = 0x7f0a0055;
        public static final int action_profile_registration_to_home = 0x7f0a0056;
        public static final int action_program_detail_to_calendar = 0x7f0a0057;
        public static final int action_program_home_to_program_detail = 0x7f0a0058;
        public static final int action_program_player_to_calendar = 0x7f0a0059;
        public static final int action_settings = 0x7f0a005a;
        public static final int action_settings_to_info = 0x7f0a005b;
        public static final int action_splash_to_home = 0x7f0a005c;
        public static final int action_to_ondemand_player = 0x7f0a005e;
        public static final int adContainer = 0x7f0a0061;
        public static final int audio_image = 0x7f0a0072;
        public static final int audio_name = 0x7f0a0073;
        public static final int audio_options = 0x7f0a0074;
        public static final int audio_play = 0x7f0a0075;
        public static final int calendar_audios = 0x7f0a008c;
        public static final int calendar_day1 = 0x7f0a008d;
        public static final int calendar_day2 = 0x7f0a008e;
        public static final int calendar_day3 = 0x7f0a008f;
        public static final int calendar_day4 = 0x7f0a0090;
        public static final int calendar_day5 = 0x7f0a0091;
        public static final int calendar_day6 = 0x7f0a0092;
        public static final int calendar_day7 = 0x7f0a0093;
        public static final int calendar_day_image = 0x7f0a0094;
        public static final int calendar_day_number = 0x7f0a0095;
        public static final int calendar_days_of_week = 0x7f0a0096;
        public static final int calendar_loading = 0x7f0a0097;
        public static final int calendar_month = 0x7f0a0098;
        public static final int calendar_month_tab = 0x7f0a0099;
        public static final int calendar_no_content = 0x7f0a009a;
        public static final int container = 0x7f0a00b9;
        public static final int containerImage = 0x7f0a00ba;
        public static final int episode_date = 0x7f0a00f5;
        public static final int episode_image = 0x7f0a00f6;
        public static final int episode_play = 0x7f0a00f7;
        public static final int episode_title = 0x7f0a00f8;
        public static final int feedback_dialog = 0x7f0a012e;
        public static final int feedback_dialog_action_no = 0x7f0a012f;
        public static final int feedback_dialog_action_unknown = 0x7f0a0130;
        public static final int feedback_dialog_action_yes = 0x7f0a0131;
        public static final int fullscreen_content = 0x7f0a0179;
        public static final int grid_option = 0x7f0a0183;
        public static final int home_fragment = 0x7f0a018c;
        public static final int home_navigation = 0x7f0a018d;
        public static final int info_description = 0x7f0a019d;
        public static final int list_option = 0x7f0a01b4;
        public static final int list_options = 0x7f0a01b5;
        public static final int live_player_view = 0x7f0a01b6;
        public static final int live_tab = 0x7f0a01b7;
        public static final int live_toolbar = 0x7f0a01b8;
        public static final int main_navigation = 0x7f0a01bb;
        public static final int menu_playlist_delete = 0x7f0a01d5;
        public static final int menu_replay_add_to_playlist = 0x7f0a01d6;
        public static final int menu_replay_delete = 0x7f0a01d7;
        public static final int menu_replay_remove = 0x7f0a01d8;
        public static final int nav_host_home = 0x7f0a01fd;
        public static final int nav_host_main = 0x7f0a01fe;
        public static final int nav_host_podcast = 0x7f0a01ff;
        public static final int nav_host_programs = 0x7f0a0200;
        public static final int nav_host_search = 0x7f0a0201;
        public static final int nav_host_webradio = 0x7f0a0202;
        public static final int nav_view = 0x7f0a0203;
        public static final int plater_vynil = 0x7f0a022d;
        public static final int player_advertisement = 0x7f0a022e;
        public static final int player_background = 0x7f0a022f;
        public static final int player_calendar = 0x7f0a0230;
        public static final int player_controls1 = 0x7f0a0231;
        public static final int player_controls2 = 0x7f0a0232;
        public static final int player_cover = 0x7f0a0233;
        public static final int player_cover_guide = 0x7f0a0234;
        public static final int player_description_guide = 0x7f0a0235;
        public static final int player_descriptions = 0x7f0a0236;
        public static final int player_forward15 = 0x7f0a0237;
        public static final int player_heart = 0x7f0a0238;
        public static final int player_launcher = 0x7f0a0239;
        public static final int player_loading = 0x7f0a023a;
        public static final int player_next = 0x7f0a023b;
        public static final int player_play_button = 0x7f0a023c;
        public static final int player_preview_button = 0x7f0a023d;
        public static final int player_preview_image = 0x7f0a023e;
        public static final int player_preview_subtext1 = 0x7f0a023f;
        public static final int player_preview_subtext2 = 0x7f0a0240;
        public static final int player_preview_title = 0x7f0a0241;
        public static final int player_previous = 0x7f0a0242;
        public static final int player_rewind15 = 0x7f0a0243;
        public static final int player_scroll_view = 0x7f0a0244;
        public static final int player_seekbar = 0x7f0a0245;
        public static final int player_send = 0x7f0a0246;
        public static final int player_share = 0x7f0a0247;
        public static final int player_subtitle1 = 0x7f0a0248;
        public static final int player_subtitle2 = 0x7f0a0249;
        public static final int player_title = 0x7f0a024a;
        public static final int player_toolbar = 0x7f0a024b;
        public static final int playlist_image = 0x7f0a024c;
        public static final int playlist_name = 0x7f0a024d;
        public static final int playlist_options = 0x7f0a024e;
        public static final int podcastDescription = 0x7f0a024f;
        public static final int podcastImage = 0x7f0a0250;
        public static final int podcastTitle = 0x7f0a0251;
        public static final int podcast_authors = 0x7f0a0252;
        public static final int podcast_banner = 0x7f0a0253;
        public static final int podcast_description = 0x7f0a0254;
        public static final int podcast_detail = 0x7f0a0255;
        public static final int podcast_episodes_list = 0x7f0a0256;
        public static final int podcast_home = 0x7f0a0257;
        public static final int podcast_navigation = 0x7f0a0258;
        public static final int podcast_options = 0x7f0a0259;
        public static final int podcast_player_fragment = 0x7f0a025a;
        public static final int podcast_player_view = 0x7f0a025b;
        public static final int podcast_seasons_spinner = 0x7f0a025c;
        public static final int podcast_spakers = 0x7f0a025d;
        public static final int podcast_tab = 0x7f0a025e;
        public static final int podcast_title = 0x7f0a025f;
        public static final int podcast_toolbar = 0x7f0a0260;
        public static final int podcasts_list = 0x7f0a0261;
        public static final int podcasts_title = 0x7f0a0262;
        public static final int profile_contents_pager = 0x7f0a0269;
        public static final int profile_dialog_action = 0x7f0a026a;
        public static final int profile_dialog_body = 0x7f0a026b;
        public static final int profile_dialog_header = 0x7f0a026c;
        public static final int profile_home_delete = 0x7f0a026d;
        public static final int profile_home_fragment = 0x7f0a026e;
        public static final int profile_home_image = 0x7f0a026f;
        public static final int profile_home_logout = 0x7f0a0270;
        public static final int profile_home_tabs = 0x7f0a0271;
        public static final int profile_home_toolbar = 0x7f0a0272;
        public static final int profile_home_user = 0x7f0a0273;
        public static final int profile_instruction_action = 0x7f0a0274;
        public static final int profile_instructions_playlists_dialog = 0x7f0a0275;
        public static final int profile_instructions_welcome_dialog = 0x7f0a0276;
        public static final int profile_logout_failed_dialog = 0x7f0a0277;
        public static final int profile_player_fragment = 0x7f0a0278;
        public static final int profile_player_replays = 0x7f0a0279;
        public static final int profile_player_view = 0x7f0a027a;
        public static final int profile_playlist_add__input_edit = 0x7f0a027b;
        public static final int profile_playlist_add_cancel = 0x7f0a027c;
        public static final int profile_playlist_add_dialog = 0x7f0a027d;
        public static final int profile_playlist_add_input_layout = 0x7f0a027e;
        public static final int profile_playlist_audios = 0x7f0a027f;
        public static final int profile_playlist_delete_action = 0x7f0a0280;
        public static final int profile_playlist_delete_cancel = 0x7f0a0281;
        public static final int profile_playlist_delete_dialog = 0x7f0a0282;
        public static final int profile_playlist_fragment = 0x7f0a0283;
        public static final int profile_playlist_image = 0x7f0a0284;
        public static final int profile_playlist_name = 0x7f0a0285;
        public static final int profile_playlist_toolbar = 0x7f0a0286;
        public static final int profile_playlists_add_button = 0x7f0a0287;
        public static final int profile_playlists_list = 0x7f0a0288;
        public static final int profile_plylist_add_image = 0x7f0a0289;
        public static final int profile_registration = 0x7f0a028a;
        public static final int profile_registration_cancel = 0x7f0a028b;
        public static final int profile_registration_error_dialog = 0x7f0a028c;
        public static final int profile_registration_fragment = 0x7f0a028d;
        public static final int profile_replay_action = 0x7f0a028e;
        public static final int profile_replay_add_cancel = 0x7f0a028f;
        public static final int profile_replay_add_dialog = 0x7f0a0290;
        public static final int profile_replay_playlists_choices = 0x7f0a0291;
        public static final int profile_replays_list = 0x7f0a0292;
        public static final int profile_toolbar = 0x7f0a0293;
        public static final int programImage = 0x7f0a0294;
        public static final int programTitle = 0x7f0a0295;
        public static final int program_audio_image = 0x7f0a0296;
        public static final int program_audio_play = 0x7f0a0297;
        public static final int program_audio_title = 0x7f0a0298;
        public static final int program_audios_list = 0x7f0a0299;
        public static final int program_author = 0x7f0a029a;
        public static final int program_banner = 0x7f0a029b;
        public static final int program_calendar = 0x7f0a029c;
        public static final int program_description = 0x7f0a029d;
        public static final int program_detail = 0x7f0a029e;
        public static final int program_detail_cslendar_button = 0x7f0a029f;
        public static final int program_hour = 0x7f0a02a0;
        public static final int program_image = 0x7f0a02a1;
        public static final int program_name = 0x7f0a02a2;
        public static final int program_player_calendar = 0x7f0a02a3;
        public static final int program_player_fragment = 0x7f0a02a4;
        public static final int program_player_view = 0x7f0a02a5;
        public static final int program_schedule_list = 0x7f0a02a6;
        public static final int program_speaker = 0x7f0a02a7;
        public static final int program_tab = 0x7f0a02a8;
        public static final int program_title = 0x7f0a02a9;
        public static final int program_toolbar = 0x7f0a02aa;
        public static final int programs_home = 0x7f0a02ab;
        public static final int programs_list = 0x7f0a02ac;
        public static final int programs_navigation = 0x7f0a02ad;
        public static final int programs_option = 0x7f0a02ae;
        public static final int programs_options = 0x7f0a02af;
        public static final int programs_schedule_pager = 0x7f0a02b0;
        public static final int programs_schedule_tabs = 0x7f0a02b1;
        public static final int programs_title = 0x7f0a02b2;
        public static final int schedule_option = 0x7f0a02c5;
        public static final int search_button = 0x7f0a02ce;
        public static final int search_date = 0x7f0a02d0;
        public static final int search_header = 0x7f0a02d3;
        public static final int search_hint_noresult = 0x7f0a02d4;
        public static final int search_home = 0x7f0a02d5;
        public static final int search_image = 0x7f0a02d6;
        public static final int search_input_edit = 0x7f0a02d7;
        public static final int search_input_layout = 0x7f0a02d8;
        public static final int search_progress = 0x7f0a02db;
        public static final int search_result_count = 0x7f0a02dc;
        public static final int search_result_header = 0x7f0a02dd;
        public static final int search_result_query = 0x7f0a02de;
        public static final int search_tab = 0x7f0a02e0;
        public static final int search_title = 0x7f0a02e1;
        public static final int search_toolbar = 0x7f0a02e2;
        public static final int searh_list = 0x7f0a02e4;
        public static final int season_textview = 0x7f0a02e5;
        public static final int settinga_info_text = 0x7f0a02eb;
        public static final int settinga_privacy_info_text = 0x7f0a02ec;
        public static final int settinga_privacy_text = 0x7f0a02ed;
        public static final int settings_fragment = 0x7f0a02ee;
        public static final int settings_info_fragment = 0x7f0a02ef;
        public static final int settings_toolbar = 0x7f0a02f0;
        public static final int show_name = 0x7f0a02f7;
        public static final int signin_description = 0x7f0a02f8;
        public static final int signin_progress = 0x7f0a02f9;
        public static final int spinner_season = 0x7f0a0309;
        public static final int splash_fragment = 0x7f0a030a;
        public static final int switch_autoplay = 0x7f0a0324;
        public static final int switch_download = 0x7f0a0325;
        public static final int switch_download_wifi = 0x7f0a0326;
        public static final int toolbar = 0x7f0a0351;
        public static final int toolbar_title = 0x7f0a0352;
        public static final int webRadioDescription = 0x7f0a036d;
        public static final int webRadioImage = 0x7f0a036e;
        public static final int webRadioName = 0x7f0a036f;
        public static final int webRadioNow = 0x7f0a0370;
        public static final int webRadioPlay = 0x7f0a0371;
        public static final int webradio_coming_songs = 0x7f0a0376;
        public static final int webradio_home = 0x7f0a0377;
        public static final int webradio_list = 0x7f0a0378;
        public static final int webradio_navigation = 0x7f0a0379;
        public static final int webradio_past_songs = 0x7f0a037a;
        public static final int webradio_player_fragment = 0x7f0a037b;
        public static final int webradio_player_view = 0x7f0a037c;
        public static final int webradio_song_artist = 0x7f0a037d;
        public static final int webradio_song_image = 0x7f0a037e;
        public static final int webradio_song_title = 0x7f0a037f;
        public static final int webradio_tab = 0x7f0a0380;
        public static final int webradio_toolbar = 0x7f0a0381;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0d001c;
        public static final int dialog_feedback = 0x7f0d0031;
        public static final int dialog_profile_generic = 0x7f0d0033;
        public static final int dialog_profile_playlist_add = 0x7f0d0034;
        public static final int dialog_profile_playlist_delete = 0x7f0d0035;
        public static final int dialog_profile_replay_add = 0x7f0d0036;
        public static final int fragment_home = 0x7f0d0044;
        public static final int fragment_live_tab = 0x7f0d0045;
        public static final int fragment_podcast_detail = 0x7f0d0048;
        public static final int fragment_podcast_home = 0x7f0d0049;
        public static final int fragment_podcast_player = 0x7f0d004a;
        public static final int fragment_podcast_tab = 0x7f0d004b;
        public static final int fragment_profile_home = 0x7f0d004c;
        public static final int fragment_profile_player = 0x7f0d004d;
        public static final int fragment_profile_playlist = 0x7f0d004e;
        public static final int fragment_profile_playlists = 0x7f0d004f;
        public static final int fragment_profile_registration = 0x7f0d0050;
        public static final int fragment_profile_replays = 0x7f0d0051;
        public static final int fragment_program_calendar = 0x7f0d0052;
        public static final int fragment_program_detail = 0x7f0d0053;
        public static final int fragment_program_player = 0x7f0d0054;
        public static final int fragment_program_player_calendar = 0x7f0d0055;
        public static final int fragment_programs_day_schedule = 0x7f0d0056;
        public static final int fragment_programs_home = 0x7f0d0057;
        public static final int fragment_programs_tab = 0x7f0d0058;
        public static final int fragment_search_home = 0x7f0d005b;
        public static final int fragment_search_tab = 0x7f0d005c;
        public static final int fragment_settings = 0x7f0d005d;
        public static final int fragment_settings_info = 0x7f0d005e;
        public static final int fragment_splash = 0x7f0d005f;
        public static final int fragment_webradio_home = 0x7f0d0062;
        public static final int fragment_webradio_player = 0x7f0d0063;
        public static final int fragment_webradio_tab = 0x7f0d0064;
        public static final int item_calendar_audio = 0x7f0d0068;
        public static final int item_calendar_day = 0x7f0d0069;
        public static final int item_podcast_episode = 0x7f0d006a;
        public static final int item_podcast_grid = 0x7f0d006b;
        public static final int item_podcast_list = 0x7f0d006c;
        public static final int item_profile_player_replay = 0x7f0d006d;
        public static final int item_profile_playlist = 0x7f0d006e;
        public static final int item_profile_replay = 0x7f0d006f;
        public static final int item_program = 0x7f0d0070;
        public static final int item_program_audio = 0x7f0d0071;
        public static final int item_program_grid = 0x7f0d0072;
        public static final int item_program_schedule = 0x7f0d0073;
        public static final int item_search = 0x7f0d0074;
        public static final int item_spinner_dropdown = 0x7f0d0075;
        public static final int item_webradio = 0x7f0d0076;
        public static final int item_webradio_song = 0x7f0d0077;
        public static final int layout_home_toolbar = 0x7f0d0079;
        public static final int view_calendar = 0x7f0d00de;
        public static final int view_list_options = 0x7f0d00df;
        public static final int view_player_controls = 0x7f0d00e0;
        public static final int view_spinner = 0x7f0d00e1;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_bottom_nav = 0x7f0e0000;
        public static final int menu_main = 0x7f0e0001;
        public static final int menu_player = 0x7f0e0002;
        public static final int menu_playlist = 0x7f0e0003;
        public static final int menu_replay = 0x7f0e0004;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_round = 0x7f0f0001;
    }

    public static final class navigation {
        private navigation() {}

        public static final int navigation_home = 0x7f100000;
        public static final int navigation_main = 0x7f100001;
        public static final int navigation_podcast = 0x7f100002;
        public static final int navigation_programs = 0x7f100003;
        public static final int navigation_search = 0x7f100004;
        public static final int navigation_webradio = 0x7f100005;
    }

    public static final class string {
        private string() {}

        public static final int action_close = 0x7f13001b;
        public static final int action_profile = 0x7f13001c;
        public static final int action_settings = 0x7f13001d;
        public static final int app_name = 0x7f13001f;
        public static final int calendar_no_content = 0x7f130032;
        public static final int channel_descr = 0x7f130033;
        public static final int channel_name = 0x7f130034;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f13003a;
        public static final int credits_text = 0x7f13004f;
        public static final int feedback_header = 0x7f130090;
        public static final int feedback_option_no = 0x7f130091;
        public static final int feedback_option_unknown = 0x7f130092;
        public static final int feedback_option_yes = 0x7f130093;
        public static final int firebase_database_url = 0x7f130094;
        public static final int gcm_defaultSenderId = 0x7f13009a;
        public static final int google_api_key = 0x7f1300cf;
        public static final int google_app_id = 0x7f1300d0;
        public static final int google_crash_reporting_api_key = 0x7f1300d1;
        public static final int google_storage_bucket = 0x7f1300d2;
        public static final int home_action_cancel = 0x7f1300d4;
        public static final int home_action_retry = 0x7f1300d5;
        public static final int home_error_header = 0x7f1300d6;
        public static final int home_error_messsage = 0x7f1300d7;
        public static final int live_tab = 0x7f1300e0;
        public static final int player_advertisement = 0x7f130130;
        public static final int podcaast_episode_date = 0x7f130131;
        public static final int podcaast_season = 0x7f130132;
        public static final int podcast_header = 0x7f130133;
        public static final int podcast_tab = 0x7f130134;
        public static final int profile_delete = 0x7f130136;
        public static final int profile_home_playlist = 0x7f130137;
        public static final int profile_home_replays = 0x7f130138;
        public static final int profile_instructions_playlist_header = 0x7f130139;
        public static final int profile_instructions_playlists_action = 0x7f13013a;
        public static final int profile_instructions_playlists_body = 0x7f13013b;
        public static final int profile_instructions_welcome_action = 0x7f13013c;
        public static final int profile_instructions_welcome_body = 0x7f13013d;
        public static final int profile_instructions_welcome_header = 0x7f13013e;
        public static final int profile_logout = 0x7f13013f;
        public static final int profile_logout_failed_action = 0x7f130140;
        public static final int profile_logout_failed_body = 0x7f130141;
        public static final int profile_logout_failed_header = 0x7f130142;
        public static final int profile_player_replays = 0x7f130143;
        public static final int profile_playlist_add = 0x7f130144;
        public static final int profile_playlist_add_action = 0x7f130145;
        public static final int profile_playlist_add_cancel = 0x7f130146;
        public static final int profile_playlist_add_header = 0x7f130147;
        public static final int profile_playlist_add_hint = 0x7f130148;
        public static final int profile_playlist_delete = 0x7f130149;
        public static final int profile_playlist_delete_cancel = 0x7f13014a;
        public static final int profile_playlist_delete_confirm = 0x7f13014b;
        public static final int profile_playlist_delete_header = 0x7f13014c;
        public static final int profile_registration_action = 0x7f13014d;
        public static final int profile_registration_cancel = 0x7f13014e;
        public static final int profile_registration_error_header = 0x7f13014f;
        public static final int profile_registration_error_unsupported = 0x7f130150;
        public static final int profile_registration_info = 0x7f130151;
        public static final int profile_registration_login_failed = 0x7f130152;
        public static final int profile_registration_unsupported_action = 0x7f130153;
        public static final int profile_replay_add = 0x7f130154;
        public static final int profile_replay_add_action = 0x7f130155;
        public static final int profile_replay_add_cancel = 0x7f130156;
        public static final int profile_replay_add_header = 0x7f130157;
        public static final int profile_replay_delete = 0x7f130158;
        public static final int profile_replay_remove = 0x7f130159;
        public static final int programs_action = 0x7f13015a;
        public static final int programs_audios_header = 0x7f13015b;
        public static final int programs_header = 0x7f13015c;
        public static final int programs_schedule = 0x7f13015d;
        public static final int programs_schedule_friday = 0x7f13015e;
        public static final int programs_schedule_monday = 0x7f13015f;
        public static final int programs_schedule_saturday = 0x7f130160;
        public static final int programs_schedule_sunday = 0x7f130161;
        public static final int programs_schedule_thursday = 0x7f130162;
        public static final int programs_schedule_tueasday = 0x7f130163;
        public static final int programs_schedule_wednesday = 0x7f130164;
        public static final int programs_tab = 0x7f130165;
        public static final int project_id = 0x7f130166;
        public static final int search_episode_date = 0x7f130167;
        public static final int search_hint = 0x7f130168;
        public static final int search_noresult = 0x7f13016a;
        public static final int search_result_count = 0x7f13016b;
        public static final int search_result_header = 0x7f13016c;
        public static final int search_tab = 0x7f13016d;
        public static final int settings_autoplay = 0x7f13016e;
        public static final int settings_autoplay_hint = 0x7f13016f;
        public static final int settings_download = 0x7f130170;
        public static final int settings_download_hint = 0x7f130171;
        public static final int settings_download_wifi = 0x7f130172;
        public static final int settings_download_wifi_hint = 0x7f130173;
        public static final int settings_info = 0x7f130174;
        public static final int settings_offline_content = 0x7f130175;
        public static final int settings_privacy = 0x7f130176;
        public static final int settings_privacy_info = 0x7f130177;
        public static final int share_title = 0x7f130178;
        public static final int webradio_coming_songs = 0x7f13017d;
        public static final int webradio_header = 0x7f13017e;
        public static final int webradio_live = 0x7f13017f;
        public static final int webradio_past_songs = 0x7f130180;
        public static final int webradio_tab = 0x7f130181;
    }

    public static final class style {
        private style() {}

        public static final int ShapeAppearanceOverlay_RadioCapital_Card = 0x7f1401b4;
        public static final int ShapeAppearanceOverlay_RadioCapital_Card50 = 0x7f1401b5;
        public static final int ShapeAppearanceOverlay_RadioCapital_CardTop = 0x7f1401b6;
        public static final int ShapeAppearanceOverlay_RadioCapital_Circle = 0x7f1401b7;
        public static final int TextAppearance_RadioCapital_Body1 = 0x7f14023c;
        public static final int TextAppearance_RadioCapital_Body2 = 0x7f14023d;
        public static final int TextAppearance_RadioCapital_CalendarLabel = 0x7f14023e;
        public static final int TextAppearance_RadioCapital_Header1 = 0x7f14023f;
        public static final int TextAppearance_RadioCapital_Header1_Resizable = 0x7f140240;
        public static final int TextAppearance_RadioCapital_Header2 = 0x7f140241;
        public static final int TextAppearance_RadioCapital_Header3 = 0x7f140242;
        public static final int TextAppearance_RadioCapital_Header4 = 0x7f140243;
        public static final int TextAppearance_RadioCapital_Header5 = 0x7f140244;
        public static final int TextAppearance_RadioCapital_Header6 = 0x7f140245;
        public static final int TextAppearance_RadioCapital_Hint = 0x7f140246;
        public static final int TextAppearance_RadioCapital_Label = 0x7f140247;
        public static final int TextAppearance_RadioCapital_Popup = 0x7f140248;
        public static final int TextAppearance_RadioCapital_SubHeader = 0x7f140249;
        public static final int TextAppearance_RadioCapital_Tab = 0x7f14024a;
        public static final int TextAppearance_RadioCapital_Title = 0x7f14024b;
        public static final int TextAppearance_RadioCapital_Title2 = 0x7f14024c;
        public static final int TextAppearance_RadioCapital_Title3 = 0x7f14024d;
        public static final int ThemeOverlay_RadioCapital_ActionBar_Dark = 0x7f14031f;
        public static final int ThemeOverlay_RadioCapital_ActionBar_Light = 0x7f140320;
        public static final int Theme_RadioCapital = 0x7f1402b9;
        public static final int Theme_RadioCapital_Gigya = 0x7f1402ba;
        public static final int Theme_RadioCapital_Translucent = 0x7f1402bb;
        public static final int Widget_RadioCapital_BottomNavigationView = 0x7f14047d;
        public static final int Widget_RadioCapital_BottomNavigationView_Dark = 0x7f14047e;
        public static final int Widget_RadioCapital_BottomNavigationView_Light = 0x7f14047f;
        public static final int Widget_RadioCapital_Button = 0x7f140480;
        public static final int Widget_RadioCapital_Button_Primary = 0x7f140481;
        public static final int Widget_RadioCapital_Button_Primary_Outlined = 0x7f140482;
        public static final int Widget_RadioCapital_Button_Secondary = 0x7f140483;
        public static final int Widget_RadioCapital_Button_Secondary_Outlined = 0x7f140484;
        public static final int Widget_RadioCapital_Button_Text = 0x7f140485;
        public static final int Widget_RadioCapital_Checkbox = 0x7f140486;
        public static final int Widget_RadioCapital_TabLayout = 0x7f140487;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CalendarView = {
                0x7f010192, 0x7f010193, 0x7f0101f9, 0x7f0101fa, 0x7f010306,
                0x7f010307, 0x7f0103b0, 0x7f0103b1, 0x7f010464
        };
        public static final int CalendarView_emptyDayBackgroundColor = 0;
        public static final int CalendarView_emptyDayTextColor = 1;
        public static final int CalendarView_fullDayBackgroundColor = 2;
        public static final int CalendarView_fullDayTextColor = 3;
        public static final int CalendarView_monthTextColor = 4;
        public static final int CalendarView_monthsSpan = 5;
        public static final int CalendarView_selectedDayBackgroundColor = 6;
        public static final int CalendarView_selectedDayTextColor = 7;
        public static final int CalendarView_textColor = 8;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int webtrekk_config = 0x7f160009;
    }
}
