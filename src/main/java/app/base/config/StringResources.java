/*
 * Maps each text name to a distinct int identifier, so other code can refer to a text entry by a
 * named constant rather than a bare number. Every member is a public static final int field, and
 * the class holds no other state or behaviour. Most fields have a literal initializer and are
 * compile-time constants, which javac copies into any class that reads them. Five fields are blank
 * finals that get their values only when the class is initialized, so readers load them from this
 * class at run time. The values rise strictly in declaration order, which follows the field names
 * alphabetically.
 */
package app.base.config;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but no instance field exists for an object to carry. Any field with a
 * literal initializer is inlined into the classes that read it. Changing its number here has no
 * effect on a dependent class until that class is recompiled against the new value.
 */
public final class StringResources {
    /**
     * The abc_ group holds the lowest values in the class, running one apart from 2131820544 up to
     * 2131820570 across its 27 fields. Lookups that assume distinct ids stay correct only while no
     * two fields share a number.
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
     * The values are not all consecutive: toolbar_collapse_description ends at 2131820570 and this
     * field starts at 2131820572, so no field here holds 2131820571. Gaps like this one change
     * nothing; only the uniqueness and rising order of the values are kept.
     */
    public static final int about_us = 2131820572;

    public static final int about_us_desc = 2131820573;

    public static final int account = 2131820574;

    public static final int account_not_right = 2131820575;

    public static final int answer_record = 2131820585;

    public static final int app_name = 2131820591;

    public static final int appbar_scrolling_view_behavior = 2131820592;

    public static final int avatar = 2131820597;

    public static final int back_to_login = 2131820601;

    public static final int banner_detail = 2131820602;

    public static final int bind_mobile_number = 2131820604;

    public static final int bind_new_phone = 2131820605;

    public static final int bottom_sheet_behavior = 2131820606;

    public static final int boy = 2131820607;

    /**
     * The four brvah_ fields take the consecutive values 2131820608 to 2131820611, in the same
     * order as their names.
     */
    public static final int brvah_load_complete = 2131820608;

    public static final int brvah_load_end = 2131820609;

    public static final int brvah_load_failed = 2131820610;

    public static final int brvah_loading = 2131820611;

    public static final int cancel = 2131820614;

    public static final int change_mobile_number = 2131820618;

    public static final int character_counter_content_description = 2131820619;

    public static final int character_counter_overflowed_content_description = 2131820620;

    public static final int character_counter_pattern = 2131820621;

    public static final int check_app_version_loading = 2131820622;

    public static final int check_new_version = 2131820623;

    public static final int chip_text = 2131820624;

    public static final int choose_class = 2131820625;

    public static final int choose_grade = 2131820626;

    public static final int choose_province_city_district = 2131820627;

    public static final int class_name_error = 2131820632;

    public static final int clear_text_end_icon_content_description = 2131820634;

    public static final int commit = 2131820636;

    public static final int commit_content_is_not_empty = 2131820637;

    public static final int complete = 2131820639;

    public static final int confirm = 2131820643;

    public static final int confirm_order = 2131820644;

    public static final int confirm_password = 2131820645;

    public static final int confirm_two_pwd_same = 2131820646;

    public static final int copy = 2131820648;

    public static final int current_class = 2131820649;

    public static final int current_school = 2131820650;

    public static final int current_version = 2131820651;

    public static final int detail = 2131820653;

    public static final int detail_app = 2131820654;

    public static final int director = 2131820656;

    public static final int empty_view_hint = 2131820657;

    public static final int entrance_report = 2131820658;

    public static final int error_icon_content_description = 2131820660;

    public static final int error_view_hint = 2131820662;

    public static final int exam = 2131820663;

    public static final int exit_tip = 2131820677;

    public static final int expand_button_title = 2131820678;

    public static final int exposed_dropdown_menu_content_description = 2131820679;

    /**
     * Declared without an initializer, this field is a blank final and must be assigned exactly
     * once in the static block below. It is not a compile-time constant, so it cannot be a switch
     * case label. For example, case StringResources.login compiles, but case
     * StringResources.f_s_can_send is rejected. Its value, 2131820680, still falls between
     * exposed_dropdown_menu_content_description (2131820679) and fab_transformation_scrim_behavior
     * (2131820681), so the rising order holds.
     */
    public static final int f_s_can_send;

    public static final int fab_transformation_scrim_behavior = 2131820681;

    public static final int fab_transformation_sheet_behavior = 2131820682;

    public static final int feed_back = 2131820683;

    public static final int fill_in_class = 2131820684;

    public static final int fill_in_id_number = 2131820685;

    public static final int fill_in_information = 2131820686;

    public static final int fill_in_learn_number = 2131820687;

    public static final int fill_in_nick_name = 2131820688;

    public static final int fill_in_real_name = 2131820689;

    public static final int fill_in_school = 2131820690;

    public static final int forget_password = 2131820692;

    public static final int from_mobile_pictures_choose = 2131820693;

    /**
     * Blank final, set in the static block to 2131820695. That places it after
     * from_mobile_pictures_choose (2131820693), which keeps the rising order.
     */
    public static final int get_again;

    /**
     * Blank final, set in the static block to 2131820697, just below gif_tag (2131820698). Because
     * it is not inlined, a class that reads it gets the number this class holds when it is loaded.
     */
    public static final int get_verify_code;

    public static final int gif_tag = 2131820698;

    public static final int girl = 2131820699;

    public static final int grade = 2131820702;

    public static final int grade_level = 2131820703;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820709;

    public static final int home = 2131820710;

    public static final int i_am_a_boy = 2131820711;

    public static final int i_am_a_girl = 2131820712;

    public static final int icon_content_description = 2131820713;

    public static final int id_card_number_error = 2131820714;

    public static final int id_card_number_rule = 2131820715;

    public static final int id_number = 2131820716;

    public static final int jump_over = 2131820722;

    public static final int last_new = 2131820725;

    public static final int learn_number = 2131820726;

    /**
     * The values follow the name order throughout, so their distance tracks how many slots apart
     * two names sit. Here login is 2131820727 and logout_account is 2131820732, five apart with
     * login_by_account_and_password, login_by_msg_code, login_out and login_out_success taking the
     * values between.
     */
    public static final int login = 2131820727;

    public static final int login_by_account_and_password = 2131820728;

    public static final int login_by_msg_code = 2131820729;

    public static final int login_out = 2131820730;

    public static final int login_out_success = 2131820731;

    public static final int logout_account = 2131820732;

    public static final int look_analyze = 2131820733;

    public static final int manual_input = 2131820739;

    public static final int mark_question = 2131820740;

    /**
     * The eight md_ fields take the consecutive values 2131820744 through 2131820751.
     */
    public static final int md_back_label = 2131820744;

    public static final int md_cancel_label = 2131820745;

    public static final int md_choose_label = 2131820746;

    public static final int md_custom_label = 2131820747;

    public static final int md_done_label = 2131820748;

    public static final int md_error_label = 2131820749;

    public static final int md_presets_label = 2131820750;

    public static final int md_storage_perm_error = 2131820751;

    public static final int message = 2131820752;

    public static final int mine = 2131820754;

    public static final int mine_error_question = 2131820755;

    public static final int mine_message = 2131820756;

    public static final int mine_message_detail = 2131820757;

    public static final int mine_order = 2131820758;

    public static final int modify_phone = 2131820760;

    public static final int modify_pwd = 2131820761;

    public static final int msg_code_not_right = 2131820765;

    /**
     * The mtrl_ fields form an unbroken run of 34 values, 2131820766 through 2131820799, from this
     * field down to mtrl_picker_toggle_to_year_selection.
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

    public static final int name = 2131820804;

    /**
     * Blank final, set in the static block to 2131820806. That sits between name (2131820804) and
     * new_folder (2131820807), so code that compares ids by order sees it where its name is
     * listed.
     */
    public static final int network_unavailable_tip;

    public static final int new_folder = 2131820807;

    public static final int new_pass_word = 2131820808;

    public static final int new_password = 2131820809;

    public static final int next = 2131820810;

    public static final int nick_name = 2131820812;

    public static final int nick_name_error = 2131820813;

    public static final int nick_stu_id_error = 2131820814;

    public static final int no_network_view_hint = 2131820817;

    public static final int not_set = 2131820821;

    public static final int occupational_orientation_test = 2131820823;

    public static final int order_detail = 2131820826;

    public static final int original_password = 2131820827;

    public static final int password = 2131820828;

    public static final int password_not_right = 2131820829;

    public static final int password_toggle_content_description = 2131820830;

    public static final int path_password_eye = 2131820831;

    public static final int path_password_eye_mask_strike_through = 2131820832;

    public static final int path_password_eye_mask_visible = 2131820833;

    public static final int path_password_strike_through = 2131820834;

    public static final int pay_success = 2131820835;

    public static final int period = 2131820837;

    /**
     * Blank final, set in the static block to 2131820838. It lies between period (2131820837) and
     * personal_info (2131820840). Like the other four blank finals, it cannot appear in a case
     * label or an annotation value.
     */
    public static final int permission_denied_forever_message;

    public static final int personal_info = 2131820840;

    public static final int phone_code = 2131820841;

    public static final int phone_number = 2131820842;

    public static final int phone_number_style_not_right = 2131820843;

    /**
     * The eight pickerview_ fields run from 2131820844 to 2131820851 without a gap.
     */
    public static final int pickerview_cancel = 2131820844;

    public static final int pickerview_day = 2131820845;

    public static final int pickerview_hours = 2131820846;

    public static final int pickerview_minutes = 2131820847;

    public static final int pickerview_month = 2131820848;

    public static final int pickerview_seconds = 2131820849;

    public static final int pickerview_submit = 2131820850;

    public static final int pickerview_year = 2131820851;

    /**
     * The 41 picture_ fields, from this one through picture_warning, form one unbroken run of
     * values, 2131820852 through 2131820892.
     */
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

    public static final int picture_verification = 2131820889;

    public static final int picture_video_error = 2131820890;

    public static final int picture_video_toast = 2131820891;

    public static final int picture_warning = 2131820892;

    public static final int please_check_protocol = 2131820893;

    public static final int please_check_service_protocol = 2131820894;

    public static final int please_choose = 2131820895;

    public static final int please_choose_class = 2131820896;

    public static final int please_choose_grade_level = 2131820897;

    public static final int please_edit_phone_number = 2131820899;

    public static final int please_fill_in = 2131820900;

    public static final int please_fill_in_class = 2131820901;

    public static final int please_fill_in_id_number = 2131820902;

    public static final int please_fill_in_information = 2131820903;

    public static final int please_fill_in_learn_number = 2131820904;

    public static final int please_fill_in_nick_name = 2131820905;

    public static final int please_fill_in_real_name = 2131820906;

    public static final int please_fill_in_school = 2131820907;

    public static final int please_first_fill_in_grade_level = 2131820908;

    public static final int please_first_fill_in_school = 2131820909;

    public static final int please_input_account = 2131820910;

    public static final int please_input_account_or_phone = 2131820911;

    public static final int please_input_new_password = 2131820912;

    public static final int please_input_original_password = 2131820913;

    public static final int please_input_pass_word_again = 2131820914;

    public static final int please_input_pass_word_tip = 2131820915;

    public static final int please_input_password = 2131820916;

    public static final int please_input_phone_code = 2131820917;

    public static final int please_input_phone_number = 2131820918;

    public static final int please_input_picture_verification = 2131820919;

    public static final int please_input_pwd = 2131820920;

    public static final int please_input_search_key = 2131820921;

    public static final int please_set_nick_name = 2131820922;

    public static final int preference_copied = 2131820923;

    public static final int product = 2131820928;

    public static final int pwd_is_not_empty = 2131820932;

    public static final int pwd_style_not_right = 2131820933;

    public static final int real_name = 2131820942;

    public static final int real_name_error = 2131820943;

    public static final int recommend = 2131820944;

    public static final int register = 2131820948;

    public static final int register_success = 2131820949;

    public static final int report = 2131820951;

    public static final int reset = 2131820953;

    public static final int school = 2131820955;

    public static final int search = 2131820962;

    public static final int search_key_is_notempty = 2131820963;

    public static final int search_menu_title = 2131820964;

    public static final int search_result = 2131820965;

    public static final int set_grade_and_level = 2131820968;

    public static final int set_new_password = 2131820969;

    public static final int set_password_success = 2131820970;

    public static final int setting = 2131820971;

    public static final int sex = 2131820972;

    /**
     * The 17 srl_ fields cover 2131820977 through 2131820993. The footer entries come before the
     * header entries because the names are sorted.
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

    public static final int status_bar_notification_info_overflow = 2131820995;

    public static final int subject = 2131820996;

    public static final int submit = 2131821003;

    public static final int summary_collapsed_preference_list = 2131821004;

    public static final int take_photo = 2131821007;

    public static final int test_history = 2131821010;

    public static final int test_record = 2131821011;

    public static final int test_report = 2131821012;

    public static final int testing = 2131821014;

    public static final int testpaperlibrary = 2131821015;

    public static final int text_empty = 2131821016;

    public static final int text_place = 2131821017;

    public static final int there_is_nomore_data = 2131821018;

    /**
     * The five ucrop_ fields take 2131821030 through 2131821034.
     */
    public static final int ucrop_error_input_data_is_absent = 2131821030;

    public static final int ucrop_label_edit_photo = 2131821031;

    public static final int ucrop_label_original = 2131821032;

    public static final int ucrop_menu_crop = 2131821033;

    public static final int ucrop_mutate_exception_hint = 2131821034;

    /**
     * The name mixes case as written. It still sorts after the ucrop_ names and before
     * user_register, in line with its value 2131821038.
     */
    public static final int upLoad_avatar_loading = 2131821038;

    public static final int upLoad_img_loading = 2131821039;

    public static final int user_register = 2131821040;

    public static final int v7_preference_off = 2131821041;

    public static final int v7_preference_on = 2131821042;

    /**
     * Holds the highest value in the class, 2131821056. Code that takes the range as running from
     * abc_action_bar_home_description to this field gets every id declared here.
     */
    public static final int year = 2131821056;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // The five blank finals are assigned in declaration order, and the compiler demands
        // exactly one assignment for each. Removing a line leaves a field unassigned, and a second
        // assignment to the same field is also a compile error. Both are rejected at build time.
        // The block runs once, during class initialization, so the first read of any of these
        // fields from another class triggers it and sees the assigned value.
        f_s_can_send = 2131820680;
        get_again = 2131820695;
        get_verify_code = 2131820697;
        network_unavailable_tip = 2131820806;
        permission_denied_forever_message = 2131820838;
    }
}
