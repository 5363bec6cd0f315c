/*
 * Fetches the index data from the shared service with no arguments and returns the Observable for
 * the caller to subscribe. addDisposable collects subscriptions in one CompositeDisposable.
 * clearDisposables cancels all of them while keeping the container usable.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.IndexInfoApi;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.IndexInfoBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 志愿填报首页M层
 */
public final class PRICAUModel implements IndexInfoApi {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<IndexInfoBean>> getIndexInfo() {
        return RetrofitClient.INSTANCE.getService().getIndexInfo();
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
