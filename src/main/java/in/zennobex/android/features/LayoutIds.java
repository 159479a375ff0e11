/*
 * Holds layout resource ids as int constants, one per layout name, with values rising in
 * declaration order so that each is distinct. DataBinderMapperImpl reads eight of them, the filter
 * item, filters and fragment_filter layouts, as keys of its lookup table and as values of its tag
 * map. Many neighbouring values have gaps between them, so no id can be found by adding an offset
 * to another.
 */
package in.zennobex.android.features;

/**
 * Every field is a static final int with a constant initializer, so javac inlines the number into
 * each class that reads it; after a value changes, every such class must be recompiled or it keeps
 * the old number.
 */
public final class LayoutIds {
  /**
   * The abc_ group runs without gaps from 2131558402 to 2131558429, one value per field across 28
   * fields.
   */
  public static final int abc_action_bar_title_item = 2131558402;

  public static final int abc_action_bar_up_container = 2131558403;

  public static final int abc_action_menu_item_layout = 2131558404;

  public static final int abc_action_menu_layout = 2131558405;

  public static final int abc_action_mode_bar = 2131558406;

  public static final int abc_action_mode_close_item_material = 2131558407;

  public static final int abc_activity_chooser_view = 2131558408;

  public static final int abc_activity_chooser_view_list_item = 2131558409;

  public static final int abc_alert_dialog_button_bar_material = 2131558410;

  public static final int abc_alert_dialog_material = 2131558411;

  public static final int abc_alert_dialog_title_material = 2131558412;

  public static final int abc_cascading_menu_item_layout = 2131558413;

  public static final int abc_dialog_title_material = 2131558414;

  public static final int abc_expanded_menu_layout = 2131558415;

  public static final int abc_list_menu_item_checkbox = 2131558416;

  public static final int abc_list_menu_item_icon = 2131558417;

  public static final int abc_list_menu_item_layout = 2131558418;

  public static final int abc_list_menu_item_radio = 2131558419;

  public static final int abc_popup_menu_header_item_layout = 2131558420;

  public static final int abc_popup_menu_item_layout = 2131558421;

  public static final int abc_screen_content_include = 2131558422;

  public static final int abc_screen_simple = 2131558423;

  public static final int abc_screen_simple_overlay_action_mode = 2131558424;

  public static final int abc_screen_toolbar = 2131558425;

  public static final int abc_search_dropdown_item_icons_2line = 2131558426;

  public static final int abc_search_view = 2131558427;

  public static final int abc_select_dialog_material = 2131558428;

  public static final int abc_tooltip = 2131558429;

  /**
   * Values jump here from 2131558429 to 2131558516, then move in uneven steps through 2131558521
   * and 2131558530.
   */
  public static final int auto_carousel = 2131558516;

  public static final int base_bottom_dialog = 2131558521;

  public static final int button_filter_apply = 2131558530;

  /**
   * The two content_view_small ids are neighbours, 2131558579 and 2131558580, while custom_dialog
   * skips ahead to 2131558583.
   */
  public static final int content_view_small_multi_line_msg = 2131558579;

  public static final int content_view_small_single_line_msg = 2131558580;

  public static final int custom_dialog = 2131558583;

  public static final int cv_small_text_only = 2131558588;

  public static final int cv_small_zero_bezel = 2131558589;

  /**
   * The design_ group is contiguous, fifteen fields from 2131558601 to 2131558615.
   */
  public static final int design_bottom_navigation_item = 2131558601;

  public static final int design_bottom_sheet_dialog = 2131558602;

  public static final int design_layout_snackbar = 2131558603;

  public static final int design_layout_snackbar_include = 2131558604;

  public static final int design_layout_tab_icon = 2131558605;

  public static final int design_layout_tab_text = 2131558606;

  public static final int design_menu_item_action_area = 2131558607;

  public static final int design_navigation_item = 2131558608;

  public static final int design_navigation_item_header = 2131558609;

  public static final int design_navigation_item_separator = 2131558610;

  public static final int design_navigation_item_subheader = 2131558611;

  public static final int design_navigation_menu = 2131558612;

  public static final int design_navigation_menu_item = 2131558613;

  public static final int design_text_input_end_icon = 2131558614;

  public static final int design_text_input_start_icon = 2131558615;

  /**
   * dialog_layout sits three above the last design_ id, at 2131558618.
   */
  public static final int dialog_layout = 2131558618;

  /**
   * The exo_ ids are not evenly spaced: 2131558652, 2131558655 and 2131558657 come first, and only
   * 2131558658 through 2131558661 run without gaps.
   */
  public static final int exo_list_divider = 2131558652;

  public static final int exo_player_control_view = 2131558655;

  public static final int exo_player_view = 2131558657;

  public static final int exo_styled_settings_list = 2131558658;

  public static final int exo_styled_settings_list_item = 2131558659;

  public static final int exo_styled_sub_settings_list_item = 2131558660;

  public static final int exo_track_selection_dialog = 2131558661;

  /**
   * DataBinderMapperImpl maps this id to local code 1 and accepts it only with the tag
   * layout/filter_category_selected_item_0.
   */
  public static final int filter_category_selected_item = 2131558664;

  /**
   * Not registered in DataBinderMapperImpl, so getDataBinder looks it up as 0 and returns null for
   * it even though its neighbours resolve.
   */
  public static final int filter_clearall_enabledisable = 2131558665;

  /**
   * Registered in DataBinderMapperImpl as local code 2.
   */
  public static final int filter_content_header_item = 2131558666;

  /**
   * Registered in DataBinderMapperImpl as local code 3.
   */
  public static final int filter_content_item = 2131558667;

  /**
   * Registered in DataBinderMapperImpl as local code 4; its value skips 2131558668.
   */
  public static final int filter_section_item = 2131558669;

  /**
   * Registered in DataBinderMapperImpl and bound to FiltersActivityBindingImpl; it must keep matching
   * the filters_activity layout.
   */
  public static final int filters_activity = 2131558671;

  /**
   * Registered in DataBinderMapperImpl as local code 6, right after filters_activity at code 5.
   */
  public static final int filters_tree_layout = 2131558672;

  /**
   * final_countdown_layout through five_cta_expanded are contiguous, 2131558673 to 2131558676, and
   * the floating_filter ids then skip to 2131558678.
   */
  public static final int final_countdown_layout = 2131558673;

  public static final int final_countdown_small_layout = 2131558674;

  public static final int five_cta_collapsed = 2131558675;

  public static final int five_cta_expanded = 2131558676;

  public static final int floating_filter_item_layout = 2131558678;

  public static final int floating_filter_layout = 2131558679;

  /**
   * Registered in DataBinderMapperImpl as local code 7; its tag must be
   * layout/fragment_filter_content_0.
   */
  public static final int fragment_filter_content = 2131558698;

  /**
   * Registered in DataBinderMapperImpl as local code 8, the last entry in both of its tables.
   */
  public static final int fragment_filter_section = 2131558699;

  /**
   * hs_loading_button stands alone at 2131558732, just before a longer contiguous run.
   */
  public static final int hs_loading_button = 2131558732;

  /**
   * From image_only_big at 2131558734 through input_box_expanded at 2131558759, the values run
   * without gaps: 26 fields across the image, ime, inapp, inbox and input_box names.
   */
  public static final int image_only_big = 2131558734;

  public static final int image_view = 2131558735;

  public static final int image_view_rounded = 2131558736;

  public static final int ime_base_split_test_activity = 2131558737;

  public static final int ime_secondary_split_test_activity = 2131558738;

  public static final int inapp_activity = 2131558739;

  public static final int inapp_cover = 2131558740;

  public static final int inapp_cover_image = 2131558741;

  public static final int inapp_footer = 2131558742;

  public static final int inapp_half_interstitial = 2131558743;

  public static final int inapp_half_interstitial_image = 2131558744;

  public static final int inapp_header = 2131558745;

  public static final int inapp_html_footer = 2131558746;

  public static final int inapp_html_full = 2131558747;

  public static final int inapp_html_header = 2131558748;

  public static final int inapp_interstitial = 2131558749;

  public static final int inapp_interstitial_image = 2131558750;

  public static final int inbox_activity = 2131558751;

  public static final int inbox_carousel_image_layout = 2131558752;

  public static final int inbox_carousel_layout = 2131558753;

  public static final int inbox_carousel_text_layout = 2131558754;

  public static final int inbox_icon_message_layout = 2131558755;

  public static final int inbox_list_view = 2131558756;

  public static final int inbox_simple_message_layout = 2131558757;

  public static final int input_box_collapsed = 2131558758;

  public static final int input_box_expanded = 2131558759;

  /**
   * The item_ ids are widely spaced: 2131558768, 2131558780, 2131558787, 2131558788 and
   * 2131558791.
   */
  public static final int item_carousel_image = 2131558768;

  public static final int item_message_bar = 2131558780;

  public static final int item_plp_multifilter_content = 2131558787;

  public static final int item_plp_multifilter_header = 2131558788;

  public static final int item_plp_sort = 2131558791;

  /**
   * layout_toolbar at 2131558836 is separated from both the item_ ids before it and the m3_ ids
   * after it.
   */
  public static final int layout_toolbar = 2131558836;

  /**
   * From m3_alert_dialog at 2131558846 through message_bar at 2131558866, 21 fields run without
   * gaps.
   */
  public static final int m3_alert_dialog = 2131558846;

  public static final int m3_alert_dialog_actions = 2131558847;

  public static final int m3_alert_dialog_title = 2131558848;

  public static final int m3_auto_complete_simple_item = 2131558849;

  public static final int m3_side_sheet_dialog = 2131558850;

  public static final int manual_carousel = 2131558851;

  public static final int material_chip_input_combo = 2131558852;

  public static final int material_clock_display = 2131558853;

  public static final int material_clock_display_divider = 2131558854;

  public static final int material_clock_period_toggle = 2131558855;

  public static final int material_clock_period_toggle_land = 2131558856;

  public static final int material_clockface_textview = 2131558857;

  public static final int material_clockface_view = 2131558858;

  public static final int material_radial_view_group = 2131558859;

  public static final int material_textinput_timepicker = 2131558860;

  public static final int material_time_chip = 2131558861;

  public static final int material_time_input = 2131558862;

  public static final int material_timepicker = 2131558863;

  public static final int material_timepicker_dialog = 2131558864;

  public static final int material_timepicker_textinput_display = 2131558865;

  public static final int message_bar = 2131558866;

  /**
   * message_bar_layout skips 2131558867 and lands on 2131558868.
   */
  public static final int message_bar_layout = 2131558868;

  /**
   * metadata stands alone at 2131558877.
   */
  public static final int metadata = 2131558877;

  /**
   * The mtrl_ group is contiguous, 32 fields from 2131558896 to 2131558927.
   */
  public static final int mtrl_alert_dialog = 2131558896;

  public static final int mtrl_alert_dialog_actions = 2131558897;

  public static final int mtrl_alert_dialog_title = 2131558898;

  public static final int mtrl_alert_select_dialog_item = 2131558899;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558900;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558901;

  public static final int mtrl_auto_complete_simple_item = 2131558902;

  public static final int mtrl_calendar_day = 2131558903;

  public static final int mtrl_calendar_day_of_week = 2131558904;

  public static final int mtrl_calendar_days_of_week = 2131558905;

  public static final int mtrl_calendar_horizontal = 2131558906;

  public static final int mtrl_calendar_month = 2131558907;

  public static final int mtrl_calendar_month_labeled = 2131558908;

  public static final int mtrl_calendar_month_navigation = 2131558909;

  public static final int mtrl_calendar_months = 2131558910;

  public static final int mtrl_calendar_vertical = 2131558911;

  public static final int mtrl_calendar_year = 2131558912;

  public static final int mtrl_layout_snackbar = 2131558913;

  public static final int mtrl_layout_snackbar_include = 2131558914;

  public static final int mtrl_navigation_rail_item = 2131558915;

  public static final int mtrl_picker_actions = 2131558916;

  public static final int mtrl_picker_dialog = 2131558917;

  public static final int mtrl_picker_fullscreen = 2131558918;

  public static final int mtrl_picker_header_dialog = 2131558919;

  public static final int mtrl_picker_header_fullscreen = 2131558920;

  public static final int mtrl_picker_header_selection_text = 2131558921;

  public static final int mtrl_picker_header_title_text = 2131558922;

  public static final int mtrl_picker_header_toggle = 2131558923;

  public static final int mtrl_picker_text_input_date = 2131558924;

  public static final int mtrl_picker_text_input_date_range = 2131558925;

  public static final int mtrl_search_bar = 2131558926;

  public static final int mtrl_search_view = 2131558927;

  /**
   * native_base_custom_dialog_layout stands alone at 2131558931.
   */
  public static final int native_base_custom_dialog_layout = 2131558931;

  /**
   * These four notification ids run from 2131558933 to 2131558936; the next group starts after a
   * skipped value.
   */
  public static final int notification_action = 2131558933;

  public static final int notification_action_tombstone = 2131558934;

  public static final int notification_media_action = 2131558935;

  public static final int notification_media_cancel_action = 2131558936;

  /**
   * Twelve contiguous notification ids follow, from 2131558938 to 2131558949.
   */
  public static final int notification_nudge_touchpoint_layout = 2131558938;

  public static final int notification_template_big_media = 2131558939;

  public static final int notification_template_big_media_custom = 2131558940;

  public static final int notification_template_big_media_narrow = 2131558941;

  public static final int notification_template_big_media_narrow_custom = 2131558942;

  public static final int notification_template_custom_big = 2131558943;

  public static final int notification_template_icon_group = 2131558944;

  public static final int notification_template_lines_media = 2131558945;

  public static final int notification_template_media = 2131558946;

  public static final int notification_template_media_custom = 2131558947;

  public static final int notification_template_part_chronometer = 2131558948;

  public static final int notification_template_part_time = 2131558949;

  /**
   * The largest jump in the file: from 2131558949 to 2131559025.
   */
  public static final int plp_sort_fragment = 2131559025;

  /**
   * The three product_display ids are contiguous, 2131559034 to 2131559036, and product_item skips
   * to 2131559039.
   */
  public static final int product_display_linear_collapsed = 2131559034;

  public static final int product_display_linear_expanded = 2131559035;

  public static final int product_display_template = 2131559036;

  public static final int product_item = 2131559039;

  /**
   * The promo ids are two apart, 2131559043 and 2131559045.
   */
  public static final int promo_countdown_layout = 2131559043;

  public static final int promo_timer_text_layout = 2131559045;

  public static final int querycorrection_layout = 2131559056;

  public static final int rating = 2131559058;

  /**
   * The three select_dialog ids are contiguous, 2131559093 to 2131559095.
   */
  public static final int select_dialog_item_material = 2131559093;

  public static final int select_dialog_multichoice_material = 2131559094;

  public static final int select_dialog_singlechoice_material = 2131559095;

  public static final int snackbar_background = 2131559108;

  public static final int support_simple_spinner_dropdown_item = 2131559113;

  /**
   * The four tab_inapp ids are contiguous, 2131559117 to 2131559120.
   */
  public static final int tab_inapp_half_interstitial = 2131559117;

  public static final int tab_inapp_half_interstitial_image = 2131559118;

  public static final int tab_inapp_interstitial = 2131559119;

  public static final int tab_inapp_interstitial_image = 2131559120;

  /**
   * The four timer ids are contiguous, 2131559126 to 2131559129.
   */
  public static final int timer = 2131559126;

  public static final int timer_collapsed = 2131559127;

  public static final int timer_layout = 2131559128;

  public static final int timer_text_layout = 2131559129;

  public static final int view_carousel = 2131559138;

  public static final int widget_custom_shape_pager_indicator = 2131559140;

  /**
   * zero_bezel holds the largest value here, 2131559143.
   */
  public static final int zero_bezel = 2131559143;
  
  /**
   * No instances are made; every field is read statically.
   */
  private LayoutIds() {
  }
}
