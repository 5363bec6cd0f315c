/*
 * Maps each named UI string to a fixed int id, so other code can name a string by a field instead
 * of a raw number. All 355 fields share the upper 16 bits 0x7f12, and their values strictly
 * increase down the list, so no two fields hold the same id. Most fields are compile-time
 * constants, whose values the Java compiler copies into every class that reads them. Fourteen are
 * blank finals that only get their values when the static initializer at the end runs. There are
 * no methods and no mutable state; the only ordering rule is that class initialization must finish
 * before those fourteen are read, and the JVM enforces this on first access.
 */
package app.res.color;

/**
 * Holds only static final ints, so an instance would carry no state; callers read the fields
 * through the class name. Since each id is a plain int, the compiler cannot stop a caller from
 * passing one of these where a different kind of int is expected.
 */
public final class StringResources {

    /**
     * A constant like this is a constant expression, so a reader elsewhere compiles to the literal
     * 0x7f120000, not a field read. If this value changes, every class that reads it must be
     * recompiled, or it keeps the old number. Because it is a constant, it may also be used as a
     * switch case label or an annotation value.
     */
    public static final int abc_action_bar_home_description = 0x7f120000;
    public static final int abc_action_bar_up_description = 0x7f120001;
    public static final int abc_action_menu_overflow_description = 0x7f120002;
    public static final int abc_action_mode_done = 0x7f120003;
    public static final int abc_activity_chooser_view_see_all = 0x7f120004;
    public static final int abc_activitychooserview_choose_application = 0x7f120005;
    public static final int abc_capital_off = 0x7f120006;
    public static final int abc_capital_on = 0x7f120007;
    public static final int abc_menu_alt_shortcut_label = 0x7f120008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120009;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000b;
    public static final int abc_menu_function_shortcut_label = 0x7f12000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f12000e;
    public static final int abc_menu_space_shortcut_label = 0x7f12000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f120010;
    public static final int abc_prepend_shortcut_label = 0x7f120011;
    public static final int abc_search_hint = 0x7f120012;
    public static final int abc_searchview_description_clear = 0x7f120013;
    /**
     * The five searchview ids run 0x7f120013 through 0x7f120017 with no gaps, which matches the
     * five consecutive lines here.
     */
    public static final int abc_searchview_description_query = 0x7f120014;
    public static final int abc_searchview_description_search = 0x7f120015;
    public static final int abc_searchview_description_submit = 0x7f120016;
    public static final int abc_searchview_description_voice = 0x7f120017;
    public static final int abc_shareactionprovider_share_with = 0x7f120018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120019;
    public static final int abc_toolbar_collapse_description = 0x7f12001a;
    /**
     * The sequence skips a value here: the field above holds 0x7f12001a and this one holds
     * 0x7f12001c, so 0x7f12001b is not held by any field in this class. Code must never step from
     * one id to the next by adding 1; it must always use the named field.
     */
    public static final int about_us = 0x7f12001c;
    public static final int about_us_desc = 0x7f12001d;
    public static final int account = 0x7f12001e;
    public static final int account_not_right = 0x7f12001f;
    /**
     * Another jump: account_not_right is 0x7f12001f and this field is 0x7f120029, a difference of
     * 10. The ids keep their ascending order, but the spacing is not regular.
     */
    public static final int answer_record = 0x7f120029;
    public static final int app_name = 0x7f12002f;
    public static final int appbar_scrolling_view_behavior = 0x7f120030;
    public static final int avatar = 0x7f120035;
    public static final int back_to_login = 0x7f120039;
    public static final int banner_detail = 0x7f12003a;
    public static final int bind_mobile_number = 0x7f12003c;
    public static final int bind_new_phone = 0x7f12003d;
    public static final int bottom_sheet_behavior = 0x7f12003e;
    public static final int boy = 0x7f12003f;
    /**
     * These four brvah_ ids are consecutive, 0x7f120040 through 0x7f120043, and directly follow
     * boy at 0x7f12003f.
     */
    public static final int brvah_load_complete = 0x7f120040;
    public static final int brvah_load_end = 0x7f120041;
    public static final int brvah_load_failed = 0x7f120042;
    public static final int brvah_loading = 0x7f120043;
    public static final int cancel = 0x7f120046;
    /**
     * A blank final: it has no initializer, so its value comes only from the static block below. A
     * reader in another class therefore reads the field at run time instead of inlining a number.
     * It cannot be used as a switch case label or an annotation value. Its id 0x7f120049 still
     * fits the ascending order, between cancel (0x7f120046) and change_mobile_number (0x7f12004a).
     */
    public static final int career_interest_test_report;
    public static final int change_mobile_number = 0x7f12004a;
    public static final int character_counter_content_description = 0x7f12004b;
    public static final int character_counter_overflowed_content_description = 0x7f12004c;
    public static final int character_counter_pattern = 0x7f12004d;
    public static final int check_app_version_loading = 0x7f12004e;
    public static final int check_new_version = 0x7f12004f;
    public static final int chip_text = 0x7f120050;
    public static final int choose_class = 0x7f120051;
    public static final int choose_grade = 0x7f120052;
    public static final int choose_province_city_district = 0x7f120053;
    public static final int class_name_error = 0x7f120058;
    public static final int clear_text_end_icon_content_description = 0x7f12005a;
    public static final int combination_of_selected_subjects = 0x7f12005b;
    public static final int commit = 0x7f12005c;
    public static final int commit_content_is_not_empty = 0x7f12005d;
    public static final int complete = 0x7f12005f;
    /**
     * Blank final, set in the static block to 0x7f120061. Together with comprehensive_report1
     * (0x7f120062), it sits between complete (0x7f12005f) and confirm (0x7f120063), so the
     * ascending order holds across constant and blank-final fields alike.
     */
    public static final int comprehensive_report;
    public static final int comprehensive_report1;
    public static final int confirm = 0x7f120063;
    public static final int confirm_order = 0x7f120064;
    public static final int confirm_password = 0x7f120065;
    public static final int confirm_two_pwd_same = 0x7f120066;
    public static final int copy = 0x7f120068;
    public static final int current_class = 0x7f120069;
    public static final int current_school = 0x7f12006a;
    public static final int current_version = 0x7f12006b;
    public static final int detail = 0x7f12006d;
    public static final int detail_app = 0x7f12006e;
    public static final int director = 0x7f120070;
    public static final int empty_view_hint = 0x7f120071;
    public static final int entrance_report = 0x7f120072;
    public static final int error_icon_content_description = 0x7f120074;
    public static final int error_view_hint = 0x7f120076;
    public static final int exam = 0x7f120077;
    public static final int exit_tip = 0x7f120085;
    public static final int expand_button_title = 0x7f120086;
    public static final int exposed_dropdown_menu_content_description = 0x7f120087;
    public static final int f_s_can_send = 0x7f120088;
    public static final int fab_transformation_scrim_behavior = 0x7f120089;
    public static final int fab_transformation_sheet_behavior = 0x7f12008a;
    public static final int feed_back = 0x7f12008b;
    public static final int fill_in_class = 0x7f12008c;
    public static final int fill_in_id_number = 0x7f12008d;
    public static final int fill_in_information = 0x7f12008e;
    public static final int fill_in_learn_number = 0x7f12008f;
    public static final int fill_in_nick_name = 0x7f120090;
    public static final int fill_in_real_name = 0x7f120091;
    public static final int fill_in_school = 0x7f120092;
    public static final int forget_password = 0x7f120094;
    public static final int from_mobile_pictures_choose = 0x7f120095;
    public static final int get_again = 0x7f120097;
    public static final int get_verify_code = 0x7f120099;
    public static final int gif_tag = 0x7f12009a;
    public static final int girl = 0x7f12009b;
    public static final int grade = 0x7f12009e;
    public static final int grade_level = 0x7f12009f;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1200a5;
    public static final int home = 0x7f1200a6;
    public static final int i_am_a_boy = 0x7f1200a7;
    public static final int i_am_a_girl = 0x7f1200a8;
    public static final int icon_content_description = 0x7f1200a9;
    public static final int id_card_number_error = 0x7f1200aa;
    public static final int id_card_number_rule = 0x7f1200ab;
    public static final int id_number = 0x7f1200ac;
    public static final int jump_over = 0x7f1200b2;
    public static final int last_new = 0x7f1200b5;
    public static final int learn_number = 0x7f1200b6;
    public static final int login = 0x7f1200b7;
    public static final int login_by_account_and_password = 0x7f1200b8;
    public static final int login_by_msg_code = 0x7f1200b9;
    public static final int login_out = 0x7f1200ba;
    public static final int login_out_success = 0x7f1200bb;
    public static final int logout_account = 0x7f1200bc;
    public static final int look_analyze = 0x7f1200bd;
    public static final int look_report = 0x7f1200c1;
    public static final int manual_input = 0x7f1200c3;
    public static final int mark_question = 0x7f1200c4;
    public static final int md_back_label = 0x7f1200c8;
    public static final int md_cancel_label = 0x7f1200c9;
    public static final int md_choose_label = 0x7f1200ca;
    public static final int md_custom_label = 0x7f1200cb;
    public static final int md_done_label = 0x7f1200cc;
    public static final int md_error_label = 0x7f1200cd;
    public static final int md_presets_label = 0x7f1200ce;
    public static final int md_storage_perm_error = 0x7f1200cf;
    public static final int message = 0x7f1200d0;
    public static final int mine = 0x7f1200d2;
    public static final int mine_error_question = 0x7f1200d3;
    public static final int mine_message = 0x7f1200d4;
    public static final int mine_message_detail = 0x7f1200d5;
    public static final int mine_order = 0x7f1200d6;
    public static final int modify_phone = 0x7f1200d8;
    public static final int modify_pwd = 0x7f1200d9;
    public static final int msg_code_not_right = 0x7f1200dd;
    public static final int mtrl_badge_numberless_content_description = 0x7f1200de;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1200df;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1200e0;
    /**
     * The mtrl_picker_ ids fill 0x7f1200e1 through 0x7f1200ff without gaps, which is 31 values for
     * the 31 lines here. The run ends just below my_choice_of_subjects, which holds 0x7f120100.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1200e1;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1200e2;
    public static final int mtrl_picker_announce_current_selection = 0x7f1200e3;
    public static final int mtrl_picker_cancel = 0x7f1200e4;
    public static final int mtrl_picker_confirm = 0x7f1200e5;
    public static final int mtrl_picker_date_header_selected = 0x7f1200e6;
    public static final int mtrl_picker_date_header_title = 0x7f1200e7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1200e8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1200e9;
    public static final int mtrl_picker_invalid_format = 0x7f1200ea;
    public static final int mtrl_picker_invalid_format_example = 0x7f1200eb;
    public static final int mtrl_picker_invalid_format_use = 0x7f1200ec;
    public static final int mtrl_picker_invalid_range = 0x7f1200ed;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1200ee;
    public static final int mtrl_picker_out_of_range = 0x7f1200ef;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1200f0;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1200f1;
    public static final int mtrl_picker_range_header_selected = 0x7f1200f2;
    public static final int mtrl_picker_range_header_title = 0x7f1200f3;
    public static final int mtrl_picker_range_header_unselected = 0x7f1200f4;
    public static final int mtrl_picker_save = 0x7f1200f5;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1200f6;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1200f7;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1200f8;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1200f9;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1200fa;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1200fb;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1200fc;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1200fd;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1200fe;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1200ff;
    /**
     * Blank final, assigned 0x7f120100 in the static block. This is the first id here above
     * 0x7f1200ff, so its low byte wraps from 0xff to 0x00 and the next byte moves up from 0x00 to
     * 0x01.
     */
    public static final int my_choice_of_subjects;
    public static final int myselect_recommend_report;
    public static final int name = 0x7f120104;
    public static final int network_unavailable_tip = 0x7f120106;
    public static final int new_folder = 0x7f120107;
    public static final int new_pass_word = 0x7f120108;
    public static final int new_password = 0x7f120109;
    public static final int next = 0x7f12010a;
    public static final int nick_name = 0x7f12010c;
    public static final int nick_name_error = 0x7f12010d;
    public static final int nick_stu_id_error = 0x7f12010e;
    /**
     * Blank final, assigned 0x7f120110 in the static block, between nick_stu_id_error (0x7f12010e)
     * and no_network_view_hint (0x7f120111). Do not confuse it with there_is_nomore_data further
     * down: that is a separate constant holding 0x7f1201da.
     */
    public static final int no_more_data;
    public static final int no_network_view_hint = 0x7f120111;
    public static final int not_set = 0x7f120115;
    public static final int occupational_orientation_test = 0x7f120117;
    public static final int optional_subject;
    public static final int order_detail = 0x7f12011a;
    public static final int original_password = 0x7f12011b;
    public static final int password = 0x7f12011c;
    public static final int password_not_right = 0x7f12011d;
    public static final int password_toggle_content_description = 0x7f12011e;
    public static final int path_password_eye = 0x7f12011f;
    public static final int path_password_eye_mask_strike_through = 0x7f120120;
    public static final int path_password_eye_mask_visible = 0x7f120121;
    public static final int path_password_strike_through = 0x7f120122;
    public static final int pay_success = 0x7f120123;
    public static final int period = 0x7f120125;
    public static final int permission_denied_forever_message = 0x7f120126;
    public static final int personal_info = 0x7f120128;
    public static final int phone_code = 0x7f120129;
    public static final int phone_number = 0x7f12012a;
    public static final int phone_number_style_not_right = 0x7f12012b;
    /**
     * The eight pickerview_ ids are consecutive, from 0x7f12012c to 0x7f120133. The picture_ ids
     * follow straight on from 0x7f120134.
     */
    public static final int pickerview_cancel = 0x7f12012c;
    public static final int pickerview_day = 0x7f12012d;
    public static final int pickerview_hours = 0x7f12012e;
    public static final int pickerview_minutes = 0x7f12012f;
    public static final int pickerview_month = 0x7f120130;
    public static final int pickerview_seconds = 0x7f120131;
    public static final int pickerview_submit = 0x7f120132;
    public static final int pickerview_year = 0x7f120133;
    /**
     * The picture_ ids span 0x7f120134 through 0x7f12015c, which is 0x28 + 1 = 41 values, one for
     * each of the 41 consecutive lines in this group.
     */
    public static final int picture_all_audio = 0x7f120134;
    public static final int picture_audio = 0x7f120135;
    public static final int picture_audio_empty = 0x7f120136;
    public static final int picture_audio_error = 0x7f120137;
    public static final int picture_camera = 0x7f120138;
    public static final int picture_camera_roll = 0x7f120139;
    public static final int picture_cancel = 0x7f12013a;
    public static final int picture_completed = 0x7f12013b;
    public static final int picture_confirm = 0x7f12013c;
    public static final int picture_done = 0x7f12013d;
    public static final int picture_done_front_num = 0x7f12013e;
    public static final int picture_empty = 0x7f12013f;
    public static final int picture_empty_audio_title = 0x7f120140;
    public static final int picture_empty_title = 0x7f120141;
    public static final int picture_error = 0x7f120142;
    public static final int picture_jurisdiction = 0x7f120143;
    public static final int picture_long_chart = 0x7f120144;
    public static final int picture_message_max_num = 0x7f120145;
    public static final int picture_message_video_max_num = 0x7f120146;
    public static final int picture_min_img_num = 0x7f120147;
    public static final int picture_min_video_num = 0x7f120148;
    public static final int picture_pause_audio = 0x7f120149;
    public static final int picture_photograph = 0x7f12014a;
    public static final int picture_play_audio = 0x7f12014b;
    public static final int picture_please = 0x7f12014c;
    public static final int picture_please_select = 0x7f12014d;
    public static final int picture_preview = 0x7f12014e;
    public static final int picture_prompt = 0x7f12014f;
    public static final int picture_prompt_content = 0x7f120150;
    public static final int picture_quit_audio = 0x7f120151;
    public static final int picture_record_video = 0x7f120152;
    public static final int picture_rule = 0x7f120153;
    public static final int picture_save_error = 0x7f120154;
    public static final int picture_save_success = 0x7f120155;
    public static final int picture_stop_audio = 0x7f120156;
    public static final int picture_take_picture = 0x7f120157;
    public static final int picture_tape = 0x7f120158;
    public static final int picture_verification = 0x7f120159;
    public static final int picture_video_error = 0x7f12015a;
    public static final int picture_video_toast = 0x7f12015b;
    public static final int picture_warning = 0x7f12015c;
    /**
     * The please_ ids mostly run one apart, but there is a jump from please_choose_grade_level
     * (0x7f120161) to please_edit_phone_number (0x7f120163), and 0x7f120162 is held by no field
     * here.
     */
    public static final int please_check_protocol = 0x7f12015d;
    public static final int please_check_service_protocol = 0x7f12015e;
    public static final int please_choose = 0x7f12015f;
    public static final int please_choose_class = 0x7f120160;
    public static final int please_choose_grade_level = 0x7f120161;
    public static final int please_edit_phone_number = 0x7f120163;
    public static final int please_fill_in = 0x7f120164;
    public static final int please_fill_in_class = 0x7f120165;
    public static final int please_fill_in_id_number = 0x7f120166;
    public static final int please_fill_in_information = 0x7f120167;
    public static final int please_fill_in_learn_number = 0x7f120168;
    public static final int please_fill_in_nick_name = 0x7f120169;
    public static final int please_fill_in_real_name = 0x7f12016a;
    public static final int please_fill_in_school = 0x7f12016b;
    public static final int please_first_fill_in_grade_level = 0x7f12016c;
    public static final int please_first_fill_in_school = 0x7f12016d;
    public static final int please_input_account = 0x7f12016e;
    public static final int please_input_account_or_phone = 0x7f12016f;
    public static final int please_input_new_password = 0x7f120170;
    public static final int please_input_original_password = 0x7f120171;
    public static final int please_input_pass_word_again = 0x7f120172;
    public static final int please_input_pass_word_tip = 0x7f120173;
    public static final int please_input_password = 0x7f120174;
    public static final int please_input_phone_code = 0x7f120175;
    public static final int please_input_phone_number = 0x7f120176;
    public static final int please_input_picture_verification = 0x7f120177;
    public static final int please_input_pwd = 0x7f120178;
    public static final int please_input_search_key = 0x7f120179;
    public static final int please_set_nick_name = 0x7f12017a;
    public static final int preference_copied = 0x7f12017b;
    /**
     * Blank final, assigned 0x7f12017e in the static block. process_evaluation_report1 takes the
     * next value, 0x7f12017f, and the constant product after them is 0x7f120180.
     */
    public static final int process_evaluation_report;
    public static final int process_evaluation_report1;
    public static final int product = 0x7f120180;
    public static final int professional_interest_test_report;
    public static final int pwd_is_not_empty = 0x7f120184;
    public static final int pwd_style_not_right = 0x7f120185;
    public static final int real_name = 0x7f12018e;
    public static final int real_name_error = 0x7f12018f;
    public static final int recommend = 0x7f120190;
    /**
     * Blank final, assigned 0x7f120191 in the static block, one above recommend (0x7f120190).
     */
    public static final int recommend_select_subject;
    public static final int register = 0x7f120194;
    public static final int register_success = 0x7f120195;
    public static final int report = 0x7f120197;
    public static final int reset = 0x7f120199;
    public static final int school = 0x7f12019b;
    public static final int search = 0x7f1201a2;
    public static final int search_key_is_notempty = 0x7f1201a3;
    public static final int search_menu_title = 0x7f1201a4;
    public static final int search_result = 0x7f1201a5;
    public static final int select_the_number_of_professional_categories = 0x7f1201a7;
    public static final int set_grade_and_level = 0x7f1201a8;
    public static final int set_new_password = 0x7f1201a9;
    public static final int set_password_success = 0x7f1201aa;
    public static final int setting = 0x7f1201ab;
    public static final int sex = 0x7f1201ac;
    /**
     * The srl_ ids run 0x7f1201b1 through 0x7f1201c1 with no gaps, which is 0x10 + 1 = 17 values
     * for these 17 lines, covering the footer_ and header_ entries.
     */
    public static final int srl_component_falsify = 0x7f1201b1;
    public static final int srl_content_empty = 0x7f1201b2;
    public static final int srl_footer_failed = 0x7f1201b3;
    public static final int srl_footer_finish = 0x7f1201b4;
    public static final int srl_footer_loading = 0x7f1201b5;
    public static final int srl_footer_nothing = 0x7f1201b6;
    public static final int srl_footer_pulling = 0x7f1201b7;
    public static final int srl_footer_refreshing = 0x7f1201b8;
    public static final int srl_footer_release = 0x7f1201b9;
    public static final int srl_header_failed = 0x7f1201ba;
    public static final int srl_header_finish = 0x7f1201bb;
    public static final int srl_header_loading = 0x7f1201bc;
    public static final int srl_header_pulling = 0x7f1201bd;
    public static final int srl_header_refreshing = 0x7f1201be;
    public static final int srl_header_release = 0x7f1201bf;
    public static final int srl_header_secondary = 0x7f1201c0;
    public static final int srl_header_update = 0x7f1201c1;
    public static final int status_bar_notification_info_overflow = 0x7f1201c3;
    public static final int subject = 0x7f1201c4;
    public static final int submit = 0x7f1201cb;
    public static final int summary_collapsed_preference_list = 0x7f1201cc;
    public static final int take_photo = 0x7f1201cf;
    public static final int test_history = 0x7f1201d2;
    public static final int test_record = 0x7f1201d3;
    /**
     * Blank final, assigned 0x7f1201d4 in the static block. It lies between the constants
     * test_record (0x7f1201d3) and testing (0x7f1201d6).
     */
    public static final int test_report;
    public static final int testing = 0x7f1201d6;
    public static final int testpaperlibrary = 0x7f1201d7;
    public static final int text_empty = 0x7f1201d8;
    public static final int text_place = 0x7f1201d9;
    public static final int there_is_nomore_data = 0x7f1201da;
    public static final int total_score_of_college_entrance_examination = 0x7f1201e4;
    /**
     * The five ucrop_ ids are consecutive, from 0x7f1201e6 to 0x7f1201ea.
     */
    public static final int ucrop_error_input_data_is_absent = 0x7f1201e6;
    public static final int ucrop_label_edit_photo = 0x7f1201e7;
    public static final int ucrop_label_original = 0x7f1201e8;
    public static final int ucrop_menu_crop = 0x7f1201e9;
    public static final int ucrop_mutate_exception_hint = 0x7f1201ea;
    public static final int upLoad_avatar_loading = 0x7f1201ee;
    public static final int upLoad_img_loading = 0x7f1201ef;
    public static final int user_register = 0x7f1201f0;
    public static final int v7_preference_off = 0x7f1201f1;
    public static final int v7_preference_on = 0x7f1201f2;
    /**
     * Blank final, assigned 0x7f1201f6 in the static block. vrr_report takes the next value,
     * 0x7f1201f7.
     */
    public static final int voluntary_reporting_recommendation;
    public static final int vrr_report;
    /**
     * This is the largest id in the class. From about_us onward the low 16 bits range from 0x0000
     * to 0x0200, which is 513 possible values, so the 355 fields leave many values in that range
     * unused.
     */
    public static final int year = 0x7f120200;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // The JVM runs this block once, when the class is initialized: for example, on the first
        // read of any blank final such as test_report. Reading a compile-time constant field does
        // not initialize the class, because its value is already built into the reader. Java
        // requires each of the fourteen blank finals to be assigned exactly once here, so leaving
        // out a line or assigning a field twice is a compile error.
        career_interest_test_report = 0x7f120049;
        comprehensive_report = 0x7f120061;
        comprehensive_report1 = 0x7f120062;
        my_choice_of_subjects = 0x7f120100;
        myselect_recommend_report = 0x7f120103;
        no_more_data = 0x7f120110;
        optional_subject = 0x7f120119;
        process_evaluation_report = 0x7f12017e;
        process_evaluation_report1 = 0x7f12017f;
        professional_interest_test_report = 0x7f120183;
        recommend_select_subject = 0x7f120191;
        test_report = 0x7f1201d4;
        voluntary_reporting_recommendation = 0x7f1201f6;
        // The last assignment. Any new blank final added above needs a matching line in this
        // block. Choose its value so the ascending order down the field list still holds, and so
        // it does not repeat an id that a constant field already uses.
        vrr_report = 0x7f1201f7;
    }
}
