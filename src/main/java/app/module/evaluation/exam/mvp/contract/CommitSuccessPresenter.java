package app.module.evaluation.exam.mvp.contract;

import app.ui.base.BasePresenter2;

/**
 * After a hand-in: requests the sitting's analysis or its report.
 */
public interface CommitSuccessPresenter extends BasePresenter2<CommitSuccessView> {
    void queryPaperAnalyse(String examRecordId, String testPaperId, String questionId, String productId);

    void queryExamViewReport(String json);
}
