/*
 * Callbacks for an order list screen: one for the OrderListBean list, and a generic showResult for
 * calls whose payload is untyped.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderListBean;

import app.ui.base.BaseView;

public interface OrderListView extends BaseView {
    
    void showOrderList(HttpResult<OrderListBean> result);
    
    void showResult(HttpResult<Object> result);
}
