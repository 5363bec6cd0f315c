/*
 * Loads the order list and cancels single orders through MineOrderModel, handing each HttpResult
 * to OrderListView. Both methods fetch the model, request an Observable and stop silently if
 * either is null. They then subscribe with ApiObserverKt.subscribeSafely, passing true as the
 * fourth argument. The callbacks look the view up through viewOf when results arrive. The cancel
 * result goes to the generic showResult, so refreshing the list after a cancel is left to the
 * view.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.OrderListModel;
import app.mvp.contract2.OrderListPresenter;
import app.mvp.contract2.OrderListView;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderListBean;
import com.welrirel.mine.mvp.model.MineOrderModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Coordinator that loads and mutates order data.
 */
public final class MineOrderPresenter extends BasePresenter<OrderListModel, OrderListView>
        implements OrderListPresenter {

    @Override
    public void fetchOrderList(Map<String, Object> map) {
        // No model means no request and no call to showOrderList.
        OrderListModel model = getModel();
        if (model == null) {
            return;
        }
        // The map is handed to the model unchanged, and its keys and values are chosen by the
        // caller.
        Observable<HttpResult<OrderListBean>> observable = model.fetchOrderList(map);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true,
            new Function1<HttpResult<OrderListBean>, Unit>() {
                @Override
                public Unit invoke(HttpResult<OrderListBean> result) {
                    OrderListView view = viewOf(MineOrderPresenter.this);
                    if (view != null) {
                        view.showOrderList(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public void cancelOrder(int orderId) {
        OrderListModel model = getModel();
        if (model == null) {
            return;
        }
        Observable<HttpResult<Object>> observable = model.cancelOrder(orderId);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true,
            new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    // The view is resolved at delivery time, and a null view drops the cancel
                    // result.
                    OrderListView view = viewOf(MineOrderPresenter.this);
                    if (view != null) {
                        view.showResult(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public OrderListModel createModel() {
        // Builds the MineOrderModel used by both calls.
        return new MineOrderModel();
    }

    private static OrderListView viewOf(MineOrderPresenter presenter) {
        return presenter.getView();
    }
}
