/*
 * Extends BasePresenter2 with ErrorQuestionView and mirrors ErrorQuestionModel2's parameters.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface ErrorQuestionPresenter2 extends BasePresenter2<ErrorQuestionView> {

    void fetchErrorQuestions(int userId,boolean isRefresh);
}
