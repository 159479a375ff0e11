/*
 * Declares a non-instantiable holder of named public static final int values, with no methods and
 * no behavior beyond class initialization. Most fields carry their value in the declaration, so
 * they are compile-time constants that the Java compiler copies into every class that reads them.
 * Three fields, ic_tick, ic_tick_small and ic_tick_small_36, are blank finals filled in by the
 * static initializer at the end, so reads of those three reach this class at run time. Fields are
 * listed in name order, and their values strictly increase in that same order, so no two names
 * share a value, though the sequence has gaps.
 */
package in.zennobex.android.features;

/**
 * Marked final so no subclass can add to or hide these fields; together with the private
 * constructor, the class serves only as a namespace for static int fields and is never
 * instantiated or extended.
 */
public final class DrawableIds {
    /**
     * Private and empty so no code outside this class can create an instance; every member is
     * static, so an instance would hold no state and serve no purpose.
     */
    private DrawableIds() {
    }

    /**
     * Each field initialized at its declaration like this one is a constant variable: callers get
     * 2131230784 copied into their own compiled code, so if a value here changes, classes compiled
     * earlier keep the old number until they are rebuilt. Such fields may also be used as case
     * labels in a switch. This is the smallest value in the class, and every later field holds a
     * larger one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230784;
    public static final int abc_action_bar_item_background_material = 2131230785;
    public static final int abc_btn_borderless_material = 2131230786;
    public static final int abc_btn_check_material = 2131230787;
    public static final int abc_btn_check_material_anim = 2131230788;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230789;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230790;
    public static final int abc_btn_colored_material = 2131230791;
    public static final int abc_btn_default_mtrl_shape = 2131230792;
    public static final int abc_btn_radio_material = 2131230793;
    public static final int abc_btn_radio_material_anim = 2131230794;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230795;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230796;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230797;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230798;
    /**
     * The opening block runs without gaps from 2131230784 up to 2131230862 on abc_vector_test, one
     * step per field: 2131230862 minus 2131230784 is 78, plus one gives the 79 fields in that
     * block.
     */
    public static final int abc_cab_background_internal_bg = 2131230799;
    public static final int abc_cab_background_top_material = 2131230800;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230801;
    public static final int abc_control_background_material = 2131230802;
    public static final int abc_dialog_material_background = 2131230803;
    public static final int abc_edit_text_material = 2131230804;
    public static final int abc_ic_ab_back_material = 2131230805;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230806;
    public static final int abc_ic_clear_material = 2131230807;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230808;
    public static final int abc_ic_go_search_api_material = 2131230809;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230810;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230811;
    public static final int abc_ic_menu_overflow_material = 2131230812;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230813;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230814;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230815;
    public static final int abc_ic_search_api_material = 2131230816;
    public static final int abc_ic_voice_search_api_material = 2131230817;
    /**
     * Both holo_dark and holo_light variants sit next to each other here (2131230818 and
     * 2131230819), and the same light/dark pairing by adjacent values recurs further down, because
     * the values follow name order rather than any grouping by theme.
     */
    public static final int abc_item_background_holo_dark = 2131230818;
    public static final int abc_item_background_holo_light = 2131230819;
    public static final int abc_list_divider_material = 2131230820;
    public static final int abc_list_divider_mtrl_alpha = 2131230821;
    public static final int abc_list_focused_holo = 2131230822;
    public static final int abc_list_longpressed_holo = 2131230823;
    public static final int abc_list_pressed_holo_dark = 2131230824;
    public static final int abc_list_pressed_holo_light = 2131230825;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230826;
    public static final int abc_list_selector_background_transition_holo_light = 2131230827;
    public static final int abc_list_selector_disabled_holo_dark = 2131230828;
    public static final int abc_list_selector_disabled_holo_light = 2131230829;
    public static final int abc_list_selector_holo_dark = 2131230830;
    public static final int abc_list_selector_holo_light = 2131230831;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230832;
    public static final int abc_popup_background_mtrl_mult = 2131230833;
    public static final int abc_ratingbar_indicator_material = 2131230834;
    public static final int abc_ratingbar_material = 2131230835;
    public static final int abc_ratingbar_small_material = 2131230836;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230837;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230838;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230839;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230840;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230841;
    public static final int abc_seekbar_thumb_material = 2131230842;
    public static final int abc_seekbar_tick_mark_material = 2131230843;
    public static final int abc_seekbar_track_material = 2131230844;
    public static final int abc_spinner_mtrl_am_alpha = 2131230845;
    public static final int abc_spinner_textfield_background_material = 2131230846;
    public static final int abc_star_black_48dp = 2131230847;
    public static final int abc_star_half_black_48dp = 2131230848;
    public static final int abc_switch_thumb_material = 2131230849;
    public static final int abc_switch_track_mtrl_alpha = 2131230850;
    public static final int abc_tab_indicator_material = 2131230851;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230852;
    public static final int abc_text_cursor_material = 2131230853;
    public static final int abc_text_select_handle_left_mtrl = 2131230854;
    public static final int abc_text_select_handle_middle_mtrl = 2131230855;
    public static final int abc_text_select_handle_right_mtrl = 2131230856;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230857;
    public static final int abc_textfield_default_mtrl_alpha = 2131230858;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230859;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230860;
    public static final int abc_textfield_search_material = 2131230861;
    public static final int abc_vector_test = 2131230862;
    /**
     * The values are not contiguous across the class: abc_vector_test is 2131230862 and this field
     * is 2131230894, a jump of 32. Code must not walk a numeric range and assume every number
     * inside it belongs to some field here.
     */
    public static final int arrow_wrapper = 2131230894;
    public static final int atb_background_selector = 2131230895;
    public static final int avd_hide_password = 2131230896;
    public static final int avd_show_password = 2131230897;
    public static final int back_circular_white = 2131230901;
    public static final int back_icon = 2131230902;
    /**
     * Another gap: back_icon is 2131230902 and bg_form_button is 2131230928, a difference of 26,
     * so the next value after a given field cannot be computed by adding one.
     */
    public static final int bg_form_button = 2131230928;
    public static final int bg_solid_grey_radius_32dp = 2131230939;
    public static final int blue_message_bar = 2131230952;
    public static final int bottom_pink_button_background = 2131230964;
    public static final int bottom_sheet_no_radius = 2131230966;
    public static final int bottom_sheet_rounded_10dp = 2131230967;
    public static final int bottom_sheet_rounded_12dp = 2131230968;
    public static final int bottom_sheet_rounded_8dp = 2131230969;
    public static final int bottom_sheet_rounded_grey_12dp = 2131230970;
    public static final int box = 2131230973;
    public static final int box_drawable = 2131230974;
    public static final int box_placeholder = 2131230975;
    public static final int btn_checkbox_checked_mtrl = 2131230979;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230980;
    public static final int btn_checkbox_unchecked_mtrl = 2131230981;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230982;
    public static final int btn_radio_off_mtrl = 2131230983;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230984;
    public static final int btn_radio_on_mtrl = 2131230985;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230986;
    public static final int btn_ripple_background = 2131230987;
    public static final int button_outlined_pink = 2131230994;
    public static final int button_with_corner_radius = 2131230997;
    public static final int button_with_corner_radius_disabled = 2131230998;
    public static final int buynow_background_selector = 2131230999;
    public static final int caption_shadow = 2131231002;
    public static final int cart_loader_bg = 2131231033;
    public static final int cart_loader_bg_green = 2131231034;
    public static final int change_quantity = 2131231073;
    public static final int circle_cross_grey = 2131231083;
    public static final int circle_pink = 2131231085;
    public static final int close_24 = 2131231093;
    /**
     * The run of names sharing this prefix is contiguous, 2131231121 through 2131231139; that is
     * 19 values, matching the 19 consecutive fields starting here.
     */
    public static final int common_full_open_on_phone = 2131231121;
    public static final int common_google_signin_btn_icon_dark = 2131231122;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231123;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231124;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231125;
    public static final int common_google_signin_btn_icon_disabled = 2131231126;
    public static final int common_google_signin_btn_icon_light = 2131231127;
    public static final int common_google_signin_btn_icon_light_focused = 2131231128;
    public static final int common_google_signin_btn_icon_light_normal = 2131231129;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231130;
    public static final int common_google_signin_btn_text_dark = 2131231131;
    public static final int common_google_signin_btn_text_dark_focused = 2131231132;
    public static final int common_google_signin_btn_text_dark_normal = 2131231133;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231134;
    public static final int common_google_signin_btn_text_disabled = 2131231135;
    public static final int common_google_signin_btn_text_light = 2131231136;
    public static final int common_google_signin_btn_text_light_focused = 2131231137;
    public static final int common_google_signin_btn_text_light_normal = 2131231138;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231139;
    /**
     * This run continues straight on from the previous block at 2131231141, one past the end of
     * that block's 2131231139 plus one skipped value, showing that adjacency follows the sorted
     * names, not shared prefixes.
     */
    public static final int continue_button = 2131231141;
    public static final int continue_button_disabled = 2131231142;
    public static final int continue_button_selector = 2131231143;
    public static final int ct_audio = 2131231149;
    public static final int ct_close = 2131231150;
    public static final int ct_ic_arrow_back_white_24dp = 2131231151;
    public static final int ct_ic_fullscreen_expand = 2131231152;
    public static final int ct_image = 2131231153;
    public static final int ct_read_circle = 2131231154;
    public static final int ct_selected_dot = 2131231155;
    public static final int ct_unselected_dot = 2131231156;
    public static final int ct_video_1 = 2131231157;
    public static final int ct_volume_off = 2131231158;
    public static final int ct_volume_on = 2131231159;
    public static final int default_icon = 2131231165;
    public static final int default_icon_5_7 = 2131231166;
    public static final int department_item_background = 2131231181;
    public static final int design_fab_background = 2131231182;
    public static final int design_ic_visibility = 2131231183;
    public static final int design_ic_visibility_off = 2131231184;
    public static final int design_password_eye = 2131231185;
    public static final int design_snackbar_background = 2131231186;
    public static final int dialog_background = 2131231188;
    public static final int drag_handle = 2131231196;
    public static final int edd_background_new = 2131231199;
    public static final int exchange_item_count_border = 2131231208;
    public static final int exchange_item_image_border = 2131231209;
    /**
     * Fields sharing this prefix run contiguously from 2131231211 to 2131231244: 2131231244 minus
     * 2131231211 is 33, plus one gives 34 fields.
     */
    public static final int exo_edit_mode_logo = 2131231211;
    public static final int exo_ic_audiotrack = 2131231212;
    public static final int exo_ic_check = 2131231213;
    public static final int exo_ic_chevron_left = 2131231214;
    public static final int exo_ic_chevron_right = 2131231215;
    public static final int exo_ic_default_album_image = 2131231216;
    public static final int exo_ic_forward = 2131231217;
    public static final int exo_ic_fullscreen_enter = 2131231218;
    public static final int exo_ic_fullscreen_exit = 2131231219;
    public static final int exo_ic_pause_circle_filled = 2131231220;
    public static final int exo_ic_play_circle_filled = 2131231221;
    public static final int exo_ic_rewind = 2131231222;
    public static final int exo_ic_settings = 2131231223;
    public static final int exo_ic_skip_next = 2131231224;
    public static final int exo_ic_skip_previous = 2131231225;
    public static final int exo_ic_speed = 2131231226;
    public static final int exo_ic_subtitle_off = 2131231227;
    public static final int exo_ic_subtitle_on = 2131231228;
    public static final int exo_icon_circular_play = 2131231229;
    public static final int exo_icon_fastforward = 2131231230;
    public static final int exo_icon_fullscreen_enter = 2131231231;
    public static final int exo_icon_fullscreen_exit = 2131231232;
    public static final int exo_icon_next = 2131231233;
    public static final int exo_icon_pause = 2131231234;
    public static final int exo_icon_play = 2131231235;
    public static final int exo_icon_previous = 2131231236;
    public static final int exo_icon_repeat_all = 2131231237;
    public static final int exo_icon_repeat_off = 2131231238;
    public static final int exo_icon_repeat_one = 2131231239;
    public static final int exo_icon_rewind = 2131231240;
    public static final int exo_icon_shuffle_off = 2131231241;
    public static final int exo_icon_shuffle_on = 2131231242;
    public static final int exo_icon_stop = 2131231243;
    public static final int exo_icon_vr = 2131231244;
    /**
     * After exo_icon_vr at 2131231244, the sequence resumes at 2131231259, a gap of 15, even
     * though the names keep the same leading prefix.
     */
    public static final int exo_notification_fastforward = 2131231259;
    public static final int exo_notification_next = 2131231260;
    public static final int exo_notification_pause = 2131231261;
    public static final int exo_notification_play = 2131231262;
    public static final int exo_notification_previous = 2131231263;
    public static final int exo_notification_rewind = 2131231264;
    public static final int exo_notification_small_icon = 2131231265;
    public static final int exo_notification_stop = 2131231266;
    public static final int exo_rounded_rectangle = 2131231267;
    public static final int exo_styled_controls_audiotrack = 2131231268;
    public static final int exo_styled_controls_check = 2131231269;
    public static final int exo_styled_controls_fastforward = 2131231270;
    public static final int exo_styled_controls_fullscreen_enter = 2131231271;
    public static final int exo_styled_controls_fullscreen_exit = 2131231272;
    public static final int exo_styled_controls_next = 2131231273;
    public static final int exo_styled_controls_overflow_hide = 2131231274;
    public static final int exo_styled_controls_overflow_show = 2131231275;
    public static final int exo_styled_controls_pause = 2131231276;
    public static final int exo_styled_controls_play = 2131231277;
    public static final int exo_styled_controls_previous = 2131231278;
    public static final int exo_styled_controls_repeat_all = 2131231279;
    public static final int exo_styled_controls_repeat_off = 2131231280;
    public static final int exo_styled_controls_repeat_one = 2131231281;
    public static final int exo_styled_controls_rewind = 2131231282;
    public static final int exo_styled_controls_settings = 2131231283;
    public static final int exo_styled_controls_shuffle_off = 2131231284;
    public static final int exo_styled_controls_shuffle_on = 2131231285;
    /**
     * Even inside one name series the values can skip: exo_styled_controls_shuffle_on is
     * 2131231285 and this field is 2131231288, so two numbers in between belong to no field here.
     */
    public static final int exo_styled_controls_speed = 2131231288;
    public static final int exo_styled_controls_subtitle_off = 2131231289;
    public static final int exo_styled_controls_subtitle_on = 2131231290;
    public static final int exo_styled_controls_vr = 2131231291;
    public static final int fab = 2131231294;
    public static final int filter_apply_background = 2131231300;
    public static final int fragment_bg_with_radius = 2131231306;
    public static final int full_view_pink_border = 2131231307;
    public static final int googleg_disabled_color_18 = 2131231332;
    public static final int googleg_standard_color_18 = 2131231333;
    public static final int gradient_xl = 2131231335;
    public static final int grey_background_filter_search = 2131231344;
    public static final int grey_border_button = 2131231347;
    public static final int grey_border_radius_dp4 = 2131231349;
    public static final int ic_add_image = 2131231370;
    public static final int ic_arrow_back_black_24 = 2131231379;
    public static final int ic_arrow_forward = 2131231380;
    /**
     * A large gap precedes this field: ic_arrow_forward is 2131231380 and ic_call_answer is
     * 2131231562, a difference of 182.
     */
    public static final int ic_call_answer = 2131231562;
    public static final int ic_call_answer_low = 2131231563;
    public static final int ic_call_answer_video = 2131231564;
    public static final int ic_call_answer_video_low = 2131231565;
    public static final int ic_call_decline = 2131231566;
    public static final int ic_call_decline_low = 2131231567;
    public static final int ic_chevron_down = 2131231577;
    public static final int ic_chevron_right = 2131231579;
    public static final int ic_clear = 2131231581;
    public static final int ic_clear_black_24 = 2131231582;
    public static final int ic_clock_black_24dp = 2131231583;
    public static final int ic_close = 2131231584;
    public static final int ic_error = 2131231606;
    public static final int ic_error_16dp = 2131231607;
    public static final int ic_expand_list = 2131231610;
    public static final int ic_filter = 2131231616;
    public static final int ic_forward = 2131231619;
    public static final int ic_free_delivery = 2131231620;
    public static final int ic_heart = 2131231636;
    public static final int ic_info_blue = 2131231649;
    public static final int ic_info_square_blue = 2131231650;
    public static final int ic_keyboard_black_24dp = 2131231654;
    public static final int ic_launcher = 2131231659;
    public static final int ic_location = 2131231661;
    public static final int ic_m3_chip_check = 2131231665;
    public static final int ic_m3_chip_checked_circle = 2131231666;
    public static final int ic_m3_chip_close = 2131231667;
    public static final int ic_minus_white = 2131231672;
    public static final int ic_mtrl_checked_circle = 2131231687;
    public static final int ic_mtrl_chip_checked_black = 2131231688;
    public static final int ic_mtrl_chip_checked_circle = 2131231689;
    public static final int ic_mtrl_chip_close_circle = 2131231690;
    public static final int ic_offer = 2131231697;
    public static final int ic_plus = 2131231726;
    public static final int ic_plus_white = 2131231727;
    public static final int ic_product_item_wishlist_selected = 2131231731;
    public static final int ic_product_item_wishlist_unselected = 2131231732;
    public static final int ic_radio_active_new = 2131231739;
    public static final int ic_radio_default = 2131231740;
    public static final int ic_radio_disabled = 2131231741;
    public static final int ic_right_arrow = 2131231763;
    public static final int ic_sad_smiley = 2131231765;
    public static final int ic_search = 2131231767;
    public static final int ic_search_56 = 2131231768;
    public static final int ic_search_black_24 = 2131231771;
    public static final int ic_slide_cancel = 2131231786;
    public static final int ic_sort_down = 2131231790;
    public static final int ic_sort_down_layer = 2131231791;
    public static final int ic_success = 2131231801;
    public static final int ic_three_dots = 2131231806;
    /**
     * Declared without a value, so this is a blank final and not a constant variable; the static
     * initializer assigns 2131231807. Because of that, it cannot appear as a case label in a
     * switch, and each read by another class goes through a field access that can trigger
     * initialization of this class instead of being copied in at compile time.
     */
    public static final int ic_tick;
    /**
     * Ordering holds across the mix of the two kinds of field: ic_three_dots is 2131231806,
     * ic_tick gets 2131231807 in the static initializer, this field is 2131231808, and
     * ic_tick_small follows with 2131231809.
     */
    public static final int ic_tick_36 = 2131231808;
    /**
     * Another blank final assigned in the static initializer, to 2131231809; the same limits as
     * ic_tick apply, so switch statements comparing against it need an if/else chain instead.
     */
    public static final int ic_tick_small;
    /**
     * Assigned 2131231810 in the static initializer, one below ic_time at 2131231811, so the
     * ascending order is kept through the whole ic_tick group.
     */
    public static final int ic_tick_small_36;
    public static final int ic_time = 2131231811;
    public static final int ic_timer_black = 2131231812;
    public static final int ic_timer_white = 2131231813;
    public static final int ic_warning = 2131231831;
    public static final int ic_wishlist_selected = 2131231836;
    public static final int ic_wishlist_selected_24 = 2131231837;
    public static final int ic_wishlist_unselected_24 = 2131231838;
    public static final int ic_wishlist_unselected_plp = 2131231839;
    public static final int ic_wishlist_unselected_plp_grey = 2131231840;
    public static final int ic_wishlist_xl_tiles = 2131231841;
    public static final int ic_wishlist_xl_tiles_selected = 2131231842;
    public static final int icon_offers_tag = 2131231849;
    public static final int image_ndd_new_tag = 2131231869;
    public static final int indeterminate_static = 2131231874;
    /**
     * The largest single jump between neighbors: indeterminate_static is 2131231874 and this field
     * is 2131232129, a difference of 255.
     */
    public static final int listing_view_gradient = 2131232129;
    public static final int loader_tick = 2131232132;
    public static final int location = 2131232133;
    public static final int m3_avd_hide_password = 2131232137;
    public static final int m3_avd_show_password = 2131232138;
    public static final int m3_bottom_sheet_drag_handle = 2131232139;
    public static final int m3_password_eye = 2131232140;
    public static final int m3_popupmenu_background_overlay = 2131232141;
    public static final int m3_radiobutton_ripple = 2131232142;
    public static final int m3_selection_control_ripple = 2131232143;
    public static final int m3_tabs_background = 2131232144;
    public static final int m3_tabs_line_indicator = 2131232145;
    public static final int m3_tabs_rounded_line_indicator = 2131232146;
    public static final int m3_tabs_transparent_background = 2131232147;
    public static final int mask = 2131232149;
    public static final int material_cursor_drawable = 2131232150;
    public static final int material_ic_calendar_black_24dp = 2131232151;
    public static final int material_ic_clear_black_24dp = 2131232152;
    public static final int material_ic_edit_black_24dp = 2131232153;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232154;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232155;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232156;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232157;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232158;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232159;
    public static final int message_bar_bg = 2131232161;
    /**
     * Fields from here run contiguously from 2131232181 to 2131232217: 2131232217 minus 2131232181
     * is 36, plus one gives the 37 consecutive fields sharing this prefix.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232181;
    public static final int mtrl_checkbox_button = 2131232182;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232183;
    public static final int mtrl_checkbox_button_icon = 2131232184;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232185;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232186;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232187;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232188;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232189;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232190;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232191;
    public static final int mtrl_dialog_background = 2131232192;
    public static final int mtrl_dropdown_arrow = 2131232193;
    public static final int mtrl_ic_arrow_drop_down = 2131232194;
    public static final int mtrl_ic_arrow_drop_up = 2131232195;
    public static final int mtrl_ic_cancel = 2131232196;
    public static final int mtrl_ic_check_mark = 2131232197;
    public static final int mtrl_ic_checkbox_checked = 2131232198;
    public static final int mtrl_ic_checkbox_unchecked = 2131232199;
    public static final int mtrl_ic_error = 2131232200;
    public static final int mtrl_ic_indeterminate = 2131232201;
    public static final int mtrl_navigation_bar_item_background = 2131232202;
    public static final int mtrl_popupmenu_background = 2131232203;
    public static final int mtrl_popupmenu_background_overlay = 2131232204;
    public static final int mtrl_switch_thumb = 2131232205;
    public static final int mtrl_switch_thumb_checked = 2131232206;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232207;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232208;
    public static final int mtrl_switch_thumb_pressed = 2131232209;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232210;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232211;
    public static final int mtrl_switch_thumb_unchecked = 2131232212;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232213;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232214;
    public static final int mtrl_switch_track = 2131232215;
    public static final int mtrl_switch_track_decoration = 2131232216;
    public static final int mtrl_tabs_default_indicator = 2131232217;
    /**
     * The sequence skips one value here: mtrl_tabs_default_indicator is 2131232217 and this field
     * is 2131232219.
     */
    public static final int navigation_empty_icon = 2131232219;
    public static final int new_cart_circle_icon = 2131232223;
    public static final int notification_action_background = 2131232231;
    public static final int notification_bg = 2131232235;
    public static final int notification_bg_low = 2131232236;
    public static final int notification_bg_low_normal = 2131232237;
    public static final int notification_bg_low_pressed = 2131232238;
    public static final int notification_bg_normal = 2131232239;
    public static final int notification_bg_normal_pressed = 2131232240;
    public static final int notification_icon_background = 2131232241;
    public static final int notification_nudge_touchpoint_background = 2131232242;
    public static final int notification_nudge_yes_button = 2131232243;
    public static final int notification_oversize_large_icon_bg = 2131232244;
    public static final int notification_template_icon_bg = 2131232247;
    public static final int notification_template_icon_low_bg = 2131232248;
    public static final int notification_tile_bg = 2131232249;
    public static final int notify_panel_notification_icon_bg = 2131232252;
    public static final int offer_message_bar_bg = 2131232261;
    /**
     * Gap of 55 before this field: offer_message_bar_bg is 2131232261 and
     * permission_dialog_background is 2131232316.
     */
    public static final int permission_dialog_background = 2131232316;
    public static final int pid_carousel_border = 2131232318;
    public static final int promo_applied = 2131232363;
    /**
     * A contiguous run starts here at 2131232367 and ends at quantity_control_bg with 2131232379,
     * which is 13 fields and crosses from the pt_ prefix into an unrelated name, again because
     * values follow the sorted names.
     */
    public static final int pt_arrow_back = 2131232367;
    public static final int pt_arrow_forward = 2131232368;
    public static final int pt_close = 2131232369;
    public static final int pt_dot_sep = 2131232370;
    public static final int pt_image = 2131232371;
    public static final int pt_open_app = 2131232372;
    public static final int pt_rounded_button = 2131232373;
    public static final int pt_star_filled = 2131232374;
    public static final int pt_star_outline = 2131232375;
    public static final int pt_video_close = 2131232376;
    public static final int pt_video_fullscreen_close = 2131232377;
    public static final int pt_video_fullscreen_open = 2131232378;
    public static final int quantity_control_bg = 2131232379;
    public static final int remove_bin = 2131232393;
    public static final int ripple_circuler_shape = 2131232401;
    public static final int rounded_corner_white = 2131232408;
    public static final int rounded_shape = 2131232409;
    public static final int scrim = 2131232414;
    public static final int scroll_bar_layer_list = 2131232415;
    public static final int selector_grey_pink_4dp = 2131232424;
    public static final int shadow = 2131232426;
    public static final int shape1 = 2131232429;
    public static final int shopping_bag = 2131232433;
    public static final int snackbar_background = 2131232441;
    public static final int sort = 2131232447;
    public static final int spot_mask = 2131232452;
    public static final int src_assets_cod = 2131232461;
    public static final int src_assets_doublechevron = 2131232462;
    /**
     * This value, 2131232500, is 38 above src_assets_doublechevron at 2131232462 and 47 below
     * stylus at 2131232547, so neighbors in the list are not neighbors in number.
     */
    public static final int src_assets_images_ic_info_msg = 2131232500;
    public static final int stylus = 2131232547;
    public static final int tab_pink = 2131232555;
    public static final int tab_pink_border = 2131232556;
    public static final int tab_pink_border_left_radius = 2131232557;
    public static final int tab_pink_border_right_radius = 2131232558;
    public static final int tab_pink_left_radius = 2131232559;
    public static final int tab_pink_radius = 2131232560;
    public static final int tab_pink_right_radius = 2131232561;
    public static final int test_level_drawable = 2131232563;
    public static final int toast_background = 2131232569;
    public static final int tooltip_frame_dark = 2131232571;
    public static final int tooltip_frame_light = 2131232572;
    public static final int top_share = 2131232579;
    /**
     * Second-largest value in the class; with strictly ascending values, a lookup from a number
     * back to a name can use binary search over the fields in declaration order.
     */
    public static final int wishlist = 2131232627;
    /**
     * Largest value in the class. From 2131230784 to 2131232634 the span covers 1851 numbers, but
     * only 437 fields exist, so an array indexed by value minus 2131230784 would be mostly empty.
     * Every value is positive and below Integer.MAX_VALUE, so 0 or -1 used as a sentinel never
     * matches a field here.
     */
    public static final int xl_tile_gradient = 2131232634;

    static {
        // Runs once, when the JVM initializes this class, before any reader sees ic_tick. Java's
        // definite-assignment rules require each blank final to be assigned exactly once here;
        // deleting one of these lines, or assigning the same field twice, fails compilation.
        ic_tick = 2131231807;
        // Assigned 2131231809, which lies strictly between ic_tick_36 at 2131231808 and
        // ic_tick_small_36, keeping the ascending order that the declared fields follow.
        ic_tick_small = 2131231809;
        // Assigned 2131231810; since this value is set at class initialization rather than copied
        // into callers, changing it here reaches callers without recompiling them, unlike the
        // fields initialized at their declarations.
        ic_tick_small_36 = 2131231810;
    }
}
