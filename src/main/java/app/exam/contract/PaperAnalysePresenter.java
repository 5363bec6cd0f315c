/*
 * Presenter typed on PaperAnalyseView whose analysis and report requests match PaperAnalyseModel's
 * two fetches.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface PaperAnalysePresenter extends BasePresenter2<PaperAnalyseView> {

    void queryPaperAnalyse(String paperId, String categoryId, String type, String orderId);

    void queryExamReport(String paperId);
}
