/*
 * Presenter contract that loads one page of occupation interest reports for its view.
 */
package app.report.contract;

import app.ui.base.BasePresenter2;

public interface OccupationInterestPresenter extends BasePresenter2<OccupationInterestView> {
    void loadReports(int page, int size);
}
