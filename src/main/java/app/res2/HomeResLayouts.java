package app.res2;

/** The layouts the product rows inflate, as aapt numbers them. */
public final class HomeResLayouts {
    public static final int common_include_recycle_item_test_paper = app.R.layout.common_include_recycle_item_test_paper;
    public static final int common_item_product_filed = app.R.layout.common_item_product_filed;
}
