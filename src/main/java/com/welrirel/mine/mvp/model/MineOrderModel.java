/*
 * Order list requests: fetchOrderList passes the caller's parameter map to listUserOrders as is,
 * so paging and filter keys come from the caller. cancelOrder sends a numeric order id to
 * cancelUserOrder.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.OrderListModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/** The order list's requests: a page of the student's orders, and cancelling one. */
public final class MineOrderModel implements OrderListModel {

    /**
     * Holds the Disposables the presenter registers via addDisposable until clearDisposables
     * disposes them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<OrderListBean>> fetchOrderList(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().listUserOrders(params);
    }

    @Override
    public Observable<HttpResult<Object>> cancelOrder(int orderId) {
        return RetrofitClient.INSTANCE.getService().cancelUserOrder(orderId);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
