/*
 * Presenter contract for SearchView to load, save by keyword, and clear search history.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface SearchPresenter2 extends BasePresenter2<SearchView> {

    void loadHistory();

    void saveHistory(String keyword);

    void clearHistory();
}
