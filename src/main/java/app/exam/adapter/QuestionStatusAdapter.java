/*
 * Draws one grid cell per question in the analysis answer sheet: the question's sort number on a
 * circle background chosen from its status. convert looks up the number view into a shared field,
 * and bindStatus then fills it, so the field always holds the cell being bound. The parent
 * answer-sheet adapter creates this adapter anew for each section it binds.
 */
package app.exam.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamAnswerSheetBean;

import app.exam.R;

import java.util.List;

public class QuestionStatusAdapter extends BaseQuickAdapter<ExamAnswerSheetBean.QuestionListBean, BaseViewHolder> {

    /**
     * Reassigned on every bind and meaningful only during the current convert call.
     */
    public TextView numberView;

    public QuestionStatusAdapter(int layoutResId, List<ExamAnswerSheetBean.QuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExamAnswerSheetBean.QuestionListBean item) {
        // bindStatus writes into the view found here, so this lookup must come first.
        bindViews(helper);
        bindStatus(item);
    }

    public final void bindStatus(ExamAnswerSheetBean.QuestionListBean item) {
        // The sort number is turned into text by concatenation: a sort of 3 shows "3".
        numberView.setText(item.getSort() + "");

        // Statuses 1 to 4 map to right, wrong, half right and not approved. Any other value clears
        // the background, so a recycled cell does not keep its previous one.
        int status = item.getStatus();
        if (status == 1) {
            numberView.setBackgroundResource(R.drawable.exam_analysis_of_test_paper_all_right_circle_shape);
        } else if (status == 2) {
            numberView.setBackgroundResource(R.drawable.exam_analysis_of_test_paper_wrong_circle_shape);
        } else if (status == 3) {
            numberView.setBackgroundResource(R.drawable.exam_analysis_of_test_paper_half_right_circle_shape);
        } else if (status == 4) {
            numberView.setBackgroundResource(R.drawable.exam_analysis_of_test_paper_not_approved_circle_shape);
        } else {
            numberView.setBackgroundResource(0);
        }
    }

    public final void bindViews(BaseViewHolder helper) {
        numberView = helper.getView(R.id.tv_question_title);
    }
}
