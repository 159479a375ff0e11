/*
 * Integer resource identifiers named after their resources, all held as public static final
 * compile-time constants. The compiler copies each value into every class that refers to it.
 * Changing a value here does not affect callers that are already compiled until they are rebuilt.
 * No logic reads or combines these constants within this class.
 */
package com.payu.commonui;

public final class c {

    /**
     * Values rise strictly in declaration order. This first run, ending at abc_vector_test, is
     * contiguous: each value is one more than the value before it.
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
     * From here the sequence has gaps. For example, abc_vector_test is 2131230862 but
     * avd_hide_password is 2131230896, 34 higher. An identifier therefore cannot be worked out
     * from its neighbour or its position.
     */
    public static final int avd_hide_password = 2131230896;
    public static final int avd_show_password = 2131230897;
    public static final int bg_bottom_sheet_handle = 2131230922;
    public static final int btn_checkbox_checked_mtrl = 2131230979;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230980;
    public static final int btn_checkbox_unchecked_mtrl = 2131230981;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230982;
    public static final int btn_radio_off_mtrl = 2131230983;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230984;
    public static final int btn_radio_on_mtrl = 2131230985;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230986;
    public static final int custom_radio_button = 2131231160;
    public static final int design_fab_background = 2131231182;
    public static final int design_ic_visibility = 2131231183;
    public static final int design_ic_visibility_off = 2131231184;
    public static final int design_password_eye = 2131231185;
    public static final int design_snackbar_background = 2131231186;
    public static final int ic_clock_black_24dp = 2131231583;
    public static final int ic_keyboard_black_24dp = 2131231654;
    public static final int ic_m3_chip_check = 2131231665;
    public static final int ic_m3_chip_checked_circle = 2131231666;
    public static final int ic_m3_chip_close = 2131231667;
    public static final int ic_mtrl_checked_circle = 2131231687;
    public static final int ic_mtrl_chip_checked_black = 2131231688;
    public static final int ic_mtrl_chip_checked_circle = 2131231689;
    public static final int ic_mtrl_chip_close_circle = 2131231690;
    public static final int m3_popupmenu_background_overlay = 2131232141;
    public static final int m3_radiobutton_ripple = 2131232142;
    public static final int m3_selection_control_ripple = 2131232143;
    public static final int m3_tabs_background = 2131232144;
    public static final int m3_tabs_line_indicator = 2131232145;
    public static final int m3_tabs_rounded_line_indicator = 2131232146;
    public static final int m3_tabs_transparent_background = 2131232147;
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
    public static final int mtrl_dialog_background = 2131232192;
    public static final int mtrl_dropdown_arrow = 2131232193;
    public static final int mtrl_ic_arrow_drop_down = 2131232194;
    public static final int mtrl_ic_arrow_drop_up = 2131232195;
    public static final int mtrl_ic_cancel = 2131232196;
    public static final int mtrl_ic_error = 2131232200;
    public static final int mtrl_navigation_bar_item_background = 2131232202;
    public static final int mtrl_popupmenu_background = 2131232203;
    public static final int mtrl_popupmenu_background_overlay = 2131232204;
    public static final int mtrl_tabs_default_indicator = 2131232217;
    public static final int navigation_empty_icon = 2131232219;
    public static final int notification_action_background = 2131232231;
    public static final int notification_bg = 2131232235;
    public static final int notification_bg_low = 2131232236;
    public static final int notification_bg_low_normal = 2131232237;
    public static final int notification_bg_low_pressed = 2131232238;
    public static final int notification_bg_normal = 2131232239;
    public static final int notification_bg_normal_pressed = 2131232240;
    public static final int notification_icon_background = 2131232241;
    public static final int notification_template_icon_bg = 2131232247;
    public static final int notification_template_icon_low_bg = 2131232248;
    public static final int notification_tile_bg = 2131232249;
    public static final int notify_panel_notification_icon_bg = 2131232252;
    /**
     * The gaps continue within this block. payu_otp_ic_lock is 2131232305 after
     * payu_circle_unselected at 2131232303, and payu_rounded_corner_white_background skips from
     * 2131232309 to 2131232311.
     */
    public static final int payu_bottom_sheet_rounded_corner = 2131232300;
    public static final int payu_cancel = 2131232301;
    public static final int payu_circle_selected = 2131232302;
    public static final int payu_circle_unselected = 2131232303;
    public static final int payu_otp_ic_lock = 2131232305;
    public static final int payu_otp_pay_u_logo = 2131232306;
    public static final int payu_rounded_corner = 2131232307;
    public static final int payu_rounded_corner_btn = 2131232308;
    public static final int payu_rounded_corner_light_blue_background = 2131232309;
    public static final int payu_rounded_corner_white_background = 2131232311;
    public static final int payu_selector_proceed_to_pay = 2131232312;
    public static final int radio_button_checked = 2131232381;
    public static final int radio_button_unchecked = 2131232382;
    public static final int tooltip_frame_dark = 2131232571;
    public static final int tooltip_frame_light = 2131232572;

    /**
     * The private constructor stops code outside this class from creating instances, so the class
     * serves only as a holder for these constants.
     */
    private c() {
    }
}
