/*
 * Gives each drawable name a fixed int id, stored in a public static final field of a single
 * holder class that has no methods and does no lookup or checking. A reader simply names a field
 * and gets its int. Most fields are compile-time constants, so their values are copied into every
 * class that reads them when that class is compiled. The five navigation-selector fields are blank
 * finals, set by the static initializer and read at run time instead. Across the whole class,
 * values rise in the same order as the fields appear, with gaps, and no two fields share a value.
 */
package app.res.color3;

/**
 * Holds only static fields, so all state belongs to the class itself. Being final, it cannot be
 * subclassed, so no subclass can declare a same-named field that hides one of these when reached
 * through a subclass type.
 */
public final class DrawableIds {
  /**
   * Ids start at 2131230728 and step up by one through this opening block. Every value in the
   * class is positive and stays below Integer.MAX_VALUE (2147483647), so each fits in an int
   * without overflow.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
  /**
   * Because a field like this is a compile-time constant, its int is copied into any class that
   * reads it when that class is compiled. Changing the value here does not reach that class until
   * it is recompiled too.
   */
  public static final int abc_action_bar_item_background_material = 2131230729;
  /**
   * As constant expressions, these fields may be used as switch case labels or annotation element
   * values. The five fields assigned in the static block further down may not be used that way.
   */
  public static final int abc_btn_borderless_material = 2131230730;
  public static final int abc_btn_check_material = 2131230731;
  public static final int abc_btn_check_material_anim = 2131230732;
  /**
   * The _000 and _015 suffixed fields are two separate ids exactly one apart (2131230733 and
   * 2131230734). Nothing here links them as the ends of a range to step between.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
  public static final int abc_btn_colored_material = 2131230735;
  public static final int abc_btn_default_mtrl_shape = 2131230736;
  public static final int abc_btn_radio_material = 2131230737;
  public static final int abc_btn_radio_material_anim = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
  /**
   * These two are one apart (2131230741, 2131230742) even though their suffix digits differ by
   * eleven. Suffix numbers in names therefore say nothing about how far apart the ids are.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
  public static final int abc_cab_background_internal_bg = 2131230743;
  public static final int abc_cab_background_top_material = 2131230744;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
  public static final int abc_control_background_material = 2131230746;
  public static final int abc_dialog_material_background = 2131230747;
  public static final int abc_edit_text_material = 2131230748;
  /**
   * Icon ids keep stepping by one here: 2131230749 for this field, 2131230750 for the next. This
   * holds only within unbroken stretches, and later blocks have holes.
   */
  public static final int abc_ic_ab_back_material = 2131230749;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
  public static final int abc_ic_clear_material = 2131230751;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
  public static final int abc_ic_go_search_api_material = 2131230753;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
  public static final int abc_ic_menu_overflow_material = 2131230756;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
  public static final int abc_ic_search_api_material = 2131230760;
  public static final int abc_ic_star_black_16dp = 2131230761;
  public static final int abc_ic_star_black_36dp = 2131230762;
  public static final int abc_ic_star_black_48dp = 2131230763;
  public static final int abc_ic_star_half_black_16dp = 2131230764;
  public static final int abc_ic_star_half_black_36dp = 2131230765;
  public static final int abc_ic_star_half_black_48dp = 2131230766;
  public static final int abc_ic_voice_search_api_material = 2131230767;
  /**
   * The holo_dark and holo_light fields are separate ids (2131230768, 2131230769). No rule in this
   * class ties a light id to its dark id, so choosing a variant means naming the other field.
   */
  public static final int abc_item_background_holo_dark = 2131230768;
  public static final int abc_item_background_holo_light = 2131230769;
  public static final int abc_list_divider_material = 2131230770;
  public static final int abc_list_divider_mtrl_alpha = 2131230771;
  public static final int abc_list_focused_holo = 2131230772;
  public static final int abc_list_longpressed_holo = 2131230773;
  public static final int abc_list_pressed_holo_dark = 2131230774;
  public static final int abc_list_pressed_holo_light = 2131230775;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
  public static final int abc_list_selector_background_transition_holo_light = 2131230777;
  public static final int abc_list_selector_disabled_holo_dark = 2131230778;
  public static final int abc_list_selector_disabled_holo_light = 2131230779;
  public static final int abc_list_selector_holo_dark = 2131230780;
  public static final int abc_list_selector_holo_light = 2131230781;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
  public static final int abc_popup_background_mtrl_mult = 2131230783;
  public static final int abc_ratingbar_indicator_material = 2131230784;
  public static final int abc_ratingbar_material = 2131230785;
  public static final int abc_ratingbar_small_material = 2131230786;
  /**
   * The _000 and _005 fields below follow the same pattern as the earlier suffix pairs. They are
   * adjacent ids (2131230788, 2131230789), not bounds of a numeric range.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
  public static final int abc_seekbar_thumb_material = 2131230792;
  public static final int abc_seekbar_tick_mark_material = 2131230793;
  public static final int abc_seekbar_track_material = 2131230794;
  public static final int abc_spinner_mtrl_am_alpha = 2131230795;
  public static final int abc_spinner_textfield_background_material = 2131230796;
  public static final int abc_switch_thumb_material = 2131230797;
  public static final int abc_switch_track_mtrl_alpha = 2131230798;
  public static final int abc_tab_indicator_material = 2131230799;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
  public static final int abc_text_cursor_material = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
  public static final int abc_textfield_default_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
  public static final int abc_textfield_search_material = 2131230812;
  public static final int abc_vector_test = 2131230813;
  /**
   * The shared name prefix ends here, but ascending order continues: 2131230814 is one above the
   * previous field's 2131230813.
   */
  public static final int arrow_down = 2131230814;
  public static final int arrow_up = 2131230815;
  public static final int audio_placeholder = 2131230816;
  public static final int avd_hide_password = 2131230817;
  public static final int avd_show_password = 2131230818;
  /**
   * The first gap: the previous field is 2131230818 and this one is 2131230822, leaving three
   * values unused. Code must never compute one id from another by adding an offset.
   */
  public static final int background_cb_filter = 2131230822;
  public static final int background_cb_filter_select = 2131230823;
  public static final int background_cb_filter_unselect = 2131230824;
  /**
   * Another gap, from 2131230824 to 2131230829, leaves four values unused. The ids are sorted but
   * sparse.
   */
  public static final int bg_divider = 2131230829;
  public static final int bg_placeholder = 2131230832;
  public static final int bg_toast_custom = 2131230833;
  public static final int brvah_sample_footer_loading = 2131230836;
  public static final int brvah_sample_footer_loading_progress = 2131230837;
  /**
   * These checkbox and radio ids are unrelated to the similarly named entries in the opening block
   * (for example, 2131230731 there against 2131230840 here). Similar names imply neither nearby
   * nor paired values.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230840;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230841;
  public static final int btn_checkbox_unchecked_mtrl = 2131230842;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230843;
  /**
   * The gap from 2131230843 to 2131230845 skips one value. The values ending in 846 and 847 then
   * continue by one.
   */
  public static final int btn_left_bottom_selector = 2131230845;
  public static final int btn_left_false = 2131230846;
  public static final int btn_left_true = 2131230847;
  public static final int btn_login_enable = 2131230849;
  public static final int btn_login_gray = 2131230850;
  public static final int btn_radio_off_mtrl = 2131230851;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230852;
  public static final int btn_radio_on_mtrl = 2131230853;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230854;
  public static final int btn_right_bottom_selector = 2131230855;
  public static final int btn_right_false = 2131230856;
  public static final int btn_right_true = 2131230857;
  public static final int btn_selected_blue_bg = 2131230858;
  public static final int btn_selected_gray_bg = 2131230859;
  /**
   * Dark and light variants are separate fields with adjacent values (2131230860, 2131230861). A
   * variant is chosen by naming its field, not by adjusting the number.
   */
  public static final int button_dialog_ios_bottom_dark = 2131230860;
  public static final int button_dialog_ios_bottom_light = 2131230861;
  public static final int button_dialog_ios_left_dark = 2131230862;
  public static final int button_dialog_ios_left_light = 2131230863;
  public static final int button_dialog_ios_right_dark = 2131230864;
  public static final int button_dialog_ios_right_light = 2131230865;
  public static final int button_dialog_ios_top_dark = 2131230866;
  public static final int button_dialog_ios_top_light = 2131230867;
  public static final int button_menu_ios_bottom_dark = 2131230868;
  public static final int button_menu_ios_bottom_light = 2131230869;
  public static final int button_menu_ios_center_dark = 2131230870;
  public static final int button_menu_ios_center_light = 2131230871;
  public static final int button_menu_ios_dark = 2131230872;
  public static final int button_menu_ios_light = 2131230873;
  public static final int button_menu_ios_top_dark = 2131230874;
  public static final int button_menu_ios_top_light = 2131230875;
  public static final int button_menu_kongzue = 2131230876;
  public static final int button_menu_kongzue_dark = 2131230877;
  public static final int button_selectdialog_kongzue_blue = 2131230878;
  public static final int button_selectdialog_kongzue_blue_dark = 2131230879;
  public static final int button_selectdialog_kongzue_gray = 2131230880;
  public static final int button_selectdialog_kongzue_gray_dark = 2131230881;
  public static final int button_selectdialog_kongzue_white = 2131230882;
  public static final int button_selectdialog_miui_blue = 2131230883;
  public static final int button_selectdialog_miui_blue_dark = 2131230884;
  public static final int button_selectdialog_miui_gray = 2131230885;
  public static final int button_selectdialog_miui_gray_dark = 2131230886;
  public static final int buybuybuy = 2131230887;
  public static final int cb_selector_more = 2131230888;
  public static final int cha = 2131230889;
  /**
   * The gap from 2131230889 to 2131230891 skips a single value.
   */
  public static final int color_cursor = 2131230891;
  public static final int commit_auto = 2131230892;
  public static final int common_btn_bg_border = 2131230893;
  public static final int common_btn_blue_bg = 2131230894;
  public static final int common_btn_dark_gray_bg = 2131230895;
  public static final int common_btn_gray_bg = 2131230896;
  public static final int common_btn_orange_bg = 2131230897;
  public static final int common_card_bg = 2131230898;
  public static final int common_completion_shape = 2131230899;
  public static final int common_dialog_bg = 2131230900;
  public static final int common_product_filed_bg = 2131230901;
  public static final int common_product_filed_bg_gray = 2131230902;
  public static final int common_recy_bg = 2131230903;
  public static final int common_segment_bg = 2131230904;
  public static final int common_selected_gray_bg = 2131230905;
  public static final int common_top_bar_bg = 2131230906;
  public static final int common_top_bg = 2131230907;
  public static final int def = 2131230908;
  public static final int def_qq = 2131230909;
  public static final int design_bottom_navigation_item_background = 2131230910;
  public static final int design_fab_background = 2131230911;
  public static final int design_ic_visibility = 2131230912;
  public static final int design_ic_visibility_off = 2131230913;
  public static final int design_password_eye = 2131230914;
  public static final int design_snackbar_background = 2131230915;
  /**
   * The gap from 2131230917 to 2131230920 leaves two values unused between the two dialog
   * background fields.
   */
  public static final int dialog_bg = 2131230916;
  public static final int dialog_custom_bg = 2131230917;
  public static final int dialog_shadow = 2131230920;
  public static final int editbox_dialog_bkg = 2131230921;
  public static final int editbox_dialog_bkg_ios = 2131230922;
  public static final int editbox_dialog_bkg_ios_dark = 2131230923;
  public static final int editbox_dialog_bkg_miui_dark = 2131230924;
  public static final int editbox_dialog_bkg_miui_light = 2131230925;
  /**
   * The largest jump in the early part: the previous field is 2131230925 and this one is
   * 2131230967, leaving 41 values unused between them.
   */
  public static final int exam_select_question = 2131230967;
  public static final int gif_tag = 2131230972;
  public static final int gray_circle = 2131230973;
  /**
   * The gap from 2131230973 to 2131230976 skips two values.
   */
  public static final int ic_arrow_black = 2131230976;
  public static final int ic_arrow_down_24dp = 2131230977;
  public static final int ic_arrow_down_blue = 2131230978;
  public static final int ic_arrow_up_blue = 2131230979;
  public static final int ic_calendar_black_24dp = 2131230980;
  public static final int ic_camera = 2131230981;
  public static final int ic_check = 2131230982;
  public static final int ic_checked = 2131230983;
  public static final int ic_clear_black_24dp = 2131230984;
  public static final int ic_delete_photo = 2131230985;
  public static final int ic_edit_black_24dp = 2131230986;
  public static final int ic_invisible = 2131230987;
  public static final int ic_keyboard_arrow_left_black_24dp = 2131230988;
  public static final int ic_keyboard_arrow_right_black_24dp = 2131230989;
  /**
   * The gap from 2131230989 to 2131230992 skips two values, even though the neighbouring names
   * look like members of one series.
   */
  public static final int ic_menu_arrow_down_black_24dp = 2131230992;
  public static final int ic_menu_arrow_up_black_24dp = 2131230993;
  public static final int ic_mtrl_checked_circle = 2131230994;
  public static final int ic_mtrl_chip_checked_black = 2131230995;
  public static final int ic_mtrl_chip_checked_circle = 2131230996;
  public static final int ic_mtrl_chip_close_circle = 2131230997;
  public static final int ic_placeholder = 2131230998;
  public static final int ic_video_play = 2131230999;
  public static final int ic_visible = 2131231000;
  public static final int icon_audio = 2131231001;
  public static final int image_placeholder = 2131231002;
  public static final int img_notification_ios = 2131231003;
  public static final int ios_edit_box_bkg = 2131231004;
  public static final int item_select_bg = 2131231005;
  public static final int kprogresshud_spinner = 2131231006;
  /**
   * The gap from 2131231006 to 2131231009 skips two values.
   */
  public static final int main_filter_confirm_bg = 2131231009;
  public static final int main_filter_reset_bg = 2131231010;
  public static final int main_filter_selected_bg = 2131231011;
  public static final int main_home_search_bg = 2131231012;
  public static final int main_splash_start = 2131231013;
  public static final int md_btn_selected = 2131231014;
  public static final int md_btn_selected_dark = 2131231015;
  public static final int md_btn_selector = 2131231016;
  public static final int md_btn_selector_dark = 2131231017;
  public static final int md_btn_selector_ripple = 2131231018;
  public static final int md_btn_selector_ripple_dark = 2131231019;
  public static final int md_btn_shape = 2131231020;
  public static final int md_item_selected = 2131231021;
  public static final int md_item_selected_dark = 2131231022;
  public static final int md_nav_back = 2131231023;
  public static final int md_selector = 2131231024;
  public static final int md_selector_dark = 2131231025;
  public static final int md_transparent = 2131231026;
  /**
   * The gap from 2131231026 to 2131231035 leaves eight values unused.
   */
  public static final int more_1x = 2131231035;
  public static final int mtrl_dialog_background = 2131231036;
  public static final int mtrl_dropdown_arrow = 2131231037;
  public static final int mtrl_ic_arrow_drop_down = 2131231038;
  public static final int mtrl_ic_arrow_drop_up = 2131231039;
  public static final int mtrl_ic_cancel = 2131231040;
  public static final int mtrl_ic_error = 2131231041;
  public static final int mtrl_popupmenu_background = 2131231042;
  public static final int mtrl_popupmenu_background_dark = 2131231043;
  public static final int mtrl_tabs_default_indicator = 2131231044;
  /**
   * The gap from 2131231044 to 2131231047 skips two values.
   */
  public static final int nav_item_color_state = 2131231047;
  public static final int navigation_empty_icon = 2131231048;
  public static final int notification_action_background = 2131231050;
  public static final int notification_bg = 2131231051;
  public static final int notification_bg_low = 2131231052;
  public static final int notification_bg_low_normal = 2131231053;
  public static final int notification_bg_low_pressed = 2131231054;
  public static final int notification_bg_normal = 2131231055;
  public static final int notification_bg_normal_pressed = 2131231056;
  public static final int notification_icon_background = 2131231057;
  public static final int notification_template_icon_bg = 2131231058;
  public static final int notification_template_icon_low_bg = 2131231059;
  public static final int notification_tile_bg = 2131231060;
  public static final int notify_panel_notification_icon_bg = 2131231061;
  /**
   * From here, gaps of one value appear between neighbours: 2131231062, then 2131231064, then
   * 2131231066.
   */
  public static final int num_oval = 2131231062;
  public static final int orange_oval = 2131231064;
  public static final int order_top_bg = 2131231066;
  public static final int order_top_bottom_bg = 2131231067;
  public static final int p_seekbar_thumb_normal = 2131231068;
  public static final int p_seekbar_thumb_pressed = 2131231069;
  public static final int pic_time_axis = 2131231070;
  public static final int picture_audio = 2131231071;
  public static final int picture_back = 2131231072;
  public static final int picture_btn_music_shape = 2131231073;
  public static final int picture_checkbox_selector = 2131231074;
  public static final int picture_layer_progress = 2131231075;
  public static final int picture_sb_thumb = 2131231076;
  public static final int picture_warning = 2131231077;
  /**
   * The gap from 2131231077 to 2131231079 skips one value. The next field jumps again, to
   * 2131231084.
   */
  public static final int preference_list_divider_material = 2131231079;
  public static final int progress_bg_wihte_border = 2131231084;
  public static final int progress_gradient = 2131231085;
  public static final int progress_gradient2 = 2131231086;
  /**
   * The gap from 2131231086 to 2131231090 leaves three values unused before this long run of
   * consecutive rectangle ids.
   */
  public static final int rect_bottom_dialog = 2131231090;
  public static final int rect_bottom_dialog_dark = 2131231091;
  public static final int rect_dark = 2131231092;
  public static final int rect_dialog_ios_bottom_press_dark = 2131231093;
  public static final int rect_dialog_ios_bottom_press_light = 2131231094;
  public static final int rect_dialog_ios_top_press_dark = 2131231095;
  public static final int rect_dialog_ios_top_press_light = 2131231096;
  public static final int rect_ios_edit_box_bkg_focus = 2131231097;
  public static final int rect_ios_edit_box_bkg_normal = 2131231098;
  public static final int rect_light = 2131231099;
  public static final int rect_menu_bkg_ios = 2131231100;
  public static final int rect_menu_ios_bottom_press_dark = 2131231101;
  public static final int rect_menu_ios_bottom_press_light = 2131231102;
  public static final int rect_menu_ios_center_press = 2131231103;
  public static final int rect_menu_ios_press_dark = 2131231104;
  public static final int rect_menu_ios_press_light = 2131231105;
  public static final int rect_menu_ios_top_press_dark = 2131231106;
  public static final int rect_menu_ios_top_press_light = 2131231107;
  public static final int rect_miui_button_blue_dark_normal = 2131231108;
  public static final int rect_miui_button_blue_dark_press = 2131231109;
  public static final int rect_miui_button_blue_light_normal = 2131231110;
  public static final int rect_miui_button_blue_light_press = 2131231111;
  public static final int rect_miui_button_gray_dark_normal = 2131231112;
  public static final int rect_miui_button_gray_dark_press = 2131231113;
  public static final int rect_miui_button_gray_light_normal = 2131231114;
  public static final int rect_miui_button_gray_light_press = 2131231115;
  public static final int rect_miui_editbox_bkg_dark_focus = 2131231116;
  public static final int rect_miui_editbox_bkg_dark_normal = 2131231117;
  public static final int rect_miui_editbox_bkg_light_focus = 2131231118;
  public static final int rect_miui_editbox_bkg_light_normal = 2131231119;
  public static final int rect_selectdialog_ios_bkg_dark = 2131231120;
  public static final int rect_selectdialog_ios_bkg_light = 2131231121;
  public static final int rect_selectdialog_ios_left = 2131231122;
  public static final int rect_selectdialog_ios_left_press_dark = 2131231123;
  public static final int rect_selectdialog_ios_left_press_light = 2131231124;
  public static final int rect_selectdialog_ios_right = 2131231125;
  public static final int rect_selectdialog_ios_right_press_dark = 2131231126;
  public static final int rect_selectdialog_ios_right_press_light = 2131231127;
  public static final int rect_selectdialog_miui_bkg_dark = 2131231128;
  public static final int rect_selectdialog_miui_bkg_light = 2131231129;
  public static final int rect_share_material_tab = 2131231130;
  public static final int rect_share_material_tab_dark = 2131231131;
  /**
   * The gap from 2131231131 to 2131231133 skips one value.
   */
  public static final int refresh = 2131231133;
  public static final int scrollbar_vertical_track = 2131231134;
  public static final int scrollbar_vertical_track_dark = 2131231135;
  public static final int search_bg = 2131231136;
  public static final int search_white_bg = 2131231137;
  public static final int segment_bg_gray = 2131231138;
  public static final int segment_bg_withe = 2131231139;
  public static final int sel = 2131231140;
  public static final int sel_qq = 2131231141;
  /**
   * Declared without an initializer, each of these five blank finals must be assigned exactly once
   * in the static block below. Leaving out or repeating an assignment there is a compile error.
   */
  public static final int selector_nav_exam;
  public static final int selector_nav_home;
  public static final int selector_nav_mine;
  public static final int selector_nav_report;
  public static final int selector_nav_testpaperlibrary;
  /**
   * The value 2131231147 follows directly after the last field set in the static block
   * (2131231146). The blank finals therefore keep their place in the ascending sequence.
   */
  public static final int selector_pickerview_btn = 2131231147;
  public static final int selector_radio_arrow = 2131231149;
  /**
   * The gap from 2131231149 to 2131231156 leaves six values unused. The gap before the next field,
   * from 2131231157 to 2131231163, leaves five more.
   */
  public static final int shape_point_normal = 2131231156;
  public static final int shape_point_select = 2131231157;
  public static final int showpsd_checkbox = 2131231163;
  public static final int tab_selector_segment_bg = 2131231171;
  public static final int test_custom_background = 2131231173;
  /**
   * The gap from 2131231173 to 2131231180 leaves six values unused. The two tooltip frame fields
   * are then adjacent.
   */
  public static final int tooltip_frame_dark = 2131231180;
  public static final int tooltip_frame_light = 2131231181;
  public static final int top_common_bg = 2131231182;
  public static final int tv_search_bg = 2131231185;
  public static final int tv_search_shape_bg = 2131231186;
  /**
   * The gap from 2131231186 to 2131231188 skips one value. The following run climbs by one up to
   * 2131231203.
   */
  public static final int ucrop_ic_angle = 2131231188;
  public static final int ucrop_ic_crop = 2131231189;
  public static final int ucrop_ic_cross = 2131231190;
  public static final int ucrop_ic_delete_photo = 2131231191;
  public static final int ucrop_ic_done = 2131231192;
  public static final int ucrop_ic_next = 2131231193;
  public static final int ucrop_ic_reset = 2131231194;
  public static final int ucrop_ic_rotate = 2131231195;
  public static final int ucrop_ic_scale = 2131231196;
  public static final int ucrop_oval_true = 2131231197;
  public static final int ucrop_shadow_upside = 2131231198;
  public static final int ucrop_vector_ic_crop = 2131231199;
  public static final int ucrop_vector_loader = 2131231200;
  public static final int ucrop_vector_loader_animated = 2131231201;
  public static final int upgrade_progressbar = 2131231202;
  public static final int video_icon = 2131231203;
  /**
   * This is the highest id in the class, 2131231214. The span from 2131230728 is 486, but only 357
   * fields are declared, which matches the gaps noted above.
   */
  public static final int webview_progressbar_bg = 2131231214;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // These values are not constant expressions, so every read from another class goes through the
    // field at run time. The first such access triggers this class's initialization, which runs
    // this block before the value is returned.
    selector_nav_exam = 2131231142;
    // The five values are the consecutive ids 2131231142 to 2131231146. They fit between the field
    // at 2131231141 and the one at 2131231147, so ascending order holds across the whole class.
    selector_nav_home = 2131231143;
    selector_nav_mine = 2131231144;
    selector_nav_report = 2131231145;
    selector_nav_testpaperlibrary = 2131231146;
  }
}
