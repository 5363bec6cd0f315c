/*
 * Extends BasePresenter2 with TestHistoryView and mirrors TestHistoryModel's parameter types.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface TestHistoryPresenter extends BasePresenter2<TestHistoryView> {

    void fetchPaperAnalyse(String a,String b,String c,String d);
    void fetchTestHistory(String id);

}
