/*
 * Sends a new error practice's settings to the shared service and returns the Observable carrying
 * the created practice. The body comes from ExamActvityModel.json, so it shares that method's
 * UTF-8 JSON encoding. Caller subscriptions go through addDisposable and are cancelled together by
 * clearDisposables.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.ErrorPracticeModel;

import com.zalvedor.common.bean.CreateErrorPracticeBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Creating a practice from the error book, with the choice sent as JSON.
 */
public final class IntelligentopicSelectionModel implements ErrorPracticeModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<CreateErrorPracticeBean>> createErrorPractice(String requestBody) {
        return RetrofitClient.INSTANCE.getService().createErrorPractice(ExamActvityModel.json(requestBody));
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
