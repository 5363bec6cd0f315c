/*
 * Presenter contract for SubjectView that starts the product test load, the keyword search and the
 * record submission.
 */
package app.mvp.contract;

import app.ui.base.BasePresenter2;

public interface SubjectPresenter extends BasePresenter2<SubjectView> {

    void loadProductTest(String productId);

    void searchProduct(String keyword);

    void submitRecord(int productId);
}
