/*
 * Extends BasePresenter2 with PaymentView, and each void method takes the same arguments as the
 * CreateOrderModel method of the same name.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface CreateOrderPresenter extends BasePresenter2<PaymentView> {

    void createOrder(int courseId,int orderId);
    void checkOrder(String orderCode);
    void deleteCoursePlan(int courseId);
    void refundOrder(String orderCode);
    void fetchTestPaperDetail(int planId);
    void createWxPayment(String orderCode,String outTradeNo);
}
