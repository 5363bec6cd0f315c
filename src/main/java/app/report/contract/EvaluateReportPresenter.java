/*
 * Presenter contract that loads one page of evaluation reports for its view.
 */
package app.report.contract;

import app.ui.base.BasePresenter2;

public interface EvaluateReportPresenter extends BasePresenter2<EvaluateReportView> {
    void loadReports(int page, int size);
}
