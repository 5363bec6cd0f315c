/*
 * Binds each MessageItem to a list row, showing its title, time and message text, plus a marker
 * for unread items.
 */
package app.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.MessageItem;

import java.util.List;

import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;

/**
 * Implements LoadMoreModule so the library can append further pages of items.
 */
public final class MessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> implements LoadMoreModule {
    public MessageAdapter(List<MessageItem> datas) {
        super(LayoutRes.mine_recycle_mine_message_list_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageItem item) {
        View redostPoint = helper.getView(ViewIds.view_red_point);
        TextView msgType = helper.getView(ViewIds.tv_msg_type);
        TextView msgTime = helper.getView(ViewIds.tv_msg_time);
        TextView msgContent = helper.getView(ViewIds.tv_msg_desc);
        // An isread of 0 shows the red dot and any other value hides it. Both branches are set
        // because a recycled row would otherwise keep the previous item's dot.
        if (item.getIsread() == 0) {
            redostPoint.setVisibility(View.VISIBLE);
        } else {
            redostPoint.setVisibility(View.GONE);
        }

        msgType.setText(item.getTitle());
        msgTime.setText(item.getTimes());
        msgContent.setText(item.getMessage());
    }
}
