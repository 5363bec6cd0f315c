/*
 * Backs a user registration form with a PerfectInformationModel. One method posts the caller's
 * JSON and the other reads the stored registration; each subscribes with subscribeSafely and hands
 * the reply to the view. The two calls are independent and share only the model and view. Each
 * returns early without a request when the model or its Observable is null.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.UserRegisterApi;
import app.exam.contract.UserRegisterPresenter;
import app.exam.contract.UserRegisterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UserRegister;
import com.zalvedor.evaluation.exam.mvp.model.PerfectInformationModel;

import io.reactivex.Observable;

public final class PerfectInformationPresenter extends BasePresenter<UserRegisterApi, UserRegisterView> implements UserRegisterPresenter {
    @Override
    public UserRegisterApi createModel() {
        return new PerfectInformationModel();
    }

    @Override
    public void saveInformation(String json) {
        if(getModel() == null)return;
        // The post reply is a plain BaseBean, not an HttpResult, so there is no content to unwrap
        // and it goes to the view as it is.
        Observable<BaseBean> observable = getModel().postUserRegister(json);
        if(observable == null)return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<BaseBean, Unit>() {
            @Override
            public Unit invoke(BaseBean baseBean) {
                // Only the view is checked here, so a BaseBean carrying a failure still reaches
                // saveInformation.
                if (getView() != null) getView().saveInformation(baseBean);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void loadUserRegister() {
        if(getModel() == null) return;
        // getUserRegister takes no arguments; the registration is read back from the model without
        // any input from the caller.
        Observable<HttpResult<UserRegister>> observable = getModel().getUserRegister();
        if(observable== null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<UserRegister>, Unit>() {
            @Override
            public Unit invoke(HttpResult<UserRegister> userRegisterHttpResult) {
                // Only a non-null registration reaches userRegister, so a reply without content
                // leaves the form as it was.
                if (userRegisterHttpResult.getContent() != null && getView() != null)
                    getView().userRegister(userRegisterHttpResult.getContent());
                return Unit.INSTANCE;
            }
        });
    }
}
