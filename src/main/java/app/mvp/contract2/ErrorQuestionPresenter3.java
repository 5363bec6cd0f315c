/*
 * Presenter for error questions, bound to ErrorQuestionView2; its load and delete requests mirror
 * ErrorQuestionModel3 one for one.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface ErrorQuestionPresenter3 extends BasePresenter2<ErrorQuestionView2> {
    
    void loadErrorQuestions(String courseId);
    
    void deleteErrorQuestion(String errorQuestionId);

}
