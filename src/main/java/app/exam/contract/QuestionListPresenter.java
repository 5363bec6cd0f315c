/*
 * Presenter typed on QuestionListView; submitAnswer's second argument is named answer here but
 * paperId in the model.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface QuestionListPresenter extends BasePresenter2<QuestionListView> {

    void loadQuestionList(String paperId);

    void submitAnswer(int type, String answer, Integer questionId);
}
