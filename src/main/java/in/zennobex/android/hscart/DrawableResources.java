/*
 * Lists named int constants that other code passes around as identifiers for the entries grouped
 * under the DrawableResources name. The class has no state and no behaviour. Each field is a
 * static final int with a literal initializer, so its value is fixed when the class is compiled
 * and nothing here reads or changes it. The values rise in declaration order but leave gaps, so
 * they do not form a dense range a caller could loop over. Names are sorted as text and not by any
 * number inside them, which matters wherever a name ends in digits.
 */
package in.zennobex.android.hscart;

/**
 * Being final with only static members, the class cannot be subclassed, so no subtype can shadow
 * or add to these constants. Code reaches every value through the class name, for example
 * DrawableResources.box.
 */
public final class DrawableResources {

    /**
     * The private constructor means no code outside this class can call new DrawableResources().
     * Nothing inside calls it either, so the class is never instantiated and serves only as a
     * holder for its static fields.
     */
    private DrawableResources() {
    }

    /**
     * Under the Java language rules, a static final int with a constant initializer is a
     * compile-time constant. The compiler copies the literal, here 2131230784, into each class
     * that reads the field. Changing a value here therefore reaches other classes only after they
     * are recompiled. The same property lets these fields serve as switch case labels, but two of
     * them could share a switch only if their values differ.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230784;

    public static final int abc_action_bar_item_background_material = 2131230785;

    public static final int abc_btn_borderless_material = 2131230786;

    public static final int abc_btn_check_material = 2131230787;

    public static final int abc_btn_check_material_anim = 2131230788;

    /**
     * The suffixes 000 and 015 on this field and the next do not predict how far apart their
     * values are. This one is 2131230789 and the next is 2131230790, one apart, not fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230789;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230790;

    public static final int abc_btn_colored_material = 2131230791;

    public static final int abc_btn_default_mtrl_shape = 2131230792;

    public static final int abc_btn_radio_material = 2131230793;

    public static final int abc_btn_radio_material_anim = 2131230794;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230795;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230796;

    /**
     * The same holds for 00001 and 00012. The values 2131230797 and 2131230798 are adjacent
     * despite the eleven-step gap in the suffix.
     */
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

    /**
     * This dark and light pair happens to sit one apart, 2131230818 and 2131230819. That spacing
     * is not a rule, since btn_checkbox_checked_mtrl and btn_checkbox_unchecked_mtrl below are two
     * apart. To get a variant, name its field rather than add an offset to its sibling.
     */
    public static final int abc_item_background_holo_dark = 2131230818;

    public static final int abc_item_background_holo_light = 2131230819;

    public static final int abc_list_divider_material = 2131230820;

    public static final int abc_list_divider_mtrl_alpha = 2131230821;

    public static final int abc_list_focused_holo = 2131230822;

    public static final int abc_list_longpressed_holo = 2131230823;

    public static final int abc_list_pressed_holo_dark = 2131230824;

    public static final int abc_list_pressed_holo_light = 2131230825;

    /**
     * The long holo_dark and holo_light selector names here take 2131230826 and 2131230827,
     * between the pressed pair at 2131230824 and 2131230825 and the disabled pair at 2131230828
     * and 2131230829. This follows from text order of the names, not from any grouping by state.
     */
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

    /**
     * After this field's 2131230862, the next value is 2131230876. The 13 numbers in between, such
     * as 2131230870, match no field in this class, so a search from value back to field name finds
     * nothing for them.
     */
    public static final int abc_vector_test = 2131230862;

    /**
     * This field and add_new_card_light differ only in the last word and take the consecutive
     * values 2131230876 and 2131230877. Which of the two names a caller uses is the only thing
     * that picks between them.
     */
    public static final int add_new_card_dark = 2131230876;

    public static final int add_new_card_light = 2131230877;

    public static final int add_upi_id = 2131230878;

    public static final int amazonpay_wallet = 2131230887;

    public static final int ambient_shadow_zeight = 2131230888;

    public static final int approve_upi_payment = 2131230892;

    public static final int arrow_bullet = 2131230893;

    public static final int arrow_wrapper = 2131230894;

    public static final int atb_background_selector = 2131230895;

    /**
     * avd_hide_password (2131230896) and m3_avd_hide_password (2131232137) share their tail but
     * are separate fields with separate values. The prefix a caller writes decides which entry it
     * gets.
     */
    public static final int avd_hide_password = 2131230896;

    public static final int avd_show_password = 2131230897;

    public static final int axis_logo_short = 2131230899;

    public static final int back_arrow_fmcg = 2131230900;

    public static final int back_circular_white = 2131230901;

    public static final int back_icon = 2131230902;

    public static final int bag_empty = 2131230911;

    public static final int bank_axis_name = 2131230915;

    public static final int bank_icici_name = 2131230916;

    public static final int baseline_chevron_right_24 = 2131230919;

    public static final int bell_upi = 2131230920;

    public static final int bg_form_button = 2131230928;

    public static final int bg_solid_grey_radius_32dp = 2131230939;

    public static final int black_tick = 2131230949;

    public static final int blue_message_bar = 2131230952;

    public static final int border_product_order_confirmation = 2131230954;

    public static final int bottom_pink_button_background = 2131230964;

    public static final int bottom_sheet_no_radius = 2131230966;

    public static final int bottom_sheet_rounded_10dp = 2131230967;

    public static final int bottom_sheet_rounded_12dp = 2131230968;

    public static final int bottom_sheet_rounded_8dp = 2131230969;

    public static final int bottom_sheet_rounded_grey_12dp = 2131230970;

    /**
     * box, box_drawable and box_placeholder take three consecutive values, 2131230973 to
     * 2131230975. All three exist side by side, so shortening one name to another silently
     * switches to a different entry rather than failing.
     */
    public static final int box = 2131230973;

    public static final int box_drawable = 2131230974;

    public static final int box_placeholder = 2131230975;

    public static final int branding = 2131230978;

    /**
     * The checked and unchecked fields here sit two apart, 2131230979 and 2131230981, with the
     * checked-to-unchecked transition field between them. The pattern continues for the radio
     * fields at 2131230983 to 2131230986.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230979;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230980;

    public static final int btn_checkbox_unchecked_mtrl = 2131230981;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230982;

    public static final int btn_radio_off_mtrl = 2131230983;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230984;

    public static final int btn_radio_on_mtrl = 2131230985;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230986;

    public static final int btn_ripple_background = 2131230987;

    public static final int bullet = 2131230989;

    public static final int bullet_icon_one = 2131230990;

    public static final int bullet_icon_two = 2131230991;

    public static final int button_outlined_pink = 2131230994;

    public static final int button_with_corner_radius = 2131230997;

    public static final int button_with_corner_radius_disabled = 2131230998;

    public static final int buynow_background_selector = 2131230999;

    public static final int caption_shadow = 2131231002;

    public static final int card_security = 2131231003;

    /**
     * The card_type_ run has 16 fields on the 16 consecutive values 2131231004 to 2131231019.
     * Several names in it differ only by a short or long spelling of the same word, and each
     * spelling carries its own value. Switching from one spelling to the other therefore changes
     * the entry referred to.
     */
    public static final int card_type_americanexp = 2131231004;

    public static final int card_type_amex = 2131231005;

    public static final int card_type_dhani = 2131231006;

    public static final int card_type_diners = 2131231007;

    public static final int card_type_diners_club_carte_blanche = 2131231008;

    public static final int card_type_diners_club_international = 2131231009;

    public static final int card_type_discover = 2131231010;

    public static final int card_type_jcb = 2131231011;

    public static final int card_type_laser = 2131231012;

    public static final int card_type_maestro = 2131231013;

    public static final int card_type_master = 2131231014;

    public static final int card_type_mastercard = 2131231015;

    public static final int card_type_rupay = 2131231016;

    public static final int card_type_slice = 2131231017;

    public static final int card_type_visa = 2131231018;

    public static final int card_type_visa_electron = 2131231019;

    /**
     * From here the sequence jumps again, from cart_loader_bg_green at 2131231034 to
     * change_quantity at 2131231073. That leaves 38 values with no field in this class.
     */
    public static final int cart_empty = 2131231031;

    public static final int cart_loader_bg = 2131231033;

    public static final int cart_loader_bg_green = 2131231034;

    public static final int change_quantity = 2131231073;

    /**
     * checkbox is 2131231075 and checkbox1 is 2131231076. The trailing digit is part of a separate
     * name, not an index, and checkbox_selected and checkbox_unselected follow at 2131231077 and
     * 2131231078.
     */
    public static final int checkbox = 2131231075;

    public static final int checkbox1 = 2131231076;

    public static final int checkbox_selected = 2131231077;

    public static final int checkbox_unselected = 2131231078;

    public static final int checklist_upi = 2131231079;

    public static final int circle_cross_grey = 2131231083;

    public static final int circle_pink = 2131231085;

    public static final int circular_radio_button = 2131231089;

    public static final int close_24 = 2131231093;

    /**
     * The common_ run is contiguous, from 2131231121 to 2131231139. Within it, the dark names come
     * first and the light names follow, because of text order of the names. This puts a dark field
     * and its light match five apart for the icon names, for example 2131231122 and 2131231127.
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

    public static final int continue_button = 2131231141;

    public static final int continue_button_disabled = 2131231142;

    public static final int continue_button_selector = 2131231143;

    public static final int cred = 2131231146;

    public static final int cross = 2131231148;

    /**
     * The ct_ prefix covers 11 fields on the 11 consecutive values 2131231149 to 2131231159, in
     * text order of their names. ct_video_1 sits among them as its own name, not as the first of a
     * numbered series.
     */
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

    /**
     * default_icon (2131231165) and default_icon_5_7 (2131231166) are separate fields. The digits
     * in the second name are part of the name only and play no part in how the value was set.
     */
    public static final int default_icon_5_7 = 2131231166;

    public static final int department_item_background = 2131231181;

    public static final int design_fab_background = 2131231182;

    public static final int design_ic_visibility = 2131231183;

    public static final int design_ic_visibility_off = 2131231184;

    public static final int design_password_eye = 2131231185;

    public static final int design_snackbar_background = 2131231186;

    public static final int dialog_background = 2131231188;

    public static final int dotted_line = 2131231194;

    public static final int drag_handle = 2131231196;

    public static final int edd_background_new = 2131231199;

    public static final int emi_available = 2131231203;

    public static final int empty_search_state_nb = 2131231204;

    public static final int error = 2131231206;

    public static final int error_state = 2131231207;

    public static final int exchange_item_count_border = 2131231208;

    public static final int exchange_item_image_border = 2131231209;

    /**
     * The exo_ prefix holds three families with parallel names: exo_ic_, exo_icon_ and
     * exo_styled_controls_. A name such as fullscreen_enter appears in all three with different
     * values: 2131231218, 2131231231 and 2131231271.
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

    /**
     * After exo_icon_vr at 2131231244, the exo_ run resumes at 2131231259. The 14 values between
     * are not named in this class.
     */
    public static final int exo_icon_vr = 2131231244;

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

    /**
     * exo_styled_controls_shuffle_on is 2131231285 and the next field, exo_styled_controls_speed,
     * is 2131231288. This is a two-value gap inside what reads as one family.
     */
    public static final int exo_styled_controls_shuffle_on = 2131231285;

    public static final int exo_styled_controls_speed = 2131231288;

    public static final int exo_styled_controls_subtitle_off = 2131231289;

    public static final int exo_styled_controls_subtitle_on = 2131231290;

    public static final int exo_styled_controls_vr = 2131231291;

    /**
     * eye_hide_grey and eye_show_grey are consecutive, 2131231292 and 2131231293. They are
     * separate fields from avd_hide_password, avd_show_password and the design_ and m3_ password
     * fields elsewhere in the class.
     */
    public static final int eye_hide_grey = 2131231292;

    public static final int eye_show_grey = 2131231293;

    public static final int fab = 2131231294;

    public static final int failure_red = 2131231298;

    public static final int filter_apply_background = 2131231300;

    public static final int food_card = 2131231303;

    public static final int fragment_bg_with_radius = 2131231306;

    public static final int full_view_pink_border = 2131231307;

    public static final int google_pay = 2131231331;

    public static final int googleg_disabled_color_18 = 2131231332;

    public static final int googleg_standard_color_18 = 2131231333;

    public static final int gradient_xl = 2131231335;

    public static final int green_plus = 2131231341;

    public static final int grey_background_filter_search = 2131231344;

    public static final int grey_border_button = 2131231347;

    public static final int grey_border_radius_dp4 = 2131231349;

    public static final int grey_button_with_corner_radius = 2131231350;

    public static final int grid_tick = 2131231355;

    public static final int hourglass = 2131231361;

    public static final int ic_add_image = 2131231370;

    public static final int ic_affirm = 2131231372;

    public static final int ic_afterpay_clearpay = 2131231373;

    public static final int ic_airtelmoney = 2131231374;

    public static final int ic_amazonpay = 2131231375;

    public static final int ic_amexezeclick = 2131231377;

    public static final int ic_arrow_back_black_24 = 2131231379;

    public static final int ic_arrow_forward = 2131231380;

    public static final int ic_atomepaylater = 2131231383;

    public static final int ic_back_arrow = 2131231385;

    public static final int ic_bajaj_clemi = 2131231389;

    public static final int ic_bajajpay = 2131231390;

    /**
     * The ic_bank_ run is ordered by its names as text, not by the number in each suffix.
     * ic_bank_0999 comes first, and the seven-digit suffixes fall among six-digit ones. The suffix
     * therefore cannot be compared numerically to find a field or to predict its value.
     */
    public static final int ic_bank_0999 = 2131231391;

    public static final int ic_bank_113652 = 2131231392;

    public static final int ic_bank_142094 = 2131231393;

    public static final int ic_bank_143442 = 2131231394;

    public static final int ic_bank_193025 = 2131231395;

    public static final int ic_bank_199641 = 2131231396;

    public static final int ic_bank_221122 = 2131231397;

    public static final int ic_bank_223311 = 2131231398;

    public static final int ic_bank_223312 = 2131231399;

    public static final int ic_bank_223322 = 2131231400;

    public static final int ic_bank_259789 = 2131231401;

    public static final int ic_bank_261929 = 2131231402;

    public static final int ic_bank_326666 = 2131231403;

    public static final int ic_bank_354262 = 2131231404;

    public static final int ic_bank_411122 = 2131231405;

    public static final int ic_bank_416572 = 2131231406;

    public static final int ic_bank_431870 = 2131231407;

    public static final int ic_bank_436360 = 2131231408;

    public static final int ic_bank_441671 = 2131231409;

    public static final int ic_bank_442212 = 2131231410;

    public static final int ic_bank_455012 = 2131231411;

    public static final int ic_bank_468233 = 2131231412;

    public static final int ic_bank_484441 = 2131231413;

    public static final int ic_bank_493541 = 2131231414;

    /**
     * ic_bank_500005 is 2131231419 and ic_bank_500007 is 2131231420. The suffix skips one number
     * while the value goes up by one, so a value cannot be worked out from a suffix.
     */
    public static final int ic_bank_500001 = 2131231415;

    public static final int ic_bank_500002 = 2131231416;

    public static final int ic_bank_500003 = 2131231417;

    public static final int ic_bank_500004 = 2131231418;

    public static final int ic_bank_500005 = 2131231419;

    public static final int ic_bank_500007 = 2131231420;

    public static final int ic_bank_506286 = 2131231421;

    public static final int ic_bank_508500 = 2131231422;

    public static final int ic_bank_508505 = 2131231423;

    public static final int ic_bank_508507 = 2131231424;

    public static final int ic_bank_508508 = 2131231425;

    public static final int ic_bank_508512 = 2131231426;

    public static final int ic_bank_508517 = 2131231427;

    public static final int ic_bank_508532 = 2131231428;

    public static final int ic_bank_508534 = 2131231429;

    public static final int ic_bank_508541 = 2131231430;

    public static final int ic_bank_508547 = 2131231431;

    public static final int ic_bank_508548 = 2131231432;

    public static final int ic_bank_508568 = 2131231433;

    public static final int ic_bank_508585 = 2131231434;

    public static final int ic_bank_508753 = 2131231435;

    public static final int ic_bank_508794 = 2131231436;

    public static final int ic_bank_508991 = 2131231437;

    public static final int ic_bank_508998 = 2131231438;

    public static final int ic_bank_511308 = 2131231439;

    public static final int ic_bank_515948 = 2131231440;

    public static final int ic_bank_525847 = 2131231441;

    public static final int ic_bank_528293 = 2131231442;

    public static final int ic_bank_548748 = 2131231443;

    public static final int ic_bank_606060 = 2131231444;

    public static final int ic_bank_606985 = 2131231445;

    public static final int ic_bank_606993 = 2131231446;

    public static final int ic_bank_606995 = 2131231447;

    public static final int ic_bank_607000 = 2131231448;

    public static final int ic_bank_607028 = 2131231449;

    public static final int ic_bank_607051 = 2131231450;

    public static final int ic_bank_607055 = 2131231451;

    public static final int ic_bank_607057 = 2131231452;

    public static final int ic_bank_607058 = 2131231453;

    public static final int ic_bank_607062 = 2131231454;

    public static final int ic_bank_607064 = 2131231455;

    public static final int ic_bank_607065 = 2131231456;

    public static final int ic_bank_607066 = 2131231457;

    public static final int ic_bank_607075 = 2131231458;

    public static final int ic_bank_607080 = 2131231459;

    public static final int ic_bank_607084 = 2131231460;

    public static final int ic_bank_607087 = 2131231461;

    public static final int ic_bank_607090 = 2131231462;

    public static final int ic_bank_607091 = 2131231463;

    public static final int ic_bank_607095 = 2131231464;

    public static final int ic_bank_607099 = 2131231465;

    public static final int ic_bank_607100 = 2131231466;

    public static final int ic_bank_607101 = 2131231467;

    public static final int ic_bank_607104 = 2131231468;

    public static final int ic_bank_607105 = 2131231469;

    public static final int ic_bank_607115 = 2131231470;

    public static final int ic_bank_607117 = 2131231471;

    public static final int ic_bank_607121 = 2131231472;

    public static final int ic_bank_607122 = 2131231473;

    public static final int ic_bank_607124 = 2131231474;

    public static final int ic_bank_607126 = 2131231475;

    public static final int ic_bank_607130 = 2131231476;

    public static final int ic_bank_607131 = 2131231477;

    public static final int ic_bank_607152 = 2131231478;

    public static final int ic_bank_607153 = 2131231479;

    public static final int ic_bank_607158 = 2131231480;

    public static final int ic_bank_607165 = 2131231481;

    public static final int ic_bank_607167 = 2131231482;

    public static final int ic_bank_607170 = 2131231483;

    public static final int ic_bank_607184 = 2131231484;

    public static final int ic_bank_607187 = 2131231485;

    public static final int ic_bank_607189 = 2131231486;

    public static final int ic_bank_607195 = 2131231487;

    public static final int ic_bank_607197 = 2131231488;

    public static final int ic_bank_607198 = 2131231489;

    public static final int ic_bank_607200 = 2131231490;

    public static final int ic_bank_607202 = 2131231491;

    public static final int ic_bank_607206 = 2131231492;

    public static final int ic_bank_607210 = 2131231493;

    public static final int ic_bank_607212 = 2131231494;

    public static final int ic_bank_607214 = 2131231495;

    public static final int ic_bank_607222 = 2131231496;

    public static final int ic_bank_607223 = 2131231497;

    public static final int ic_bank_607230 = 2131231498;

    public static final int ic_bank_607241 = 2131231499;

    public static final int ic_bank_607249 = 2131231500;

    public static final int ic_bank_607258 = 2131231501;

    public static final int ic_bank_607261 = 2131231502;

    public static final int ic_bank_607270 = 2131231503;

    public static final int ic_bank_607273 = 2131231504;

    public static final int ic_bank_607276 = 2131231505;

    public static final int ic_bank_607280 = 2131231506;

    public static final int ic_bank_607290 = 2131231507;

    public static final int ic_bank_607291 = 2131231508;

    public static final int ic_bank_607308 = 2131231509;

    public static final int ic_bank_607320 = 2131231510;

    public static final int ic_bank_607324 = 2131231511;

    public static final int ic_bank_607339 = 2131231512;

    public static final int ic_bank_607354 = 2131231513;

    public static final int ic_bank_607363 = 2131231514;

    public static final int ic_bank_607377 = 2131231515;

    public static final int ic_bank_607387 = 2131231516;

    public static final int ic_bank_607389 = 2131231517;

    public static final int ic_bank_607393 = 2131231518;

    public static final int ic_bank_607394 = 2131231519;

    public static final int ic_bank_607395 = 2131231520;

    public static final int ic_bank_607420 = 2131231521;

    public static final int ic_bank_607440 = 2131231522;

    public static final int ic_bank_607442 = 2131231523;

    public static final int ic_bank_607476 = 2131231524;

    public static final int ic_bank_607485 = 2131231525;

    public static final int ic_bank_607506 = 2131231526;

    public static final int ic_bank_607509 = 2131231527;

    public static final int ic_bank_607544 = 2131231528;

    public static final int ic_bank_607592 = 2131231529;

    public static final int ic_bank_607621 = 2131231530;

    public static final int ic_bank_607689 = 2131231531;

    public static final int ic_bank_608001 = 2131231532;

    public static final int ic_bank_608032 = 2131231533;

    public static final int ic_bank_608088 = 2131231534;

    public static final int ic_bank_608117 = 2131231535;

    public static final int ic_bank_612345 = 2131231536;

    public static final int ic_bank_612346 = 2131231537;

    public static final int ic_bank_612356 = 2131231538;

    public static final int ic_bank_616197 = 2131231539;

    public static final int ic_bank_632663 = 2131231540;

    public static final int ic_bank_650397 = 2131231541;

    public static final int ic_bank_652150 = 2131231542;

    public static final int ic_bank_652194 = 2131231543;

    public static final int ic_bank_672266 = 2131231544;

    public static final int ic_bank_707657 = 2131231545;

    /**
     * This shows the text ordering: ic_bank_7123456 at 2131231546 falls between ic_bank_707657 at
     * 2131231545 and ic_bank_745497 at 2131231547. Sorted as numbers, 7123456 would come after all
     * of them.
     */
    public static final int ic_bank_7123456 = 2131231546;

    public static final int ic_bank_745497 = 2131231547;

    /**
     * Likewise, ic_bank_8123456 at 2131231548 sits between ic_bank_745497 and ic_bank_838890. It
     * takes the next value, not one at the end of the run.
     */
    public static final int ic_bank_8123456 = 2131231548;

    public static final int ic_bank_838890 = 2131231549;

    public static final int ic_bank_859140 = 2131231550;

    public static final int ic_bank_952542 = 2131231551;

    public static final int ic_bank_990288 = 2131231552;

    /**
     * The numeric ic_bank_ fields end here at 2131231553. ic_bank_aditya follows at 2131231554,
     * and ic_bank_default at 2131231556 leaves one value between them with no field.
     */
    public static final int ic_bank_999999 = 2131231553;

    public static final int ic_bank_aditya = 2131231554;

    public static final int ic_bank_default = 2131231556;

    public static final int ic_bhim = 2131231558;

    public static final int ic_blik = 2131231559;

    /**
     * The six ic_call_ fields take 2131231562 to 2131231567. Each base name is followed directly
     * by its _low form, so the _low form of a field is its value plus one within this group only.
     */
    public static final int ic_call_answer = 2131231562;

    public static final int ic_call_answer_low = 2131231563;

    public static final int ic_call_answer_video = 2131231564;

    public static final int ic_call_answer_video_low = 2131231565;

    public static final int ic_call_decline = 2131231566;

    public static final int ic_call_decline_low = 2131231567;

    public static final int ic_capitalfloat = 2131231570;

    public static final int ic_card = 2131231571;

    public static final int ic_cardod = 2131231572;

    public static final int ic_chevron_down = 2131231577;

    public static final int ic_chevron_right = 2131231579;

    public static final int ic_clear = 2131231581;

    public static final int ic_clear_black_24 = 2131231582;

    public static final int ic_clock_black_24dp = 2131231583;

    public static final int ic_close = 2131231584;

    public static final int ic_cod = 2131231585;

    public static final int ic_coupon_logo = 2131231587;

    public static final int ic_cred = 2131231588;

    public static final int ic_cred_offer_banner_cashback = 2131231589;

    public static final int ic_cross = 2131231591;

    public static final int ic_disable = 2131231596;

    public static final int ic_emi = 2131231604;

    public static final int ic_epaylater = 2131231605;

    public static final int ic_error = 2131231606;

    public static final int ic_error_16dp = 2131231607;

    public static final int ic_error_outline = 2131231609;

    public static final int ic_expand_list = 2131231610;

    public static final int ic_fi = 2131231615;

    public static final int ic_filter = 2131231616;

    public static final int ic_flexmoney = 2131231618;

    public static final int ic_forward = 2131231619;

    public static final int ic_free_delivery = 2131231620;

    public static final int ic_freecharge = 2131231621;

    public static final int ic_giftcard_faded = 2131231622;

    public static final int ic_googlepay = 2131231630;

    public static final int ic_grabpay = 2131231631;

    public static final int ic_grabpaypaylater = 2131231632;

    public static final int ic_green_offer = 2131231633;

    public static final int ic_hdfc_clemi = 2131231634;

    public static final int ic_hdfc_flexipay = 2131231635;

    public static final int ic_heart = 2131231636;

    public static final int ic_icici_cl = 2131231641;

    public static final int ic_icici_clemi = 2131231642;

    public static final int ic_icon_back = 2131231643;

    public static final int ic_ideamoney = 2131231644;

    public static final int ic_idfc_clemi = 2131231645;

    public static final int ic_info = 2131231648;

    public static final int ic_info_blue = 2131231649;

    public static final int ic_info_square_blue = 2131231650;

    public static final int ic_jiomoney = 2131231652;

    public static final int ic_jupiter = 2131231653;

    public static final int ic_keyboard_black_24dp = 2131231654;

    public static final int ic_klarna = 2131231657;

    public static final int ic_kotak_clemi = 2131231658;

    public static final int ic_launcher = 2131231659;

    public static final int ic_lazypay = 2131231660;

    public static final int ic_location = 2131231661;

    public static final int ic_lock = 2131231662;

    public static final int ic_lock_shield = 2131231663;

    /**
     * ic_m3_chip_check and its neighbours begin with ic_m3_ and are not part of the m3_ run at
     * 2131232137. Searching for fields by the m3_ prefix alone would skip them.
     */
    public static final int ic_m3_chip_check = 2131231665;

    public static final int ic_m3_chip_checked_circle = 2131231666;

    public static final int ic_m3_chip_close = 2131231667;

    public static final int ic_minus_white = 2131231672;

    public static final int ic_mobikwik = 2131231673;

    public static final int ic_mobikwikzip = 2131231674;

    public static final int ic_mode_card = 2131231676;

    public static final int ic_mode_net_banking = 2131231677;

    public static final int ic_mode_wallet = 2131231678;

    public static final int ic_moffers = 2131231679;

    public static final int ic_mpesa = 2131231685;

    public static final int ic_mrupee = 2131231686;

    public static final int ic_mtrl_checked_circle = 2131231687;

    public static final int ic_mtrl_chip_checked_black = 2131231688;

    public static final int ic_mtrl_chip_checked_circle = 2131231689;

    public static final int ic_mtrl_chip_close_circle = 2131231690;

    public static final int ic_nbbl = 2131231691;

    public static final int ic_offer = 2131231697;

    public static final int ic_offer_applied = 2131231698;

    public static final int ic_offer_applied_new = 2131231699;

    public static final int ic_offer_icon = 2131231700;

    public static final int ic_offer_icon_new = 2131231701;

    public static final int ic_olamoney = 2131231702;

    public static final int ic_one_card = 2131231703;

    public static final int ic_outage = 2131231709;

    public static final int ic_oxicash = 2131231711;

    public static final int ic_oxigen = 2131231712;

    public static final int ic_paycash = 2131231714;

    public static final int ic_paynow = 2131231715;

    public static final int ic_paypal = 2131231716;

    public static final int ic_paytm = 2131231717;

    public static final int ic_paytm_allinone = 2131231718;

    public static final int ic_paytm_postpaid = 2131231719;

    public static final int ic_payumoney = 2131231720;

    public static final int ic_payzapp = 2131231721;

    public static final int ic_phonepe = 2131231723;

    public static final int ic_plus = 2131231726;

    public static final int ic_plus_white = 2131231727;

    public static final int ic_postpay = 2131231728;

    /**
     * ic_product_item_wishlist_selected and ic_product_item_wishlist_unselected are 2131231731 and
     * 2131231732. They are separate from the ic_wishlist_ fields at 2131231836 onward and from
     * wishlist at 2131232627, though the names overlap.
     */
    public static final int ic_product_item_wishlist_selected = 2131231731;

    public static final int ic_product_item_wishlist_unselected = 2131231732;

    public static final int ic_promo = 2131231736;

    public static final int ic_question_mark = 2131231737;

    /**
     * The three ic_radio_ fields are consecutive, 2131231739 to 2131231741, and ordered by name as
     * text. active_new comes before default and disabled.
     */
    public static final int ic_radio_active_new = 2131231739;

    public static final int ic_radio_default = 2131231740;

    public static final int ic_radio_disabled = 2131231741;

    public static final int ic_right_arrow = 2131231763;

    public static final int ic_sad_smiley = 2131231765;

    public static final int ic_sbibuddy = 2131231766;

    public static final int ic_search = 2131231767;

    public static final int ic_search_56 = 2131231768;

    public static final int ic_search_black_24 = 2131231771;

    public static final int ic_search_cancel = 2131231772;

    public static final int ic_search_gray = 2131231773;

    public static final int ic_secure = 2131231777;

    public static final int ic_shareit = 2131231779;

    public static final int ic_shopse = 2131231780;

    public static final int ic_simpl = 2131231783;

    public static final int ic_slice = 2131231785;

    public static final int ic_slide_cancel = 2131231786;

    public static final int ic_snapmint = 2131231788;

    public static final int ic_sodexo = 2131231789;

    public static final int ic_sort_down = 2131231790;

    public static final int ic_sort_down_layer = 2131231791;

    public static final int ic_stashfin_clemi = 2131231797;

    public static final int ic_success = 2131231801;

    public static final int ic_tabby = 2131231803;

    public static final int ic_tatapaylater = 2131231804;

    public static final int ic_three_dots = 2131231806;

    /**
     * ic_tick, ic_tick_36, ic_tick_small and ic_tick_small_36 run from 2131231807 to 2131231810.
     * The _36 suffix is part of each name and does not relate the values by any fixed step.
     */
    public static final int ic_tick = 2131231807;

    public static final int ic_tick_36 = 2131231808;

    public static final int ic_tick_small = 2131231809;

    public static final int ic_tick_small_36 = 2131231810;

    public static final int ic_time = 2131231811;

    public static final int ic_timer_black = 2131231812;

    public static final int ic_timer_white = 2131231813;

    public static final int ic_tr = 2131231814;

    public static final int ic_trash = 2131231815;

    public static final int ic_upi_icon = 2131231819;

    public static final int ic_verified_detail = 2131231822;

    public static final int ic_warning = 2131231831;

    /**
     * ic_warning_log (2131231832) and ic_warning_logo (2131231833) differ by one letter and one
     * value. Both fields exist, so a typo between them compiles and silently picks the other
     * entry.
     */
    public static final int ic_warning_log = 2131231832;

    public static final int ic_warning_logo = 2131231833;

    public static final int ic_wechatpay = 2131231834;

    public static final int ic_white_tick = 2131231835;

    public static final int ic_wishlist_selected = 2131231836;

    public static final int ic_wishlist_selected_24 = 2131231837;

    public static final int ic_wishlist_unselected_24 = 2131231838;

    public static final int ic_wishlist_unselected_plp = 2131231839;

    public static final int ic_wishlist_unselected_plp_grey = 2131231840;

    public static final int ic_wishlist_xl_tiles = 2131231841;

    public static final int ic_wishlist_xl_tiles_selected = 2131231842;

    public static final int ic_yespay = 2131231843;

    public static final int ic_ypaycash = 2131231844;

    public static final int ic_zestmoney = 2131231845;

    public static final int ic_zipcash = 2131231846;

    public static final int icon_offers_tag = 2131231849;

    public static final int image_border = 2131231866;

    public static final int image_ndd_new_tag = 2131231869;

    public static final int inapp_collect_complete = 2131231872;

    public static final int inapp_collect_initiate = 2131231873;

    public static final int indeterminate_static = 2131231874;

    public static final int info_icon = 2131231877;

    public static final int info_icon_white = 2131231878;

    public static final int instant = 2131231881;

    /**
     * The twelve instant_discount_offer_ fields sort as text: 0, 1, 10, 11, 2, 3 and on to 9.
     * Adding an index to _0's value 2131231882 works only for 0 and 1. For index 2 the sum,
     * 2131231884, lands on _10, while _2 is actually 2131231886.
     */
    public static final int instant_discount_offer_0 = 2131231882;

    public static final int instant_discount_offer_1 = 2131231883;

    public static final int instant_discount_offer_10 = 2131231884;

    public static final int instant_discount_offer_11 = 2131231885;

    public static final int instant_discount_offer_2 = 2131231886;

    public static final int instant_discount_offer_3 = 2131231887;

    public static final int instant_discount_offer_4 = 2131231888;

    public static final int instant_discount_offer_5 = 2131231889;

    public static final int instant_discount_offer_6 = 2131231890;

    public static final int instant_discount_offer_7 = 2131231891;

    public static final int instant_discount_offer_8 = 2131231892;

    public static final int instant_discount_offer_9 = 2131231893;

    /**
     * The jp_ run holds 199 fields on the 199 consecutive values 2131231898 to 2131232096. Like
     * the rest of the class, it is sorted by name, and several members share a tail with a field
     * outside the jp_ prefix while carrying a different value.
     */
    public static final int jp_add_icon_dark = 2131231898;

    public static final int jp_add_more_details = 2131231899;

    public static final int jp_alert_red_triangle = 2131231900;

    public static final int jp_alert_triangle = 2131231901;

    public static final int jp_alipay_cn = 2131231902;

    public static final int jp_alipay_hk = 2131231903;

    public static final int jp_amazonpay = 2131231904;

    public static final int jp_amazonpay_upi = 2131231905;

    public static final int jp_apple_pay_laptop_icon = 2131231906;

    public static final int jp_arrow_down = 2131231907;

    public static final int jp_arrow_up = 2131231908;

    public static final int jp_axis_logo_short = 2131231909;

    public static final int jp_axisupi = 2131231910;

    public static final int jp_bell_upi = 2131231911;

    public static final int jp_bharatpe = 2131231912;

    public static final int jp_bhim = 2131231913;

    public static final int jp_bhim_dortarix_full = 2131231914;

    public static final int jp_bhim_dortarix_full_dark = 2131231915;

    public static final int jp_boxedlayout_back = 2131231916;

    public static final int jp_boxedlayout_tick = 2131231917;

    public static final int jp_calendar = 2131231918;

    public static final int jp_capillary_reward = 2131231919;

    public static final int jp_card_01_ed54a4_2023_10_20_14_21_07 = 2131231920;

    public static final int jp_card_less_emi = 2131231921;

    public static final int jp_card_type_diners = 2131231922;

    public static final int jp_card_type_hsbc = 2131231923;

    public static final int jp_card_type_unionpay = 2131231924;

    public static final int jp_cards_2023_12_21_13_19_27 = 2131231925;

    public static final int jp_cashback_applied = 2131231926;

    public static final int jp_cashback_preview = 2131231927;

    public static final int jp_change_sim = 2131231928;

    public static final int jp_checkbox_01_ed54a4_2023_10_20_14_21_56 = 2131231929;

    public static final int jp_checkboxselected_02_ed54a4_2023_10_20_14_22_04 = 2131231930;

    public static final int jp_checked_radio_button = 2131231931;

    public static final int jp_checklist_upi = 2131231932;

    public static final int jp_chevron_down_black = 2131231933;

    public static final int jp_circular_arrow = 2131231934;

    public static final int jp_circular_arrow_dark = 2131231935;

    public static final int jp_circularradiobutton_01_ed54a4_2023_10_20_14_22_17 = 2131231936;

    public static final int jp_cod_2024_01_01_18_27_33 = 2131231937;

    public static final int jp_copy_qr_icon = 2131231938;

    public static final int jp_cred = 2131231939;

    public static final int jp_cred_black = 2131231940;

    public static final int jp_cred_dark = 2131231941;

    public static final int jp_cred_logo = 2131231942;

    public static final int jp_credit_card_emi = 2131231943;

    public static final int jp_credpay = 2131231944;

    /**
     * jp_croped_shield1 and jp_croped_shield2 are consecutive, 2131231945 and 2131231946. Here a
     * single trailing digit keeps text order and numeric order the same, unlike the two-digit
     * suffixes of instant_discount_offer_.
     */
    public static final int jp_croped_shield1 = 2131231945;

    public static final int jp_croped_shield2 = 2131231946;

    public static final int jp_ctc_evoucher = 2131231947;

    public static final int jp_ctc_outlet = 2131231948;

    public static final int jp_debit_card_emi = 2131231949;

    public static final int jp_default_bank = 2131231950;

    public static final int jp_default_bank_icon = 2131231951;

    public static final int jp_default_card = 2131231952;

    public static final int jp_dot = 2131231953;

    public static final int jp_editable_part_payment_icon = 2131231954;

    public static final int jp_emi_13_ed54a4_2023_10_05_16_59_35 = 2131231955;

    public static final int jp_emi_widget_info = 2131231956;

    public static final int jp_failed = 2131231957;

    public static final int jp_fampay = 2131231958;

    /**
     * The three jp_fixed_part_payment_edu_ fields (2131231960 to 2131231962) and the three
     * jp_flexible_part_payment_edu_ fields (2131231967 to 2131231969) are two separate numbered
     * series. Between them sit jp_fixed_part_payment_icon and the jp_flash fields.
     */
    public static final int jp_fastertag = 2131231959;

    public static final int jp_fixed_part_payment_edu_1 = 2131231960;

    public static final int jp_fixed_part_payment_edu_2 = 2131231961;

    public static final int jp_fixed_part_payment_edu_3 = 2131231962;

    public static final int jp_fixed_part_payment_icon = 2131231963;

    public static final int jp_flash = 2131231964;

    public static final int jp_flash_rewards = 2131231965;

    public static final int jp_flashlight = 2131231966;

    public static final int jp_flexible_part_payment_edu_1 = 2131231967;

    public static final int jp_flexible_part_payment_edu_2 = 2131231968;

    public static final int jp_flexible_part_payment_edu_3 = 2131231969;

    public static final int jp_foodcard_02_082e8f_2023_01_24_17_29_23 = 2131231970;

    public static final int jp_fps = 2131231971;

    public static final int jp_fps_qr = 2131231972;

    public static final int jp_gift_card_icon = 2131231973;

    public static final int jp_googlepay = 2131231974;

    public static final int jp_gosats = 2131231975;

    public static final int jp_group_offer = 2131231976;

    public static final int jp_hdfc_neu = 2131231977;

    public static final int jp_ic_amazonpay = 2131231978;

    public static final int jp_ic_amex = 2131231979;

    public static final int jp_ic_bajajpay_upi = 2131231980;

    public static final int jp_ic_bank_607223 = 2131231981;

    public static final int jp_ic_bank_aditya = 2131231982;

    public static final int jp_ic_cardtype_pluxee = 2131231983;

    public static final int jp_ic_cardtypepluxee = 2131231984;

    public static final int jp_ic_cred = 2131231985;

    public static final int jp_ic_gallery = 2131231986;

    public static final int jp_ic_gokiwi = 2131231987;

    public static final int jp_ic_mobikwik = 2131231988;

    public static final int jp_ic_navi = 2131231989;

    public static final int jp_ic_olapostpaid = 2131231990;

    public static final int jp_ic_paytm_wallet = 2131231991;

    public static final int jp_ic_payzapp_upi = 2131231992;

    public static final int jp_ic_pencil = 2131231993;

    public static final int jp_ic_pluxee = 2131231994;

    public static final int jp_ic_popupi = 2131231995;

    public static final int jp_ic_scapia = 2131231996;

    public static final int jp_ic_search_gray = 2131231997;

    public static final int jp_ic_settings = 2131231998;

    public static final int jp_ic_shopse = 2131231999;

    public static final int jp_ic_sim = 2131232000;

    public static final int jp_ic_tataneu = 2131232001;

    public static final int jp_ic_wallet_bajajpay = 2131232002;

    public static final int jp_ic_whatsapp_pay = 2131232003;

    public static final int jp_info_icon = 2131232004;

    public static final int jp_info_icon_black = 2131232005;

    public static final int jp_intermiles = 2131232006;

    public static final int jp_jupiter = 2131232007;

    public static final int jp_jupiter_upi = 2131232008;

    /**
     * jp_dortarix_brand sits between jp_jupiter_upi (2131232008) and jp_kotakupi (2131232011),
     * breaking text order of the names. It still takes the next value, 2131232009, so declaration
     * order tracks the values even where name order does not.
     */
    public static final int jp_dortarix_brand = 2131232009;

    public static final int jp_dortarix_brand_dark = 2131232010;

    public static final int jp_kotakupi = 2131232011;

    public static final int jp_lightning_fast = 2131232012;

    public static final int jp_ligthning_fast_pill = 2131232013;

    public static final int jp_loylty_rewardz = 2131232014;

    public static final int jp_magic_star = 2131232015;

    public static final int jp_mandate_banner = 2131232016;

    public static final int jp_mmt = 2131232017;

    public static final int jp_mobile_upi = 2131232018;

    public static final int jp_moneyview = 2131232019;

    public static final int jp_nav_left_arrow = 2131232020;

    public static final int jp_nav_right_arrow = 2131232021;

    public static final int jp_nb_03_ed54a4_2023_10_05_16_59_35 = 2131232022;

    public static final int jp_nb_qr = 2131232023;

    public static final int jp_nb_redirect = 2131232024;

    public static final int jp_nb_scan = 2131232025;

    public static final int jp_new_upi = 2131232026;

    public static final int jp_nfc_card = 2131232027;

    public static final int jp_norupee_upi = 2131232028;

    public static final int jp_offer_02_082e8f_2023_01_24_17_29_19 = 2131232029;

    public static final int jp_offer_close_button = 2131232030;

    public static final int jp_offer_icon = 2131232031;

    public static final int jp_part_payment = 2131232032;

    public static final int jp_part_payment_education_banner = 2131232033;

    public static final int jp_pay_with_vouchers = 2131232034;

    public static final int jp_paylater_02_ed54a4_2023_10_05_16_59_35 = 2131232035;

    public static final int jp_payme = 2131232036;

    public static final int jp_paytm = 2131232037;

    public static final int jp_permission = 2131232038;

    public static final int jp_phonepe = 2131232039;

    public static final int jp_pix = 2131232040;

    public static final int jp_popup_icon_failed = 2131232041;

    public static final int jp_popup_icon_no_internet = 2131232042;

    public static final int jp_popup_icon_timed_out = 2131232043;

    public static final int jp_popup_offer_icon = 2131232044;

    public static final int jp_powered_axis = 2131232045;

    public static final int jp_powered_axis_npci = 2131232046;

    public static final int jp_powered_axis_npci_dortarix = 2131232047;

    public static final int jp_price_lock_icon = 2131232048;

    public static final int jp_promptpay = 2131232049;

    public static final int jp_qwikcilver = 2131232050;

    public static final int jp_redirect = 2131232051;

    public static final int jp_refresh_upi = 2131232052;

    public static final int jp_retry_failure = 2131232053;

    public static final int jp_reward_points = 2131232054;

    public static final int jp_rewardz_hub = 2131232055;

    public static final int jp_right_arrow_white = 2131232056;

    public static final int jp_rightarrow_3_979797_2023_12_20_11_23_11 = 2131232057;

    /**
     * jp_rotate_exclaim (2131232058) and jp_rotate_exclamation (2131232059) are two fields. Either
     * name compiles, and each refers to its own entry.
     */
    public static final int jp_rotate_exclaim = 2131232058;

    public static final int jp_rotate_exclamation = 2131232059;

    public static final int jp_rotate_phone = 2131232060;

    public static final int jp_sbi_card = 2131232061;

    public static final int jp_search_icon = 2131232062;

    public static final int jp_secured = 2131232063;

    public static final int jp_secured_by_dortarix = 2131232064;

    public static final int jp_shield = 2131232065;

    public static final int jp_slide_arrow_right = 2131232066;

    public static final int jp_sms = 2131232067;

    public static final int jp_sparkle = 2131232068;

    public static final int jp_success = 2131232069;

    public static final int jp_supercoins = 2131232070;

    public static final int jp_supermoney = 2131232071;

    public static final int jp_tatadigital = 2131232072;

    public static final int jp_tick_01_ed54a4_2023_10_20_14_22_10 = 2131232073;

    public static final int jp_time_cycle = 2131232074;

    public static final int jp_timeline_due_later = 2131232075;

    public static final int jp_timeline_due_now = 2131232076;

    public static final int jp_timeline_paid = 2131232077;

    public static final int jp_times_point = 2131232078;

    public static final int jp_toggle_off = 2131232079;

    public static final int jp_toggle_on = 2131232080;

    public static final int jp_upi_2023_12_21_13_19_17 = 2131232081;

    public static final int jp_upi_branding_logo = 2131232082;

    public static final int jp_upi_flash = 2131232083;

    public static final int jp_upi_logo = 2131232084;

    public static final int jp_verifying_sim = 2131232085;

    /**
     * jp_verifying_sim_bar1 to bar3 take 2131232086 to 2131232088, one after the base
     * jp_verifying_sim at 2131232085. With single-digit suffixes, bar N equals the base value plus
     * N.
     */
    public static final int jp_verifying_sim_bar1 = 2131232086;

    public static final int jp_verifying_sim_bar2 = 2131232087;

    public static final int jp_verifying_sim_bar3 = 2131232088;

    public static final int jp_visa_card_art = 2131232089;

    public static final int jp_wallet_03_ed54a4_2023_10_05_16_59_35 = 2131232090;

    public static final int jp_wechatpay = 2131232091;

    public static final int jp_white_cross = 2131232092;

    public static final int jp_white_tick = 2131232093;

    public static final int jp_yespay_autopay_p2m = 2131232094;

    public static final int jp_yespay_p2m = 2131232095;

    public static final int jp_zillion = 2131232096;

    /**
     * The dortarix run follows jp_zillion directly with 14 fields on 2131232097 to 2131232110.
     * This is again out of text order relative to the fields before it, with values still rising.
     */
    public static final int dortarix = 2131232097;

    public static final int dortarix_arrow_up = 2131232098;

    public static final int dortarix_branding = 2131232099;

    public static final int dortarix_cross = 2131232100;

    public static final int dortarix_icon = 2131232101;

    public static final int dortarix_info = 2131232102;

    public static final int dortarix_logo = 2131232103;

    public static final int dortarix_logo_blue = 2131232104;

    public static final int dortarix_safe = 2131232105;

    public static final int dortarix_safe_branding = 2131232106;

    public static final int dortarix_safe_grey = 2131232107;

    public static final int dortarix_safe_logo = 2131232108;

    public static final int dortarix_visa_blue = 2131232109;

    public static final int dortarix_warning = 2131232110;

    /**
     * After dortarix_warning at 2131232110, the next value is 2131232129. The 18 values in between
     * have no field here.
     */
    public static final int listing_view_gradient = 2131232129;

    public static final int loader = 2131232130;

    public static final int loader_tick = 2131232132;

    public static final int location = 2131232133;

    public static final int loyalty_rewards = 2131232136;

    /**
     * The m3_ run covers 11 fields on the 11 consecutive values 2131232137 to 2131232147.
     * m3_avd_hide_password and m3_password_eye differ from the avd_ and design_ fields of similar
     * name.
     */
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

    public static final int mobile_upi = 2131232175;

    /**
     * The mtrl_ run holds 37 fields on the 37 consecutive values 2131232181 to 2131232217. Within
     * it, the checkbox and switch thumb names spell out a from-state and a to-state, so the order
     * of words in a name picks the field.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232181;

    public static final int mtrl_checkbox_button = 2131232182;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131232183;

    public static final int mtrl_checkbox_button_icon = 2131232184;

    /**
     * mtrl_checkbox_button_icon_checked_indeterminate (2131232185) and
     * mtrl_checkbox_button_icon_indeterminate_checked (2131232187) name the same two states in
     * opposite order. They carry different values, as does each other ordered pair in this group.
     */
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

    /**
     * mtrl_switch_thumb_checked_pressed (2131232207) and mtrl_switch_thumb_pressed_checked
     * (2131232210) are distinct fields. Reversing the words in the name changes the value referred
     * to.
     */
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

    public static final int navigation_empty_icon = 2131232219;

    public static final int net_banking_icon = 2131232221;

    public static final int new_card_plus = 2131232222;

    public static final int new_cart_circle_icon = 2131232223;

    public static final int no_balance_rewards = 2131232224;

    public static final int norupee_upi = 2131232230;

    /**
     * The notification_ fields leave gaps. notification_action_background is 2131232231 and
     * notification_bg is 2131232235, so nothing in this class names the three values between.
     */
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

    public static final int notify_blue_bg = 2131232251;

    public static final int notify_panel_notification_icon_bg = 2131232252;

    public static final int noupiapp = 2131232253;

    public static final int offer_default_icon = 2131232258;

    public static final int offer_listitem_icon = 2131232260;

    public static final int offer_message_bar_bg = 2131232261;

    public static final int order_failed = 2131232272;

    public static final int page_broken = 2131232285;

    public static final int pattern_57 = 2131232293;

    public static final int pay_later_icon = 2131232295;

    public static final int pay_rewards = 2131232296;

    public static final int payment_failed = 2131232297;

    public static final int payment_pending = 2131232298;

    public static final int paytm = 2131232299;

    public static final int permission_dialog_background = 2131232316;

    public static final int phonepe = 2131232317;

    public static final int pid_carousel_border = 2131232318;

    public static final int popup_delete_icon = 2131232350;

    public static final int powered_axis = 2131232351;

    public static final int powered_by_dortarix = 2131232352;

    public static final int product_bg_oc = 2131232356;

    public static final int promo_applied = 2131232363;

    /**
     * The pt_ run has 12 fields on the 12 consecutive values 2131232367 to 2131232378.
     * pt_video_fullscreen_close precedes pt_video_fullscreen_open because of text order.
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

    public static final int red_message_bar = 2131232387;

    public static final int refresh_upi = 2131232389;

    public static final int registration_rewards = 2131232392;

    public static final int remove_bin = 2131232393;

    public static final int right_arrow = 2131232398;

    public static final int ripple_circuler_shape = 2131232401;

    public static final int rounded_corner_white = 2131232408;

    public static final int rounded_shape = 2131232409;

    public static final int saved_card_lock = 2131232410;

    public static final int scrim = 2131232414;

    public static final int scroll_bar_layer_list = 2131232415;

    public static final int selector_grey_pink_4dp = 2131232424;

    public static final int shadow = 2131232426;

    public static final int shape1 = 2131232429;

    public static final int shopping_bag = 2131232433;

    public static final int snackbar_background = 2131232441;

    public static final int sort = 2131232447;

    public static final int spot_mask = 2131232452;

    /**
     * src_assets_doublechevron at 2131232462 is followed by src_assets_images_ic_info_msg at
     * 2131232500. This is a gap of 37 values, the largest jump between neighbouring fields in the
     * later part of the class.
     */
    public static final int src_assets_cod = 2131232461;

    public static final int src_assets_doublechevron = 2131232462;

    public static final int src_assets_images_ic_info_msg = 2131232500;

    public static final int stylus = 2131232547;

    public static final int success_green = 2131232548;

    public static final int switch_app = 2131232550;

    /**
     * The seven tab_pink_ fields take 2131232555 to 2131232561. The _border, _left_radius and
     * _right_radius parts combine in the names, and each combination has its own value.
     */
    public static final int tab_pink = 2131232555;

    public static final int tab_pink_border = 2131232556;

    public static final int tab_pink_border_left_radius = 2131232557;

    public static final int tab_pink_border_right_radius = 2131232558;

    public static final int tab_pink_left_radius = 2131232559;

    public static final int tab_pink_radius = 2131232560;

    public static final int tab_pink_right_radius = 2131232561;

    public static final int test_level_drawable = 2131232563;

    public static final int thundericon = 2131232565;

    public static final int tick = 2131232566;

    public static final int toast_background = 2131232569;

    public static final int toolbar_back_arrow = 2131232570;

    /**
     * tooltip_frame_dark and tooltip_frame_light are adjacent, 2131232571 and 2131232572. Like the
     * other dark and light pairs here, they are chosen by name, not by offset.
     */
    public static final int tooltip_frame_dark = 2131232571;

    public static final int tooltip_frame_light = 2131232572;

    public static final int top_share = 2131232579;

    public static final int twid_icon = 2131232584;

    public static final int upi_dortarix_logo = 2131232605;

    public static final int upi_logo = 2131232606;

    public static final int verify_bg = 2131232608;

    public static final int visa_background = 2131232610;

    public static final int visa_bolt = 2131232611;

    public static final int visa_checkout = 2131232612;

    public static final int visa_thunder = 2131232613;

    public static final int wallet_icon = 2131232614;

    public static final int warning_blue = 2131232616;

    public static final int white_arrow_right = 2131232620;

    public static final int wishlist = 2131232627;

    /**
     * This is the highest value in the class. The 1039 fields span 2131230784 to 2131232634, so
     * 812 of those 1851 values have no field. Every value is above half of Integer.MAX_VALUE, so
     * adding any two of them overflows int: 2131230784 + 2131230784 wraps to a negative number.
     */
    public static final int xl_tile_gradient = 2131232634;
}
