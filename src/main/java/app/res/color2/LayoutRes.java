package app.res.color2;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the product rows. No holder of the first commit numbers layouts, so these are the
 * ones aapt gives.
 */
public final class LayoutRes {
    public static final int common_include_recycle_item_test_paper = R.layout.common_include_recycle_item_test_paper;
    public static final int common_item_product_filed = R.layout.common_item_product_filed;
}
