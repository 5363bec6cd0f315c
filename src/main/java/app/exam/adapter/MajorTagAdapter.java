/*
 * Builds one tag view per major for a flow layout, styling each by whether the major is selected.
 */
package app.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.anim.ColorRes;
import app.anim.DrawableIds;
import app.anim.LayoutRes;
import app.anim.ViewIds;

import com.zalvedor.common.bean.MajorVOListBean;
import com.zalvedor.common.widgets.flow.TagAdapter;
import com.zalvedor.common.widgets.flow.TaoFlowLayout;

import java.util.List;

public class MajorTagAdapter extends TagAdapter<MajorVOListBean> {
    public Context context;

    public MajorTagAdapter(Context context,List data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(TaoFlowLayout parent, int position, MajorVOListBean t) {
        // A fresh view is inflated on every call with no parent, so layout parameters declared on
        // the tag layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(LayoutRes.tag_text, null);
        TextView tvText = view.findViewById(ViewIds.tag_textView);
        tvText.setText(t.getMajorName());
        // Each branch sets color, background and fake bold, so a selected look never carries over
        // to an unselected tag.
        if (t.isSelect()) {
            tvText.setTextColor(context.getResources().getColor(ColorRes.color_4E6FEC));
            tvText.setBackgroundResource(DrawableIds.exam_dialog_pit_select_shape);
            tvText.getPaint().setFakeBoldText(true);
        } else {
            tvText.getPaint().setFakeBoldText(false);
            tvText.setTextColor(context.getResources().getColor(ColorRes.color_ff666666));
            tvText.setBackgroundResource(DrawableIds.exam_dialog_pit_not_select_shape);
        }
        return view;
    }
}
