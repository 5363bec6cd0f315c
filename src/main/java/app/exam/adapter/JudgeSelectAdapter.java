/*
 * Shows the selectable rows of a true-or-false question, each with a key label, a value text and
 * checked or unchecked styling from the item's selected flag. Every bind looks up the row views
 * into shared fields, fills them, then attaches a click handler that reports the row position to
 * the listener set through setOnItemClickListener.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.anim.DrawableIds;
import app.anim.DrawableIds2;
import app.anim.ViewIds;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.JudgeBean;

import java.util.List;

/**
 * 单选列表数据
 */
public class JudgeSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<JudgeBean, BaseViewHolder> {

    public TextView keyText;
    public TextView valText;
    public ImageView checkIcon;
    public LinearLayout itemLayout;
    public OnJudgeClickListener listener;
    public JudgeSelectAdapter(int layoutResId, List<JudgeBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, JudgeBean item) {
        bindViews(holder);
        bindContent(item);
        bindClick(holder);
    }

    public final void bindContent(JudgeBean item) {
        keyText.setText(item.getKey());
        valText.setText(item.getVal());
        // Both branches set both backgrounds, so a recycled row always shows the current item's
        // state.
        if (item.isSelected()){
            itemLayout.setBackgroundResource(DrawableIds.single_question_check_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.exam_checked);
        }else {
            itemLayout.setBackgroundResource(DrawableIds.single_question_not_check_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.exam_not_checked);
        }
    }

    /**
     * The position is taken at click time, so it follows moved rows; without a listener nothing
     * happens.
     */
    public final void bindClick(BaseViewHolder holder) {
       itemLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(listener!=null)
                   listener.onItemClick(holder.getAdapterPosition());
           }
       });
    }

    public final void bindViews(BaseViewHolder holder) {
        keyText=(TextView)holder.getView(ViewIds.tv_select_name);
        valText=(TextView)holder.getView(ViewIds.tv_judge);
        checkIcon=(ImageView)holder.getView(ViewIds.iv_check);
        itemLayout=(LinearLayout)holder.getView(ViewIds.ll_question_item);
    }

    public void setOnItemClickListener(OnJudgeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Ids equal positions, so position 0 has id 0.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnJudgeClickListener{
        void onItemClick(int position);
    }
}
