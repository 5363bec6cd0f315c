/*
 * Presenter typed on ErrorPracticeView, taking the same String request body as ErrorPracticeModel.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface ErrorPracticePresenter extends BasePresenter2<ErrorPracticeView> {

    void createErrorPractice(String requestBody);
}
