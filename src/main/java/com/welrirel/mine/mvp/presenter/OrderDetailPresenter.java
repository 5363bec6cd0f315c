/*
 * Turns order screen actions into network requests and sends each reply back to the screen. Every
 * public method checks its reference arguments for null, asks the OrderModel for an Observable of
 * HttpResult, subscribes to it through ApiObserverKt.subscribeSafely, and passes the reply to one
 * OrderView callback. The model and view both come from BasePresenter through getModel and
 * getView. If the model or its Observable is null, no request is made and no callback runs. If no
 * view is attached when a reply arrives, that reply is dropped. The class keeps no fields, so
 * calls share no state and may come in any order.
 */
package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.OrderModel;
import app.mvp.contract2.OrderPresenter;
import app.mvp.contract2.OrderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderDetailBean;
import com.zalvedor.common.bean.WxPayModel;
import com.welrirel.mine.mvp.model.OrderDetailModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has no fields of its own, so the model and view held by BasePresenter are the only state that
 * request methods and reply callbacks share.
 */
public final class OrderDetailPresenter extends BasePresenter<OrderModel,OrderView> implements OrderPresenter {



    /**
     * Checks orderNo with Intrinsics first, so a null makes the call throw before any model or
     * network work starts.
     */
    @Override
    public void fetchOrderDetail(String  orderNo) {
        Intrinsics.checkParameterIsNotNull(orderNo,"orderNo");
        OrderModel model = getModel();
        // A null model ends the call at once, with no request and no callback to the view.
        if (model != null) {
            Observable<HttpResult<OrderDetailBean>> observable = model.fetchOrderDetail(orderNo);
            // If the model gives back a null Observable, the call ends quietly just like a null
            // model.
            if (observable != null) {
                // The fourth argument is true here and in updateCoursePlanStatus, and false in the
                // other request methods of this class. getView() is passed now, and it is read
                // again inside onResult when the reply arrives.
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<? extends OrderDetailBean>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends OrderDetailBean> httpResult) {
                        // The cast from HttpResult<? extends OrderDetailBean> to
                        // HttpResult<OrderDetailBean> is unchecked and only narrows the generic
                        // type, so at run time it is the same object.
                        onResult((HttpResult<OrderDetailBean>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<OrderDetailBean> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        // Because getView() is read only when the reply arrives, a view that has
                        // gone by then gets nothing and the reply is discarded.
                        if (view != null) {
                            view.onOrderDetail(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Follows the same path as fetchOrderDetail, but passes false to subscribeSafely and hands
     * back a reply whose body is typed only as Object.
     */
    @Override
    public void deleteOrder(String  orderNo) {
        Intrinsics.checkParameterIsNotNull(orderNo,"orderNo");
        OrderModel model = getModel();
        if (model != null) {
            Observable<HttpResult<Object>> observable = model.deleteOrder(orderNo);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends Object> httpResult) {
                        onResult(httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<? extends Object> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        if (view != null) {
                            // Narrowing HttpResult<? extends Object> to HttpResult<Object> is an
                            // unchecked generic cast and checks nothing at run time.
                            view.onOrderCancelled((HttpResult<Object>) it);
                        }
                    }

                });
            }
        }
    }

    /**
     * orderId is a primitive int, so there is no null check, and any value, including 0 or a
     * negative number, goes straight to the model.
     */
    @Override
    public void deleteCoursePlan(int  orderId) {
        OrderModel model = getModel();
        if (model != null) {
            Observable<HttpResult<Object>> observable = model.deleteCoursePlan(orderId);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends Object> httpResult) {
                        onResult(httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<? extends Object> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        if (view != null) {
                            view.onOrderRefunded((HttpResult<Object>) it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Checks orderNo for null, then runs the same model, subscribe and callback sequence as
     * deleteOrder, with false as the flag.
     */
    @Override
    public void refundOrder(String  orderNo) {
        Intrinsics.checkParameterIsNotNull(orderNo,"orderNo");
        OrderModel model = getModel();
        if (model != null) {
            Observable<HttpResult<Object>> observable = model.refundOrder(orderNo);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends Object> httpResult) {
                        onResult(httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<? extends Object> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        if (view != null) {
                            view.onCoursePlanStatusUpdated((HttpResult<Object>) it);
                        }
                    }

                });
            }
        }
    }

    /**
     * The two arguments are checked in order. If both are null, the exception names outTradeNo,
     * because tradeType is never reached.
     */
    @Override
    public void createWxPayment(String  outTradeNo,String  tradeType) {
        Intrinsics.checkParameterIsNotNull(outTradeNo,"outTradeNo");
        Intrinsics.checkParameterIsNotNull(tradeType,"tradeType");
        OrderModel model = getModel();
        if (model != null) {
            Observable<HttpResult<WxPayModel>> observable = model.createWxPayment(outTradeNo,tradeType);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends WxPayModel>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends WxPayModel> httpResult) {
                        // An unchecked generic cast that only lets the reply type as
                        // HttpResult<WxPayModel> for onWxPayment.
                        onResult((HttpResult<WxPayModel>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<WxPayModel> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        if (view != null) {
                            view.onWxPayment(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Only the map reference is checked. Its keys and values go to the model untouched, so an
     * empty map still leads to a request.
     */
    @Override
    public void createCoursePlan(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        OrderModel model = getModel();
        if (model != null) {
            Observable<HttpResult<CreateCoursePlanBean>> observable = model.createCoursePlan(map);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends CreateCoursePlanBean>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends CreateCoursePlanBean> httpResult) {
                        onResult((HttpResult<CreateCoursePlanBean>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<CreateCoursePlanBean> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        if (view != null) {
                            view.onCoursePlanCreated(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Takes an int like deleteCoursePlan, so it has no null check. Like fetchOrderDetail, it
     * passes true to subscribeSafely.
     */
    @Override
    public void updateCoursePlanStatus(int  orderId) {
        OrderModel model = getModel();
        if (model != null) {
            Observable<HttpResult<Object>> observable = model.updateCoursePlanStatus(orderId);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<? extends Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends Object> httpResult) {
                        onResult(httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<? extends Object> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        if (view != null) {
                            view.onCoursePlanDeleted((HttpResult<Object>) it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Uses the same request shape and result type, CreateCoursePlanBean, as createCoursePlan, but
     * calls model.updateCoursePlan and reports through onCoursePlanUpdated.
     */
    @Override
    public void updateCoursePlan(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        OrderModel model = getModel();
        if (model != null) {
            Observable<HttpResult<CreateCoursePlanBean>> observable = model.updateCoursePlan(map);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends CreateCoursePlanBean>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends CreateCoursePlanBean> httpResult) {
                        onResult((HttpResult<CreateCoursePlanBean>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<CreateCoursePlanBean> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OrderView view = getView();
                        if (view != null) {
                            view.onCoursePlanUpdated(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Each call makes a new OrderDetailModel, typed as the OrderModel contract that the request
     * methods use.
     */
    @Override
    public OrderModel createModel() {
        return new OrderDetailModel();
    }
}
