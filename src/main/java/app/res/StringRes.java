/*
 * Holds a flat table of named int constants, grouped by name prefix, which other code reads by
 * field name; the class has no methods and no state beyond these static final values. Each value
 * is a literal, so Java treats it as a constant expression: classes that read one take in the
 * number when they are built, and a change here only reaches them once they are rebuilt. The
 * values are all distinct and rise in the same order as the names sort, character by character.
 */
package app.res;

/**
 * Only static fields live here, so callers never need an instance and read values as
 * StringRes.name. Because no two values are equal, any of these constants can sit together as case
 * labels in one switch without a duplicate-label error.
 */
public final class StringRes {
  /**
   * The 27 abc_ constants from here down take the unbroken run 2131820544 to 2131820570:
   * 2131820570 minus 2131820544 is 26, and adding one for the first entry gives 27, one value per
   * line.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * The run breaks here: 2131820591 follows 2131820570 with the 20 values 2131820571 to 2131820590
   * unused. Because of gaps like this, a new constant's value can't be worked out by adding one to
   * its neighbour.
   */
  public static final int app_name = 2131820591;

  public static final int appbar_scrolling_view_behavior = 2131820592;

  /**
   * Another gap: appbar_scrolling_view_behavior holds 2131820592 and this one 2131820606, so 13
   * values in between are not used.
   */
  public static final int bottom_sheet_behavior = 2131820606;

  /**
   * The four brvah_ constants are consecutive, 2131820608 to 2131820611, and still follow the name
   * order: brvah_load_failed sorts before brvah_loading because an underscore comes before a
   * letter.
   */
  public static final int brvah_load_complete = 2131820608;

  public static final int brvah_load_end = 2131820609;

  public static final int brvah_load_failed = 2131820610;

  public static final int brvah_loading = 2131820611;

  /**
   * The three character_counter_ constants run from 2131820619 to 2131820621; chip_text then skips
   * two values to 2131820624.
   */
  public static final int character_counter_content_description = 2131820619;

  public static final int character_counter_overflowed_content_description = 2131820620;

  public static final int character_counter_pattern = 2131820621;

  public static final int chip_text = 2131820624;

  public static final int clear_text_end_icon_content_description = 2131820634;

  public static final int copy = 2131820648;

  public static final int empty_view_hint = 2131820657;

  public static final int error_icon_content_description = 2131820660;

  public static final int error_view_hint = 2131820662;

  public static final int expand_button_title = 2131820678;

  public static final int exposed_dropdown_menu_content_description = 2131820679;

  public static final int fab_transformation_scrim_behavior = 2131820681;

  public static final int fab_transformation_sheet_behavior = 2131820682;

  public static final int gif_tag = 2131820698;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820709;

  public static final int icon_content_description = 2131820713;

  /**
   * The eight md_ constants fill 2131820744 to 2131820751 with no gap, in the same order as their
   * names.
   */
  public static final int md_back_label = 2131820744;

  public static final int md_cancel_label = 2131820745;

  public static final int md_choose_label = 2131820746;

  public static final int md_custom_label = 2131820747;

  public static final int md_done_label = 2131820748;

  public static final int md_error_label = 2131820749;

  public static final int md_presets_label = 2131820750;

  public static final int md_storage_perm_error = 2131820751;

  /**
   * From here down to mtrl_picker_toggle_to_year_selection, 34 mtrl_ constants fill 2131820766 to
   * 2131820799 without a break: 799 minus 766 is 33, plus one gives 34.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820766;

  public static final int mtrl_chip_close_icon_content_description = 2131820767;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820768;

  public static final int mtrl_picker_a11y_next_month = 2131820769;

  public static final int mtrl_picker_a11y_prev_month = 2131820770;

  public static final int mtrl_picker_announce_current_selection = 2131820771;

  public static final int mtrl_picker_cancel = 2131820772;

  public static final int mtrl_picker_confirm = 2131820773;

  public static final int mtrl_picker_date_header_selected = 2131820774;

  public static final int mtrl_picker_date_header_title = 2131820775;

  public static final int mtrl_picker_date_header_unselected = 2131820776;

  public static final int mtrl_picker_day_of_week_column_header = 2131820777;

  public static final int mtrl_picker_invalid_format = 2131820778;

  public static final int mtrl_picker_invalid_format_example = 2131820779;

  public static final int mtrl_picker_invalid_format_use = 2131820780;

  public static final int mtrl_picker_invalid_range = 2131820781;

  public static final int mtrl_picker_navigate_to_year_description = 2131820782;

  public static final int mtrl_picker_out_of_range = 2131820783;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820784;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820785;

  public static final int mtrl_picker_range_header_selected = 2131820786;

  public static final int mtrl_picker_range_header_title = 2131820787;

  public static final int mtrl_picker_range_header_unselected = 2131820788;

  public static final int mtrl_picker_save = 2131820789;

  public static final int mtrl_picker_text_input_date_hint = 2131820790;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820791;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820792;

  public static final int mtrl_picker_text_input_day_abbr = 2131820793;

  public static final int mtrl_picker_text_input_month_abbr = 2131820794;

  public static final int mtrl_picker_text_input_year_abbr = 2131820795;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820796;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820797;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820798;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820799;

  /**
   * Scattered values follow: 2131820806 and 2131820807 sit next to each other, then
   * no_network_view_hint jumps to 2131820817 and not_set to 2131820821.
   */
  public static final int network_unavailable_tip = 2131820806;

  public static final int new_folder = 2131820807;

  public static final int no_network_view_hint = 2131820817;

  public static final int not_set = 2131820821;

  /**
   * password_toggle_content_description and the four path_password_ constants after it form one
   * run, 2131820830 to 2131820834.
   */
  public static final int password_toggle_content_description = 2131820830;

  public static final int path_password_eye = 2131820831;

  public static final int path_password_eye_mask_strike_through = 2131820832;

  public static final int path_password_eye_mask_visible = 2131820833;

  public static final int path_password_strike_through = 2131820834;

  /**
   * The eight pickerview_ values, 2131820844 to 2131820851, run straight on into the picture_
   * group, which continues from 2131820852 to picture_tape at 2131820888, so 45 consecutive values
   * span the two prefixes.
   */
  public static final int pickerview_cancel = 2131820844;

  public static final int pickerview_day = 2131820845;

  public static final int pickerview_hours = 2131820846;

  public static final int pickerview_minutes = 2131820847;

  public static final int pickerview_month = 2131820848;

  public static final int pickerview_seconds = 2131820849;

  public static final int pickerview_submit = 2131820850;

  public static final int pickerview_year = 2131820851;

  public static final int picture_all_audio = 2131820852;

  public static final int picture_audio = 2131820853;

  public static final int picture_audio_empty = 2131820854;

  public static final int picture_audio_error = 2131820855;

  public static final int picture_camera = 2131820856;

  public static final int picture_camera_roll = 2131820857;

  public static final int picture_cancel = 2131820858;

  public static final int picture_completed = 2131820859;

  public static final int picture_confirm = 2131820860;

  public static final int picture_done = 2131820861;

  public static final int picture_done_front_num = 2131820862;

  public static final int picture_empty = 2131820863;

  public static final int picture_empty_audio_title = 2131820864;

  public static final int picture_empty_title = 2131820865;

  public static final int picture_error = 2131820866;

  public static final int picture_jurisdiction = 2131820867;

  public static final int picture_long_chart = 2131820868;

  public static final int picture_message_max_num = 2131820869;

  public static final int picture_message_video_max_num = 2131820870;

  public static final int picture_min_img_num = 2131820871;

  public static final int picture_min_video_num = 2131820872;

  public static final int picture_pause_audio = 2131820873;

  public static final int picture_photograph = 2131820874;

  public static final int picture_play_audio = 2131820875;

  public static final int picture_please = 2131820876;

  public static final int picture_please_select = 2131820877;

  public static final int picture_preview = 2131820878;

  public static final int picture_prompt = 2131820879;

  public static final int picture_prompt_content = 2131820880;

  public static final int picture_quit_audio = 2131820881;

  public static final int picture_record_video = 2131820882;

  public static final int picture_rule = 2131820883;

  public static final int picture_save_error = 2131820884;

  public static final int picture_save_success = 2131820885;

  public static final int picture_stop_audio = 2131820886;

  public static final int picture_take_picture = 2131820887;

  public static final int picture_tape = 2131820888;

  /**
   * The picture_ group is not one run: 2131820889 is skipped between picture_tape and this
   * constant, and the last three picture_ values are 2131820890 to 2131820892.
   */
  public static final int picture_video_error = 2131820890;

  public static final int picture_video_toast = 2131820891;

  public static final int picture_warning = 2131820892;

  /**
   * preference_copied and search_menu_title stand alone, each with a wide gap before it.
   */
  public static final int preference_copied = 2131820923;

  public static final int search_menu_title = 2131820964;

  /**
   * The 17 srl_ constants, footer and header names included, occupy 2131820977 to 2131820993
   * without a gap.
   */
  public static final int srl_component_falsify = 2131820977;

  public static final int srl_content_empty = 2131820978;

  public static final int srl_footer_failed = 2131820979;

  public static final int srl_footer_finish = 2131820980;

  public static final int srl_footer_loading = 2131820981;

  public static final int srl_footer_nothing = 2131820982;

  public static final int srl_footer_pulling = 2131820983;

  public static final int srl_footer_refreshing = 2131820984;

  public static final int srl_footer_release = 2131820985;

  public static final int srl_header_failed = 2131820986;

  public static final int srl_header_finish = 2131820987;

  public static final int srl_header_loading = 2131820988;

  public static final int srl_header_pulling = 2131820989;

  public static final int srl_header_refreshing = 2131820990;

  public static final int srl_header_release = 2131820991;

  public static final int srl_header_secondary = 2131820992;

  public static final int srl_header_update = 2131820993;

  /**
   * These three singles are spread out, at 2131820995, 2131821004 and 2131821018.
   */
  public static final int status_bar_notification_info_overflow = 2131820995;

  public static final int summary_collapsed_preference_list = 2131821004;

  public static final int there_is_nomore_data = 2131821018;

  /**
   * The five ucrop_ constants fill 2131821030 to 2131821034.
   */
  public static final int ucrop_error_input_data_is_absent = 2131821030;

  public static final int ucrop_label_edit_photo = 2131821031;

  public static final int ucrop_label_original = 2131821032;

  public static final int ucrop_menu_crop = 2131821033;

  public static final int ucrop_mutate_exception_hint = 2131821034;

  /**
   * The two v7_ values, 2131821041 and 2131821042, end the table. The largest value, 2131821042,
   * is still below Integer.MAX_VALUE of 2147483647, so every constant fits in a positive int.
   */
  public static final int v7_preference_off = 2131821041;

  public static final int v7_preference_on = 2131821042;
}
