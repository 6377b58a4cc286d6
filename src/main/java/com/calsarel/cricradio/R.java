package com.calsarel.cricradio;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099682;

        public static int purple_200 = 2131100423;

        public static int purple_500 = 2131100424;

        public static int purple_700 = 2131100425;

        public static int teal_200 = 2131100439;

        public static int teal_700 = 2131100440;

        public static int white = 2131100450;

        private color() {}
    }

    public static final class drawable {
        public static int ad_rounded_shape = 2131230840;

        public static int add_points = 2131230841;

        public static int advertise_with_us = 2131230845;

        public static int alarm_clock = 2131230846;

        public static int arrow_down_icon = 2131230847;

        public static int arrow_up_rounded = 2131230848;

        public static int back_icon = 2131230851;

        public static int bad_weather = 2131230852;

        public static int ball_start = 2131230853;

        public static int bell = 2131230854;

        public static int break_time = 2131230855;

        public static int break_time_1 = 2131230856;

        public static int burger_menu_icon = 2131230865;

        public static int camera_icon = 2131230866;

        public static int card_sound_icon = 2131230867;

        public static int change_password = 2131230868;

        public static int chat_icon = 2131230869;

        public static int checked = 2131230870;

        public static int checked_button = 2131230871;

        public static int clear_query = 2131230873;

        public static int collapse = 2131231230;

        public static int collapse_card_arrow = 2131230875;

        public static int comment_icon = 2131230899;

        public static int contact_us = 2131230921;

        public static int copy_paste_icon = 2131230922;

        public static int cric_radio_logo = 2131230923;

        public static int cricket_bat_icon = 2131230924;

        public static int cricket_gif = 2131230925;

        public static int cricoin = 2131230926;

        public static int cricradio_reward_points = 2131230927;

        public static int date_range_picker = 2131230928;

        public static int dead_ball = 2131230929;

        public static int deduct_points = 2131230930;

        public static int default_new = 2131230931;

        public static int default_one_new = 2131230932;

        public static int delete = 2131230933;

        public static int delete_account_warning = 2131230934;

        public static int dislike_icon = 2131230940;

        public static int divider = 2131230941;

        public static int dot_ball = 2131230942;

        public static int drinks_break = 2131230943;

        public static int drop_down_icon = 2131230944;

        public static int drop_down_rounded_icon = 2131231231;

        public static int duration = 2131230945;

        public static int ease = 2131230946;

        public static int edit_icon = 2131230947;

        public static int expand = 2131231232;

        public static int expanded_icon = 2131231027;

        public static int fail_quiz = 2131231028;

        public static int faqs = 2131231029;

        public static int feedback = 2131231030;

        public static int filter_ios_icon = 2131231031;

        public static int filter_list_ = 2131231233;

        public static int filter_new = 2131231032;

        public static int follow_us_on_facebook = 2131231033;

        public static int follow_us_on_instagram = 2131231034;

        public static int follow_us_on_telegram = 2131231035;

        public static int follow_us_on_whatsapp = 2131231036;

        public static int forward = 2131231037;

        public static int four = 2131231038;

        public static int four_new = 2131231039;

        public static int four_new_1 = 2131231040;

        public static int gallery_icon = 2131231041;

        public static int gif_placeholder = 2131231042;

        public static int google_image = 2131231043;

        public static int graph = 2131231046;

        public static int green_checked_icon = 2131231047;

        public static int home_bottom_icon = 2131231048;

        public static int humidity = 2131231049;

        public static int ic_arrow_down = 2131231234;

        public static int ic_bat = 2131231235;

        public static int ic_launcher_background = 2131231061;

        public static int ic_launcher_foreground = 2131231062;

        public static int ic_wicket = 2131231236;

        public static int india_flag = 2131231073;

        public static int info_outline = 2131231237;

        public static int injured_player = 2131231074;

        public static int ipl_placeholder = 2131231075;

        public static int like_icon = 2131231076;

        public static int live_bottom_icon = 2131231077;

        public static int logo_drawable = 2131231078;

        public static int logout_icon = 2131231079;

        public static int manage_subscriptions = 2131231091;

        public static int match_running = 2131231238;

        public static int matches_bottom_icon = 2131231092;

        public static int messenger = 2131231103;

        public static int more_bottom_icon = 2131231113;

        public static int mute = 2131231151;

        public static int no_ball = 2131231153;

        public static int notification_bell_icon = 2131231155;

        public static int out = 2131231170;

        public static int out_new = 2131231171;

        public static int out_new1 = 2131231172;

        public static int participation_bottom_icon = 2131231173;

        public static int password_invisible = 2131231174;

        public static int password_visible = 2131231175;

        public static int pin_icon = 2131231176;

        public static int pin_match_card = 2131231177;

        public static int pinterest = 2131231178;

        public static int player_injured = 2131231179;

        public static int points = 2131231180;

        public static int poll = 2131231181;

        public static int premium = 2131231182;

        public static int premium_bg = 2131231183;

        public static int probability_graph = 2131231184;

        public static int profile_image = 2131231185;

        public static int rain_new = 2131231186;

        public static int raining = 2131231187;

        public static int rate_us = 2131231188;

        public static int reddit = 2131231189;

        public static int refresh_graph = 2131231190;

        public static int refresh_graph_icon = 2131231191;

        public static int rounded_cric_radio_logo = 2131231192;

        public static int run_new = 2131231193;

        public static int schedule_icon = 2131231194;

        public static int score_card_icon = 2131231195;

        public static int scorecard_placeholder = 2131231196;

        public static int search_icon = 2131231197;

        public static int settings = 2131231198;

        public static int share_icon = 2131231199;

        public static int share_match = 2131231200;

        public static int share_shorts_icon = 2131231201;

        public static int share_with_friends = 2131231202;

        public static int show_on_top = 2131231239;

        public static int six = 2131231203;

        public static int six_new = 2131231204;

        public static int small_divider = 2131231205;

        public static int sound_icon = 2131231206;

        public static int stats1 = 2131231207;

        public static int stats2 = 2131231208;

        public static int stats3 = 2131231209;

        public static int stats_final = 2131231210;

        public static int success_quiz = 2131231211;

        public static int temperature = 2131231212;

        public static int twitter = 2131231216;

        public static int unchecked = 2131231217;

        public static int unchecked_button = 2131231218;

        public static int unmute = 2131231219;

        public static int vertical_divider = 2131231220;

        public static int wagonwheel = 2131231221;

        public static int weather = 2131231222;

        public static int weather_placeholder = 2131231223;

        public static int whatsapp = 2131231224;

        public static int wide = 2131231225;

        public static int wide_ball = 2131231226;

        public static int wind = 2131231227;

        public static int without_player = 2131231228;

        public static int youtube = 2131231229;

        private drawable() {}
    }

    public static final class font {
        public static int bebas_neue_regular = 2131296256;

        public static int inter_regular = 2131296257;

        public static int inter_semi_bold = 2131296258;

        public static int lobster_regular = 2131296259;

        public static int manrope_bold = 2131296260;

        public static int manrope_light = 2131296261;

        public static int manrope_medium = 2131296262;

        public static int manrope_regular = 2131296263;

        public static int manrope_semi_bold = 2131296264;

        public static int roboto_light = 2131296265;

        public static int work_sans_bold = 2131296267;

        public static int work_sans_regular = 2131296268;

        private font() {}
    }

    public static final class id {
        public static int adChoice = 2131361863;

        public static int btn_cta = 2131361908;

        public static int btn_cta1 = 2131361909;

        public static int guideline = 2131362090;

        public static int iv_app_icon = 2131362117;

        public static int mv_content = 2131362197;

        public static int nativeAdView = 2131362198;

        public static int shimmerFrameLayout = 2131362301;

        public static int tv_body = 2131362391;

        public static int tv_headline = 2131362392;

        private id() {}
    }

    public static final class layout {
        public static int layout_native_ad_medium = 2131558466;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;

        public static int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class raw {
        public static int alert_sound = 2131820544;

        public static int alert_sound_new = 2131820545;

        private raw() {}
    }

    public static final class string {
        public static int _collapsed = 2131886080;

        public static int alarm_odds = 2131886108;

        public static int analytics = 2131886109;

        public static int app_name = 2131886111;

        public static int arabic_lang = 2131886113;

        public static int arrow_down = 2131886114;

        public static int ball_to_ball_speech = 2131886115;

        public static int balls = 2131886116;

        public static int batsman = 2131886117;

        public static int batsman_empty = 2131886118;

        public static int batsman_score = 2131886119;

        public static int bowler_m = 2131886126;

        public static int bowler_r = 2131886127;

        public static int bowler_w = 2131886128;

        public static int bowlers = 2131886129;

        public static int bowlers_empty = 2131886130;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886144;

        public static int comments = 2131886168;

        public static int complete_probability = 2131886187;

        public static int connect_odds = 2131886188;

        public static int connect_scores = 2131886189;

        public static int connect_status = 2131886190;

        public static int connected_to_socket = 2131886191;

        public static int cric_radio = 2131886193;

        public static int crr = 2131886194;

        public static int crr_label = 2131886195;

        public static int dd = 2131886196;

        public static int default_notification_channel_id = 2131886198;

        public static int disconnect_odds = 2131886200;

        public static int disconnect_scores = 2131886201;

        public static int disconnect_status = 2131886202;

        public static int drop_down = 2131886203;

        public static int end_of_over = 2131886205;

        public static int english_lang = 2131886206;

        public static int er = 2131886207;

        public static int expand_card = 2131886264;

        public static int extras_format = 2131886266;

        public static int facebook_app_id = 2131886269;

        public static int facebook_client_token = 2131886270;

        public static int fall_of_wickets = 2131886271;

        public static int fb_login_protocol_scheme = 2131886275;

        public static int filter_highlight = 2131886277;

        public static int first_team = 2131886278;

        public static int four_s = 2131886279;

        public static int gcm_defaultSenderId = 2131886280;

        public static int go_back = 2131886281;

        public static int google_api_key = 2131886282;

        public static int google_app_id = 2131886283;

        public static int google_crash_reporting_api_key = 2131886284;

        public static int google_storage_bucket = 2131886285;

        public static int graph = 2131886286;

        public static int graphs = 2131886613;

        public static int header_Women = 2131886287;

        public static int header_domestic = 2131886288;

        public static int header_international = 2131886289;

        public static int header_matches = 2131886290;

        public static int header_metadata = 2131886291;

        public static int header_odi = 2131886292;

        public static int header_overview = 2131886293;

        public static int header_records = 2131886294;

        public static int header_squads = 2131886295;

        public static int header_stats = 2131886296;

        public static int header_stories = 2131886297;

        public static int header_t20 = 2131886298;

        public static int header_t20league = 2131886299;

        public static int header_table = 2131886300;

        public static int header_test = 2131886301;

        public static int highlights = 2131886303;

        public static int hindi_lang = 2131886304;

        public static int home = 2131886305;

        public static int home_icon_desc = 2131886306;

        public static int host = 2131886307;

        public static int hth = 2131886308;

        public static int info = 2131886312;

        public static int inn_runs = 2131886313;

        public static int inning_speech = 2131886314;

        public static int key_format = 2131886316;

        public static int lastWicket = 2131886317;

        public static int last_ten_matches = 2131886318;

        public static int live = 2131886320;

        public static int live_icon_desc = 2131886321;

        public static int loading = 2131886322;

        public static int match_completed = 2131886394;

        public static int match_not_started = 2131886395;

        public static int match_odds_default = 2131886396;

        public static int matches = 2131886397;

        public static int matches_icon_desc = 2131886398;

        public static int message_icon_desc = 2131886421;

        public static int more = 2131886423;

        public static int more_icon_desc = 2131886424;

        public static int msg_format = 2131886425;

        public static int no_players_left_to_bat = 2131886492;

        public static int odd_alarm_triggered = 2131886497;

        public static int odds_label = 2131886498;

        public static int odds_speech = 2131886499;

        public static int one_forty_overs = 2131886508;

        public static int overs = 2131886509;

        public static int overs_rr_format = 2131886510;

        public static int participation = 2131886511;

        public static int participation_icon_desc = 2131886512;

        public static int partnership = 2131886513;

        public static int pin_match = 2131886519;

        public static int player_career = 2131886520;

        public static int player_overview = 2131886521;

        public static int player_records = 2131886522;

        public static int player_stats = 2131886523;

        public static int player_stories = 2131886524;

        public static int points_table = 2131886525;

        public static int poll = 2131886526;

        public static int probability = 2131886527;

        public static int project_id = 2131886528;

        public static int ps = 2131886529;

        public static int recent_matches = 2131886614;

        public static int remove_Filter = 2131886532;

        public static int result = 2131886533;

        public static int rrr = 2131886534;

        public static int rrr_label = 2131886535;

        public static int runs = 2131886536;

        public static int runs_probability = 2131886537;

        public static int schedule = 2131886545;

        public static int scheme = 2131886546;

        public static int score = 2131886547;

        public static int score_card = 2131886548;

        public static int score_empty = 2131886549;

        public static int score_one_label = 2131886550;

        public static int score_two_label = 2131886551;

        public static int scorecard = 2131886552;

        public static int search_header_match = 2131886553;

        public static int search_header_player = 2131886554;

        public static int search_header_series = 2131886555;

        public static int search_header_team = 2131886556;

        public static int search_header_venue = 2131886557;

        public static int search_icon_desc = 2131886558;

        public static int second_team = 2131886563;

        public static int series = 2131886565;

        public static int session_highlights = 2131886566;

        public static int session_speech = 2131886567;

        public static int set_notification = 2131886568;

        public static int share_icon_desc = 2131886569;

        public static int shared_pref_base_app = 2131886570;

        public static int shorts = 2131886571;

        public static int six_s = 2131886574;

        public static int small_live = 2131886575;

        public static int socket_says = 2131886576;

        public static int sound_icon_desc = 2131886577;

        public static int spanish_lang = 2131886578;

        public static int speech_Setting = 2131886579;

        public static int speech_language = 2131886580;

        public static int speech_language_voice = 2131886581;

        public static int speech_language_voice_test = 2131886582;

        public static int squad = 2131886583;

        public static int squads = 2131886615;

        public static int sr = 2131886584;

        public static int ss = 2131886585;

        public static int st = 2131886586;

        public static int start = 2131886587;

        public static int status = 2131886590;

        public static int status_label = 2131886592;

        public static int stop = 2131886593;

        public static int stories = 2131886594;

        public static int target = 2131886597;

        public static int team_comparison = 2131886598;

        public static int team_form = 2131886599;

        public static int team_partnerships = 2131886600;

        public static int this_series = 2131886602;

        public static int tie_probability = 2131886603;

        public static int top_bar_burger_menu_desc = 2131886606;

        public static int vs = 2131886607;

        public static int wagonwheel = 2131886608;

        public static int weather = 2131886610;

        public static int win_probability = 2131886611;

        public static int without_highlights = 2131886616;

        public static int yet_to_bat = 2131886612;

        private string() {}
    }

    public static final class style {
        public static int Theme_App_Starting = 2131952191;

        public static int Theme_CricRadio = 2131952214;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082690;

        public static int network_security_config = 2132082694;

        public static int provider_paths = 2132082695;

        private xml() {}
    }
}
