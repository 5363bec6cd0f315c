/*
 * Presenter contract for ProductTestView mirroring the model's load and submit calls.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface ProductTestPresenter extends BasePresenter2<ProductTestView> {

    void loadProductTest(String productId);

    void submitRecord(int productId);
}
