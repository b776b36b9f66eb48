package com.lanvetor.promicrophone;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim_ripple = 2130771980;

    public static int fragment_hide = 2130771998;

    public static int fragment_show = 2130771999;

    public static int fragment_show_alpha_in = 2130772000;

    public static int fragment_show_alpha_out = 2130772001;

    public static int metronome_indicator_alpha = 2130772014;

    public static int rec_btn_alpha = 2130772022;
  }

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static int eq_settings = 2130903043;

    public static int loop_id = 2130903044;

    public static int mic_graph_list = 2130903045;

    public static int mic_info_list = 2130903046;

    public static int mic_list = 2130903047;

    public static int preloaded_fonts = 2130903048;
  }

  public static final class attr {
    private attr() {}

    public static int angleMax = 2130968629;

    public static int angleMin = 2130968630;

    public static int arc_angle = 2130968639;

    public static int arc_bottom_text = 2130968640;

    public static int arc_bottom_text_size = 2130968641;

    public static int arc_finished_color = 2130968642;

    public static int arc_max = 2130968643;

    public static int arc_progress = 2130968644;

    public static int arc_stroke_width = 2130968645;

    public static int arc_suffix_text = 2130968646;

    public static int arc_suffix_text_padding = 2130968647;

    public static int arc_suffix_text_size = 2130968648;

    public static int arc_text_color = 2130968649;

    public static int arc_text_size = 2130968650;

    public static int arc_unfinished_color = 2130968651;

    public static int backImage = 2130968667;

    public static int centerValue = 2130968772;

    public static int defValue = 2130969022;

    public static int gaugeDividerColor = 2130969186;

    public static int gaugeDividerDrawFirst = 2130969187;

    public static int gaugeDividerDrawLast = 2130969188;

    public static int gaugeDividerSize = 2130969189;

    public static int gaugeDividerStep = 2130969190;

    public static int gaugeEndValue = 2130969191;

    public static int gaugePointEndColor = 2130969192;

    public static int gaugePointSize = 2130969193;

    public static int gaugePointStartColor = 2130969194;

    public static int gaugeStartAngle = 2130969195;

    public static int gaugeStartValue = 2130969196;

    public static int gaugeStrokeCap = 2130969197;

    public static int gaugeStrokeColor = 2130969198;

    public static int gaugeStrokeWidth = 2130969199;

    public static int gaugeSweepAngle = 2130969200;

    public static int initialValue = 2130969256;

    public static int isEnable = 2130969258;

    public static int knobDrawable = 2130969296;

    public static int maxValue = 2130969485;

    public static int maxValueKnob = 2130969486;

    public static int max_Value = 2130969489;

    public static int minValue = 2130969500;

    public static int minValueKnob = 2130969501;

    public static int min_Value = 2130969503;

    public static int progress = 2130969627;

    public static int rotaryKnobDrawable = 2130969655;

    public static int sliderOffColor = 2130969711;

    public static int sliderOnColor = 2130969712;

    public static int sliderOnColorLess = 2130969713;

    public static int thumbImage = 2130969884;

    public static int thumbSize = 2130969886;

    public static int value = 2130969963;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099681;

    public static int blue = 2131099682;

    public static int bottom_panel_text_selector = 2131099683;

    public static int colorEqSwitchRoundedBackground = 2131099699;

    public static int colorEqSwitchRoundedForeground = 2131099700;

    public static int colorTopRoundedBackground = 2131099703;

    public static int divider = 2131099757;

    public static int gray = 2131099762;

    public static int ic_launcher_background = 2131099765;

    public static int ic_launcher_background_icon = 2131099766;

    public static int internetConnectionBack = 2131099767;

    public static int menu_active = 2131100367;

    public static int menu_bg = 2131100368;

    public static int menu_inactive = 2131100369;

    public static int menu_text_selector = 2131100370;

    public static int panel_bg = 2131100429;

    public static int playlist_bg = 2131100430;

    public static int premium_text = 2131100431;

    public static int purple_200 = 2131100440;

    public static int purple_500 = 2131100441;

    public static int purple_700 = 2131100442;

    public static int rateUsBackground = 2131100443;

    public static int red = 2131100444;

    public static int seek_bar_bg = 2131100451;

    public static int teal_200 = 2131100458;

    public static int teal_700 = 2131100459;

    public static int top_panel_bg = 2131100462;

    public static int transparent = 2131100463;

    public static int white = 2131100467;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_circle = 2131230844;

    public static int bg_eq_switch_off = 2131230845;

    public static int bg_eq_switch_on = 2131230846;

    public static int bg_fx_btn_selector = 2131230847;

    public static int bg_knob = 2131230848;

    public static int bg_loop_recorder = 2131230849;

    public static int bg_premium = 2131230850;

    public static int bg_ripple = 2131230851;

    public static int bg_rounded_corner = 2131230852;

    public static int bg_rounded_corner_duration = 2131230853;

    public static int bg_rounded_corner_eq_switch = 2131230854;

    public static int bg_tab_menu_selector = 2131230855;

    public static int bg_tab_selector = 2131230856;

    public static int bg_timer = 2131230857;

    public static int bg_tracks_btn_selector = 2131230858;

    public static int bg_tracks_button = 2131230859;

    public static int circular_progress = 2131230868;

    public static int circular_progress_drawable = 2131230869;

    public static int ic_active_menu_tab = 2131230896;

    public static int ic_active_tab = 2131230897;

    public static int ic_add_audio = 2131230898;

    public static int ic_add_loop = 2131230899;

    public static int ic_add_loop_block = 2131230900;

    public static int ic_add_loop_inactive = 2131230901;

    public static int ic_add_track = 2131230902;

    public static int ic_ai_effect = 2131230903;

    public static int ic_all_slotes = 2131230904;

    public static int ic_arrow_left = 2131230906;

    public static int ic_arrow_right = 2131230907;

    public static int ic_audio_effects = 2131230909;

    public static int ic_auto_tune = 2131230910;

    public static int ic_close = 2131230920;

    public static int ic_close_dialog = 2131230921;

    public static int ic_close_menu = 2131230922;

    public static int ic_divider = 2131230923;

    public static int ic_effects = 2131230924;

    public static int ic_effects_active = 2131230925;

    public static int ic_eq = 2131230926;

    public static int ic_eq_select = 2131230927;

    public static int ic_eq_wave = 2131230928;

    public static int ic_exclusive_microphones = 2131230929;

    public static int ic_feature_ai = 2131230930;

    public static int ic_headphones = 2131230932;

    public static int ic_icon_lock = 2131230933;

    public static int ic_info = 2131230934;

    public static int ic_info_bg = 2131230935;

    public static int ic_input = 2131230936;

    public static int ic_knob = 2131230938;

    public static int ic_launcher_background = 2131230939;

    public static int ic_launcher_foreground = 2131230940;

    public static int ic_lock_loop = 2131230941;

    public static int ic_loop = 2131230942;

    public static int ic_loop_block = 2131230943;

    public static int ic_loop_inactive = 2131230944;

    public static int ic_loop_pause = 2131230945;

    public static int ic_loop_play = 2131230946;

    public static int ic_loop_rec = 2131230947;

    public static int ic_loop_tutorial = 2131230948;

    public static int ic_looper_14dp = 2131230949;

    public static int ic_lopper = 2131230950;

    public static int ic_lopper_on = 2131230951;

    public static int ic_metronome = 2131230955;

    public static int ic_metronome_17dp = 2131230956;

    public static int ic_metronome_active = 2131230957;

    public static int ic_more = 2131230958;

    public static int ic_music_from_device = 2131230963;

    public static int ic_next = 2131230964;

    public static int ic_no_ads = 2131230965;

    public static int ic_no_connection = 2131230966;

    public static int ic_no_records = 2131230967;

    public static int ic_note = 2131230968;

    public static int ic_output = 2131230969;

    public static int ic_pause = 2131230970;

    public static int ic_pause_44dp = 2131230971;

    public static int ic_pause_60dp = 2131230972;

    public static int ic_pause_record = 2131230973;

    public static int ic_pause_recorder = 2131230974;

    public static int ic_play = 2131230975;

    public static int ic_play_44dp = 2131230976;

    public static int ic_play_60dp = 2131230977;

    public static int ic_play_record = 2131230978;

    public static int ic_play_tutorial = 2131230979;

    public static int ic_premium = 2131230980;

    public static int ic_previous = 2131230981;

    public static int ic_privicy = 2131230982;

    public static int ic_rate = 2131230983;

    public static int ic_rec_loop_tutorial = 2131230984;

    public static int ic_record = 2131230985;

    public static int ic_recording = 2131230986;

    public static int ic_recording_on = 2131230987;

    public static int ic_records = 2131230988;

    public static int ic_records_16dp = 2131230989;

    public static int ic_records_on = 2131230990;

    public static int ic_remove_loop = 2131230991;

    public static int ic_remove_loop_block = 2131230992;

    public static int ic_remove_loop_inactive = 2131230993;

    public static int ic_resume_record = 2131230994;

    public static int ic_save = 2131230995;

    public static int ic_save_bg = 2131230996;

    public static int ic_save_resutl = 2131230997;

    public static int ic_search = 2131230998;

    public static int ic_selected_audio = 2131231001;

    public static int ic_settings = 2131231002;

    public static int ic_share = 2131231003;

    public static int ic_sound = 2131231004;

    public static int ic_timer = 2131231005;

    public static int ic_tracks = 2131231006;

    public static int ic_tracks_active = 2131231007;

    public static int ic_tutorial = 2131231008;

    public static int ic_tutorial_headphones = 2131231009;

    public static int ic_unselected_audio = 2131231010;

    public static int lopper_nav_selector = 2131231013;

    public static int m_1 = 2131231025;

    public static int m_1_info = 2131231026;

    public static int m_2 = 2131231027;

    public static int m_2_info = 2131231028;

    public static int m_3 = 2131231029;

    public static int m_3_info = 2131231030;

    public static int m_4 = 2131231031;

    public static int m_4_info = 2131231032;

    public static int m_5 = 2131231033;

    public static int m_5_info = 2131231034;

    public static int m_6 = 2131231035;

    public static int m_6_info = 2131231036;

    public static int main_menu_bg = 2131231037;

    public static int offer_bg_default = 2131231099;

    public static int offer_bg_long = 2131231100;

    public static int offer_bg_tablet = 2131231101;

    public static int offer_crown_premium = 2131231102;

    public static int offer_text_elements = 2131231103;

    public static int rate_us_button_later = 2131231104;

    public static int rate_us_button_rate = 2131231105;

    public static int rate_us_dialog = 2131231106;

    public static int recording_nav_selector = 2131231107;

    public static int records_nav_selector = 2131231108;

    public static int rouned_dialog = 2131231109;

    public static int seek_bar_song_progress = 2131231110;

    public static int seek_horizontal_thumb = 2131231111;

    public static int seek_thumb = 2131231112;

    public static int so_bg_default = 2131231113;

    public static int so_bg_long = 2131231114;

    public static int so_bg_tablet = 2131231115;

    public static int so_feature_all_slots = 2131231116;

    public static int so_feature_audio_effects = 2131231117;

    public static int so_feature_device_music = 2131231118;

    public static int so_feature_ex_microphone = 2131231119;

    public static int splash_logo = 2131231120;

    public static int splash_screen = 2131231121;

    public static int splash_use_headphones = 2131231122;

    public static int tab_indicator_default = 2131231123;

    public static int tab_indicator_selected = 2131231124;

    public static int tab_selector = 2131231125;

    public static int timer_indicator = 2131231127;

    public static int toggle_add_audio_bg = 2131231128;

    public static int toggle_eq_bg = 2131231129;

    public static int toggle_loop_play_bg = 2131231130;

    public static int toggle_loop_record_bg = 2131231131;

    public static int toggle_play_bg = 2131231132;

    public static int toggle_play_library_bg = 2131231133;

    public static int toggle_play_playlist_bg = 2131231134;

    public static int toggle_play_record_bg = 2131231135;

    public static int toggle_rec_bg = 2131231136;

    public static int toggle_selected_audio_bg = 2131231137;

    public static int toggle_tutorial_rec_bg = 2131231138;

    public static int white = 2131231142;

    public static int white_progress = 2131231143;
  }

  public static final class font {
    private font() {}

    public static int montserrat_black = 2131296256;

    public static int montserrat_bold = 2131296257;

    public static int montserrat_extra_bold = 2131296258;

    public static int montserrat_medium = 2131296259;

    public static int montserrat_regular = 2131296260;

    public static int roboto = 2131296261;

    public static int roboto_bold = 2131296262;

    public static int roboto_medium = 2131296263;

    public static int rubik_black = 2131296264;

    public static int rubik_bold = 2131296265;

    public static int rubik_extra_bold = 2131296266;

    public static int rubik_medium = 2131296267;

    public static int rubik_regular = 2131296268;
  }

  public static final class id {
    private id() {}

    public static int action_search = 2131361871;

    public static int add_loop = 2131361876;

    public static int add_track = 2131361877;

    public static int add_track_view = 2131361878;

    public static int add_tutorial = 2131361879;

    public static int animButton = 2131361889;

    public static int anim_rec_btn = 2131361890;

    public static int artist_button = 2131361897;

    public static int audio_artist = 2131361900;

    public static int audio_info = 2131361901;

    public static int audio_title = 2131361902;

    public static int auto_tune_banner = 2131361907;

    public static int auto_tune_button = 2131361908;

    public static int auto_tune_iv = 2131361909;

    public static int auto_voice_tuning_tv = 2131361910;

    public static int banner = 2131361912;

    public static int bg_recorder = 2131361918;

    public static int block_loop = 2131361919;

    public static int block_loop_add = 2131361920;

    public static int block_loop_remove = 2131361921;

    public static int block_view = 2131361922;

    public static int bottomNavigationView = 2131361925;

    public static int bottom_panel = 2131361926;

    public static int bpm = 2131361931;

    public static int bpm_slider = 2131361932;

    public static int bpm_value = 2131361933;

    public static int button_group = 2131361935;

    public static int cancel_button = 2131361938;

    public static int check_network_tv = 2131361948;

    public static int circle_center = 2131361952;

    public static int close_auto_tune_banner = 2131361957;

    public static int close_button = 2131361958;

    public static int close_generation_button = 2131361959;

    public static int close_recorder_tutorial = 2131361960;

    public static int close_tutorial = 2131361961;

    public static int constraintLayout = 2131361968;

    public static int delay_guideline = 2131361989;

    public static int delay_knob_view = 2131361990;

    public static int delay_progress = 2131361991;

    public static int delete = 2131361992;

    public static int dialogTitle = 2131362001;

    public static int divider = 2131362011;

    public static int divider1 = 2131362012;

    public static int divider2 = 2131362013;

    public static int divider3 = 2131362014;

    public static int divider_privacy = 2131362015;

    public static int divider_rate = 2131362016;

    public static int divider_sound = 2131362017;

    public static int divider_tutorial = 2131362018;

    public static int duration_time = 2131362029;

    public static int effects_button = 2131362037;

    public static int eight_band = 2131362038;

    public static int enterNewNameEditText = 2131362046;

    public static int eq = 2131362047;

    public static int eqFragment = 2131362048;

    public static int eq_bottom_bd = 2131362049;

    public static int eq_button = 2131362050;

    public static int eq_eight_band = 2131362051;

    public static int eq_eight_band_button = 2131362052;

    public static int eq_five_band = 2131362053;

    public static int eq_five_band_button = 2131362054;

    public static int eq_select_switch = 2131362055;

    public static int eq_three_band = 2131362056;

    public static int eq_three_band_button = 2131362057;

    public static int eq_top_bd = 2131362058;

    public static int eq_view = 2131362059;

    public static int five_band = 2131362081;

    public static int four_band = 2131362086;

    public static int full_screen_fragment_view = 2131362089;

    public static int fx_tutorial_panel = 2131362091;

    public static int fx_view = 2131362092;

    public static int gain_slider = 2131362093;

    public static int gain_title = 2131362094;

    public static int gain_value = 2131362095;

    public static int generation_animation = 2131362096;

    public static int generation_process = 2131362097;

    public static int header = 2131362108;

    public static int headphones = 2131362110;

    public static int hint = 2131362115;

    public static int imageView = 2131362127;

    public static int include = 2131362129;

    public static int include2 = 2131362130;

    public static int infoFragment = 2131362134;

    public static int info_button = 2131362135;

    public static int input_slider = 2131362136;

    public static int item = 2131362143;

    public static int knobImageView = 2131362147;

    public static int later_button = 2131362149;

    public static int left_record_duration = 2131362154;

    public static int linearlayout = 2131362161;

    public static int loader = 2131362164;

    public static int loop = 2131362166;

    public static int loop_active = 2131362167;

    public static int loop_button = 2131362168;

    public static int loop_delete = 2131362169;

    public static int loop_layout = 2131362170;

    public static int loop_play = 2131362171;

    public static int loop_record = 2131362172;

    public static int loop_start = 2131362173;

    public static int loop_stop = 2131362174;

    public static int loops_container = 2131362175;

    public static int lopperFragment = 2131362176;

    public static int main_fragment = 2131362180;

    public static int metronome = 2131362207;

    public static int metronomeFragment = 2131362208;

    public static int metronome_button = 2131362209;

    public static int mic_tutorial = 2131362210;

    public static int microphone_description = 2131362211;

    public static int microphone_graph = 2131362212;

    public static int microphone_image = 2131362213;

    public static int microphone_view_pager = 2131362214;

    public static int mix_guideline = 2131362217;

    public static int mix_knob_view = 2131362218;

    public static int mix_progress = 2131362219;

    public static int more_button = 2131362226;

    public static int navHostFragment = 2131362252;

    public static int nav_graph = 2131362254;

    public static int next = 2131362266;

    public static int next_guideline = 2131362267;

    public static int no_connection_iv = 2131362270;

    public static int no_connection_tv = 2131362271;

    public static int no_records = 2131362272;

    public static int ok_button = 2131362280;

    public static int ok_close_button = 2131362281;

    public static int one_band = 2131362284;

    public static int output_slider = 2131362300;

    public static int parent = 2131362305;

    public static int passed_record_duration = 2131362309;

    public static int play_guideline = 2131362316;

    public static int play_tutorial = 2131362317;

    public static int playlist = 2131362318;

    public static int playlist_switch = 2131362319;

    public static int premium = 2131362323;

    public static int premium_button = 2131362324;

    public static int previous = 2131362326;

    public static int previous_guideline = 2131362327;

    public static int privacy_policy_button = 2131362328;

    public static int progress = 2131362329;

    public static int radioGroup = 2131362336;

    public static int rate_button = 2131362337;

    public static int rate_us_button = 2131362338;

    public static int ratingbar = 2131362339;

    public static int record_button = 2131362341;

    public static int record_duration = 2131362342;

    public static int record_name = 2131362343;

    public static int record_progress = 2131362344;

    public static int record_toggle_button = 2131362345;

    public static int record_view = 2131362346;

    public static int recordingFragment = 2131362347;

    public static int recording_active = 2131362348;

    public static int recordsFragment = 2131362349;

    public static int records_active = 2131362350;

    public static int records_button = 2131362351;

    public static int records_name = 2131362352;

    public static int remove_loop = 2131362354;

    public static int remove_tutorial = 2131362355;

    public static int rename = 2131362356;

    public static int reverb_guideline = 2131362359;

    public static int reverb_knob_view = 2131362360;

    public static int reverb_progress = 2131362361;

    public static int reverb_text = 2131362362;

    public static int save_button = 2131362374;

    public static int save_result = 2131362377;

    public static int save_view = 2131362378;

    public static int settingsFragment = 2131362400;

    public static int settings_button = 2131362401;

    public static int seven_band = 2131362402;

    public static int share = 2131362403;

    public static int share_guideline = 2131362404;

    public static int six_band = 2131362412;

    public static int sort_switch = 2131362423;

    public static int sound = 2131362424;

    public static int start_button = 2131362442;

    public static int textView = 2131362471;

    public static int three_band = 2131362481;

    public static int time_button = 2131362483;

    public static int timer = 2131362484;

    public static int timer_indicator = 2131362485;

    public static int timer_text = 2131362486;

    public static int toggle_play_button = 2131362491;

    public static int toolbar = 2131362492;

    public static int top = 2131362493;

    public static int top_guideline = 2131362495;

    public static int track = 2131362497;

    public static int track_button = 2131362498;

    public static int track_number = 2131362499;

    public static int tracks_button = 2131362500;

    public static int tracks_view = 2131362501;

    public static int try_now_btn = 2131362513;

    public static int tutorial = 2131362514;

    public static int tutorial_fx_text = 2131362515;

    public static int tutorial_great_text = 2131362516;

    public static int tutorial_menu = 2131362517;

    public static int tutorial_record_text = 2131362518;

    public static int tutorial_text = 2131362519;

    public static int tutorial_use_headphones_text = 2131362520;

    public static int two_band = 2131362521;

    public static int view_pager_dots = 2131362529;

    public static int volume_input = 2131362537;

    public static int volume_output = 2131362538;

    public static int we_have_added_ai_effect_tv = 2131362539;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131558428;

    public static int bottom_fx_panel = 2131558429;

    public static int bottom_track_panel = 2131558430;

    public static int dialog_delete = 2131558447;

    public static int dialog_edit = 2131558448;

    public static int dialog_rate_us = 2131558449;

    public static int fragment_edit = 2131558453;

    public static int fragment_eq = 2131558454;

    public static int fragment_info = 2131558455;

    public static int fragment_library = 2131558456;

    public static int fragment_looper = 2131558457;

    public static int fragment_main_menu = 2131558458;

    public static int fragment_metronome = 2131558459;

    public static int fragment_recording = 2131558460;

    public static int fragment_records = 2131558461;

    public static int fragment_settings = 2131558462;

    public static int fragment_tutorial = 2131558463;

    public static int fx_view = 2131558464;

    public static int generation_dialog = 2131558465;

    public static int internet_connectrion_dialog = 2131558468;

    public static int item_add_track = 2131558469;

    public static int item_header = 2131558470;

    public static int item_library = 2131558471;

    public static int item_loop = 2131558472;

    public static int item_loop_list = 2131558473;

    public static int item_microphone = 2131558474;

    public static int item_record_list = 2131558475;

    public static int item_track = 2131558476;

    public static int layout_eq_eight_band = 2131558477;

    public static int layout_eq_five_band = 2131558478;

    public static int layout_eq_three_band = 2131558479;

    public static int rotary_knob_view = 2131558537;

    public static int server_error_dialog = 2131558541;

    public static int toolbar_view = 2131558543;

    public static int update_dialog = 2131558544;
  }

  public static final class menu {
    private menu() {}

    public static int main_menu = 2131689473;

    public static int search_menu = 2131689474;

    public static int tutorial_menu = 2131689475;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_foreground_icon = 2131755010;

    public static int ic_launcher_round = 2131755011;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131820544;
  }

  public static final class raw {
    private raw() {}

    public static int generation_animation = 2131951618;

    public static int metronome_quarter_tick = 2131951656;

    public static int metronome_tick = 2131951657;

    public static int microphone_change_tap = 2131951658;

    public static int microphone_tap = 2131951659;

    public static int timer_click = 2131951662;
  }

  public static final class string {
    private string() {}

    public static int _100 = 2132017152;

    public static int _11k = 2132017153;

    public static int _12k = 2132017154;

    public static int _1_5k = 2132017155;

    public static int _1_6k = 2132017156;

    public static int _200 = 2132017157;

    public static int _225 = 2132017158;

    public static int _2_4k = 2132017159;

    public static int _325 = 2132017160;

    public static int _3_2k = 2132017161;

    public static int _400 = 2132017162;

    public static int _50 = 2132017163;

    public static int _6_1k = 2132017164;

    public static int _800 = 2132017165;

    public static int _five_band_eq = 2132017166;

    public static int add_loop = 2132017194;

    public static int add_new_ai_effect = 2132017195;

    public static int add_your_track = 2132017196;

    public static int ai_effect = 2132017197;

    public static int all_recording_slots = 2132017198;

    public static int app_name = 2132017200;

    public static int artist = 2132017202;

    public static int attention = 2132017203;

    public static int audio_effects = 2132017204;

    public static int audio_has_been_saved = 2132017205;

    public static int auto_voice_tuning = 2132017206;

    public static int bpm = 2132017213;

    public static int cancel_action = 2132017221;

    public static int center_db = 2132017222;

    public static int check_connection = 2132017226;

    public static int check_your_network = 2132017227;

    public static int continue_offer = 2132017249;

    public static int continue_with_the_basic_version = 2132017250;

    public static int days_3_for_free = 2132017251;

    public static int decline_a_proposal = 2132017252;

    public static int delay = 2132017255;

    public static int delete = 2132017256;

    public static int delete_action = 2132017257;

    public static int delete_file_title = 2132017258;

    public static int dive_into_music_temptation = 2132017260;

    public static int effects = 2132017263;

    public static int eight_band_eq = 2132017264;

    public static int enter_new_name = 2132017265;

    public static int eq = 2132017266;

    public static int exlusive_microphones = 2132017269;

    public static int gain = 2132017274;

    public static int go_to_next_level = 2132017275;

    public static int great = 2132017276;

    public static int headphones = 2132017277;

    public static int hint_to_delete = 2132017279;

    public static int hold_to_delete_loop = 2132017280;

    public static int later = 2132017288;

    public static int left_db = 2132017289;

    public static int library_title = 2132017290;

    public static int loop = 2132017291;

    public static int menu_lopper = 2132017387;

    public static int menu_premium = 2132017388;

    public static int menu_recording = 2132017389;

    public static int menu_records = 2132017390;

    public static int metronome = 2132017391;

    public static int mic_title = 2132017392;

    public static int mix = 2132017393;

    public static int month_1 = 2132017394;

    public static int month_3 = 2132017395;

    public static int month_sub_info = 2132017396;

    public static int music_from_device = 2132017459;

    public static int no_ads = 2132017463;

    public static int no_internet_connection = 2132017464;

    public static int no_recorded_tracks = 2132017465;

    public static int null_duration = 2132017467;

    public static int offer_limited_by_time = 2132017468;

    public static int ok_action = 2132017470;

    public static int only_x_per_month = 2132017471;

    public static int open_fx_bar = 2132017473;

    public static int permission_warning = 2132017480;

    public static int please_try_again_later = 2132017481;

    public static int plus_three_days_for_free = 2132017482;

    public static int premium = 2132017483;

    public static int premium_offer = 2132017484;

    public static int privacy_policy = 2132017485;

    public static int rate = 2132017489;

    public static int rate_us = 2132017490;

    public static int rate_us_dialog_message = 2132017491;

    public static int rate_us_message = 2132017492;

    public static int record_any_sound = 2132017495;

    public static int record_name = 2132017496;

    public static int records = 2132017497;

    public static int remove_loop = 2132017498;

    public static int rename = 2132017499;

    public static int reverb = 2132017501;

    public static int right_db = 2132017502;

    public static int server_error = 2132017509;

    public static int share = 2132017510;

    public static int share_sound_file = 2132017511;

    public static int smart_audio_correction = 2132017514;

    public static int sound = 2132017515;

    public static int start = 2132017516;

    public static int start_free_trial = 2132017517;

    public static int start_loop_recording = 2132017518;

    public static int start_right_now = 2132017519;

    public static int start_trial = 2132017520;

    public static int stop_recording = 2132017525;

    public static int subscription_renews_auto = 2132017526;

    public static int terms_of_conditions = 2132017530;

    public static int terms_of_use = 2132017531;

    public static int then_only_x_per_month = 2132017532;

    public static int three_band_eq = 2132017533;

    public static int three_day_free_then_x_per_month = 2132017534;

    public static int three_days_for_free = 2132017535;

    public static int time = 2132017536;

    public static int timer = 2132017537;

    public static int track = 2132017541;

    public static int tracks = 2132017542;

    public static int try_now = 2132017543;

    public static int try_three_days_free = 2132017544;

    public static int tutorial = 2132017545;

    public static int use_headphones = 2132017546;

    public static int we_have_update = 2132017547;

    public static int week_1 = 2132017548;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_MainActivityTheme = 2132082701;

    public static int CustomDialog = 2132082982;

    public static int RatingBar = 2132083024;

    public static int RobotoMediumTextAppearance = 2132083025;

    public static int SearchView = 2132083043;

    public static int SplashTheme = 2132083106;

    public static int Theme_ProMicrophone = 2132083333;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ArcProgress = new int[] {
      2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 
      2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 
      2130968651
    };

    public static int ArcProgress_arc_angle;

    public static int ArcProgress_arc_bottom_text = 1;

    public static int ArcProgress_arc_bottom_text_size = 2;

    public static int ArcProgress_arc_finished_color = 3;

    public static int ArcProgress_arc_max = 4;

    public static int ArcProgress_arc_progress = 5;

    public static int ArcProgress_arc_stroke_width = 6;

    public static int ArcProgress_arc_suffix_text = 7;

    public static int ArcProgress_arc_suffix_text_padding = 8;

    public static int ArcProgress_arc_suffix_text_size = 9;

    public static int ArcProgress_arc_text_color = 10;

    public static int ArcProgress_arc_text_size = 11;

    public static int ArcProgress_arc_unfinished_color = 12;

    public static int[] CustomGauge = new int[] {
      2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 
      2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 
      2130969198, 2130969199, 2130969200
    };

    public static int CustomGauge_gaugeDividerColor = 0;

    public static int CustomGauge_gaugeDividerDrawFirst = 1;

    public static int CustomGauge_gaugeDividerDrawLast = 2;

    public static int CustomGauge_gaugeDividerSize = 3;

    public static int CustomGauge_gaugeDividerStep = 4;

    public static int CustomGauge_gaugeEndValue = 5;

    public static int CustomGauge_gaugePointEndColor = 6;

    public static int CustomGauge_gaugePointSize = 7;

    public static int CustomGauge_gaugePointStartColor = 8;

    public static int CustomGauge_gaugeStartAngle = 9;

    public static int CustomGauge_gaugeStartValue = 10;

    public static int CustomGauge_gaugeStrokeCap = 11;

    public static int CustomGauge_gaugeStrokeColor = 12;

    public static int CustomGauge_gaugeStrokeWidth = 13;

    public static int CustomGauge_gaugeSweepAngle = 14;

    public static int[] KnobView = new int[] {
      2130968629, 2130968630, 2130969489, 2130969503, 2130969627, 2130969655
    };

    public static int KnobView_angleMax = 0;

    public static int KnobView_angleMin = 1;

    public static int KnobView_max_Value = 2;

    public static int KnobView_min_Value = 3;

    public static int KnobView_progress = 4;

    public static int KnobView_rotaryKnobDrawable = 5;

    public static int[] RotaryKnobView = new int[] {
      2130969256, 2130969296, 2130969486, 2130969501
    };

    public static int RotaryKnobView_initialValue = 0;

    public static int RotaryKnobView_knobDrawable = 1;

    public static int RotaryKnobView_maxValueKnob = 2;

    public static int RotaryKnobView_minValueKnob = 3;

    public static int[] SliderView = new int[] {
      2130968667, 2130968772, 2130969022, 2130969258, 2130969485, 2130969500, 
      2130969711, 2130969712, 2130969713, 2130969884, 2130969886, 2130969963
    };

    public static int SliderView_backImage = 0;

    public static int SliderView_centerValue = 1;

    public static int SliderView_defValue = 2;

    public static int SliderView_isEnable = 3;

    public static int SliderView_maxValue = 4;

    public static int SliderView_minValue = 5;

    public static int SliderView_sliderOffColor = 6;

    public static int SliderView_sliderOnColor = 7;

    public static int SliderView_sliderOnColorLess = 8;

    public static int SliderView_thumbImage = 9;

    public static int SliderView_thumbSize = 10;

    public static int SliderView_value = 11;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132213762;
  }
}
