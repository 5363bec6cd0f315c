package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

    /**
     * Layout depends on type. Type 0 hides the bottom area and tips. Types 1 to 3 hide tips and
     * show the bottom result only for status 1. Type 4 always shows the bottom result, with tips
     * only for status 1. Any other type sets only icon and texts, so visibility stays as a reused
     * row left it.
     */
    @Override
    protected void convert(BaseViewHolder helper, SubjectSelectionListItem item) {
        View view = helper.itemView;
        ((ImageView) view.findViewById(ResourceIds.icon_type)).setImageResource(item.getIcon());
        TextView textView = view.findViewById(ResourceIds.tv_title);
        textView.setText(item.getTitle());
        TextView textView2 = view.findViewById(ResourceIds.tv_title_desc);
        textView2.setText(item.getTitleDesc());
        TextView textView3 = view.findViewById(ResourceIds.tv_btn);
        textView3.setText(item.getBtnStr());
        int type = item.getType();
        if (type == 0) {
            RelativeLayout relativeLayout = view.findViewById(ResourceIds.layout_bottom);
            relativeLayout.setVisibility(View.GONE);
            TextView textView4 = view.findViewById(ResourceIds.tv_tips);
            textView4.setVisibility(View.GONE);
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
            TextView textView5 = view.findViewById(ResourceIds.tv_tips);
            textView5.setVisibility(View.GONE);
            // Status values other than 0 and 1 leave the bottom area as the reused row had it.
            if (item.getStatus() == 0) {
                RelativeLayout relativeLayout2 = view.findViewById(ResourceIds.layout_bottom);
                relativeLayout2.setVisibility(View.GONE);
            } else if (item.getStatus() == 1) {
                RelativeLayout relativeLayout3 = view.findViewById(ResourceIds.layout_bottom);
                relativeLayout3.setVisibility(View.VISIBLE);
                TextView textView6 = view.findViewById(ResourceIds.tv_result);
                // For types 1 to 3 the result text is set only with status 1. Type 4 sets it
                // before checking status.
                textView6.setText(item.getResult());
            }
            Context context = getContext();
            if (context != null) {
                ((TextView) view.findViewById(ResourceIds.tv_btn)).setTextColor(
                        ContextExtKt.getCompactColor(context, ColorRes.app_color));
                ((TextView) view.findViewById(ResourceIds.tv_btn)).setBackgroundResource(
                        DrawableRes.tv_bg_selected);
            }
        } else if (type == 4) {
            TextView textView7 = view.findViewById(ResourceIds.tv_result);
            textView7.setText(item.getResult());
            RelativeLayout relativeLayout4 = view.findViewById(ResourceIds.layout_bottom);
            relativeLayout4.setVisibility(View.VISIBLE);
            // Status 0 greys the button with color_text_999 and tv_bg_normal. Every other path
            // shown here uses app_color and tv_bg_selected.
            if (item.getStatus() == 0) {
                TextView textView8 = view.findViewById(ResourceIds.tv_tips);
                textView8.setVisibility(View.GONE);
                Context context = getContext();
                if (context != null) {
                    ((TextView) view.findViewById(ResourceIds.tv_btn)).setTextColor(
                            ContextExtKt.getCompactColor(context, ColorRes.color_text_999));
                    ((TextView) view.findViewById(ResourceIds.tv_btn)).setBackgroundResource(
                            DrawableRes.tv_bg_normal);

                }
            } else if (item.getStatus() == 1) {
                TextView textView10 = view.findViewById(ResourceIds.tv_tips);
                textView10.setVisibility(View.VISIBLE);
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
