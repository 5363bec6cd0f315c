package app.res2;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the home module's screens and lists. No holder of the first commit numbers
 * layouts, so these are the ones aapt gives.
 */
public final class HomeResLayouts {
    public static final int common_item_product_filed = R.layout.common_item_product_filed;
    public static final int recycle_subject_selection_list_item = R.layout.recycle_subject_selection_list_item;
    public static final int activity_occupational_orientation_test_detail = R.layout.activity_occupational_orientation_test_detail;
    public static final int item_buy_info_desc = R.layout.item_buy_info_desc;
}
