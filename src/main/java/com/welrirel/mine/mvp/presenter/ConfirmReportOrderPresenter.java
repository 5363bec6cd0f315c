/*
 * Each OrderPresenter2 method checks for a model, asks it for the request's Observable, and passes
 * that with an OrderView2 method reference to deliver. deliver subscribes via subscribeSafely with
 * false as its flag. The view is looked up when the answer arrives, not when the request starts.
 * Three kinds of creation result have their own callbacks: the report order, the newer report
 * order, and the plan or volunteer report a paid order creates.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.OrderModel2;
import app.mvp.contract2.OrderPresenter2;
import app.mvp.contract2.OrderView2;
import app.net.ApiObserverKt;

import com.welrirel.mine.mvp.model.ConfirmReportOrderModel;
import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;
import java.util.function.BiConsumer;

import kotlin.Unit;

/**
 * Presenter of the report order confirmation: each request goes to the model, its answer to one
 * OrderView2 callback, looked up when the answer arrives.
 */
public final class ConfirmReportOrderPresenter extends BasePresenter<OrderModel2, OrderView2> implements OrderPresenter2 {

    @Override
    public void createOrder(Map<String, Object> params) {
        // createOrder and submitOrder both yield CreateOrderResult but reach different callbacks,
        // showCreateReportOrderResult and showCreateReportOrderNewResult, so the view can tell
        // which path made the order.
        if (getModel() != null) deliver(getModel().createOrder(params), OrderView2::showCreateReportOrderResult);
    }

    @Override
    public void cancelOrder(String orderNo) {
        if (getModel() != null) deliver(getModel().cancelOrder(orderNo), OrderView2::showCheckOrderForPayResult);
    }

    @Override
    public void confirmOrder(int orderId) {
        if (getModel() != null) deliver(getModel().confirmOrder(orderId), OrderView2::showQueryPayStatus);
    }

    @Override
    public void deleteOrder(String orderNo) {
        if (getModel() != null) deliver(getModel().deleteOrder(orderNo), OrderView2::showAliPayAppResult);
    }

    @Override
    public void loadTestPaper(int productId) {
        if (getModel() != null) deliver(getModel().loadTestPaper(productId), OrderView2::showTestPaperDetailData);
    }

    @Override
    public void wxPay(String orderNo, String tradeType) {
        if (getModel() != null) deliver(getModel().wxPay(orderNo, tradeType), OrderView2::showWeiChatPayAppResult);
    }

    @Override
    public void createCoursePlan(Map<String, Object> params) {
        if (getModel() != null) deliver(getModel().createCoursePlan(params), OrderView2::showCreateSchemaReport);
    }

    @Override
    public void updateCoursePlan(Map<String, Object> params) {
        // updateCoursePlan's CreateCoursePlanBean goes to showCreateVolunteerReport, while
        // createCoursePlan's reply of the same type goes to showCreateSchemaReport.
        if (getModel() != null) deliver(getModel().updateCoursePlan(params), OrderView2::showCreateVolunteerReport);
    }

    @Override
    public void submitOrder(Map<String, Object> params) {
        if (getModel() != null) deliver(getModel().submitOrder(params), OrderView2::showCreateReportOrderNewResult);
    }

    /**
     * The BiConsumer's first argument is the view, so the unbound method reference picks the
     * callback and the view is supplied only at delivery time.
     */
    private <T extends BaseBean> void deliver(Observable<T> observable, BiConsumer<OrderView2, T> show) {
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, result -> {
            OrderView2 view = getView();
            if (view != null) {
                show.accept(view, result);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public OrderModel2 createModel() {
        return new ConfirmReportOrderModel();
    }
}
