/*
 * Maps each CreateOrderModel request onto one ApiService call from RetrofitClient's shared
 * instance. The Observable is returned without subscribing, so the presenter decides when to
 * subscribe. The service is looked up again on every call rather than kept in a field. The
 * subscriptions the presenter hands back are held in this instance's CompositeDisposable, and
 * clearDisposables drops them together.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.CreateOrderModel;

import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The order confirmation's requests: the product, the order, the pre-pay check, WeChat's and
 * Alipay's payment orders and WeChat's pay status.
 */
public final class ConfirmOrderModel implements CreateOrderModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<CreateOrderResult>> createOrder(int productId, int source) {
        return RetrofitClient.INSTANCE.getService().createOrder(productId, source);
    }

    /**
     * checkOrder is served by the checkAlipayOrder endpoint, keyed by the order number string.
     */
    @Override
    public Observable<HttpResult<Object>> checkOrder(String orderNo) {
        return RetrofitClient.INSTANCE.getService().checkAlipayOrder(orderNo);
    }

    /**
     * deleteCoursePlan is answered by queryPayStatus with the numeric order id.
     */
    @Override
    public Observable<HttpResult<Object>> deleteCoursePlan(int orderId) {
        return RetrofitClient.INSTANCE.getService().queryPayStatus(orderId);
    }

    /**
     * refundOrder sends the order number to payByAlipayApp.
     */
    @Override
    public Observable<HttpResult<Object>> refundOrder(String orderNo) {
        return RetrofitClient.INSTANCE.getService().payByAlipayApp(orderNo);
    }

    @Override
    public Observable<HttpResult<TestPaperDetailBean>> fetchTestPaperDetail(int productId) {
        return RetrofitClient.INSTANCE.getService().getProductDetail(productId);
    }

    @Override
    public Observable<HttpResult<WxPayModel>> createWxPayment(String outTradeNo, String tradeType) {
        return RetrofitClient.INSTANCE.getService().createWxPayOrder(outTradeNo, tradeType);
    }

    /**
     * clear() disposes every held subscription but leaves the container usable, so later
     * addDisposable calls still register.
     */
    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
