/*
 * Presenter typed on ExamReportView that requests a report by paper id.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface ExamReportPresenter extends BasePresenter2<ExamReportView> {

    void queryExamReport(String paperId);
}
