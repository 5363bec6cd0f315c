/*
 * Re-exposes the MultipleStatusView styleable: the array of attribute ids, plus each attribute's
 * index within that array, for reading a TypedArray.
 */
package app.res;

import com.zalvedor.evaluation.R;

/**
 * The MultipleStatusView styleable as aapt generates it (res/values/attrs_widgets.xml).
 */
public final class Styleables {
    public static final int[] MultipleStatusView = R.styleable.MultipleStatusView;
    /**
     * These values are positions in the MultipleStatusView array, not attribute ids. They only
     * mean something when paired with that array.
     */
    public static final int MultipleStatusView_contentView = R.styleable.MultipleStatusView_contentView;
    public static final int MultipleStatusView_emptyView = R.styleable.MultipleStatusView_emptyView;
    public static final int MultipleStatusView_errorView = R.styleable.MultipleStatusView_errorView;
    public static final int MultipleStatusView_loadingView = R.styleable.MultipleStatusView_loadingView;
    public static final int MultipleStatusView_noNetworkView = R.styleable.MultipleStatusView_noNetworkView;
}
