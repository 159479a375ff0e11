/*
 * Holds named int constants and nothing else but a private constructor. There is one public static
 * final int per name, declared in ascending name order. The values rise strictly from the first
 * constant to the last, so no two names share a value and sorting by name or by value gives the
 * same order. Each is a compile-time constant, so code that reads one gets the number copied in
 * when that code is compiled.
 */
package in.zennobex.android.common;

/**
 * Being final, and having only a private constructor, the class cannot be subclassed or built from
 * outside; it serves only as a namespace for the constants below.
 */
public final class StringResources {
    /**
     * Empty and private, so `new StringResources()` compiles only inside this class.
     */
    private StringResources() {
    }

    /**
     * This is the smallest value in the class; every later constant is larger than the one before
     * it.
     */
    public static final int abc_action_bar_home_description = 2132017167;

    /**
     * Neighbours inside a run like this differ by exactly 1: 2132017168 = 2132017167 + 1.
     */
    public static final int abc_action_bar_up_description = 2132017168;

    public static final int abc_action_menu_overflow_description = 2132017169;

    public static final int abc_action_mode_done = 2132017170;

    public static final int abc_activity_chooser_view_see_all = 2132017171;

    /**
     * This name follows abc_activity_chooser_view_see_all because '_' (0x5F) sorts below 'c'
     * (0x63), so it gets the next value, 2132017172.
     */
    public static final int abc_activitychooserview_choose_application = 2132017172;

    public static final int abc_capital_off = 2132017173;

    public static final int abc_capital_on = 2132017174;

    public static final int abc_menu_alt_shortcut_label = 2132017175;

    public static final int abc_menu_ctrl_shortcut_label = 2132017176;

    public static final int abc_menu_delete_shortcut_label = 2132017177;

    public static final int abc_menu_enter_shortcut_label = 2132017178;

    public static final int abc_menu_function_shortcut_label = 2132017179;

    public static final int abc_menu_meta_shortcut_label = 2132017180;

    public static final int abc_menu_shift_shortcut_label = 2132017181;

    public static final int abc_menu_space_shortcut_label = 2132017182;

    public static final int abc_menu_sym_shortcut_label = 2132017183;

    public static final int abc_prepend_shortcut_label = 2132017184;

    public static final int abc_search_hint = 2132017185;

    public static final int abc_searchview_description_clear = 2132017186;

    public static final int abc_searchview_description_query = 2132017187;

    public static final int abc_searchview_description_search = 2132017188;

    public static final int abc_searchview_description_submit = 2132017189;

    public static final int abc_searchview_description_voice = 2132017190;

    public static final int abc_shareactionprovider_share_with = 2132017191;

    public static final int abc_shareactionprovider_share_with_application = 2132017192;

    /**
     * This ends the abc_ run, which covers 2132017167 to 2132017193: 27 consecutive values for 27
     * names.
     */
    public static final int abc_toolbar_collapse_description = 2132017193;

    /**
     * The value jumps here from 2132017193 to 2132017296. The constants do not form one unbroken
     * range, so none can be computed from another by adding an offset.
     */
    public static final int androidx_startup = 2132017296;

    /**
     * Like every constant here, this is static final with a literal initializer. Changing its
     * value means recompiling every class that reads it; otherwise those classes keep the old
     * number.
     */
    public static final int app_name = 2132017300;

    public static final int appbar_scrolling_view_behavior = 2132017301;

    /**
     * bottom_sheet_behavior sorts before the bottomsheet_ names because '_' (0x5F) is below 's'
     * (0x73). That is why it holds 2132017336, one below bottomsheet_action_collapse.
     */
    public static final int bottom_sheet_behavior = 2132017336;

    public static final int bottomsheet_action_collapse = 2132017337;

    public static final int bottomsheet_action_expand = 2132017338;

    public static final int bottomsheet_action_expand_halfway = 2132017339;

    public static final int bottomsheet_drag_handle_clicked = 2132017340;

    public static final int bottomsheet_drag_handle_content_description = 2132017341;

    /**
     * The call_notification_ names form an unbroken run, 2132017362 through 2132017368, seven
     * values for seven names.
     */
    public static final int call_notification_answer_action = 2132017362;

    public static final int call_notification_answer_video_action = 2132017363;

    public static final int call_notification_decline_action = 2132017364;

    public static final int call_notification_hang_up_action = 2132017365;

    public static final int call_notification_incoming_text = 2132017366;

    public static final int call_notification_ongoing_text = 2132017367;

    public static final int call_notification_screening_text = 2132017368;

    public static final int cart_icon_property = 2132017383;

    public static final int character_counter_content_description = 2132017570;

    public static final int character_counter_overflowed_content_description = 2132017571;

    public static final int character_counter_pattern = 2132017572;

    public static final int clear_text_end_icon_content_description = 2132017587;

    /**
     * The common_ names form one run with no gaps, from 2132017633 up to 2132017650 on
     * common_signin_button_text_long.
     */
    public static final int common_google_play_services_enable_button = 2132017633;

    public static final int common_google_play_services_enable_text = 2132017634;

    public static final int common_google_play_services_enable_title = 2132017635;

    public static final int common_google_play_services_install_button = 2132017636;

    public static final int common_google_play_services_install_text = 2132017637;

    public static final int common_google_play_services_install_title = 2132017638;

    public static final int common_google_play_services_notification_channel_name = 2132017639;

    public static final int common_google_play_services_notification_ticker = 2132017640;

    public static final int common_google_play_services_unknown_issue = 2132017641;

    public static final int common_google_play_services_unsupported_text = 2132017642;

    public static final int common_google_play_services_update_button = 2132017643;

    public static final int common_google_play_services_update_text = 2132017644;

    public static final int common_google_play_services_update_title = 2132017645;

    public static final int common_google_play_services_updating_text = 2132017646;

    public static final int common_google_play_services_wear_update_text = 2132017647;

    public static final int common_open_on_phone = 2132017648;

    public static final int common_signin_button_text = 2132017649;

    public static final int common_signin_button_text_long = 2132017650;

    /**
     * The ct_ names follow the common_ names because 't' sorts above 'o'. They run consecutively
     * from 2132017689 to 2132017693.
     */
    public static final int ct_fcm_fallback_notification_channel_label = 2132017689;

    public static final int ct_permission_not_available_message = 2132017690;

    public static final int ct_permission_not_available_open_settings_option = 2132017691;

    public static final int ct_permission_not_available_title = 2132017692;

    public static final int ct_txt_cancel = 2132017693;

    /**
     * error_a11y_label is 2132017903 and error_icon_content_description is 2132017905, two apart
     * rather than one. Neighbouring constants can differ by more than 1 even when they share a
     * prefix.
     */
    public static final int error_a11y_label = 2132017903;

    public static final int error_icon_content_description = 2132017905;

    /**
     * This starts the exo_ run, 2132017944 through 2132017994: 51 consecutive values for 51 names.
     */
    public static final int exo_controls_cc_disabled_description = 2132017944;

    public static final int exo_controls_cc_enabled_description = 2132017945;

    public static final int exo_controls_custom_playback_speed = 2132017946;

    public static final int exo_controls_fastforward_description = 2132017947;

    public static final int exo_controls_fullscreen_enter_description = 2132017948;

    public static final int exo_controls_fullscreen_exit_description = 2132017949;

    public static final int exo_controls_hide = 2132017950;

    public static final int exo_controls_next_description = 2132017951;

    public static final int exo_controls_overflow_hide_description = 2132017952;

    public static final int exo_controls_overflow_show_description = 2132017953;

    public static final int exo_controls_pause_description = 2132017954;

    public static final int exo_controls_play_description = 2132017955;

    public static final int exo_controls_playback_speed = 2132017956;

    public static final int exo_controls_previous_description = 2132017957;

    public static final int exo_controls_repeat_all_description = 2132017958;

    public static final int exo_controls_repeat_off_description = 2132017959;

    public static final int exo_controls_repeat_one_description = 2132017960;

    public static final int exo_controls_rewind_description = 2132017961;

    public static final int exo_controls_seek_bar_description = 2132017962;

    public static final int exo_controls_settings_description = 2132017963;

    public static final int exo_controls_show = 2132017964;

    public static final int exo_controls_shuffle_off_description = 2132017965;

    public static final int exo_controls_shuffle_on_description = 2132017966;

    public static final int exo_controls_stop_description = 2132017967;

    public static final int exo_controls_time_placeholder = 2132017968;

    public static final int exo_controls_vr_description = 2132017969;

    public static final int exo_download_completed = 2132017970;

    public static final int exo_download_description = 2132017971;

    public static final int exo_download_downloading = 2132017972;

    public static final int exo_download_failed = 2132017973;

    public static final int exo_download_notification_channel_name = 2132017974;

    public static final int exo_download_paused = 2132017975;

    public static final int exo_download_paused_for_network = 2132017976;

    public static final int exo_download_paused_for_wifi = 2132017977;

    public static final int exo_download_removing = 2132017978;

    public static final int exo_item_list = 2132017979;

    public static final int exo_track_bitrate = 2132017980;

    public static final int exo_track_mono = 2132017981;

    public static final int exo_track_resolution = 2132017982;

    public static final int exo_track_role_alternate = 2132017983;

    public static final int exo_track_role_closed_captions = 2132017984;

    public static final int exo_track_role_commentary = 2132017985;

    public static final int exo_track_role_supplementary = 2132017986;

    public static final int exo_track_selection_auto = 2132017987;

    public static final int exo_track_selection_none = 2132017988;

    public static final int exo_track_selection_title_audio = 2132017989;

    public static final int exo_track_stereo = 2132017990;

    public static final int exo_track_surround = 2132017991;

    /**
     * exo_track_surround_5_point_1 comes after exo_track_surround because a name that is a prefix
     * of another sorts first. Their values are 2132017991 and 2132017992.
     */
    public static final int exo_track_surround_5_point_1 = 2132017992;

    public static final int exo_track_surround_7_point_1 = 2132017993;

    public static final int exo_track_unknown = 2132017994;

    public static final int exposed_dropdown_menu_content_description = 2132018006;

    public static final int fab_transformation_scrim_behavior = 2132018008;

    public static final int fab_transformation_sheet_behavior = 2132018009;

    /**
     * This constant (2132018030) and ct_fcm_fallback_notification_channel_label (2132017689) share
     * a suffix but hold different values, so one cannot stand in for the other.
     */
    public static final int fcm_fallback_notification_channel_label = 2132018030;

    public static final int hide_bottom_view_on_scroll_behavior = 2132018140;

    public static final int icon_content_description = 2132018176;

    public static final int item_view_role_description = 2132018215;

    /**
     * The m3_ names sort before material_ because '3' (0x33) is below 'a' (0x61), and material_
     * sorts before mtrl_ because 'a' is below 't'. Their first values, 2132018253, 2132018334 and
     * 2132018387, follow that same order.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132018253;

    public static final int m3_ref_typeface_brand_medium = 2132018254;

    public static final int m3_ref_typeface_brand_regular = 2132018255;

    public static final int m3_ref_typeface_plain_medium = 2132018256;

    public static final int m3_ref_typeface_plain_regular = 2132018257;

    public static final int m3_sys_motion_easing_emphasized = 2132018258;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018259;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018260;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018261;

    public static final int m3_sys_motion_easing_legacy = 2132018262;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018263;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018264;

    public static final int m3_sys_motion_easing_linear = 2132018265;

    public static final int m3_sys_motion_easing_standard = 2132018266;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132018267;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132018268;

    /**
     * The material_ names form one unbroken run, 2132018334 through 2132018355, 22 values for 22
     * names.
     */
    public static final int material_clock_display_divider = 2132018334;

    public static final int material_clock_toggle_content_description = 2132018335;

    public static final int material_hour_24h_suffix = 2132018336;

    public static final int material_hour_selection = 2132018337;

    public static final int material_hour_suffix = 2132018338;

    public static final int material_minute_selection = 2132018339;

    public static final int material_minute_suffix = 2132018340;

    public static final int material_motion_easing_accelerated = 2132018341;

    public static final int material_motion_easing_decelerated = 2132018342;

    public static final int material_motion_easing_emphasized = 2132018343;

    public static final int material_motion_easing_linear = 2132018344;

    public static final int material_motion_easing_standard = 2132018345;

    public static final int material_slider_range_end = 2132018346;

    public static final int material_slider_range_start = 2132018347;

    public static final int material_slider_value = 2132018348;

    public static final int material_timepicker_am = 2132018349;

    public static final int material_timepicker_clock_mode_description = 2132018350;

    public static final int material_timepicker_hour = 2132018351;

    public static final int material_timepicker_minute = 2132018352;

    public static final int material_timepicker_pm = 2132018353;

    public static final int material_timepicker_select_time = 2132018354;

    public static final int material_timepicker_text_input_mode_description = 2132018355;

    /**
     * This starts the longest unbroken run in the class: 62 mtrl_ names over 2132018387 to
     * 2132018448.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018387;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132018388;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018389;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018390;

    public static final int mtrl_checkbox_button_icon_path_name = 2132018391;

    public static final int mtrl_checkbox_button_path_checked = 2132018392;

    public static final int mtrl_checkbox_button_path_group_name = 2132018393;

    public static final int mtrl_checkbox_button_path_name = 2132018394;

    public static final int mtrl_checkbox_button_path_unchecked = 2132018395;

    public static final int mtrl_checkbox_state_description_checked = 2132018396;

    public static final int mtrl_checkbox_state_description_indeterminate = 2132018397;

    public static final int mtrl_checkbox_state_description_unchecked = 2132018398;

    public static final int mtrl_chip_close_icon_content_description = 2132018399;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132018400;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132018401;

    public static final int mtrl_picker_a11y_next_month = 2132018402;

    public static final int mtrl_picker_a11y_prev_month = 2132018403;

    public static final int mtrl_picker_announce_current_range_selection = 2132018404;

    public static final int mtrl_picker_announce_current_selection = 2132018405;

    public static final int mtrl_picker_announce_current_selection_none = 2132018406;

    public static final int mtrl_picker_cancel = 2132018407;

    public static final int mtrl_picker_confirm = 2132018408;

    public static final int mtrl_picker_date_header_selected = 2132018409;

    public static final int mtrl_picker_date_header_title = 2132018410;

    public static final int mtrl_picker_date_header_unselected = 2132018411;

    public static final int mtrl_picker_day_of_week_column_header = 2132018412;

    public static final int mtrl_picker_end_date_description = 2132018413;

    public static final int mtrl_picker_invalid_format = 2132018414;

    public static final int mtrl_picker_invalid_format_example = 2132018415;

    public static final int mtrl_picker_invalid_format_use = 2132018416;

    public static final int mtrl_picker_invalid_range = 2132018417;

    public static final int mtrl_picker_navigate_to_current_year_description = 2132018418;

    public static final int mtrl_picker_navigate_to_year_description = 2132018419;

    public static final int mtrl_picker_out_of_range = 2132018420;

    public static final int mtrl_picker_range_header_only_end_selected = 2132018421;

    public static final int mtrl_picker_range_header_only_start_selected = 2132018422;

    public static final int mtrl_picker_range_header_selected = 2132018423;

    public static final int mtrl_picker_range_header_title = 2132018424;

    public static final int mtrl_picker_range_header_unselected = 2132018425;

    public static final int mtrl_picker_save = 2132018426;

    public static final int mtrl_picker_start_date_description = 2132018427;

    public static final int mtrl_picker_text_input_date_hint = 2132018428;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018429;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018430;

    public static final int mtrl_picker_text_input_day_abbr = 2132018431;

    public static final int mtrl_picker_text_input_month_abbr = 2132018432;

    public static final int mtrl_picker_text_input_year_abbr = 2132018433;

    public static final int mtrl_picker_today_description = 2132018434;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018435;

    public static final int mtrl_picker_toggle_to_day_selection = 2132018436;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018437;

    public static final int mtrl_picker_toggle_to_year_selection = 2132018438;

    public static final int mtrl_switch_thumb_group_name = 2132018439;

    public static final int mtrl_switch_thumb_path_checked = 2132018440;

    public static final int mtrl_switch_thumb_path_morphing = 2132018441;

    public static final int mtrl_switch_thumb_path_name = 2132018442;

    public static final int mtrl_switch_thumb_path_pressed = 2132018443;

    public static final int mtrl_switch_thumb_path_unchecked = 2132018444;

    public static final int mtrl_switch_track_decoration_path = 2132018445;

    public static final int mtrl_switch_track_path = 2132018446;

    /**
     * mtrl_timepicker_cancel (2132018447) is a separate constant from mtrl_picker_cancel
     * (2132018407), 40 apart, despite the similar name.
     */
    public static final int mtrl_timepicker_cancel = 2132018447;

    public static final int mtrl_timepicker_confirm = 2132018448;

    public static final int no_messages_to_show = 2132018510;

    public static final int notification_permission_name_for_title = 2132018530;

    public static final int notification_permission_settings_message = 2132018531;

    public static final int password_toggle_content_description = 2132018666;

    /**
     * path_password_eye and the three names after it run from 2132018669 to 2132018672.
     * password_toggle_content_description, just before them, is three lower at 2132018666.
     */
    public static final int path_password_eye = 2132018669;

    public static final int path_password_eye_mask_strike_through = 2132018670;

    public static final int path_password_eye_mask_visible = 2132018671;

    public static final int path_password_strike_through = 2132018672;

    public static final int rupee_symbol = 2132018980;

    /**
     * search_menu_title (2132019015) comes before searchbar_scrolling_view_behavior (2132019017)
     * because '_' sorts below 'b'.
     */
    public static final int search_menu_title = 2132019015;

    public static final int searchbar_scrolling_view_behavior = 2132019017;

    public static final int searchview_clear_text_content_description = 2132019018;

    public static final int searchview_navigation_content_description = 2132019019;

    /**
     * The share_ names are not one run: share_dev_url is 2132019118, share_prod_url is 2132019121
     * and share_qa2_url is 2132019125. Counting names does not give their values.
     */
    public static final int share_beta_url = 2132019116;

    /**
     * share_dev2_url sorts before share_dev_url because '2' (0x32) is below '_' (0x5F), so it
     * holds 2132019117 against 2132019118.
     */
    public static final int share_dev2_url = 2132019117;

    public static final int share_dev_url = 2132019118;

    public static final int share_prod_url = 2132019121;

    public static final int share_qa2_url = 2132019125;

    public static final int share_qa_url = 2132019126;

    public static final int share_staging_url = 2132019127;

    public static final int share_uat_url = 2132019128;

    public static final int side_sheet_accessibility_pane_title = 2132019150;

    public static final int side_sheet_behavior = 2132019151;

    /**
     * This is the largest value, 2132019213, which is 15464434 below Integer.MAX_VALUE
     * (2147483647). Every constant here is therefore a positive int well inside range.
     */
    public static final int status_bar_notification_info_overflow = 2132019213;
}
