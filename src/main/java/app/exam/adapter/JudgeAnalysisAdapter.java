/*
 * Shows the rows of a graded true-or-false question: a key label, a value text, and a right or
 * wrong marking picked from the item's status. Each bind looks up the row views into shared
 * fields, fills them, then attaches a click handler that reports the row position to the listener
 * field when one is set.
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

public class JudgeAnalysisAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<JudgeBean, BaseViewHolder> {

    /**
     * These view fields refer to the most recently bound row and are overwritten on every bind.
     */
    public TextView keyText;
    public TextView valText;
    public ImageView checkIcon;
    public LinearLayout itemLayout;
    public OnJudgeClickListener listener;
    public JudgeAnalysisAdapter(int layoutResId, List<JudgeBean> datas) {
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
        // Status 1 uses the right shape and icon, and status 2 uses the wrong ones. Any other
        // value clears both backgrounds, so a recycled row shows no result.
        if (item.getStatus()==1){
            itemLayout.setBackgroundResource(DrawableIds.single_question_anlaysis_right_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.pic_right_green_big);
        }else if (item.getStatus()==2){
            itemLayout.setBackgroundResource(DrawableIds.single_question_anlaysis_wrong_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.ic__wrong_red_big);
        }else {
            itemLayout.setBackgroundResource(0);
            checkIcon.setBackgroundResource(0);
        }
    }

    /**
     * The position is read when the click happens; with no listener the click is ignored.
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

    /**
     * Ids equal positions, so position 1 has id 1.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnJudgeClickListener{
        void onItemClick(int position);
    }
}
