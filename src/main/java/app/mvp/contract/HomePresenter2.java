/*
 * Presenter contract for HomeView whose seven void methods start home actions, from grade-based
 * loading to version check, logout and refresh.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface HomePresenter2 extends BasePresenter2<HomeView> {

    void loadBanners(int gradeId);

    void submitFeedback(int productId);

    void loadProductList(int gradeId);

    void checkVersion(int versionCode);

    void loadMsgCount();

    void logout();

    void refreshHome();
}
