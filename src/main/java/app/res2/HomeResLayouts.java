/*
 * Holds the home module's layout ids. Every field reads app.R, written out in full because nothing
 * is imported.
 */
package app.res2;

/** The layouts the home module's screens and product rows inflate, as aapt numbers them. */
public final class HomeResLayouts {
    /**
     * This name and the next also appear in app.res.color2.LayoutRes, which reads the same app.R
     * fields. Each pair therefore holds the same value.
     */
    public static final int common_include_recycle_item_test_paper = app.R.layout.common_include_recycle_item_test_paper;
    public static final int common_item_product_filed = app.R.layout.common_item_product_filed;
    public static final int recycle_subject_selection_list_item = app.R.layout.recycle_subject_selection_list_item;
    public static final int activity_occupational_orientation_test_detail = app.R.layout.activity_occupational_orientation_test_detail;
    public static final int item_buy_info_desc = app.R.layout.item_buy_info_desc;
    public static final int recycle_stage_item = app.R.layout.recycle_stage_item;
}
