package app.res;

import com.zalvedor.evaluation.R;

/**
 * Layout ids read by MultipleStatusView and EditTextShowPsdAndClear. No holder of the first commit numbers layouts, so these
 * are the ones aapt gives.
 */
public final class Layouts {
    public static final int empty_view = R.layout.empty_view;
    public static final int error_view = R.layout.error_view;
    public static final int layout_edittext_show_psd_and_clearr = R.layout.layout_edittext_show_psd_and_clearr;
    public static final int loading_view = R.layout.loading_view;
    public static final int no_network_view = R.layout.no_network_view;
}
