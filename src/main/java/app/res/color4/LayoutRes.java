package app.res.color4;

import com.zalvedor.evaluation.R;

/**
 * Layout ids of the sign-in pages. No holder of the first commit numbers layouts, so these are
 * the ones aapt gives.
 */
public final class LayoutRes {
    public static final int mine_fragment_register = R.layout.mine_fragment_register;
    public static final int mine_fragment_sett_new_pwd = R.layout.mine_fragment_sett_new_pwd;
    public static final int mine_recycle_class_list_item = R.layout.mine_recycle_class_list_item;
    public static final int mine_activity_logout_account = R.layout.mine_activity_logout_account;
    public static final int mine_activity_modify_phone_step1 = R.layout.mine_activity_modify_phone_step1;
}
