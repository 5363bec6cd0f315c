/*
 * Every CreateOrderPresenter method follows one pattern: check that the model exists, call it, and
 * pass the Observable with a PaymentView method reference to deliver. deliver subscribes through
 * subscribeSafely with false as its flag. Once a result arrives, it re-reads the view and invokes
 * the chosen callback on it. The model comes from createModel as a new ConfirmOrderModel.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.CreateOrderModel;
import app.mvp.contract2.CreateOrderPresenter;
import app.mvp.contract2.PaymentView;
import app.net.ApiObserverKt;

import com.welrirel.mine.mvp.model.ConfirmOrderModel;
import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.BaseBean;

import io.reactivex.Observable;

import java.util.function.BiConsumer;

import kotlin.Unit;

/**
 * Presenter of the order confirmation: each request goes to the model, its answer to one
 * PaymentView callback, looked up when the answer arrives.
 */
public final class ConfirmOrderPresenter extends BasePresenter<CreateOrderModel, PaymentView> implements CreateOrderPresenter {

    @Override
    public void createOrder(int productId, int source) {
        if (getModel() != null) deliver(getModel().createOrder(productId, source), PaymentView::showCreateOrderResult);
    }

    @Override
    public void checkOrder(String orderNo) {
        if (getModel() != null) deliver(getModel().checkOrder(orderNo), PaymentView::showCheckOrderForPayResult);
    }

    @Override
    public void deleteCoursePlan(int orderId) {
        // deleteCoursePlan's reply goes to showQueryPayStatus, matching the queryPayStatus call in
        // ConfirmOrderModel.
        if (getModel() != null) deliver(getModel().deleteCoursePlan(orderId), PaymentView::showQueryPayStatus);
    }

    @Override
    public void refundOrder(String orderNo) {
        if (getModel() != null) deliver(getModel().refundOrder(orderNo), PaymentView::showAliPayAppResult);
    }

    @Override
    public void fetchTestPaperDetail(int productId) {
        if (getModel() != null) deliver(getModel().fetchTestPaperDetail(productId), PaymentView::showTestPaperDetailData);
    }

    @Override
    public void createWxPayment(String outTradeNo, String tradeType) {
        if (getModel() != null) deliver(getModel().createWxPayment(outTradeNo, tradeType), PaymentView::showWeiChatPayAppResult);
    }

    /**
     * Generic over BaseBean so one helper serves every reply type. The BiConsumer takes the view
     * as its first argument, which lets an unbound method reference such as
     * PaymentView::showQueryPayStatus name the callback before any view is known.
     */
    private <T extends BaseBean> void deliver(Observable<T> observable, BiConsumer<PaymentView, T> show) {
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, result -> {
            PaymentView view = getView();
            // If no view is attached at that moment, the result is skipped with no error.
            if (view != null) {
                show.accept(view, result);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public CreateOrderModel createModel() {
        return new ConfirmOrderModel();
    }
}
