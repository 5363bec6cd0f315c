/*
 * Draws one grid cell per question: the question's sort number inside a circle whose shape shows
 * whether that question is completed.
 */
package app.exam.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAnswerSheetBean;

import app.exam.R;

import java.util.List;

public class QuestionCompletionAdapter extends BaseQuickAdapter<ExamAnswerSheetBean.QuestionListBean, BaseViewHolder> {

    public TextView tv;

    public QuestionCompletionAdapter(int layoutResId, List<ExamAnswerSheetBean.QuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExamAnswerSheetBean.QuestionListBean item) {
        tv = helper.getView(R.id.tv_question_title);
        tv.setText(item.getSort() + "");
        // Both branches set a background, so a recycled cell always matches the current item's
        // completion state.
        if (item.isCompleted()) {
            tv.setBackgroundResource(R.drawable.exam_assessment_circle_shape);
        } else {
            tv.setBackgroundResource(R.drawable.exam_assessment_not_complete_circle_shape);
        }
    }
}
