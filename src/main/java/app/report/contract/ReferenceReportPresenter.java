/*
 * Presenter contract that loads one page of reference reports for its view.
 */
package app.report.contract;

import app.ui.base.BasePresenter2;

public interface ReferenceReportPresenter extends BasePresenter2<ReferenceReportView> {
    void loadReports(int page, int size);
}
