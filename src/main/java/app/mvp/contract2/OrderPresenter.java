/*
 * Extends BasePresenter2 with OrderView, and each of its eight void methods has the same name and
 * parameters as an OrderModel method.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface OrderPresenter extends BasePresenter2<OrderView> {
    void deleteOrder(String id);
    void deleteCoursePlan(int courseId);
    void refundOrder(String id);
    void createWxPayment(String orderCode,String outTradeNo);
    void createCoursePlan(Map<String, Object> params);
    void fetchOrderDetail(String id);
    void updateCoursePlanStatus(int courseId);
    void updateCoursePlan(Map<String, Object> params);
}
