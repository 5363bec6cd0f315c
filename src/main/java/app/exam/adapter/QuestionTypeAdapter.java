/*
 * Shows one line per question type summarizing its name, question count and total score.
 */
package app.exam.adapter;

import android.widget.TextView;

import app.anim.ViewIds;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAssessmentFrontPageData;

import java.util.List;

public class QuestionTypeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ExamAssessmentFrontPageData.QuestionTypeListBean, BaseViewHolder> {

    public TextView describeText;
    public QuestionTypeAdapter(int layoutResId, List<ExamAssessmentFrontPageData.QuestionTypeListBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, ExamAssessmentFrontPageData.QuestionTypeListBean item) {
        bindViews(holder);
        bindContent(item);
    }

    public final void bindContent(ExamAssessmentFrontPageData.QuestionTypeListBean item) {
        // A type with amount 10 and total score 20 shows its name followed by "：共10题，总分20分".
        describeText.setText(item.getQuestionTypeName()+"：共"+item.getAmount()+"题，总分"+item.getTotalScore()+"分");
    }

    public final void bindViews(BaseViewHolder holder) {
        describeText=(TextView)holder.getView(ViewIds.tv_describe);
    }
}
