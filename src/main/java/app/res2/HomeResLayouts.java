package app.res2;

import com.welrirel.home.R;

/**
 * Layout ids read by the home module's adapters. No holder of the first commit numbers layouts, so
 * these are the ones aapt gives.
 */
public final class HomeResLayouts {
    public static final int common_item_product_filed = R.layout.common_item_product_filed;
}
