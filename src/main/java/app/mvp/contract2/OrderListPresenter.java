/*
 * Extends BasePresenter2 with OrderListView and takes the same map and int id as OrderListModel.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface OrderListPresenter extends BasePresenter2<OrderListView> {

    void fetchOrderList(Map<String, Object> params);
    void cancelOrder(int orderId);

}
