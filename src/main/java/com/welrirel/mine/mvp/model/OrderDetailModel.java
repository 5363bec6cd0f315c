/*
 * Maps each OrderModel method onto a single ApiService call from RetrofitClient's shared instance
 * and returns the Observable unsubscribed. Each method's result depends only on the endpoint it
 * forwards to. Orders are keyed in two ways: string order numbers for the detail and the Alipay
 * calls, and numeric order ids for pay status and cancel.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.OrderModel;

import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * The order detail screens' requests: the order, its pre-pay check, cancel, WeChat's and Alipay's
 * payment orders, WeChat's pay status, and the plan or report a paid report order creates.
 */
public final class OrderDetailModel implements OrderModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * deleteOrder goes to checkAlipayOrder with the order number.
     */
    @Override
    public Observable<HttpResult<Object>> deleteOrder(String orderNo) {
        return RetrofitClient.INSTANCE.getService().checkAlipayOrder(orderNo);
    }

    /**
     * deleteCoursePlan goes to queryPayStatus with the numeric order id.
     */
    @Override
    public Observable<HttpResult<Object>> deleteCoursePlan(int orderId) {
        return RetrofitClient.INSTANCE.getService().queryPayStatus(orderId);
    }

    /**
     * refundOrder goes to payByAlipayApp with the order number.
     */
    @Override
    public Observable<HttpResult<Object>> refundOrder(String orderNo) {
        return RetrofitClient.INSTANCE.getService().payByAlipayApp(orderNo);
    }

    @Override
    public Observable<HttpResult<WxPayModel>> createWxPayment(String outTradeNo, String tradeType) {
        return RetrofitClient.INSTANCE.getService().createWxPayOrder(outTradeNo, tradeType);
    }

    @Override
    public Observable<HttpResult<CreateCoursePlanBean>> createCoursePlan(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().createSchemaReport(params);
    }

    @Override
    public Observable<HttpResult<OrderDetailBean>> fetchOrderDetail(String orderNo) {
        return RetrofitClient.INSTANCE.getService().getUserOrderDetail(orderNo);
    }

    /**
     * updateCoursePlanStatus reaches cancelUserOrder, the same endpoint MineOrderModel's
     * cancelOrder uses.
     */
    @Override
    public Observable<HttpResult<Object>> updateCoursePlanStatus(int orderId) {
        return RetrofitClient.INSTANCE.getService().cancelUserOrder(orderId);
    }

    /**
     * updateCoursePlan sends its map to createReport, while createCoursePlan above uses
     * createSchemaReport.
     */
    @Override
    public Observable<HttpResult<CreateCoursePlanBean>> updateCoursePlan(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().createReport(params);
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
