package app.module.evaluation.exam.mvp.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

/**
 * After a hand-in: receives the sitting's analysis and its report, with their status.
 */
public interface CommitSuccessView extends BaseView {
    void showPaperAnalyse(HttpResult<PaperAnalyseBean> result);

    void showExamViewReport(HttpResult<ExamViewReportData> result);
}
