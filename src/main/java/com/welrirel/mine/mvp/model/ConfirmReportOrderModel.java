/*
 * Turns each OrderModel2 request into one ApiService call from RetrofitClient's shared instance
 * and returns the Observable without subscribing. Map-based methods pass the caller's parameter
 * map through unchanged, so the keys the server expects are set by whoever builds the map. Two
 * order-creation paths exist: createOrder reaches createReportOrder and submitOrder reaches
 * createReportOrderNew, and both yield CreateOrderResult. The subscriptions handed back are held
 * in this instance's CompositeDisposable until clearDisposables.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.OrderModel2;

import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * The report order confirmation's requests: the product, the report order (from a paper's report,
 * or the new kind for plans and volunteer reports), the pre-pay check, WeChat's and Alipay's
 * payment orders, WeChat's pay status, and the plan or volunteer report a paid order creates.
 */
public final class ConfirmReportOrderModel implements OrderModel2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<CreateOrderResult>> createOrder(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().createReportOrder(params);
    }

    /**
     * cancelOrder is served by checkAlipayOrder with the order number.
     */
    @Override
    public Observable<HttpResult<Object>> cancelOrder(String orderNo) {
        return RetrofitClient.INSTANCE.getService().checkAlipayOrder(orderNo);
    }

    /**
     * confirmOrder maps to queryPayStatus, keyed by the numeric order id.
     */
    @Override
    public Observable<HttpResult<Object>> confirmOrder(int orderId) {
        return RetrofitClient.INSTANCE.getService().queryPayStatus(orderId);
    }

    /**
     * deleteOrder maps to payByAlipayApp with the order number.
     */
    @Override
    public Observable<HttpResult<Object>> deleteOrder(String orderNo) {
        return RetrofitClient.INSTANCE.getService().payByAlipayApp(orderNo);
    }

    @Override
    public Observable<HttpResult<TestPaperDetailBean>> loadTestPaper(int productId) {
        return RetrofitClient.INSTANCE.getService().getProductDetail(productId);
    }

    @Override
    public Observable<HttpResult<WxPayModel>> wxPay(String outTradeNo, String tradeType) {
        return RetrofitClient.INSTANCE.getService().createWxPayOrder(outTradeNo, tradeType);
    }

    /**
     * createCoursePlan goes to createSchemaReport, and updateCoursePlan below goes to
     * createReport. Both return CreateCoursePlanBean, so a caller can tell the two replies apart
     * only by which method it called.
     */
    @Override
    public Observable<HttpResult<CreateCoursePlanBean>> createCoursePlan(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().createSchemaReport(params);
    }

    @Override
    public Observable<HttpResult<CreateCoursePlanBean>> updateCoursePlan(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().createReport(params);
    }

    @Override
    public Observable<HttpResult<CreateOrderResult>> submitOrder(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().createReportOrderNew(params);
    }

    /**
     * clear() rather than dispose() keeps the container reusable after the screen clears it.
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
