/*
 * Presenter bound to MarQuestionView that exposes the same load and submit requests as
 * MarQuestionModel, without return values.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface MarQuestionPresenter extends BasePresenter2<MarQuestionView> {
    
    void loadMarQuestion(String testId);

    void submitMarQuestion(String testOption);

}
