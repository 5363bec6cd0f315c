/*
 * Fills subject-selection rows. Each item first sets the icon, title, description and button text.
 * Its type and status then decide whether layout_bottom, tv_tips and tv_result are shown. They
 * also decide whether tv_btn gets the selected look (app_color on tv_bg_selected) or the normal
 * look (color_text_999 on tv_bg_normal).
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.click.ContextExtKt;
import app.res2.ColorRes;
import app.res2.DrawableRes;
import app.res2.HomeResLayouts;
import app.res2.ResourceIds;
import app.subject.selection.SubjectSelectionListItem;

import java.util.List;

public final class SubjectSelectionAdapter  extends BaseQuickAdapter<SubjectSelectionListItem, BaseViewHolder> {

    public SubjectSelectionAdapter(List<SubjectSelectionListItem> datas) {
        super(HomeResLayouts.recycle_subject_selection_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectSelectionListItem item) {
        View view = helper.itemView;
        ((ImageView) view.findViewById(ResourceIds.icon_type)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(ResourceIds.tv_title)).setText(item.getTitle());
        ((TextView) view.findViewById(ResourceIds.tv_title_desc)).setText(item.getTitleDesc());
        ((TextView) view.findViewById(ResourceIds.tv_btn)).setText(item.getBtnStr());
        // Types 0 through 4 are handled. Any other type leaves the bottom area, tips and button
        // style exactly as the recycled view had them.
        int type = item.getType();
        if (type == 0) {
            // Type 0 hides both the result area and the tips, whatever the status.
            view.findViewById(ResourceIds.layout_bottom).setVisibility(View.GONE);
            view.findViewById(ResourceIds.tv_tips).setVisibility(View.GONE);
            Context context = getContext();
            // Color and background are applied only when getContext() is non-null. Otherwise the button
            // keeps its previous look.
            if (context != null) {
                ((TextView) view.findViewById(ResourceIds.tv_btn)).setTextColor(
                        ContextExtKt.getCompactColor(context, ColorRes.app_color));
                ((TextView) view.findViewById(ResourceIds.tv_btn)).setBackgroundResource(
                        DrawableRes.tv_bg_selected);
            }
        } else if (type == 1 || type == 2 || type == 3) {
            view.findViewById(ResourceIds.tv_tips).setVisibility(View.GONE);
            // For types 1 to 3, status 0 hides the result area and status 1 shows it with
            // getResult(). Any other status leaves layout_bottom as the recycled view had it.
            if (item.getStatus() == 0) {
                view.findViewById(ResourceIds.layout_bottom).setVisibility(View.GONE);
            } else if (item.getStatus() == 1) {
                view.findViewById(ResourceIds.layout_bottom).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(ResourceIds.tv_result)).setText(item.getResult());
            }
            Context context = getContext();
            if (context != null) {
                ((TextView) view.findViewById(ResourceIds.tv_btn)).setTextColor(
                        ContextExtKt.getCompactColor(context, ColorRes.app_color));
                ((TextView) view.findViewById(ResourceIds.tv_btn)).setBackgroundResource(
                        DrawableRes.tv_bg_selected);
            }
        } else if (type == 4) {
            ((TextView) view.findViewById(ResourceIds.tv_result)).setText(item.getResult());
            // Type 4 always sets the result text and shows the result area before status is
            // checked.
            view.findViewById(ResourceIds.layout_bottom).setVisibility(View.VISIBLE);
            // Status 0 is the only case that uses the normal button look; status 1 shows the tips
            // with the selected look. Any other status leaves both the tips and the button style
            // unchanged.
            if (item.getStatus() == 0) {
                view.findViewById(ResourceIds.tv_tips).setVisibility(View.GONE);
                Context context = getContext();
                if (context != null) {
                    ((TextView) view.findViewById(ResourceIds.tv_btn)).setTextColor(
                            ContextExtKt.getCompactColor(context, ColorRes.color_text_999));
                    ((TextView) view.findViewById(ResourceIds.tv_btn)).setBackgroundResource(
                            DrawableRes.tv_bg_normal);

                }
            } else if (item.getStatus() == 1) {
                view.findViewById(ResourceIds.tv_tips).setVisibility(View.VISIBLE);
                Context context = getContext();
                if (context != null) {
                    ((TextView) view.findViewById(ResourceIds.tv_btn)).setTextColor(
                            ContextExtKt.getCompactColor(context, ColorRes.app_color));
                    ((TextView) view.findViewById(ResourceIds.tv_btn)).setBackgroundResource(
                            DrawableRes.tv_bg_selected);

                }
            }
        }

    }
}
