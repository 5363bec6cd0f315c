package app.exam.contract;

import app.ui.base.BasePresenter2;

/**
 * Presenter whose view type is ExamPaperView.
 */
public interface ExamPaperPresenter extends BasePresenter2<ExamPaperView> {

    void queryPaperInfo(String paperId, int type);

    void queryWrongExercises(String paperId);

    void saveAnswer(String option);

    void submitPaper(String paperId);

    void submitAnswer(int type, String answer, Integer questionId);
}
