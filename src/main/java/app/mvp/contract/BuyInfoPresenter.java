/*
 * Presenter contract, bound to BuyInfoView, that requests buy info by product id.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface BuyInfoPresenter extends BasePresenter2<BuyInfoView> {

    void loadBuyInfo(int productId);
}
