/*
 * Presenter contract that loads one page of selected-subject reports for its view.
 */
package app.report.contract;

import app.ui.base.BasePresenter2;

public interface MySelectReportPresenter extends BasePresenter2<MySelectReportView> {
    void loadReports(int page, int size);
}
