/*
 * Sends the two registration requests, sending a message code and registering the user, each built
 * from a field map. Each method gets an Observable from the RegisterUserModel, subscribes through
 * ApiObserverKt.subscribeSafely, and passes the HttpResult to one RegisterUserView callback. If
 * the model or its Observable is null, no request is made. If no view is attached when a reply
 * arrives, it is dropped.
 */
package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.RegisterUserModel;
import app.mvp.contract2.RegisterUserPresenter;
import app.mvp.contract2.RegisterUserView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.RegisterResultBean;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.welrirel.mine.mvp.model.RegisterModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has no fields of its own, so the two request methods share only BasePresenter's model and view.
 */
public final  class RegisterPresenter extends BasePresenter<RegisterUserModel, RegisterUserView> implements RegisterUserPresenter {

    /**
     * Only the map reference is checked for null, and its contents go to the model unchanged. It
     * passes false to subscribeSafely.
     */
    @Override
    public void sendMsgCode(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        RegisterUserModel model = getModel();
        if (model != null) {
            Observable<HttpResult<SendMsgCodeBean>> observable = model.sendMsgCode(map);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<? extends SendMsgCodeBean>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends SendMsgCodeBean> httpResult) {
                        // An unchecked generic cast that only narrows the type for onSendMsgCode
                        // and leaves the object unchanged.
                        onResult((HttpResult<SendMsgCodeBean>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<SendMsgCodeBean> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        RegisterUserView view = getView();
                        if (view != null) {
                            view.onSendMsgCode(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Works the same way as sendMsgCode, but passes true to subscribeSafely and reports a
     * RegisterResultBean through onRegistered.
     */
    @Override
    public void registerUser(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        RegisterUserModel model = getModel();
        if (model != null) {
            Observable<HttpResult<RegisterResultBean>> observable = model.registerUser(map);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<? extends RegisterResultBean>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<? extends RegisterResultBean> httpResult) {
                        onResult((HttpResult<RegisterResultBean>) httpResult);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(HttpResult<RegisterResultBean> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        RegisterUserView view = getView();
                        // If the view has detached before the reply arrives, the registration
                        // result is dropped.
                        if (view != null) {
                            view.onRegistered(it);
                        }
                    }

                });
            }
        }
    }

    /**
     * Each call makes a new RegisterModel, typed as the RegisterUserModel contract.
     */
    @Override
    public RegisterUserModel createModel() {
        return new RegisterModel();
    }
}
