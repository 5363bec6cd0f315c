package app.res.color4;

/** The layouts the collection rows inflate, as aapt numbers them. */
public final class LayoutRes {
    public static final int mine_collection_recycle_item = app.R.layout.mine_collection_recycle_item;
    public static final int common_item_product_filed = app.R.layout.common_item_product_filed;
}
