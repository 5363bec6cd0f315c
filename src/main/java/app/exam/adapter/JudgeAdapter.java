/*
 * Renders judge options as rows with a key, a text and a check mark, and reports taps on a row
 * through OnJudgeClickListener. convert caches the row's views in fields, binds the selected or
 * unselected look from the item, then attaches the click handler. These steps must run in that
 * order, since bindJudge and bindClick read the fields that findViews sets.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.JudgeBean;

import java.util.List;

import app.anim.DrawableIds;
import app.anim.DrawableIds2;
import app.anim.ViewIds;

public class JudgeAdapter extends BaseQuickAdapter<JudgeBean, BaseViewHolder> {
    public TextView keyView;
    public TextView judgeView;
    public ImageView checkIcon;
    public LinearLayout itemLayout;
    public OnJudgeClickListener listener;

    public JudgeAdapter(
        int layoutRes,
        List<JudgeBean> dataList
    ) {
        super(layoutRes, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, JudgeBean item) {
        findViews(helper);
        bindJudge(item);
        bindClick(helper);
    }

    public final void bindJudge(JudgeBean item) {
        keyView.setText(item.getKey());
        judgeView.setText(item.getVal());
        // A selected item gets the checked row shape and check icon; every other item gets the
        // unchecked pair.
        if (item.isSelected()) {
            itemLayout.setBackgroundResource(DrawableIds.single_question_check_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.exam_checked);
        } else {
            itemLayout.setBackgroundResource(DrawableIds.single_question_not_check_item_shape);
            checkIcon.setBackgroundResource(DrawableIds2.exam_not_checked);
        }
    }

    public final void bindClick(final BaseViewHolder helper) {
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows the row if items shift; with no listener the tap does nothing.
                    listener.onJudgeClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public final void findViews(BaseViewHolder helper) {
        keyView = helper.getView(ViewIds.tv_select_name);
        judgeView = helper.getView(ViewIds.tv_judge);
        checkIcon = helper.getView(ViewIds.iv_check);
        itemLayout = helper.getView(ViewIds.ll_question_item);
    }

    /**
     * Item ids equal positions, so an item's id changes whenever it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnJudgeClickListener(OnJudgeClickListener listener) {
        this.listener = listener;
    }

    public interface OnJudgeClickListener {
        void onJudgeClick(int position);
    }
}
