/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state and no
 * code that runs. Every value shares the high half 0x7f11, and only the low 16 bits change from
 * one entry to the next. The names run in ascending character order, and the values rise strictly
 * with them, so no two constants share a value. Callers use a name such as StringResources.cancel
 * wherever an int key is needed. Because each value is a compile-time constant, callers copy it
 * into their own class files at compile time.
 */
package app.res.color4;

/**
 * The class is final, so it cannot be subclassed, and every member is static. Code never needs an
 * instance, and creating one would give access to nothing beyond what the class name already
 * reaches. Each field is a static final int set from a literal, which makes it a constant variable
 * in Java's sense. That lets callers use these names as switch case labels, and it means the
 * compiler writes the literal into each caller. If a value here changes, callers see the new
 * number only after they are recompiled.
 */
public final class StringResources {

    /**
     * The first entry has low half 0x0000, and the table rises from here without ever repeating a
     * value. The value 0x7f110000 splits into high half 0x7f11 and low half 0x0000. Every later
     * entry keeps the same high half, so two constants can be told apart by their low 16 bits
     * alone.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;

    public static final int abc_action_bar_up_description = 0x7f110001;

    public static final int abc_action_menu_overflow_description = 0x7f110002;

    public static final int abc_action_mode_done = 0x7f110003;

    public static final int abc_activity_chooser_view_see_all = 0x7f110004;

    public static final int abc_activitychooserview_choose_application = 0x7f110005;

    public static final int abc_capital_off = 0x7f110006;

    public static final int abc_capital_on = 0x7f110007;

    public static final int abc_menu_alt_shortcut_label = 0x7f110008;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

    public static final int abc_menu_function_shortcut_label = 0x7f11000c;

    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

    public static final int abc_menu_space_shortcut_label = 0x7f11000f;

    public static final int abc_menu_sym_shortcut_label = 0x7f110010;

    public static final int abc_prepend_shortcut_label = 0x7f110011;

    public static final int abc_search_hint = 0x7f110012;

    public static final int abc_searchview_description_clear = 0x7f110013;

    public static final int abc_searchview_description_query = 0x7f110014;

    public static final int abc_searchview_description_search = 0x7f110015;

    public static final int abc_searchview_description_submit = 0x7f110016;

    public static final int abc_searchview_description_voice = 0x7f110017;

    public static final int abc_shareactionprovider_share_with = 0x7f110018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

    public static final int abc_toolbar_collapse_description = 0x7f11001a;

    /**
     * The values are not contiguous. abc_toolbar_collapse_description, just above, is 0x7f11001a,
     * and about_us is 0x7f11001c. Low half 26 is followed by 28, so 27 is not used anywhere in
     * this table. Code that walks a range of these numbers cannot assume every step lands on a
     * named constant.
     */
    public static final int about_us = 0x7f11001c;

    public static final int about_us_desc = 0x7f11001d;

    public static final int account = 0x7f11001e;

    public static final int account_not_right = 0x7f11001f;

    /**
     * Here the jump is wider. account_not_right has low half 0x1f, which is 31, and answer_record
     * has 0x29, which is 41. That difference of ten leaves the nine values from 32 to 40 unnamed
     * in this table.
     */
    public static final int answer_record = 0x7f110029;

    public static final int app_name = 0x7f11002f;

    /**
     * This entry shows that ordering goes by character code. The names app_name and
     * appbar_scrolling_view_behavior share the prefix "app" and then differ at the next character.
     * There app_name has '_' (95) and appbar has 'b' (98), so app_name sorts first and gets the
     * lower value, 0x2f against 0x30.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f110030;

    public static final int avatar = 0x7f110035;

    public static final int back_to_login = 0x7f110039;

    public static final int banner_detail = 0x7f11003a;

    public static final int bind_mobile_number = 0x7f11003c;

    public static final int bind_new_phone = 0x7f11003d;

    public static final int bottom_sheet_behavior = 0x7f11003e;

    public static final int boy = 0x7f11003f;

    /**
     * The four brvah_ constants fill a contiguous block, 0x40 through 0x43, with no unused values
     * between them. A caller that picks one of the four by index could add 0 to 3 to
     * brvah_load_complete. That works only while this block stays unbroken.
     */
    public static final int brvah_load_complete = 0x7f110040;

    public static final int brvah_load_end = 0x7f110041;

    public static final int brvah_load_failed = 0x7f110042;

    public static final int brvah_loading = 0x7f110043;

    public static final int cancel = 0x7f110046;

    public static final int career_interest_test_report = 0x7f110049;

    public static final int change_mobile_number = 0x7f11004a;

    public static final int character_counter_content_description = 0x7f11004b;

    public static final int character_counter_overflowed_content_description = 0x7f11004c;

    public static final int character_counter_pattern = 0x7f11004d;

    public static final int check_app_version_loading = 0x7f11004e;

    public static final int check_new_version = 0x7f11004f;

    public static final int chip_text = 0x7f110050;

    public static final int choose_class = 0x7f110051;

    public static final int choose_grade = 0x7f110052;

    public static final int choose_province_city_district = 0x7f110053;

    public static final int class_name_error = 0x7f110058;

    public static final int clear_text_end_icon_content_description = 0x7f11005a;

    public static final int combination_of_selected_subjects = 0x7f11005b;

    public static final int commit = 0x7f11005c;

    public static final int commit_content_is_not_empty = 0x7f11005d;

    public static final int complete = 0x7f11005f;

    public static final int comprehensive_report = 0x7f110061;

    /**
     * A name that is a prefix of another sorts before it. So comprehensive_report (0x61) comes
     * immediately before comprehensive_report1 (0x62). These are two separate keys with separate
     * values, even though their names differ only by the trailing digit.
     */
    public static final int comprehensive_report1 = 0x7f110062;

    public static final int confirm = 0x7f110063;

    public static final int confirm_order = 0x7f110064;

    public static final int confirm_password = 0x7f110065;

    public static final int confirm_two_pwd_same = 0x7f110066;

    public static final int copy = 0x7f110068;

    public static final int current_class = 0x7f110069;

    public static final int current_school = 0x7f11006a;

    public static final int current_version = 0x7f11006b;

    public static final int detail = 0x7f11006d;

    public static final int detail_app = 0x7f11006e;

    public static final int director = 0x7f110070;

    public static final int empty_view_hint = 0x7f110071;

    public static final int entrance_report = 0x7f110072;

    public static final int error_icon_content_description = 0x7f110074;

    public static final int error_view_hint = 0x7f110076;

    public static final int exam = 0x7f110077;

    /**
     * exam has low half 0x77, which is 119, and exit_tip has 0x85, which is 133. The step of 14
     * leaves thirteen unnamed values between the two, one of the larger gaps in the table.
     */
    public static final int exit_tip = 0x7f110085;

    public static final int expand_button_title = 0x7f110086;

    public static final int exposed_dropdown_menu_content_description = 0x7f110087;

    /**
     * f_s_can_send sorts ahead of the fab_ entries because '_' (95) is lower than 'a' (97). The
     * name is used exactly as spelled, since Java identifiers are case- and character-exact.
     */
    public static final int f_s_can_send = 0x7f110088;

    public static final int fab_transformation_scrim_behavior = 0x7f110089;

    public static final int fab_transformation_sheet_behavior = 0x7f11008a;

    public static final int feed_back = 0x7f11008b;

    public static final int fill_in_class = 0x7f11008c;

    public static final int fill_in_id_number = 0x7f11008d;

    public static final int fill_in_information = 0x7f11008e;

    public static final int fill_in_learn_number = 0x7f11008f;

    public static final int fill_in_nick_name = 0x7f110090;

    public static final int fill_in_real_name = 0x7f110091;

    public static final int fill_in_school = 0x7f110092;

    public static final int forget_password = 0x7f110094;

    public static final int from_mobile_pictures_choose = 0x7f110095;

    public static final int get_again = 0x7f110097;

    public static final int get_verify_code = 0x7f110099;

    public static final int gif_tag = 0x7f11009a;

    public static final int girl = 0x7f11009b;

    public static final int grade = 0x7f11009e;

    public static final int grade_level = 0x7f11009f;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100a5;

    public static final int home = 0x7f1100a6;

    public static final int i_am_a_boy = 0x7f1100a7;

    public static final int i_am_a_girl = 0x7f1100a8;

    public static final int icon_content_description = 0x7f1100a9;

    public static final int id_card_number_error = 0x7f1100aa;

    public static final int id_card_number_rule = 0x7f1100ab;

    public static final int id_number = 0x7f1100ac;

    public static final int jump_over = 0x7f1100b2;

    public static final int last_new = 0x7f1100b5;

    public static final int learn_number = 0x7f1100b6;

    public static final int login = 0x7f1100b7;

    public static final int login_by_account_and_password = 0x7f1100b8;

    public static final int login_by_msg_code = 0x7f1100b9;

    public static final int login_out = 0x7f1100ba;

    public static final int login_out_success = 0x7f1100bb;

    public static final int logout_account = 0x7f1100bc;

    public static final int look_analyze = 0x7f1100bd;

    public static final int look_report = 0x7f1100c1;

    public static final int manual_input = 0x7f1100c3;

    public static final int mark_question = 0x7f1100c4;

    /**
     * The eight md_ constants run contiguously from 0xc8 to 0xcf. That is 200 through 207 in
     * decimal, one value per name.
     */
    public static final int md_back_label = 0x7f1100c8;

    public static final int md_cancel_label = 0x7f1100c9;

    public static final int md_choose_label = 0x7f1100ca;

    public static final int md_custom_label = 0x7f1100cb;

    public static final int md_done_label = 0x7f1100cc;

    public static final int md_error_label = 0x7f1100cd;

    public static final int md_presets_label = 0x7f1100ce;

    public static final int md_storage_perm_error = 0x7f1100cf;

    public static final int message = 0x7f1100d0;

    public static final int mine = 0x7f1100d2;

    public static final int mine_error_question = 0x7f1100d3;

    public static final int mine_message = 0x7f1100d4;

    public static final int mine_message_detail = 0x7f1100d5;

    public static final int mine_order = 0x7f1100d6;

    public static final int modify_phone = 0x7f1100d8;

    public static final int modify_pwd = 0x7f1100d9;

    public static final int msg_code_not_right = 0x7f1100dd;

    public static final int mtrl_badge_numberless_content_description = 0x7f1100de;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1100df;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100e0;

    /**
     * The mtrl_picker_ constants form one unbroken run from 0xe1 to 0xff. The next entry,
     * my_choice_of_subjects, is 0x7f110100. Adding one carries from the low byte into the next
     * byte of the low half, and the 0x7f11 high half stays unchanged.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1100e1;

    public static final int mtrl_picker_a11y_prev_month = 0x7f1100e2;

    public static final int mtrl_picker_announce_current_selection = 0x7f1100e3;

    public static final int mtrl_picker_cancel = 0x7f1100e4;

    public static final int mtrl_picker_confirm = 0x7f1100e5;

    public static final int mtrl_picker_date_header_selected = 0x7f1100e6;

    public static final int mtrl_picker_date_header_title = 0x7f1100e7;

    public static final int mtrl_picker_date_header_unselected = 0x7f1100e8;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100e9;

    public static final int mtrl_picker_invalid_format = 0x7f1100ea;

    public static final int mtrl_picker_invalid_format_example = 0x7f1100eb;

    public static final int mtrl_picker_invalid_format_use = 0x7f1100ec;

    public static final int mtrl_picker_invalid_range = 0x7f1100ed;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100ee;

    public static final int mtrl_picker_out_of_range = 0x7f1100ef;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100f0;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100f1;

    public static final int mtrl_picker_range_header_selected = 0x7f1100f2;

    public static final int mtrl_picker_range_header_title = 0x7f1100f3;

    public static final int mtrl_picker_range_header_unselected = 0x7f1100f4;

    public static final int mtrl_picker_save = 0x7f1100f5;

    public static final int mtrl_picker_text_input_date_hint = 0x7f1100f6;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100f7;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100f8;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100f9;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100fa;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100fb;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100fc;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100fd;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100fe;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100ff;

    public static final int my_choice_of_subjects = 0x7f110100;

    public static final int myselect_recommend_report = 0x7f110103;

    public static final int name = 0x7f110104;

    public static final int network_unavailable_tip = 0x7f110106;

    public static final int new_folder = 0x7f110107;

    public static final int new_pass_word = 0x7f110108;

    /**
     * new_pass_word (0x108) and new_password (0x109) are two distinct constants whose names differ
     * only by an underscore. new_pass_word sorts first because '_' is lower than 'w'. Swapping one
     * name for the other in calling code still compiles, but it selects a different key.
     */
    public static final int new_password = 0x7f110109;

    public static final int next = 0x7f11010a;

    public static final int nick_name = 0x7f11010c;

    public static final int nick_name_error = 0x7f11010d;

    public static final int nick_stu_id_error = 0x7f11010e;

    public static final int no_more_data = 0x7f110110;

    public static final int no_network_view_hint = 0x7f110111;

    public static final int not_set = 0x7f110115;

    public static final int occupational_orientation_test = 0x7f110117;

    public static final int optional_subject = 0x7f110119;

    public static final int order_detail = 0x7f11011a;

    public static final int original_password = 0x7f11011b;

    public static final int password = 0x7f11011c;

    public static final int password_not_right = 0x7f11011d;

    public static final int password_toggle_content_description = 0x7f11011e;

    public static final int path_password_eye = 0x7f11011f;

    public static final int path_password_eye_mask_strike_through = 0x7f110120;

    public static final int path_password_eye_mask_visible = 0x7f110121;

    public static final int path_password_strike_through = 0x7f110122;

    public static final int pay_success = 0x7f110123;

    public static final int period = 0x7f110125;

    public static final int permission_denied_forever_message = 0x7f110126;

    public static final int personal_info = 0x7f110128;

    public static final int phone_code = 0x7f110129;

    public static final int phone_number = 0x7f11012a;

    public static final int phone_number_style_not_right = 0x7f11012b;

    /**
     * The eight pickerview_ constants occupy 0x12c through 0x133 with no gap. Their names cover
     * cancel, submit and six time units.
     */
    public static final int pickerview_cancel = 0x7f11012c;

    public static final int pickerview_day = 0x7f11012d;

    public static final int pickerview_hours = 0x7f11012e;

    public static final int pickerview_minutes = 0x7f11012f;

    public static final int pickerview_month = 0x7f110130;

    public static final int pickerview_seconds = 0x7f110131;

    public static final int pickerview_submit = 0x7f110132;

    public static final int pickerview_year = 0x7f110133;

    /**
     * The picture_ group is the longest unbroken run in the table. It starts at 0x134 (308) and
     * ends at 0x15c (348), which is 41 consecutive values for 41 names.
     */
    public static final int picture_all_audio = 0x7f110134;

    public static final int picture_audio = 0x7f110135;

    public static final int picture_audio_empty = 0x7f110136;

    public static final int picture_audio_error = 0x7f110137;

    public static final int picture_camera = 0x7f110138;

    public static final int picture_camera_roll = 0x7f110139;

    public static final int picture_cancel = 0x7f11013a;

    public static final int picture_completed = 0x7f11013b;

    public static final int picture_confirm = 0x7f11013c;

    public static final int picture_done = 0x7f11013d;

    public static final int picture_done_front_num = 0x7f11013e;

    public static final int picture_empty = 0x7f11013f;

    public static final int picture_empty_audio_title = 0x7f110140;

    public static final int picture_empty_title = 0x7f110141;

    public static final int picture_error = 0x7f110142;

    public static final int picture_jurisdiction = 0x7f110143;

    public static final int picture_long_chart = 0x7f110144;

    public static final int picture_message_max_num = 0x7f110145;

    public static final int picture_message_video_max_num = 0x7f110146;

    public static final int picture_min_img_num = 0x7f110147;

    public static final int picture_min_video_num = 0x7f110148;

    public static final int picture_pause_audio = 0x7f110149;

    public static final int picture_photograph = 0x7f11014a;

    public static final int picture_play_audio = 0x7f11014b;

    public static final int picture_please = 0x7f11014c;

    public static final int picture_please_select = 0x7f11014d;

    public static final int picture_preview = 0x7f11014e;

    public static final int picture_prompt = 0x7f11014f;

    public static final int picture_prompt_content = 0x7f110150;

    public static final int picture_quit_audio = 0x7f110151;

    public static final int picture_record_video = 0x7f110152;

    public static final int picture_rule = 0x7f110153;

    public static final int picture_save_error = 0x7f110154;

    public static final int picture_save_success = 0x7f110155;

    public static final int picture_stop_audio = 0x7f110156;

    public static final int picture_take_picture = 0x7f110157;

    public static final int picture_tape = 0x7f110158;

    public static final int picture_verification = 0x7f110159;

    public static final int picture_video_error = 0x7f11015a;

    public static final int picture_video_toast = 0x7f11015b;

    public static final int picture_warning = 0x7f11015c;

    /**
     * The please_ group begins here but is not fully contiguous. please_choose_grade_level is
     * 0x161 and please_edit_phone_number is 0x163, so 0x162 has no name.
     */
    public static final int please_check_protocol = 0x7f11015d;

    public static final int please_check_service_protocol = 0x7f11015e;

    public static final int please_choose = 0x7f11015f;

    public static final int please_choose_class = 0x7f110160;

    public static final int please_choose_grade_level = 0x7f110161;

    public static final int please_edit_phone_number = 0x7f110163;

    public static final int please_fill_in = 0x7f110164;

    public static final int please_fill_in_class = 0x7f110165;

    public static final int please_fill_in_id_number = 0x7f110166;

    public static final int please_fill_in_information = 0x7f110167;

    public static final int please_fill_in_learn_number = 0x7f110168;

    public static final int please_fill_in_nick_name = 0x7f110169;

    public static final int please_fill_in_real_name = 0x7f11016a;

    public static final int please_fill_in_school = 0x7f11016b;

    public static final int please_first_fill_in_grade_level = 0x7f11016c;

    public static final int please_first_fill_in_school = 0x7f11016d;

    public static final int please_input_account = 0x7f11016e;

    public static final int please_input_account_or_phone = 0x7f11016f;

    public static final int please_input_new_password = 0x7f110170;

    public static final int please_input_original_password = 0x7f110171;

    public static final int please_input_pass_word_again = 0x7f110172;

    /**
     * please_input_pass_word_again and please_input_pass_word_tip come before
     * please_input_password, because at the tenth character after "please_input_" the '_' (95) is
     * below 'w' (119). Then please_input_picture_verification (0x177) comes before
     * please_input_pwd (0x178), because 'i' is below 'w'.
     */
    public static final int please_input_pass_word_tip = 0x7f110173;

    public static final int please_input_password = 0x7f110174;

    public static final int please_input_phone_code = 0x7f110175;

    public static final int please_input_phone_number = 0x7f110176;

    public static final int please_input_picture_verification = 0x7f110177;

    public static final int please_input_pwd = 0x7f110178;

    public static final int please_input_search_key = 0x7f110179;

    public static final int please_set_nick_name = 0x7f11017a;

    public static final int preference_copied = 0x7f11017b;

    public static final int process_evaluation_report = 0x7f11017e;

    public static final int process_evaluation_report1 = 0x7f11017f;

    public static final int product = 0x7f110180;

    public static final int professional_interest_test_report = 0x7f110183;

    public static final int pwd_is_not_empty = 0x7f110184;

    public static final int pwd_style_not_right = 0x7f110185;

    public static final int real_name = 0x7f11018e;

    public static final int real_name_error = 0x7f11018f;

    public static final int recommend = 0x7f110190;

    public static final int recommend_select_subject = 0x7f110191;

    public static final int register = 0x7f110194;

    public static final int register_success = 0x7f110195;

    public static final int report = 0x7f110197;

    public static final int reset = 0x7f110199;

    public static final int school = 0x7f11019b;

    public static final int search = 0x7f1101a2;

    public static final int search_key_is_notempty = 0x7f1101a3;

    public static final int search_menu_title = 0x7f1101a4;

    public static final int search_result = 0x7f1101a5;

    public static final int select_the_number_of_professional_categories = 0x7f1101a7;

    public static final int set_grade_and_level = 0x7f1101a8;

    public static final int set_new_password = 0x7f1101a9;

    public static final int set_password_success = 0x7f1101aa;

    public static final int setting = 0x7f1101ab;

    public static final int sex = 0x7f1101ac;

    /**
     * The srl_ group runs contiguously from 0x1b1 to 0x1c1, seventeen values. Two entries start
     * with srl_component_ and srl_content_. Seven srl_footer_ names run from failed to release,
     * and eight srl_header_ names add secondary and update to the same set.
     */
    public static final int srl_component_falsify = 0x7f1101b1;

    public static final int srl_content_empty = 0x7f1101b2;

    public static final int srl_footer_failed = 0x7f1101b3;

    public static final int srl_footer_finish = 0x7f1101b4;

    public static final int srl_footer_loading = 0x7f1101b5;

    public static final int srl_footer_nothing = 0x7f1101b6;

    public static final int srl_footer_pulling = 0x7f1101b7;

    public static final int srl_footer_refreshing = 0x7f1101b8;

    public static final int srl_footer_release = 0x7f1101b9;

    public static final int srl_header_failed = 0x7f1101ba;

    public static final int srl_header_finish = 0x7f1101bb;

    public static final int srl_header_loading = 0x7f1101bc;

    public static final int srl_header_pulling = 0x7f1101bd;

    public static final int srl_header_refreshing = 0x7f1101be;

    public static final int srl_header_release = 0x7f1101bf;

    public static final int srl_header_secondary = 0x7f1101c0;

    public static final int srl_header_update = 0x7f1101c1;

    public static final int status_bar_notification_info_overflow = 0x7f1101c3;

    public static final int subject = 0x7f1101c4;

    public static final int submit = 0x7f1101cb;

    public static final int summary_collapsed_preference_list = 0x7f1101cc;

    public static final int take_photo = 0x7f1101cf;

    public static final int test_history = 0x7f1101d2;

    public static final int test_record = 0x7f1101d3;

    public static final int test_report = 0x7f1101d4;

    /**
     * testing (0x1d6) follows test_report (0x1d4) because '_' sorts below 'i'. testpaperlibrary
     * (0x1d7) follows testing because 'i' sorts below 'p'. text_empty (0x1d8) follows both because
     * "tes" sorts below "tex".
     */
    public static final int testing = 0x7f1101d6;

    public static final int testpaperlibrary = 0x7f1101d7;

    public static final int text_empty = 0x7f1101d8;

    public static final int text_place = 0x7f1101d9;

    public static final int there_is_nomore_data = 0x7f1101da;

    public static final int total_score_of_college_entrance_examination = 0x7f1101e4;

    /**
     * The five ucrop_ constants are contiguous from 0x1e6 to 0x1ea. They are followed by a jump to
     * upLoad_avatar_loading at 0x1ee, which leaves 0x1eb through 0x1ed unnamed.
     */
    public static final int ucrop_error_input_data_is_absent = 0x7f1101e6;

    public static final int ucrop_label_edit_photo = 0x7f1101e7;

    public static final int ucrop_label_original = 0x7f1101e8;

    public static final int ucrop_menu_crop = 0x7f1101e9;

    public static final int ucrop_mutate_exception_hint = 0x7f1101ea;

    /**
     * upLoad_avatar_loading and upLoad_img_loading keep an uppercase L, and callers must match
     * that case exactly. Their place in the order is settled earlier in the name, by "up" against
     * "us" in user_register, so the capital letter does not affect where they sort.
     */
    public static final int upLoad_avatar_loading = 0x7f1101ee;

    public static final int upLoad_img_loading = 0x7f1101ef;

    public static final int user_register = 0x7f1101f0;

    public static final int v7_preference_off = 0x7f1101f1;

    public static final int v7_preference_on = 0x7f1101f2;

    public static final int voluntary_reporting_recommendation = 0x7f1101f6;

    public static final int vrr_report = 0x7f1101f7;

    /**
     * year ends the table at 0x7f110200, low half 512. That range of low halves, 0 through 512,
     * holds 513 possible values, but the table names 355 constants. So 158 values in that range
     * are unused here. A new entry placed in name order keeps the rising-value pattern only if its
     * number falls between those of its neighbours.
     */
    public static final int year = 0x7f110200;
}
