/*
 * Presenter bound to AssessmentFrontPageView, with one request taking state and flag.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface AssessmentFrontPagePresenter  extends BasePresenter2<AssessmentFrontPageView> {
    void requestAssessmentFrontPage(int state, int flag);
}
