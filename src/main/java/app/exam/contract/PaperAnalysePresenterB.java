/*
 * Presenter typed on PaperAnalyseView2 that requests an analysis with a category id and a type.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface PaperAnalysePresenterB extends BasePresenter2<PaperAnalyseView2> {

    void queryPaperAnalyse(String categoryId, String type);
}
