/*
 * Reads and saves the user's filled-in information through the shared service. The read returns a
 * UserRegister inside an HttpResult, and the save posts a JSON string and returns a BaseBean. Both
 * return Observables unsubscribed, and subscriptions the caller registers are cancelled together
 * by clearDisposables.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.UserRegisterApi;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UserRegister;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 完善信息M层: the stored score and subjects, and saving them.
 */
public final class PerfectInformationModel implements UserRegisterApi {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<UserRegister>> getUserRegister() {
        return RetrofitClient.INSTANCE.getService().getFillInfo();
    }

    /** Saves the score and subjects, given as the JSON the screen builds. */
    @Override
    public Observable<BaseBean> postUserRegister(String json) {
        // The string goes unchanged into a body typed as UTF-8 JSON.
        return RetrofitClient.INSTANCE.getService().saveFillInfo(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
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
