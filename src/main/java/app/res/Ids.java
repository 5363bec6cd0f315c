package app.res;

import com.zalvedor.evaluation.R;

/** View ids read by EditTextShowPsdAndClear, as aapt numbers them (pinned to the holders' values). */
public final class Ids {
    public static final int edit_single = R.id.edit_single;
    public static final int ch_showpsd = R.id.ch_showpsd;
    public static final int iv_clear = R.id.iv_clear;
}
