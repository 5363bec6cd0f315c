package app.res.color4;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the mine module's pages. No holder of the first commit numbers layouts, so these are
 * the ones aapt gives.
 */
public final class LayoutRes {
    public static final int mine_activity_message_detail = R.layout.mine_activity_message_detail;
    public static final int mine_recycle_mine_message_list_item = R.layout.mine_recycle_mine_message_list_item;
    public static final int mine_fragment_register = R.layout.mine_fragment_register;
    public static final int mine_fragment_sett_new_pwd = R.layout.mine_fragment_sett_new_pwd;
}
