/*
 * Posts a report request as a UTF-8 JSON body and returns the report Observable unsubscribed. The
 * request lives in a package-visible static method, so the post-hand-in model reaches the same
 * endpoint without an instance. queryExamReport just calls it. Subscriptions added by the caller
 * share one CompositeDisposable.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.ExamReportModel;

import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The report of a paper, asked for with a JSON body.
 */
public final class ExamViewReportModel implements ExamReportModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static and needs no instance, so it holds no subscriptions of its own.
     */
    static Observable<HttpResult<ExamViewReportData>> report(String json) {
        return RetrofitClient.INSTANCE.getService().getNineOneReport(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    @Override
    public Observable<HttpResult<ExamViewReportData>> queryExamReport(String json) {
        return report(json);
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
