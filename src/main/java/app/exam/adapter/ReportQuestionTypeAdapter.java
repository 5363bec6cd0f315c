/*
 * Fills one report card per question type. Each card shows the type name, the full score, the
 * student's score, and the class and school averages. Three circular progress views show each of
 * those scores as a percentage of the full score. bindViews looks up every view into shared fields
 * and sets the left divider by position; bindScores then reads those fields and writes into each
 * one only when it is non-null.
 */
package app.exam.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.ExamViewReportData.ReportQuestionTypeListBean;
import com.zalvedor.evaluation.exam.view.CircularProgressNFView;

import app.exam.R;

import java.util.List;

public final class ReportQuestionTypeAdapter
    extends BaseQuickAdapter<ReportQuestionTypeListBean, BaseViewHolder> {

    /**
     * These fields are overwritten on each bind and refer only to the card being bound.
     */
    public CircularProgressNFView schoolProgress;
    public CircularProgressNFView classProgress;
    public CircularProgressNFView personalProgress;
    public TextView typeView;
    public TextView totalScoreView;
    public TextView personalScoreView;
    public TextView classScoreView;
    public TextView schoolScoreView;
    public View leftDivider;

    public ReportQuestionTypeAdapter(int layoutResId, List<ReportQuestionTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportQuestionTypeListBean item) {
        bindViews(helper);
        // Runs after bindViews because it reads the fields that method has just assigned.
        bindScores(item);
        bindExtra(helper);
    }

    public final void bindExtra(BaseViewHolder helper) {

    }

    public final void bindScores(ReportQuestionTypeListBean item) {
        // Each field is copied to a local and null-checked before its text is set.
        TextView typeText = typeView;
        if (typeText != null) {
            typeText.setText(item.getQuestionTypeName());
        }
        TextView totalScoreText = totalScoreView;
        if (totalScoreText != null) {
            // String.valueOf gives the number's plain text form.
            totalScoreText.setText(String.valueOf(item.getTotalScore()));
        }
        TextView personalScoreText = personalScoreView;
        if (personalScoreText != null) {
            personalScoreText.setText(String.valueOf(item.getScore()));
        }
        TextView classScoreText = classScoreView;
        if (classScoreText != null) {
            classScoreText.setText(String.valueOf(item.getClassAvgScore()));
        }
        TextView schoolScoreText = schoolScoreView;
        if (schoolScoreText != null) {
            schoolScoreText.setText(String.valueOf(item.getSchoolAvgScore()));
        }
        // Shares of the full score; all stay 0 when the full score is not positive
        double personalPercent = 0.0D;
        double classPercent = 0.0D;
        double schoolPercent = 0.0D;
        // Guards against division by zero: a zero or negative full score leaves all three circles
        // at 0.
        if (item.getTotalScore() > 0) {
            // The cast forces floating division, so if the getters return whole numbers, 15 out of
            // 20 gives 0.75 rather than 0.
            personalPercent = (double) item.getScore() / item.getTotalScore();
            classPercent = (double) item.getClassAvgScore() / item.getTotalScore();
            schoolPercent = (double) item.getSchoolAvgScore() / item.getTotalScore();
        }
        CircularProgressNFView classProgressView = classProgress;
        if (classProgressView != null) {
            // Scaled by 100 and truncated toward zero: 0.75 gives 75, and two thirds gives 66. All
            // three views get the same second argument, 2000.
            classProgressView.setProgress((int) ((double) 100 * classPercent), 2000);
        }
        CircularProgressNFView personalProgressView = personalProgress;
        if (personalProgressView != null) {
            personalProgressView.setProgress((int) ((double) 100 * personalPercent), 2000);
        }
        CircularProgressNFView schoolProgressView = schoolProgress;
        if (schoolProgressView != null) {
            schoolProgressView.setProgress((int) ((double) 100 * schoolPercent), 2000);
        }
    }

    public final void bindViews(BaseViewHolder helper) {
        schoolProgress = helper.getView(R.id.progress_ranking_in_school);
        classProgress = helper.getView(R.id.progress_ranking_in_class);
        personalProgress = helper.getView(R.id.progress_ranking_in_personal);
        typeView = helper.getView(R.id.tv_question_type);
        totalScoreView = helper.getView(R.id.tv_score);
        personalScoreView = helper.getView(R.id.tv_score_by_person);
        classScoreView = helper.getView(R.id.tv_score_by_class);
        schoolScoreView = helper.getView(R.id.tv_score_by_school);
        helper.getView(R.id.vw_right);
        leftDivider = helper.getView(R.id.vw_left);
        // Even positions (0, 2, 4) show the left divider and odd ones hide it. Both branches set
        // it, so a recycled card matches its new position.
        int pos = helper.getAdapterPosition();
        if (pos % 2 == 0) {
            View view = leftDivider;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view = leftDivider;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
