/*
 * Holds a fixed table of int identifiers as static fields of a class that cannot be instantiated,
 * so callers read them by name, such as LayoutIds.abc_tooltip. The fields share no behavior beyond
 * their values, and there are no methods and no order of calls to respect. Every field but the
 * last is a compile-time constant, which the Java compiler copies into any class that reads it,
 * while the last gets its value when this class is initialized. Entries are listed in ASCII order
 * of name, and their values rise strictly in that same order, with gaps between name groups.
 */
package com.payu.commonui;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so it acts purely as a namespace for its static fields.
 */
public final class LayoutIds {
    /**
     * Nothing in the class calls it; declaring it stops the compiler from adding a public default
     * constructor.
     */
    private LayoutIds() {}
    /**
     * This and the other fields initialized in their declarations are compile-time constants, so a
     * class that reads one keeps its own copy of the value in its compiled code, and a change here
     * reaches that class only after it is recompiled. Such fields can also serve as switch case
     * labels and annotation element values.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0002;
    public static final int abc_action_bar_up_container = 0x7f0d0003;
    public static final int abc_action_menu_item_layout = 0x7f0d0004;
    public static final int abc_action_menu_layout = 0x7f0d0005;
    public static final int abc_action_mode_bar = 0x7f0d0006;
    public static final int abc_action_mode_close_item_material = 0x7f0d0007;
    public static final int abc_activity_chooser_view = 0x7f0d0008;
    public static final int abc_activity_chooser_view_list_item = 0x7f0d0009;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0d000a;
    public static final int abc_alert_dialog_material = 0x7f0d000b;
    public static final int abc_alert_dialog_title_material = 0x7f0d000c;
    public static final int abc_cascading_menu_item_layout = 0x7f0d000d;
    public static final int abc_dialog_title_material = 0x7f0d000e;
    public static final int abc_expanded_menu_layout = 0x7f0d000f;
    public static final int abc_list_menu_item_checkbox = 0x7f0d0010;
    public static final int abc_list_menu_item_icon = 0x7f0d0011;
    public static final int abc_list_menu_item_layout = 0x7f0d0012;
    public static final int abc_list_menu_item_radio = 0x7f0d0013;
    public static final int abc_popup_menu_header_item_layout = 0x7f0d0014;
    public static final int abc_popup_menu_item_layout = 0x7f0d0015;
    public static final int abc_screen_content_include = 0x7f0d0016;
    public static final int abc_screen_simple = 0x7f0d0017;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0018;
    public static final int abc_screen_toolbar = 0x7f0d0019;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d001a;
    public static final int abc_search_view = 0x7f0d001b;
    public static final int abc_select_dialog_material = 0x7f0d001c;
    public static final int abc_tooltip = 0x7f0d001d;
    /**
     * Values jump between name groups, from 0x7f0d001d on abc_tooltip to 0x7f0d00b7 here, so an
     * entry's value cannot be found by adding one to its neighbour's.
     */
    public static final int custom_dialog = 0x7f0d00b7;
    public static final int design_bottom_navigation_item = 0x7f0d00c9;
    public static final int design_bottom_sheet_dialog = 0x7f0d00ca;
    public static final int design_layout_snackbar = 0x7f0d00cb;
    public static final int design_layout_snackbar_include = 0x7f0d00cc;
    public static final int design_layout_tab_icon = 0x7f0d00cd;
    public static final int design_layout_tab_text = 0x7f0d00ce;
    public static final int design_menu_item_action_area = 0x7f0d00cf;
    public static final int design_navigation_item = 0x7f0d00d0;
    public static final int design_navigation_item_header = 0x7f0d00d1;
    public static final int design_navigation_item_separator = 0x7f0d00d2;
    public static final int design_navigation_item_subheader = 0x7f0d00d3;
    public static final int design_navigation_menu = 0x7f0d00d4;
    public static final int design_navigation_menu_item = 0x7f0d00d5;
    public static final int design_text_input_end_icon = 0x7f0d00d6;
    public static final int design_text_input_start_icon = 0x7f0d00d7;
    /**
     * Within a group the values stay consecutive, 0x7f0d01be through 0x7f0d01c1 for the four m3_
     * entries, but 0x7f0d01c2 and 0x7f0d01c3 are skipped before the material_ group starts.
     */
    public static final int m3_alert_dialog = 0x7f0d01be;
    public static final int m3_alert_dialog_actions = 0x7f0d01bf;
    public static final int m3_alert_dialog_title = 0x7f0d01c0;
    public static final int m3_auto_complete_simple_item = 0x7f0d01c1;
    public static final int material_chip_input_combo = 0x7f0d01c4;
    public static final int material_clock_display = 0x7f0d01c5;
    public static final int material_clock_display_divider = 0x7f0d01c6;
    public static final int material_clock_period_toggle = 0x7f0d01c7;
    public static final int material_clock_period_toggle_land = 0x7f0d01c8;
    public static final int material_clockface_textview = 0x7f0d01c9;
    public static final int material_clockface_view = 0x7f0d01ca;
    public static final int material_radial_view_group = 0x7f0d01cb;
    public static final int material_textinput_timepicker = 0x7f0d01cc;
    public static final int material_time_chip = 0x7f0d01cd;
    public static final int material_time_input = 0x7f0d01ce;
    public static final int material_timepicker = 0x7f0d01cf;
    public static final int material_timepicker_dialog = 0x7f0d01d0;
    public static final int material_timepicker_textinput_display = 0x7f0d01d1;
    public static final int mtrl_alert_dialog = 0x7f0d01f0;
    public static final int mtrl_alert_dialog_actions = 0x7f0d01f1;
    public static final int mtrl_alert_dialog_title = 0x7f0d01f2;
    public static final int mtrl_alert_select_dialog_item = 0x7f0d01f3;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d01f4;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d01f5;
    public static final int mtrl_auto_complete_simple_item = 0x7f0d01f6;
    public static final int mtrl_calendar_day = 0x7f0d01f7;
    public static final int mtrl_calendar_day_of_week = 0x7f0d01f8;
    public static final int mtrl_calendar_days_of_week = 0x7f0d01f9;
    public static final int mtrl_calendar_horizontal = 0x7f0d01fa;
    public static final int mtrl_calendar_month = 0x7f0d01fb;
    public static final int mtrl_calendar_month_labeled = 0x7f0d01fc;
    public static final int mtrl_calendar_month_navigation = 0x7f0d01fd;
    public static final int mtrl_calendar_months = 0x7f0d01fe;
    public static final int mtrl_calendar_vertical = 0x7f0d01ff;
    public static final int mtrl_calendar_year = 0x7f0d0200;
    public static final int mtrl_layout_snackbar = 0x7f0d0201;
    public static final int mtrl_layout_snackbar_include = 0x7f0d0202;
    public static final int mtrl_navigation_rail_item = 0x7f0d0203;
    public static final int mtrl_picker_actions = 0x7f0d0204;
    public static final int mtrl_picker_dialog = 0x7f0d0205;
    public static final int mtrl_picker_fullscreen = 0x7f0d0206;
    public static final int mtrl_picker_header_dialog = 0x7f0d0207;
    public static final int mtrl_picker_header_fullscreen = 0x7f0d0208;
    public static final int mtrl_picker_header_selection_text = 0x7f0d0209;
    public static final int mtrl_picker_header_title_text = 0x7f0d020a;
    public static final int mtrl_picker_header_toggle = 0x7f0d020b;
    public static final int mtrl_picker_text_input_date = 0x7f0d020c;
    public static final int mtrl_picker_text_input_date_range = 0x7f0d020d;
    public static final int notification_action = 0x7f0d0215;
    public static final int notification_action_tombstone = 0x7f0d0216;
    public static final int notification_template_custom_big = 0x7f0d021f;
    public static final int notification_template_icon_group = 0x7f0d0220;
    public static final int notification_template_part_chronometer = 0x7f0d0224;
    public static final int notification_template_part_time = 0x7f0d0225;
    public static final int payu_footer_layout = 0x7f0d0249;
    public static final int select_dialog_item_material = 0x7f0d02b5;
    public static final int select_dialog_multichoice_material = 0x7f0d02b6;
    public static final int select_dialog_singlechoice_material = 0x7f0d02b7;
    public static final int support_simple_spinner_dropdown_item = 0x7f0d02c9;
    /**
     * Declared as a blank final and set in the static block below, so unlike the other fields it
     * is not a compile-time constant. Readers load it from this class at run time, which triggers
     * class initialization, and it cannot be used as a switch case label or annotation value.
     */
    public static final int user_cancellation_feedback_bottomsheet;

    static {
        // Runs once when the class is initialized. It is the only assignment to the blank final
        // field, so the class does not compile without it. The value 0x7f0d02e1 keeps the
        // ascending order after 0x7f0d02c9.
        user_cancellation_feedback_bottomsheet = 0x7f0d02e1;
    }
}
