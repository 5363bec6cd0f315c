/*
 * Holds a second flat table of named int constants, laid out like PrimaryDrawableIds but in the
 * separate range 2131623940 to 2131624083, so no value here equals one from that class. Values
 * rise strictly in declaration order. Two fields are blank finals assigned in the static block at
 * the end, so they are read at run time instead of being copied into callers.
 */
package app.base.config;

public final class SecondaryDrawableIds {
	public final static int btn_choose_pay_gray_n = 2131623940;
	public final static int btn_choose_pay_h = 2131623941;
	/**
	 * Blank final given 2131623942 by the static block, one above btn_choose_pay_h. The 16 values
	 * from 2131623943 to 2131623958 are then unused before ic_arrow_back_black.
	 */
	public final static int btn_return_black;
	public final static int ic_arrow_back_black = 2131623959;
	/**
	 * This field, ic_arrow_down_blue, ic_arrow_up_blue and pic_time_axis share names with
	 * PrimaryDrawableIds fields but hold different values.
	 */
	public final static int ic_arrow_black = 2131623960;
	public final static int ic_arrow_down_black = 2131623961;
	public final static int ic_arrow_down_blue = 2131623962;
	public final static int ic_arrow_down_white = 2131623964;
	public final static int ic_arrow_forward = 2131623965;
	public final static int ic_arrow_left_white = 2131623968;
	public final static int ic_arrow_right_white = 2131623969;
	public final static int ic_arrow_up_black = 2131623970;
	public final static int ic_arrow_up_blue = 2131623971;
	public final static int ic_checkbox_right_green = 2131623974;
	public final static int ic_clear_up = 2131623975;
	public final static int ic_clear_up_grew = 2131623976;
	public final static int ic_collect_on = 2131623977;
	/**
	 * Blank final set to 2131623979 in the static block; 2131623978 and 2131623980 on either side
	 * are unused.
	 */
	public final static int ic_default_avatar;
	public final static int ic_delete_big = 2131623981;
	public final static int ic_delete_small = 2131623982;
	public final static int ic_filter_black = 2131623990;
	public final static int ic_filter_blue = 2131623991;
	public final static int ic_fire_hot = 2131623992;
	public final static int ic_fire_new = 2131623993;
	public final static int ic_launcher = 2131623996;
	public final static int ic_news_big = 2131624003;
	public final static int ic_news_small_black = 2131624004;
	public final static int ic_search_gray_small = 2131624016;
	public final static int ic_search_small = 2131624017;
	public final static int ic_subject_choose_exam = 2131624019;
	public final static int icon_collection = 2131624022;
	public final static int icon_consult = 2131624023;
	public final static int img_error = 2131624032;
	public final static int img_error_dark = 2131624033;
	public final static int img_finish = 2131624034;
	public final static int img_finish_dark = 2131624035;
	public final static int img_notification_shadow = 2131624036;
	public final static int img_notification_shadow_ios = 2131624037;
	public final static int img_warning = 2131624038;
	public final static int img_warning_dark = 2131624039;
	public final static int logo_text = 2131624040;
	public final static int msg_red_point = 2131624042;
	public final static int pic_error_net = 2131624055;
	public final static int pic_examination_paper = 2131624057;
	public final static int pic_goods = 2131624058;
	public final static int pic_money_red = 2131624062;
	public final static int pic_no_data = 2131624064;
	public final static int pic_no_results = 2131624065;
	public final static int pic_nothingness = 2131624066;
	public final static int pic_report = 2131624067;
	public final static int pic_right_green_big = 2131624070;
	public final static int pic_right_green_small = 2131624072;
	public final static int pic_table = 2131624075;
	public final static int pic_test_paper = 2131624076;
	public final static int pic_time_axis = 2131624077;
	public final static int pic_voluntary_filling = 2131624079;
	public final static int test = 2131624083;

	static {
		// Both lines are needed for the class to compile, since a blank static final left
		// unassigned or assigned twice is rejected.
		btn_return_black = 2131623942;
		ic_default_avatar = 2131623979;
	}
}
