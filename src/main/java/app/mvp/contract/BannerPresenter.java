/*
 * Presenter contract, bound to BannerView, that starts banner loading for a grade id.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface BannerPresenter extends BasePresenter2<BannerView> {

    void loadBanners(int gradeId);
}
