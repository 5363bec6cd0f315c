/*
 * Builds the Observable for one page of reports from getOccupationInterestReports, which takes its
 * paging as a JSON body rather than as two arguments. Subscriptions are kept in one
 * CompositeDisposable so they can be cancelled together.
 */
package com.zalvedor.evaluation.report.mvp.model;

import app.api2.RetrofitClient;
import app.report.contract.OccupationInterestApi;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OccupationInterestReportsBean;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class PitReportModel implements OccupationInterestApi {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<OccupationInterestReportsBean>> fetchReports(int page, int size) {
        // Both numbers are ints, so plain concatenation gives valid JSON: page 2 with size 10
        // sends {"pageNum":2,"pageSize":10}.
        return RetrofitClient.INSTANCE.getService().getOccupationInterestReports(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"pageNum\":" + page + ",\"pageSize\":" + size + "}"));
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
