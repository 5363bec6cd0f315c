/*
 * Holds a flat table of named int values, one public static final field each, in a final class
 * with no methods and no instance state. Callers read a field by name and pass the number on;
 * nothing here looks values up or checks them. Most fields are set by a constant expression, so
 * the compiler copies the number into each use. Nine are blank finals set by the static block at
 * the end, so they are read from the class at run time, and the first such read runs that block.
 * Values rise strictly in declaration order, and no two fields share one.
 */
package app.res.color4;

/**
 * 资源文件
 */
public final class DrawableRes {
    /**
     * aa holds the lowest value, 2131230727. Each later field, the nine set in the static block
     * included, holds a larger number than the field declared just before it. So sorting the
     * fields by value gives back their declaration order, and a search by value finds at most one
     * name. A new field must get an unused number that fits between its neighbours, or that
     * ordering no longer holds.
     */
    public final static int aa = 2131230727;
    /**
     * From here to abc_vector_test the values run with no gap: 2131230813 minus 2131230728 is 85,
     * so the range holds 86 values for these 86 fields. Inserting a field anywhere inside this run
     * would need a number already taken, which breaks the one-value-per-field rule.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public final static int abc_action_bar_item_background_material = 2131230729;
    public final static int abc_btn_borderless_material = 2131230730;
    public final static int abc_btn_check_material = 2131230731;
    public final static int abc_btn_check_material_anim = 2131230732;
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public final static int abc_btn_colored_material = 2131230735;
    public final static int abc_btn_default_mtrl_shape = 2131230736;
    public final static int abc_btn_radio_material = 2131230737;
    public final static int abc_btn_radio_material_anim = 2131230738;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public final static int abc_cab_background_internal_bg = 2131230743;
    public final static int abc_cab_background_top_material = 2131230744;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230745;
    public final static int abc_control_background_material = 2131230746;
    public final static int abc_dialog_material_background = 2131230747;
    public final static int abc_edit_text_material = 2131230748;
    public final static int abc_ic_ab_back_material = 2131230749;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public final static int abc_ic_clear_material = 2131230751;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public final static int abc_ic_go_search_api_material = 2131230753;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public final static int abc_ic_menu_overflow_material = 2131230756;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public final static int abc_ic_search_api_material = 2131230760;
    public final static int abc_ic_star_black_16dp = 2131230761;
    public final static int abc_ic_star_black_36dp = 2131230762;
    public final static int abc_ic_star_black_48dp = 2131230763;
    public final static int abc_ic_star_half_black_16dp = 2131230764;
    public final static int abc_ic_star_half_black_36dp = 2131230765;
    public final static int abc_ic_star_half_black_48dp = 2131230766;
    public final static int abc_ic_voice_search_api_material = 2131230767;
    public final static int abc_item_background_holo_dark = 2131230768;
    public final static int abc_item_background_holo_light = 2131230769;
    public final static int abc_list_divider_material = 2131230770;
    public final static int abc_list_divider_mtrl_alpha = 2131230771;
    public final static int abc_list_focused_holo = 2131230772;
    public final static int abc_list_longpressed_holo = 2131230773;
    public final static int abc_list_pressed_holo_dark = 2131230774;
    public final static int abc_list_pressed_holo_light = 2131230775;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230776;
    public final static int abc_list_selector_background_transition_holo_light = 2131230777;
    public final static int abc_list_selector_disabled_holo_dark = 2131230778;
    public final static int abc_list_selector_disabled_holo_light = 2131230779;
    public final static int abc_list_selector_holo_dark = 2131230780;
    public final static int abc_list_selector_holo_light = 2131230781;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public final static int abc_popup_background_mtrl_mult = 2131230783;
    public final static int abc_ratingbar_indicator_material = 2131230784;
    public final static int abc_ratingbar_material = 2131230785;
    public final static int abc_ratingbar_small_material = 2131230786;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230791;
    public final static int abc_seekbar_thumb_material = 2131230792;
    public final static int abc_seekbar_tick_mark_material = 2131230793;
    public final static int abc_seekbar_track_material = 2131230794;
    public final static int abc_spinner_mtrl_am_alpha = 2131230795;
    public final static int abc_spinner_textfield_background_material = 2131230796;
    public final static int abc_switch_thumb_material = 2131230797;
    public final static int abc_switch_track_mtrl_alpha = 2131230798;
    public final static int abc_tab_indicator_material = 2131230799;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230800;
    public final static int abc_text_cursor_material = 2131230801;
    public final static int abc_text_select_handle_left_mtrl_dark = 2131230802;
    public final static int abc_text_select_handle_left_mtrl_light = 2131230803;
    public final static int abc_text_select_handle_middle_mtrl_dark = 2131230804;
    public final static int abc_text_select_handle_middle_mtrl_light = 2131230805;
    public final static int abc_text_select_handle_right_mtrl_dark = 2131230806;
    public final static int abc_text_select_handle_right_mtrl_light = 2131230807;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230808;
    public final static int abc_textfield_default_mtrl_alpha = 2131230809;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public final static int abc_textfield_search_material = 2131230812;
    public final static int abc_vector_test = 2131230813;
    public final static int arrow_down = 2131230814;
    public final static int arrow_up = 2131230815;
    public final static int audio_placeholder = 2131230816;
    public final static int avd_hide_password = 2131230817;
    public final static int avd_show_password = 2131230818;
    public final static int back = 2131230819;
    /**
     * back is 2131230819 and background_cb_filter is 2131230822, so 2131230820 and 2131230821
     * belong to no field in this class. Gaps like this recur through the table; they are simply
     * numbers this class does not declare.
     */
    public final static int background_cb_filter = 2131230822;
    public final static int background_cb_filter_select = 2131230823;
    public final static int background_cb_filter_unselect = 2131230824;
    /**
     * bb is 2131230827, two above background_cb_filter_unselect at 2131230824, so 2131230825 and
     * 2131230826 go unused here.
     */
    public final static int bb = 2131230827;
    public final static int bg_divider = 2131230829;
    public final static int bg_placeholder = 2131230832;
    public final static int bg_toast_custom = 2131230833;
    public final static int black_point = 2131230834;
    public final static int brvah_sample_footer_loading = 2131230836;
    public final static int brvah_sample_footer_loading_progress = 2131230837;
    public final static int btn_checkbox_checked_mtrl = 2131230840;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230841;
    public final static int btn_checkbox_unchecked_mtrl = 2131230842;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230843;
    public final static int btn_left_bottom_selector = 2131230845;
    public final static int btn_left_false = 2131230846;
    public final static int btn_left_true = 2131230847;
    /**
     * btn_login_blue and btn_login_gray have no initializer, which makes them blank finals. Java
     * requires each to be assigned exactly once before the static initializers finish, and that
     * happens in the block at the end. Their values, 2131230848 and 2131230850, fall between
     * btn_left_true at 2131230847 and btn_radio_off_mtrl at 2131230851, and 2131230849 is left
     * unused.
     */
    public final static int btn_login_blue;
    public final static int btn_login_gray;
    /**
     * Each field with an initializer, like this one, is a compile-time constant. Code in other
     * classes that names it gets the number copied in when that code is compiled, so changing a
     * value here does not reach such code until it is recompiled too.
     */
    public final static int btn_radio_off_mtrl = 2131230851;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230852;
    public final static int btn_radio_on_mtrl = 2131230853;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230854;
    public final static int btn_right_bottom_selector = 2131230855;
    public final static int btn_right_false = 2131230856;
    public final static int btn_right_true = 2131230857;
    public final static int btn_selected_blue_bg = 2131230858;
    public final static int btn_selected_gray_bg = 2131230859;
    /**
     * From button_dialog_ios_bottom_dark at 2131230860 to buybuybuy at 2131230887 the values run
     * with no gap, 28 fields over 28 numbers. In each _dark/_light pair here, the _dark field is
     * exactly one below its _light partner, for example 2131230860 and 2131230861.
     */
    public final static int button_dialog_ios_bottom_dark = 2131230860;
    public final static int button_dialog_ios_bottom_light = 2131230861;
    public final static int button_dialog_ios_left_dark = 2131230862;
    public final static int button_dialog_ios_left_light = 2131230863;
    public final static int button_dialog_ios_right_dark = 2131230864;
    public final static int button_dialog_ios_right_light = 2131230865;
    public final static int button_dialog_ios_top_dark = 2131230866;
    public final static int button_dialog_ios_top_light = 2131230867;
    public final static int button_menu_ios_bottom_dark = 2131230868;
    public final static int button_menu_ios_bottom_light = 2131230869;
    public final static int button_menu_ios_center_dark = 2131230870;
    public final static int button_menu_ios_center_light = 2131230871;
    public final static int button_menu_ios_dark = 2131230872;
    public final static int button_menu_ios_light = 2131230873;
    public final static int button_menu_ios_top_dark = 2131230874;
    public final static int button_menu_ios_top_light = 2131230875;
    public final static int button_menu_kongzue = 2131230876;
    public final static int button_menu_kongzue_dark = 2131230877;
    public final static int button_selectdialog_kongzue_blue = 2131230878;
    public final static int button_selectdialog_kongzue_blue_dark = 2131230879;
    public final static int button_selectdialog_kongzue_gray = 2131230880;
    public final static int button_selectdialog_kongzue_gray_dark = 2131230881;
    public final static int button_selectdialog_kongzue_white = 2131230882;
    public final static int button_selectdialog_miui_blue = 2131230883;
    public final static int button_selectdialog_miui_blue_dark = 2131230884;
    public final static int button_selectdialog_miui_gray = 2131230885;
    public final static int button_selectdialog_miui_gray_dark = 2131230886;
    public final static int buybuybuy = 2131230887;
    public final static int cha = 2131230889;
    public final static int color_cursor = 2131230891;
    public final static int commit_auto = 2131230892;
    /**
     * These four blank finals get 2131230893 to 2131230896 in the static block. That places them
     * right after commit_auto at 2131230892 and before common_btn_orange_bg at 2131230897, making
     * five consecutive values. Only common_btn_orange_bg can appear as a switch case label or an
     * annotation value, because those spots require constant expressions.
     */
    public final static int common_btn_bg_border;
    public final static int common_btn_blue_bg;
    public final static int common_btn_dark_gray_bg;
    public final static int common_btn_gray_bg;
    public final static int common_btn_orange_bg = 2131230897;
    public final static int common_card_bg = 2131230898;
    public final static int common_completion_shape = 2131230899;
    public final static int common_dialog_bg = 2131230900;
    /**
     * common_product_filed_bg and common_product_filed_bg_gray are blank finals set to 2131230901
     * and 2131230902. That fills the space between common_dialog_bg at 2131230900 and
     * common_recy_bg at 2131230903 with no gap.
     */
    public final static int common_product_filed_bg;
    public final static int common_product_filed_bg_gray;
    public final static int common_recy_bg = 2131230903;
    public final static int common_segment_bg = 2131230904;
    public final static int common_selected_gray_bg = 2131230905;
    public final static int common_top_bar_bg = 2131230906;
    public final static int common_top_bg = 2131230907;
    public final static int def = 2131230908;
    /**
     * def_qq is one above def, 2131230909 against 2131230908, the same step as sel_qq above sel
     * further down.
     */
    public final static int def_qq = 2131230909;
    public final static int design_bottom_navigation_item_background = 2131230910;
    public final static int design_fab_background = 2131230911;
    public final static int design_ic_visibility = 2131230912;
    public final static int design_ic_visibility_off = 2131230913;
    public final static int design_password_eye = 2131230914;
    public final static int design_snackbar_background = 2131230915;
    public final static int dialog_bg = 2131230916;
    public final static int dialog_custom_bg = 2131230917;
    /**
     * dialog_mine_fill_info_bg is a blank final set to 2131230919 in the static block. That leaves
     * 2131230918 unused between dialog_custom_bg at 2131230917 and dialog_shadow at 2131230920.
     */
    public final static int dialog_mine_fill_info_bg;
    public final static int dialog_shadow = 2131230920;
    public final static int editbox_dialog_bkg = 2131230921;
    public final static int editbox_dialog_bkg_ios = 2131230922;
    public final static int editbox_dialog_bkg_ios_dark = 2131230923;
    public final static int editbox_dialog_bkg_miui_dark = 2131230924;
    public final static int editbox_dialog_bkg_miui_light = 2131230925;
    /**
     * exam_select_question is 2131230967, 42 above editbox_dialog_bkg_miui_light at 2131230925.
     * That is the largest step between neighbouring fields in this table.
     */
    public final static int exam_select_question = 2131230967;
    /**
     * The values follow declaration order, not the counting order of these word names. five at
     * 2131230970 is below four at 2131230971, and one at 2131231063, six at 2131231168, three at
     * 2131231177 and two at 2131231187 are spread far apart. So no value here can be worked out
     * from another by adding a count.
     */
    public final static int five = 2131230970;
    public final static int four = 2131230971;
    public final static int gif_tag = 2131230972;
    public final static int gray_circle = 2131230973;
    public final static int gray_point = 2131230974;
    public final static int ic_arrow_black = 2131230976;
    public final static int ic_arrow_down_24dp = 2131230977;
    public final static int ic_arrow_down_blue = 2131230978;
    public final static int ic_arrow_up_blue = 2131230979;
    public final static int ic_calendar_black_24dp = 2131230980;
    public final static int ic_camera = 2131230981;
    public final static int ic_check = 2131230982;
    public final static int ic_checked = 2131230983;
    public final static int ic_clear_black_24dp = 2131230984;
    public final static int ic_delete_photo = 2131230985;
    public final static int ic_edit_black_24dp = 2131230986;
    public final static int ic_invisible = 2131230987;
    public final static int ic_keyboard_arrow_left_black_24dp = 2131230988;
    public final static int ic_keyboard_arrow_right_black_24dp = 2131230989;
    public final static int ic_launcher_background = 2131230990;
    public final static int ic_menu_arrow_down_black_24dp = 2131230992;
    public final static int ic_menu_arrow_up_black_24dp = 2131230993;
    public final static int ic_mtrl_checked_circle = 2131230994;
    public final static int ic_mtrl_chip_checked_black = 2131230995;
    public final static int ic_mtrl_chip_checked_circle = 2131230996;
    public final static int ic_mtrl_chip_close_circle = 2131230997;
    public final static int ic_placeholder = 2131230998;
    public final static int ic_video_play = 2131230999;
    public final static int ic_visible = 2131231000;
    public final static int icon_audio = 2131231001;
    public final static int image_placeholder = 2131231002;
    public final static int img_notification_ios = 2131231003;
    public final static int ios_edit_box_bkg = 2131231004;
    public final static int item_select_bg = 2131231005;
    public final static int kprogresshud_spinner = 2131231006;
    public final static int look_report_bg_blue = 2131231008;
    /**
     * From md_btn_selected at 2131231014 to md_transparent at 2131231026 the values are
     * consecutive, 13 fields over 13 numbers. This run sits six above look_report_bg_blue at
     * 2131231008.
     */
    public final static int md_btn_selected = 2131231014;
    public final static int md_btn_selected_dark = 2131231015;
    public final static int md_btn_selector = 2131231016;
    public final static int md_btn_selector_dark = 2131231017;
    public final static int md_btn_selector_ripple = 2131231018;
    public final static int md_btn_selector_ripple_dark = 2131231019;
    public final static int md_btn_shape = 2131231020;
    public final static int md_item_selected = 2131231021;
    public final static int md_item_selected_dark = 2131231022;
    public final static int md_nav_back = 2131231023;
    public final static int md_selector = 2131231024;
    public final static int md_selector_dark = 2131231025;
    public final static int md_transparent = 2131231026;
    public final static int mgs_red_point = 2131231027;
    public final static int mine_entrance_report_bg = 2131231028;
    public final static int mine_mine_top_bg = 2131231030;
    public final static int mine_order_product_cover_bg = 2131231031;
    public final static int mine_order_subject_name_bg = 2131231032;
    public final static int mine_order_top_product_item_bg = 2131231033;
    public final static int mine_school_list_top_bg = 2131231034;
    public final static int more_1x = 2131231035;
    public final static int mtrl_dialog_background = 2131231036;
    public final static int mtrl_dropdown_arrow = 2131231037;
    public final static int mtrl_ic_arrow_drop_down = 2131231038;
    public final static int mtrl_ic_arrow_drop_up = 2131231039;
    public final static int mtrl_ic_cancel = 2131231040;
    public final static int mtrl_ic_error = 2131231041;
    public final static int mtrl_popupmenu_background = 2131231042;
    public final static int mtrl_popupmenu_background_dark = 2131231043;
    public final static int mtrl_tabs_default_indicator = 2131231044;
    /**
     * navigation_empty_icon is 2131231048, four above mtrl_tabs_default_indicator at 2131231044,
     * so 2131231045 to 2131231047 are not declared here.
     */
    public final static int navigation_empty_icon = 2131231048;
    public final static int notification_action_background = 2131231050;
    public final static int notification_bg = 2131231051;
    public final static int notification_bg_low = 2131231052;
    public final static int notification_bg_low_normal = 2131231053;
    public final static int notification_bg_low_pressed = 2131231054;
    public final static int notification_bg_normal = 2131231055;
    public final static int notification_bg_normal_pressed = 2131231056;
    public final static int notification_icon_background = 2131231057;
    public final static int notification_template_icon_bg = 2131231058;
    public final static int notification_template_icon_low_bg = 2131231059;
    public final static int notification_tile_bg = 2131231060;
    public final static int notify_panel_notification_icon_bg = 2131231061;
    public final static int num_oval = 2131231062;
    /**
     * one sits between num_oval at 2131231062 and orange_oval at 2131231064, so its place follows
     * the sorted names, not any link to two, which is 124 higher at 2131231187.
     */
    public final static int one = 2131231063;
    public final static int orange_oval = 2131231064;
    public final static int order_detail_top_layout_bg = 2131231065;
    public final static int order_top_bg = 2131231066;
    public final static int order_top_bottom_bg = 2131231067;
    public final static int p_seekbar_thumb_normal = 2131231068;
    public final static int p_seekbar_thumb_pressed = 2131231069;
    public final static int pic_time_axis = 2131231070;
    public final static int picture_audio = 2131231071;
    public final static int picture_back = 2131231072;
    public final static int picture_btn_music_shape = 2131231073;
    public final static int picture_checkbox_selector = 2131231074;
    public final static int picture_layer_progress = 2131231075;
    public final static int picture_sb_thumb = 2131231076;
    public final static int picture_warning = 2131231077;
    public final static int preference_list_divider_material = 2131231079;
    public final static int progress_bg_border = 2131231082;
    public final static int progress_bg_wihte_border = 2131231084;
    public final static int progress_gradient = 2131231085;
    public final static int progress_gradient2 = 2131231086;
    public final static int question_type_light_shape = 2131231087;
    public final static int question_type_shape = 2131231088;
    public final static int random_question_item_bg = 2131231089;
    /**
     * From rect_bottom_dialog at 2131231090 to rect_share_material_tab_dark at 2131231131 the
     * values are consecutive, 42 fields over 42 numbers, the longest run after the opening one.
     */
    public final static int rect_bottom_dialog = 2131231090;
    public final static int rect_bottom_dialog_dark = 2131231091;
    public final static int rect_dark = 2131231092;
    public final static int rect_dialog_ios_bottom_press_dark = 2131231093;
    public final static int rect_dialog_ios_bottom_press_light = 2131231094;
    public final static int rect_dialog_ios_top_press_dark = 2131231095;
    public final static int rect_dialog_ios_top_press_light = 2131231096;
    public final static int rect_ios_edit_box_bkg_focus = 2131231097;
    public final static int rect_ios_edit_box_bkg_normal = 2131231098;
    public final static int rect_light = 2131231099;
    public final static int rect_menu_bkg_ios = 2131231100;
    public final static int rect_menu_ios_bottom_press_dark = 2131231101;
    public final static int rect_menu_ios_bottom_press_light = 2131231102;
    public final static int rect_menu_ios_center_press = 2131231103;
    public final static int rect_menu_ios_press_dark = 2131231104;
    public final static int rect_menu_ios_press_light = 2131231105;
    public final static int rect_menu_ios_top_press_dark = 2131231106;
    public final static int rect_menu_ios_top_press_light = 2131231107;
    public final static int rect_miui_button_blue_dark_normal = 2131231108;
    public final static int rect_miui_button_blue_dark_press = 2131231109;
    public final static int rect_miui_button_blue_light_normal = 2131231110;
    public final static int rect_miui_button_blue_light_press = 2131231111;
    public final static int rect_miui_button_gray_dark_normal = 2131231112;
    public final static int rect_miui_button_gray_dark_press = 2131231113;
    public final static int rect_miui_button_gray_light_normal = 2131231114;
    public final static int rect_miui_button_gray_light_press = 2131231115;
    public final static int rect_miui_editbox_bkg_dark_focus = 2131231116;
    public final static int rect_miui_editbox_bkg_dark_normal = 2131231117;
    public final static int rect_miui_editbox_bkg_light_focus = 2131231118;
    public final static int rect_miui_editbox_bkg_light_normal = 2131231119;
    public final static int rect_selectdialog_ios_bkg_dark = 2131231120;
    public final static int rect_selectdialog_ios_bkg_light = 2131231121;
    public final static int rect_selectdialog_ios_left = 2131231122;
    public final static int rect_selectdialog_ios_left_press_dark = 2131231123;
    public final static int rect_selectdialog_ios_left_press_light = 2131231124;
    public final static int rect_selectdialog_ios_right = 2131231125;
    public final static int rect_selectdialog_ios_right_press_dark = 2131231126;
    public final static int rect_selectdialog_ios_right_press_light = 2131231127;
    public final static int rect_selectdialog_miui_bkg_dark = 2131231128;
    public final static int rect_selectdialog_miui_bkg_light = 2131231129;
    public final static int rect_share_material_tab = 2131231130;
    public final static int rect_share_material_tab_dark = 2131231131;
    public final static int refresh = 2131231133;
    public final static int scrollbar_vertical_track = 2131231134;
    public final static int scrollbar_vertical_track_dark = 2131231135;
    public final static int search_bg = 2131231136;
    public final static int search_white_bg = 2131231137;
    public final static int segment_bg_gray = 2131231138;
    public final static int segment_bg_withe = 2131231139;
    /**
     * sel_qq is one above sel, 2131231141 against 2131231140. The next field,
     * selector_pickerview_btn, jumps to 2131231147.
     */
    public final static int sel = 2131231140;
    public final static int sel_qq = 2131231141;
    public final static int selector_pickerview_btn = 2131231147;
    public final static int selector_radio = 2131231148;
    public final static int selector_radio_arrow = 2131231149;
    public final static int selector_triangle_arrow = 2131231150;
    public final static int shape_entrance_report_line = 2131231152;
    public final static int shape_point_normal = 2131231156;
    public final static int shape_point_select = 2131231157;
    public final static int shape_shadow = 2131231160;
    public final static int shape_side_bar_bg = 2131231161;
    public final static int shape_view_blue = 2131231162;
    public final static int showpsd_checkbox = 2131231163;
    public final static int six = 2131231168;
    public final static int specal_divider = 2131231169;
    public final static int start_pratice_error_shap = 2131231170;
    public final static int tab_selector_segment_bg = 2131231171;
    public final static int test_custom_background = 2131231173;
    public final static int three = 2131231177;
    public final static int time_point = 2131231178;
    public final static int tooltip_frame_dark = 2131231180;
    public final static int tooltip_frame_light = 2131231181;
    public final static int top_common_bg = 2131231182;
    public final static int tv_search_bg = 2131231185;
    public final static int tv_search_shape_bg = 2131231186;
    public final static int two = 2131231187;
    /**
     * From ucrop_ic_angle at 2131231188 to ucrop_vector_loader_animated at 2131231201 the values
     * are consecutive, 14 fields over 14 numbers. two, just above, ends at 2131231187, so the run
     * joins it with no gap.
     */
    public final static int ucrop_ic_angle = 2131231188;
    public final static int ucrop_ic_crop = 2131231189;
    public final static int ucrop_ic_cross = 2131231190;
    public final static int ucrop_ic_delete_photo = 2131231191;
    public final static int ucrop_ic_done = 2131231192;
    public final static int ucrop_ic_next = 2131231193;
    public final static int ucrop_ic_reset = 2131231194;
    public final static int ucrop_ic_rotate = 2131231195;
    public final static int ucrop_ic_scale = 2131231196;
    public final static int ucrop_oval_true = 2131231197;
    public final static int ucrop_shadow_upside = 2131231198;
    public final static int ucrop_vector_ic_crop = 2131231199;
    public final static int ucrop_vector_loader = 2131231200;
    public final static int ucrop_vector_loader_animated = 2131231201;
    public final static int upgrade_progressbar = 2131231202;
    public final static int video_icon = 2131231203;
    /**
     * webview_progressbar_bg holds the highest value, 2131231214, 11 above video_icon at
     * 2131231203. From aa at 2131230727 up to here, 488 numbers are possible and 380 fields use
     * them, so 108 numbers in that range belong to no field.
     */
    public final static int webview_progressbar_bg = 2131231214;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // The block runs once, when the class is initialized, after every field initializer above
        // it. None of those initializers reads the nine blank finals, so the default zero is never
        // used as a value there. Reading one of these nine from another class is done at run time
        // and can start that initialization. Reading one of the inlined constants never does,
        // because its number is copied into the caller.
        btn_login_blue = 2131230848;
        btn_login_gray = 2131230850;
        common_btn_bg_border = 2131230893;
        common_btn_blue_bg = 2131230894;
        common_btn_dark_gray_bg = 2131230895;
        common_btn_gray_bg = 2131230896;
        common_product_filed_bg = 2131230901;
        common_product_filed_bg_gray = 2131230902;
        // Each blank final must be assigned once along this block. Leaving one out or assigning
        // one twice is a compile error, so a new field without an initializer needs its own line
        // here, with a value that keeps the rising order.
        dialog_mine_fill_info_bg = 2131230919;
    }
}
