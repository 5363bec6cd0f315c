package app.exam.contract;

import app.ui.base.BasePresenter2;

/**
 * Presenter whose view type is the exam contract's View, the ExamPaperView that the exam screens
 * implement.
 */
public interface ExamPaperPresenter extends BasePresenter2<com.zalvedor.evaluation.exam.mvp.contract.ExamActvityContract.View> {

    void getTesQuestions(String paperId, int type);

    void errorPractice(String paperId);

    void saveAnswer(String option);

    void saveAnswerWT(String paperId);

    void setSign(int type, String answer, Integer questionId);
}
