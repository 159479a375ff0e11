/*
 * Integer constants named after animation and interpolator resources, grouped in a holder class so
 * other code can refer to them by name.
 */
package in.zennobex.android.components;

public final class AnimationIds
{
  /**
   * Each value is a distinct literal and they rise in order, but with gaps, such as the jump from
   * 2130771979 to 2130771986 before the bottom-sheet entries. A value therefore cannot be worked
   * out from a base plus a position and must be looked up by name.
   */
  public static final int abc_fade_in = 2130771968;
  public static final int abc_fade_out = 2130771969;
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  public static final int abc_popup_enter = 2130771971;
  public static final int abc_popup_exit = 2130771972;
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  public static final int abc_slide_in_bottom = 2130771974;
  public static final int abc_slide_in_top = 2130771975;
  public static final int abc_slide_out_bottom = 2130771976;
  public static final int abc_slide_out_top = 2130771977;
  public static final int abc_tooltip_enter = 2130771978;
  public static final int abc_tooltip_exit = 2130771979;
  public static final int bottomsheet_trans_bottom_in = 2130771986;
  public static final int bottomsheet_trans_bottom_out = 2130771987;
  /**
   * The checkbox and radio constants come in to-checked and to-unchecked or to-on and to-off
   * groups, and consecutive entries step up by one.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
  public static final int design_bottom_sheet_slide_in = 2130772009;
  public static final int design_bottom_sheet_slide_out = 2130772010;
  public static final int design_snackbar_in = 2130772011;
  public static final int design_snackbar_out = 2130772012;
  /**
   * The fade pair is not adjacent: fade_in and fade_out differ by five, so neither can be derived
   * from the other.
   */
  public static final int fade_in = 2130772013;
  public static final int fade_out = 2130772018;
  public static final int fragment_fast_out_extra_slow_in = 2130772026;
  public static final int linear_indeterminate_line1_head_interpolator = 2130772031;
  public static final int linear_indeterminate_line1_tail_interpolator = 2130772032;
  public static final int linear_indeterminate_line2_head_interpolator = 2130772033;
  public static final int linear_indeterminate_line2_tail_interpolator = 2130772034;
  /**
   * The m3, mtrl and side-sheet constants form an unbroken run from 2130772035 to 2130772045. The
   * slide pairs after them start after a further gap.
   */
  public static final int m3_bottom_sheet_slide_in = 2130772035;
  public static final int m3_bottom_sheet_slide_out = 2130772036;
  public static final int m3_motion_fade_enter = 2130772037;
  public static final int m3_motion_fade_exit = 2130772038;
  public static final int m3_side_sheet_enter_from_left = 2130772039;
  public static final int m3_side_sheet_enter_from_right = 2130772040;
  public static final int m3_side_sheet_exit_to_left = 2130772041;
  public static final int m3_side_sheet_exit_to_right = 2130772042;
  public static final int mtrl_bottom_sheet_slide_in = 2130772043;
  public static final int mtrl_bottom_sheet_slide_out = 2130772044;
  public static final int mtrl_card_lowers_interpolator = 2130772045;
  public static final int slide_in_left = 2130772068;
  public static final int slide_in_right = 2130772069;
  public static final int slide_out_left = 2130772070;
  public static final int slide_out_right = 2130772071;
  public static final int text_slide_in = 2130772081;
  public static final int text_slide_out = 2130772082;
  
  /**
   * The private constructor stops instances from being made, so the class only ever serves as a
   * namespace for its static fields.
   */
  private AnimationIds() {}
}
