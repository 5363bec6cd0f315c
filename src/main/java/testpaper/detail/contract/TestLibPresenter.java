/*
 * Declares the presenter requests for a category's test-library products and for collecting one
 * product.
 */
package testpaper.detail.contract;

import app.ui.base.BasePresenter2;

public interface TestLibPresenter extends BasePresenter2<TestLibView> {

    void requestTestLibProducts(String catId);

    void requestCollect(int productId);
}
