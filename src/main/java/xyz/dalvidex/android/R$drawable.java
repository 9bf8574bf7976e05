package xyz.dalvidex.android;

/**
 * Each constant is a packed Android resource ID of the form 0xPPTTEEEE: PP is the package (0x7f
 * for the app's own resources), TT is the resource type (0x08 for every drawable here), and EEEE
 * is the entry index within that type. For example, 0x7f08000a is package 0x7f, type 0x08, entry
 * 10. The fields are static final int with constant initializers, so Java copies their values into
 * every class that reads them. Changing a value here without recompiling those callers leaves them
 * holding the old number.
 */
public final class R$drawable {
  /**
   * Entries are in alphabetical order by name, and their indices rise by one with no gaps. Adding
   * or renaming a drawable therefore shifts the ID of every name after it. Nothing should store
   * these numbers across builds; store the name and resolve it at runtime instead.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  public static final int abc_btn_colored_material = 0x7f08000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
  public static final int abc_btn_radio_material = 0x7f08000f;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
  public static final int abc_cab_background_internal_bg = 0x7f080014;
  public static final int abc_cab_background_top_material = 0x7f080015;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
  public static final int abc_control_background_material = 0x7f080017;
  public static final int abc_dialog_material_background = 0x7f080018;
  public static final int abc_edit_text_material = 0x7f080019;
  public static final int abc_ic_ab_back_material = 0x7f08001a;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
  public static final int abc_ic_clear_material = 0x7f08001c;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
  public static final int abc_ic_go_search_api_material = 0x7f08001e;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
  public static final int abc_ic_menu_overflow_material = 0x7f080021;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
  public static final int abc_ic_search_api_material = 0x7f080025;
  public static final int abc_ic_star_black_16dp = 0x7f080026;
  public static final int abc_ic_star_black_36dp = 0x7f080027;
  public static final int abc_ic_star_black_48dp = 0x7f080028;
  public static final int abc_ic_star_half_black_16dp = 0x7f080029;
  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
  public static final int abc_ic_voice_search_api_material = 0x7f08002c;
  public static final int abc_item_background_holo_dark = 0x7f08002d;
  public static final int abc_item_background_holo_light = 0x7f08002e;
  public static final int abc_list_divider_material = 0x7f08002f;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
  public static final int abc_list_focused_holo = 0x7f080031;
  public static final int abc_list_longpressed_holo = 0x7f080032;
  public static final int abc_list_pressed_holo_dark = 0x7f080033;
  public static final int abc_list_pressed_holo_light = 0x7f080034;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
  public static final int abc_list_selector_holo_dark = 0x7f080039;
  public static final int abc_list_selector_holo_light = 0x7f08003a;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
  public static final int abc_ratingbar_indicator_material = 0x7f08003d;
  public static final int abc_ratingbar_material = 0x7f08003e;
  public static final int abc_ratingbar_small_material = 0x7f08003f;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
  public static final int abc_seekbar_thumb_material = 0x7f080045;
  public static final int abc_seekbar_tick_mark_material = 0x7f080046;
  public static final int abc_seekbar_track_material = 0x7f080047;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
  public static final int abc_spinner_textfield_background_material = 0x7f080049;
  public static final int abc_switch_thumb_material = 0x7f08004a;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  public static final int abc_tab_indicator_material = 0x7f08004c;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  public static final int abc_text_cursor_material = 0x7f08004e;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
  public static final int abc_textfield_search_material = 0x7f080059;
  /**
   * The ID only identifies an entry in the drawable table. Whether it loads as a vector, bitmap or
   * selector depends on the resource file behind it, not on anything in this class.
   */
  public static final int abc_vector_test = 0x7f08005a;
  /**
   * Several app drawables come as normal, pressed and selector variants. The selector ID is the
   * one to set as a background so the pressed state switches on its own; using the normal or
   * pressed ID directly fixes the look to one state.
   */
  public static final int actionsheet_cam_normal = 0x7f08005b;
  public static final int actionsheet_cam_pressed = 0x7f08005c;
  public static final int actionsheet_cam_selector = 0x7f08005d;
  public static final int actionsheet_normal = 0x7f08005e;
  public static final int actionsheet_pic_normal = 0x7f08005f;
  public static final int actionsheet_pic_pressed = 0x7f080060;
  public static final int actionsheet_pic_selector = 0x7f080061;
  public static final int actionsheet_pressed = 0x7f080062;
  public static final int actionsheet_selector = 0x7f080063;
  public static final int avd_hide_password = 0x7f080064;
  public static final int avd_show_password = 0x7f080065;
  public static final int chart_blue = 0x7f080066;
  public static final int chart_gre = 0x7f080067;
  public static final int chart_org = 0x7f080068;
  public static final int chart_yel = 0x7f080069;
  public static final int customactivityoncrash_error_image = 0x7f08006a;
  public static final int design_bottom_navigation_item_background = 0x7f08006b;
  public static final int design_fab_background = 0x7f08006c;
  public static final int design_ic_visibility = 0x7f08006d;
  public static final int design_ic_visibility_off = 0x7f08006e;
  public static final int design_password_eye = 0x7f08006f;
  public static final int design_snackbar_background = 0x7f080070;
  public static final int dialog_gradient = 0x7f080071;
  public static final int female_selector = 0x7f080072;
  public static final int gray_checked_btn = 0x7f080073;
  public static final int gray_spring_hint = 0x7f080074;
  /**
   * The launcher icon has several related entries: a square icon, a round icon, and background and
   * foreground layers. Each has its own ID, so code or manifest references must name the exact
   * variant they need.
   */
  public static final int ic_launcher = 0x7f080075;
  public static final int ic_launcher_background = 0x7f080076;
  public static final int ic_launcher_foreground = 0x7f080077;
  public static final int ic_launcher_round = 0x7f080078;
  public static final int ic_mtrl_chip_checked_black = 0x7f080079;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08007a;
  public static final int ic_mtrl_chip_close_circle = 0x7f08007b;
  public static final int male_selector = 0x7f08007c;
  public static final int mtrl_snackbar_background = 0x7f08007d;
  public static final int mtrl_tabs_default_indicator = 0x7f08007e;
  public static final int navigation_empty_icon = 0x7f08007f;
  public static final int notification_action_background = 0x7f080080;
  public static final int notification_bg = 0x7f080081;
  public static final int notification_bg_low = 0x7f080082;
  public static final int notification_bg_low_normal = 0x7f080083;
  public static final int notification_bg_low_pressed = 0x7f080084;
  public static final int notification_bg_normal = 0x7f080085;
  public static final int notification_bg_normal_pressed = 0x7f080086;
  public static final int notification_icon_background = 0x7f080087;
  public static final int notification_template_icon_bg = 0x7f080088;
  public static final int notification_template_icon_low_bg = 0x7f080089;
  public static final int notification_tile_bg = 0x7f08008a;
  public static final int notify_panel_notification_icon_bg = 0x7f08008b;
  public static final int plan_chart = 0x7f08008c;
  public static final int plan_details_tip = 0x7f08008d;
  public static final int plan_details_tip_category = 0x7f08008e;
  public static final int plan_item_back_bg = 0x7f08008f;
  public static final int retry_gray_img = 0x7f080090;
  public static final int round_btn = 0x7f080091;
  public static final int selector_pickerview_btn = 0x7f080092;
  public static final int tooltip_frame_dark = 0x7f080093;
  public static final int tooltip_frame_light = 0x7f080094;
  public static final int uvv_back_btn = 0x7f080095;
  public static final int uvv_common_ic_loading_icon = 0x7f080096;
  public static final int uvv_itv_player_play = 0x7f080097;
  public static final int uvv_on_error = 0x7f080098;
  public static final int uvv_play_vb_bg = 0x7f080099;
  public static final int uvv_play_vb_bg_progress = 0x7f08009a;
  public static final int uvv_player_player_btn = 0x7f08009b;
  public static final int uvv_player_scale_btn = 0x7f08009c;
  public static final int uvv_progress_rotate = 0x7f08009d;
  public static final int uvv_seek_dot = 0x7f08009e;
  public static final int uvv_star_play_progress_seek = 0x7f08009f;
  public static final int uvv_star_zoom_in = 0x7f0800a0;
  public static final int uvv_stop_btn = 0x7f0800a1;
  public static final int uvv_volume_btn = 0x7f0800a2;
  public static final int verification_bg = 0x7f0800a3;
  /**
   * This is the last drawable entry, index 0xa4 = 164. The first is index 0x0007, so the class
   * holds 164 - 7 + 1 = 158 contiguous IDs.
   */
  public static final int yel_check_btn = 0x7f0800a4;
}
