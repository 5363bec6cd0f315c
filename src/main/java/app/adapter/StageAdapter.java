/*
 * Shows stage rows in which the checked item stands out. A checked StageListItem shows the
 * iv_select mark and bold text in color_text_333. An unchecked one hides the mark and uses normal
 * weight in color_text_666.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.StageListItem;

import app.click.ContextExtKt;
import app.res2.ColorRes;
import app.res2.HomeResLayouts;
import app.res2.ResourceIds;

import java.util.List;

public final class StageAdapter extends BaseQuickAdapter<StageListItem, BaseViewHolder> {

    public StageAdapter(List<StageListItem> datas) {
        super(HomeResLayouts.recycle_stage_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageListItem item) {
        helper.setText(ResourceIds.tv_content,item.getStageName());

        View view = helper.itemView;
        // Both branches set the mark and the typeface, so a recycled row does not keep the look of
        // the item it showed before.
        if (item.getChecked()) {
            view.findViewById(ResourceIds.iv_select).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(ResourceIds.tv_content)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            Context context = getContext();
            // The text color is set only when getContext() returns non-null; otherwise the
            // recycled view keeps its previous color while mark and weight still change.
            if (context != null) {
                ((TextView) view.findViewById(ResourceIds.tv_content)).setTextColor(ContextExtKt.getCompactColor(context, ColorRes.color_text_333));
            }
        } else {
            view.findViewById(ResourceIds.iv_select).setVisibility(View.GONE);
            ((TextView) view.findViewById(ResourceIds.tv_content)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            Context context = getContext();
            if (context != null) {
                ((TextView) view.findViewById(ResourceIds.tv_content)).setTextColor(
                        ContextExtKt.getCompactColor(context, ColorRes.color_text_666));
            }
        }

    }

}
