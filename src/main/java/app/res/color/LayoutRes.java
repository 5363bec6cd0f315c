/*
 * Copies the report pages' layout ids from com.app.evaluation.report.R, giving callers in
 * app.res.color the ids by name.
 */
package app.res.color;

import com.app.evaluation.report.R;

/**
 * The report pages' layouts.
 */
public final class LayoutRes {
    /**
     * The same field name also exists in app.res.color4.LayoutRes. That class reads a different R,
     * so the imports decide which value a caller gets.
     */
    public static final int common_item_product_filed = R.layout.common_item_product_filed;
    public static final int common_layout_no_result = R.layout.common_layout_no_result;
    public static final int fragment_entrance_report = R.layout.fragment_entrance_report;
    public static final int pit_report_list_item = R.layout.pit_report_list_item;
    public static final int report_entrance_report_list_item = R.layout.report_entrance_report_list_item;
    public static final int vrr_report_list_item = R.layout.vrr_report_list_item;
}
