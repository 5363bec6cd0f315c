/*
 * Presenter typed on CitExamView whose only added calls are a message hook and a loading hook.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface CitExamPresenter extends BasePresenter2<CitExamView> {

    void showMessage(String message);

    void hideLoading();
}
