/*
 * Presenter bound to MarkQuestionView; its one request mirrors MarkQuestionModel.loadMarkQuestion.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface MarkQuestionPresenter extends BasePresenter2<MarkQuestionView> {
    
    void loadMarkQuestion(int testId);

}
