/*
 * Declares fetching an order list from a parameter map and cancelling an order by int id, each
 * returned as an Observable of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderListModel  extends DisposableView {
    Observable<HttpResult<OrderListBean>> fetchOrderList(Map<String, Object> params);
    Observable<HttpResult<Object>> cancelOrder(int orderId);
}
