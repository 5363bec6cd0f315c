/*
 * Builds the Observable for one page of reports from the shared Retrofit service's
 * listEvaluateReports. It keeps subscriptions in one CompositeDisposable so they can be cancelled
 * together. Nothing is sent until the returned Observable is subscribed.
 */
package com.zalvedor.evaluation.report.mvp.model;

import app.api2.RetrofitClient;
import app.report.contract.EvaluateReportApi;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.EvaluateReportListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class EntranceReportFModel implements EvaluateReportApi {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<EvaluateReportListBean>> fetchReports(int page, int size) {
        return RetrofitClient.INSTANCE.getService().listEvaluateReports(page, size);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void clearDisposables() {
        // clear disposes every held subscription but, unlike dispose, leaves the container open
        // for new ones.
        disposables.clear();
    }
}
