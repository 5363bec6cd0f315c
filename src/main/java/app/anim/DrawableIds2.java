/*
 * Maps each image name to a fixed int id through public static final fields. Names are sorted
 * alphabetically, and values strictly increase down the list, so no two names share an id. Most
 * fields get their value where they are declared. The rest are blank finals that the static block
 * fills in during class initialization. Callers read both kinds the same way, but only the first
 * kind is inlined at compile time.
 */
package app.anim;

/** Drawable resource ids of the exam module. */
public final class DrawableIds2
{
    /**
     * Fields like this one, static final with a constant initializer, are compile-time constants.
     * javac copies the value into every class that reads them, so those readers never load
     * DrawableIds2 and must be recompiled to see a changed value. Such fields can also serve as
     * switch case labels and annotation arguments.
     */
    public static final int bg_one = 2131623937;

    public static final int bg_three = 2131623938;

    public static final int bg_two = 2131623939;

    public static final int btn_choose_pay_gray_n = 2131623940;

    public static final int btn_choose_pay_h = 2131623941;

    /**
     * A blank final: declared without a value and assigned once in the static block. It is not a
     * compile-time constant, so readers fetch it at run time, which triggers initialization of
     * this class, and it cannot be a switch case label. Its value 2131623942 still falls in
     * sequence between btn_choose_pay_h and exam_banner.
     */
    public static final int btn_return_black;

    public static final int exam_banner = 2131623944;

    public static final int exam_checked;

    public static final int exam_cit_banner = 2131623946;

    public static final int exam_cit_not_select;

    public static final int exam_cit_select;

    public static final int exam_ic_arrow_white = 2131623949;

    public static final int exam_ic_select = 2131623950;

    public static final int exam_iv_iq_top = 2131623951;

    public static final int exam_not_checked;

    public static final int exam_octgrr = 2131623953;

    public static final int exam_pic_line = 2131623954;

    public static final int exam_pit_delete = 2131623955;

    public static final int exam_pit_dialog_show = 2131623956;

    public static final int ic__wrong_red_big;

    public static final int ic_answer_card = 2131623958;

    public static final int ic_arrow_back_black = 2131623959;

    public static final int ic_arrow_black = 2131623960;

    public static final int ic_arrow_down_black = 2131623961;

    public static final int ic_arrow_down_blue = 2131623962;

    /**
     * Neighbouring values often step by one but sometimes skip a number, as here after
     * ic_arrow_down_blue; no field of this class holds the skipped values.
     */
    public static final int ic_arrow_down_white = 2131623964;

    public static final int ic_arrow_forward = 2131623965;

    public static final int ic_arrow_grew = 2131623967;

    public static final int ic_arrow_left_white = 2131623968;

    public static final int ic_arrow_right_white = 2131623969;

    public static final int ic_arrow_up_black = 2131623970;

    public static final int ic_arrow_up_blue = 2131623971;

    public static final int ic_camera = 2131623973;

    public static final int ic_checkbox_right_green = 2131623974;

    public static final int ic_clear_up = 2131623975;

    public static final int ic_clear_up_grew = 2131623976;

    public static final int ic_collect_on = 2131623977;

    public static final int ic_default_avatar = 2131623979;

    public static final int ic_delete = 2131623980;

    public static final int ic_delete_big = 2131623981;

    public static final int ic_delete_small = 2131623982;

    public static final int ic_edit = 2131623983;

    public static final int ic_elect_off;

    public static final int ic_elect_on;

    public static final int ic_filter = 2131623989;

    public static final int ic_filter_black = 2131623990;

    public static final int ic_filter_blue = 2131623991;

    public static final int ic_fire_hot = 2131623992;

    public static final int ic_fire_new = 2131623993;

    public static final int ic_launcher = 2131623996;

    public static final int ic_library_off = 2131623997;

    public static final int ic_mark_off;

    public static final int ic_mark_on;

    public static final int ic_news_big = 2131624003;

    public static final int ic_news_small_black = 2131624004;

    public static final int ic_next = 2131624005;

    public static final int ic_play_off;

    public static final int ic_play_on;

    public static final int ic_quit = 2131624011;

    public static final int ic_search_gray_small = 2131624016;

    public static final int ic_search_small = 2131624017;

    public static final int ic_subject_choose_exam = 2131624019;

    public static final int icon_collection = 2131624022;

    public static final int icon_consult = 2131624023;

    public static final int img_error = 2131624032;

    public static final int img_error_dark = 2131624033;

    public static final int img_finish = 2131624034;

    public static final int img_finish_dark = 2131624035;

    public static final int img_notification_shadow = 2131624036;

    public static final int img_notification_shadow_ios = 2131624037;

    public static final int img_warning = 2131624038;

    public static final int img_warning_dark = 2131624039;

    public static final int logo_text = 2131624040;

    public static final int msg_red_point = 2131624042;

    public static final int order_dot;

    public static final int pic_answer_half_small;

    public static final int pic_bg = 2131624047;

    public static final int pic_bg_small = 2131624049;

    public static final int pic_bg_small_view_report = 2131624050;

    public static final int pic_bg_top = 2131624051;

    public static final int pic_camera_bg = 2131624052;

    public static final int pic_dashed_box_blue = 2131624054;

    public static final int pic_error_net = 2131624055;

    public static final int pic_exam_big = 2131624056;

    public static final int pic_examination_paper = 2131624057;

    public static final int pic_goods = 2131624058;

    public static final int pic_left = 2131624059;

    public static final int pic_medal = 2131624060;

    public static final int pic_money_red = 2131624062;

    public static final int pic_news = 2131624063;

    public static final int pic_no_data = 2131624064;

    public static final int pic_no_results = 2131624065;

    public static final int pic_nothingness = 2131624066;

    public static final int pic_report = 2131624067;

    public static final int pic_right = 2131624068;

    public static final int pic_right_green_big;

    public static final int pic_right_green_big_grade = 2131624071;

    public static final int pic_right_green_small;

    public static final int pic_split_bg = 2131624073;

    public static final int pic_table = 2131624075;

    public static final int pic_test_paper = 2131624076;

    public static final int pic_time_axis = 2131624077;

    public static final int pic_title = 2131624078;

    public static final int pic_voluntary_filling = 2131624079;

    public static final int pic_wrong_red_small;

    public static final int test = 2131624083;

    static {
        // Runs once when the class is initialized, before other code can read any of these blank
        // finals. Java requires each blank static final to be definitely assigned exactly once
        // here, so deleting a line or assigning the same field twice is a compile error. Moving a
        // value into its declaration turns that field into a compile-time constant like the
        // others.
        btn_return_black = 2131623942;
        exam_checked = 2131623945;
        exam_cit_not_select = 2131623947;
        exam_cit_select = 2131623948;
        exam_not_checked = 2131623952;
        ic__wrong_red_big = 2131623957;
        ic_elect_off = 2131623984;
        ic_elect_on = 2131623985;
        ic_mark_off = 2131623999;
        ic_mark_on = 2131624000;
        ic_play_off = 2131624009;
        ic_play_on = 2131624010;
        order_dot = 2131624043;
        pic_answer_half_small = 2131624046;
        pic_right_green_big = 2131624070;
        pic_right_green_small = 2131624072;
        pic_wrong_red_small = 2131624081;
    }
}
