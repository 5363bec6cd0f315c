/*
 * Maps drawable image names to fixed integer identifiers, held as public compile-time constants
 * with no methods or other state. Callers name an image by field and pass the number on. Each
 * field is a constant variable, so the Java compiler copies its value into every class that reads
 * it. A changed value here reaches those classes only after they are recompiled.
 */
package app.res2;

public final class DrawableIds {
    /**
     * Values rise strictly in declaration order and no two are equal, so any set of these
     * constants can serve as case labels in one switch without a duplicate-label error.
     */
    public static final int btn_choose_pay_gray_n = 2131623940;
    public static final int btn_choose_pay_h = 2131623941;
    public static final int btn_return_black = 2131623942;
    public static final int career_interest_test_banner = 2131623943;
    /**
     * The numbers are not contiguous: 2131623943 above is followed by 2131623959 here, so one
     * identifier cannot be reached from another by counting.
     */
    public static final int ic_arrow_back_black = 2131623959;
    public static final int ic_arrow_black = 2131623960;
    public static final int ic_arrow_down_black = 2131623961;
    public static final int ic_arrow_down_blue = 2131623962;
    /**
     * ic_arrow_down_blue is 2131623962 and this is 2131623964, and no field holds 2131623963, so a
     * neighbour must never be derived by adding one.
     */
    public static final int ic_arrow_down_white = 2131623964;
    public static final int ic_arrow_forward = 2131623965;
    public static final int ic_arrow_grew = 2131623967;
    public static final int ic_arrow_left_white = 2131623968;
    public static final int ic_arrow_right_white = 2131623969;
    public static final int ic_arrow_up_black = 2131623970;
    public static final int ic_arrow_up_blue = 2131623971;
    public static final int ic_checkbox_right_green = 2131623974;
    public static final int ic_clear_up = 2131623975;
    public static final int ic_clear_up_grew = 2131623976;
    public static final int ic_collect_on = 2131623977;
    public static final int ic_default_avatar = 2131623979;
    public static final int ic_delete_big = 2131623981;
    public static final int ic_delete_small = 2131623982;
    public static final int ic_filter = 2131623989;
    public static final int ic_filter_black = 2131623990;
    public static final int ic_filter_blue = 2131623991;
    public static final int ic_fire_hot = 2131623992;
    public static final int ic_fire_new = 2131623993;
    public static final int ic_launcher = 2131623996;
    public static final int ic_news_big = 2131624003;
    public static final int ic_news_small_black = 2131624004;
    public static final int ic_search_gray_small = 2131624016	;
    public static final int ic_search_small = 2131624017;
    public static final int ic_subject_choose_exam = 2131624019;
    public static final int icon_choose_intention = 2131624020;
    public static final int icon_close_dialog = 2131624021	;
    public static final int icon_collection = 2131624022;
    public static final int icon_consult = 2131624023	;
    public static final int icon_course_selection_plan = 2131624024;
    public static final int icon_history_exam = 2131624025;
    public static final int icon_occupational_orientation_test = 2131624026;
    public static final int icon_subject_interest = 2131624027;
    public static final int img_error = 2131624032;
    /**
     * The dark variant sits one above img_error (2131624032 versus 2131624033), but nothing here
     * links the two, so choosing the dark image is up to the caller.
     */
    public static final int img_error_dark = 2131624033;
    public static final int img_finish = 2131624034;
    public static final int img_finish_dark = 2131624035;
    public static final int img_notification_shadow = 2131624036;
    public static final int img_notification_shadow_ios	 = 2131624037;
    public static final int img_warning = 2131624038;
    public static final int img_warning_dark = 2131624039;
    public static final int logo_text = 2131624040;
    public static final int msg_red_point = 2131624042;
    public static final int pic_error_net = 2131624055;
    public static final int pic_examination_paper = 2131624057;
    public static final int pic_goods = 2131624058;
    public static final int pic_money_red = 2131624062;
    public static final int pic_no_data = 2131624064;
    public static final int pic_no_results = 2131624065;
    public static final int pic_nothingness = 2131624066;
    public static final int pic_report = 2131624067;
    public static final int pic_right_blue_big_section	 = 2131624069;
    public static final int pic_right_green_big = 2131624070;
    public static final int pic_right_green_small = 2131624072;
    public static final int pic_subject_selection_banner = 2131624074;
    public static final int pic_table = 2131624075;
    public static final int pic_test_paper = 2131624076;
    public static final int pic_time_axis = 2131624077;
    public static final int pic_voluntary_filling = 2131624079;
    /**
     * Closes the list at 2131624083, the largest value; a range check from btn_choose_pay_gray_n
     * (2131623940) up to this constant covers every field, but also admits the unused numbers in
     * the gaps.
     */
    public static final int test = 2131624083;
}
