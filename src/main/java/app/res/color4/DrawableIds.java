/*
 * Holds named integer identifiers for drawable images, so other code can refer to an image by a
 * constant instead of a raw number. Each field is an independent public static final int, with no
 * methods, shared mutable state or required call order. Because these are compile-time constants,
 * the Java compiler copies each value into every class that uses it. Editing a value here
 * therefore only reaches callers after they are recompiled.
 */
package app.res.color4;

/**
 * The class is final and carries only static fields, so it cannot be subclassed and an instance
 * would hold no data; every member is reached through the class name.
 */
public final class DrawableIds {

    /**
     * Values rise strictly in declaration order and none repeat, so no two names share an id. For
     * example, bg_new at 2131623936 is followed by btn_choose_pay_gray_n at 2131623940, a gap of
     * four.
     */
    public static final int bg_new = 2131623936;
    public static final int btn_choose_pay_gray_n = 2131623940;
    public static final int btn_choose_pay_h = 2131623941;
    public static final int btn_return_black = 2131623942;
    public static final int ic_arrow_back_black = 2131623959;
    public static final int ic_arrow_black = 2131623960;
    public static final int ic_arrow_down_black = 2131623961;
    public static final int ic_arrow_down_blue = 2131623962;
    public static final int ic_arrow_down_gray = 2131623963;
    public static final int ic_arrow_down_white = 2131623964;
    /**
     * Each colour variant is its own constant, so picking a variant means picking the field. The
     * two forward arrows sit at consecutive values, 2131623965 and 2131623966.
     */
    public static final int ic_arrow_forward = 2131623965;
    public static final int ic_arrow_forward_blue = 2131623966;
    public static final int ic_arrow_left_white = 2131623968;
    public static final int ic_arrow_right_white = 2131623969;
    public static final int ic_arrow_up_black = 2131623970;
    public static final int ic_arrow_up_blue = 2131623971;
    public static final int ic_checkbox_right_green = 2131623974;
    public static final int ic_clear_up = 2131623975;
    public static final int ic_clear_up_grew = 2131623976;
    public static final int ic_collect_on = 2131623977;
    public static final int ic_collections = 2131623978;
    public static final int ic_default_avatar = 2131623979;
    public static final int ic_delete_big = 2131623981;
    public static final int ic_delete_small = 2131623982;
    public static final int ic_feedback = 2131623988;
    public static final int ic_filter_black = 2131623990;
    public static final int ic_filter_blue = 2131623991;
    public static final int ic_fire_hot = 2131623992;
    public static final int ic_fire_new = 2131623993;
    public static final int ic_launcher = 2131623996;
    public static final int ic_marks = 2131624001;
    public static final int ic_mistakes = 2131624002;
    public static final int ic_news_big = 2131624003;
    public static final int ic_news_small_black = 2131624004;
    public static final int ic_orders = 2131624006;
    public static final int ic_record = 2131624012;
    public static final int ic_report = 2131624013;
    public static final int ic_search_gray_small = 2131624016;
    public static final int ic_search_small = 2131624017;
    public static final int ic_setting = 2131624018;
    public static final int ic_subject_choose_exam = 2131624019;
    public static final int icon_collection = 2131624022;
    public static final int icon_consult = 2131624023;
    public static final int icon_triangle_down = 2131624028;
    public static final int icon_triangle_right = 2131624029;
    public static final int icon_weixin = 2131624030;
    public static final int icon_zhifubao = 2131624031;
    /**
     * Each of these images has a _dark partner exactly one higher, such as img_error 2131624032
     * and img_error_dark 2131624033, but only the names pair them, so code should select the
     * partner by name rather than by adding one.
     */
    public static final int img_error = 2131624032;
    public static final int img_error_dark = 2131624033;
    public static final int img_finish = 2131624034;
    public static final int img_finish_dark = 2131624035;
    public static final int img_notification_shadow = 2131624036;
    public static final int img_notification_shadow_ios = 2131624037;
    public static final int img_warning = 2131624038;
    public static final int img_warning_dark = 2131624039;
    public static final int logo_text = 2131624040;
    public static final int mine_ic_setting = 2131624041;
    public static final int msg_red_point = 2131624042;
    public static final int order_top_bg = 2131624044;
    public static final int pic_add_photo = 2131624045;
    public static final int pic_bg = 2131624047;
    public static final int pic_bg_big = 2131624048;
    public static final int pic_error_net = 2131624055;
    public static final int pic_examination_paper = 2131624057;
    public static final int pic_goods = 2131624058;
    public static final int pic_mistakes_practice = 2131624061;
    public static final int pic_money_red = 2131624062;
    public static final int pic_news = 2131624063;
    public static final int pic_no_data = 2131624064;
    public static final int pic_no_results = 2131624065;
    public static final int pic_nothingness = 2131624066;
    public static final int pic_report = 2131624067;
    public static final int pic_right_blue_big_section = 2131624069;
    public static final int pic_right_green_big = 2131624070;
    public static final int pic_right_green_small = 2131624072;
    public static final int pic_table = 2131624075;
    public static final int pic_test_paper = 2131624076;
    public static final int pic_time_axis = 2131624077;
    public static final int pic_voluntary_filling = 2131624079;
    public static final int pic_warning = 2131624080;
    /**
     * test is the last and largest value, 2131624083. Since these constants can serve as switch
     * case labels, renaming or removing one makes every referencing class fail to compile instead
     * of failing at run time.
     */
    public static final int test = 2131624083;
}
