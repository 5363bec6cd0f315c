/*
 * Presenter bound to AssessmentView, with one request taking state, flag and userState.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface AssessmentPresenter extends BasePresenter2<AssessmentView> {
    void requestAssessment(int state, int flag, int userState);
}
