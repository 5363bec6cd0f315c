package app.res.color4;

import com.welrirel.mine.R;

/**
 * The mine module's layouts.
 */
public final class LayoutRes {
    public static final int mine_activity_message_detail = R.layout.mine_activity_message_detail;
    public static final int mine_recycle_mine_message_list_item = R.layout.mine_recycle_mine_message_list_item;
}
