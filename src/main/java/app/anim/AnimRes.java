/*
 * Holds a flat table of named int constants, one per enter, exit, fade, slide, scale or
 * interpolator entry, so other code can refer to each by name instead of by number. The class has
 * no behavior. Every member is a public static final int set to a literal, so each read is a
 * compile-time constant copied into the code that uses it. The 82 values form one unbroken run
 * with no duplicates. Taken in the sorted order of their names, each value is exactly one above
 * the one before.
 */
package app.anim;

/**
 * Declared final so the table cannot be subclassed; callers only read its fields and never need an
 * instance.
 */
public final class AnimRes {

  /**
   * Declared first but numbered out of position: its value falls between abc_tooltip_exit at
   * 2130771981 and alpha_exit at 2130771983, matching where its name sorts, so declaration order
   * here does not follow the numbering.
   */
  public static final int activity_zoom_close = 2130771982;
  /**
   * The twelve abc_ entries run one apart in sorted name order, from 2130771970 up to 2130771981.
   */
  public static final int abc_fade_in = 2130771970;
  public static final int abc_fade_out = 2130771971;
  public static final int abc_grow_fade_in_from_bottom = 2130771972;
  public static final int abc_popup_enter = 2130771973;
  public static final int abc_popup_exit = 2130771974;
  public static final int abc_shrink_fade_out_from_bottom = 2130771975;
  public static final int abc_slide_in_bottom = 2130771976;
  public static final int abc_slide_in_top = 2130771977;
  public static final int abc_slide_out_bottom = 2130771978;
  public static final int abc_slide_out_top = 2130771979;
  public static final int abc_tooltip_enter = 2130771980;
  public static final int abc_tooltip_exit = 2130771981;
  public static final int alpha_exit = 2130771983;
  public static final int a3 = 2130771968;
  public static final int a5 = 2130771969;
  public static final int bottom_menu_enter = 2130771984;
  public static final int bottom_menu_exit = 2130771985;
  /**
   * The long btn_ names make the declaration wrap, but the value on the next line still continues
   * the same run: 2130771986, right after bottom_menu_exit at 2130771985.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation =
      2130771986;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation =
      2130771987;
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation =
      2130771989;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation =
      2130771990;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
  /**
   * The six btn_radio_ entries, 2130771992 through 2130771997, come as an off triple and then an
   * on triple with matching suffixes.
   */
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
  public static final int decelerate_cubic = 2130771998;
  public static final int design_bottom_sheet_slide_in = 2130771999;
  public static final int design_bottom_sheet_slide_out = 2130772000;
  public static final int design_snackbar_in = 2130772001;
  public static final int design_snackbar_out = 2130772002;
  /**
   * Dialog entries pair an enter or _in value with an exit or _out value one higher, as with
   * dialog_from_bottom_anim_in at 2130772005 and its _out at 2130772006.
   */
  public static final int dialog_anim_default_enter = 2130772003;
  public static final int dialog_anim_default_exit = 2130772004;
  public static final int dialog_from_bottom_anim_in = 2130772005;
  public static final int dialog_from_bottom_anim_out = 2130772006;
  public static final int dialog_from_right_anim_in = 2130772007;
  public static final int dialog_from_right_anim_out = 2130772008;
  public static final int dialog_from_top_anim_in = 2130772009;
  public static final int dialog_from_top_anim_out = 2130772010;
  public static final int dialog_scale_anim_in = 2130772011;
  public static final int dialog_scale_anim_out = 2130772012;
  public static final int down_out = 2130772013;
  public static final int enter_ios_anim = 2130772014;
  public static final int exit_ios_anim = 2130772015;
  public static final int fade_in = 2130772016;
  public static final int fade_out = 2130772017;
  public static final int fragment_close_enter = 2130772018;
  public static final int fragment_close_exit = 2130772019;
  public static final int fragment_fade_enter = 2130772020;
  public static final int fragment_fade_exit = 2130772021;
  public static final int fragment_fast_out_extra_slow_in = 2130772022;
  public static final int fragment_open_enter = 2130772023;
  public static final int fragment_open_exit = 2130772024;
  public static final int modal_in = 2130772025;
  public static final int modal_out = 2130772026;
  public static final int mtrl_bottom_sheet_slide_in = 2130772027;
  public static final int mtrl_bottom_sheet_slide_out = 2130772028;
  public static final int mtrl_card_lowers_interpolator = 2130772029;
  public static final int notification_enter_anim = 2130772030;
  public static final int notification_exit_anim = 2130772031;
  public static final int photo_album_dismiss = 2130772032;
  public static final int photo_album_show = 2130772033;
  public static final int photo_anticipate_interpolator = 2130772034;
  public static final int photo_overshoot_interpolator = 2130772035;
  public static final int pickerview_dialog_scale_in = 2130772036;
  public static final int pickerview_dialog_scale_out = 2130772037;
  public static final int pickerview_slide_in_bottom = 2130772038;
  public static final int pickerview_slide_out_bottom = 2130772039;
  public static final int popup_enter = 2130772040;
  public static final int popup_exit = 2130772041;
  public static final int push_up_in = 2130772042;
  public static final int push_up_out = 2130772043;
  public static final int top_menu_enter = 2130772044;
  public static final int top_menu_exit = 2130772045;
  public static final int ucrop_close = 2130772046;
  public static final int ucrop_loader_circle_path = 2130772047;
  public static final int ucrop_loader_circle_scale = 2130772048;
  /**
   * Last and highest value, 81 above the lowest at 2130771968, which accounts for the 82 distinct
   * values.
   */
  public static final int up_in = 2130772049;
}
