package app.res.color2;

/** The layouts the recommended-product rows inflate, as aapt numbers them. */
public final class LayoutRes {
    public static final int common_include_recycle_item_test_paper = app.R.layout.common_include_recycle_item_test_paper;
    public static final int common_item_product_filed = app.R.layout.common_item_product_filed;
}
