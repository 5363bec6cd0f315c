/*
 * Copies the report pages' view ids from com.app.evaluation.report.R, the same R that LayoutRes in
 * this package reads. There is one constant per id.
 */
package app.res.color;

import com.app.evaluation.report.R;

/**
 * The report pages' view ids.
 */
public final class ViewIds {
    /**
     * Each field copies the R id of the same name. Removing or renaming that id in the layouts
     * makes this line fail to compile.
     */
    public static final int flow_layout = R.id.flow_layout;
    public static final int rv_report_list = R.id.rv_report_list;
    public static final int smart_layout = R.id.smart_layout;
    public static final int tv_coss = R.id.tv_coss;
    public static final int tv_exam_time = R.id.tv_exam_time;
    public static final int tv_filed_name = R.id.tv_filed_name;
    public static final int tv_look_report = R.id.tv_look_report;
    public static final int tv_new = R.id.tv_new;
    public static final int tv_product_name = R.id.tv_product_name;
    public static final int tv_stnopc = R.id.tv_stnopc;
    public static final int tv_tsocee = R.id.tv_tsocee;
}
