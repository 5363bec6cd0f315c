/*
 * Forwards a feedback map to the shared service and returns the Observable for the caller to
 * subscribe. Subscriptions the caller registers with addDisposable sit in one CompositeDisposable.
 * clearDisposables cancels them while keeping the container open for new ones.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.contract.ScoreContract;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Sends a satisfaction score. Click points have no endpoint, so clickEvent makes no request.
 */
public final class ScoreModel implements ScoreContract.Model {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<Object>> submitFeedback(Map<String, Object> map) {
        // The map is handed over as is, with whatever keys and values the screen put in.
        return RetrofitClient.INSTANCE.getService().submitFeedback(map);
    }

    @Override
    public Observable<HttpResult<Object>> clickEvent(String eventCode, int type) {
        return null;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
