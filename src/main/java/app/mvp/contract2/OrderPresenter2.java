/*
 * Presenter bound to OrderView2, with one void request for each OrderModel2 call, in the same
 * order and with the same parameter types.
 */
package app.mvp.contract2;

import java.util.Map;

import app.ui.base.BasePresenter2;

public interface OrderPresenter2 extends BasePresenter2<OrderView2> {

    void createOrder(Map<String, Object> requestParams);

    void cancelOrder(String orderNo);

    void confirmOrder(int orderNo);

    void deleteOrder(String orderNo);

    void loadTestPaper(int paperId);

    void wxPay(String orderNo, String appId);

    void createCoursePlan(Map<String, Object> requestParams);

    void updateCoursePlan(Map<String, Object> requestParams);

    void submitOrder(Map<String, Object> requestParams);

}
