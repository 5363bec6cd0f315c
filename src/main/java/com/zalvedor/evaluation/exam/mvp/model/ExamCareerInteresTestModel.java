/*
 * Fetches the career-interest questions and uploads the answers through the shared service,
 * returning each Observable for the caller to subscribe. The upload's string parameter is named
 * examId and is sent unchanged as a UTF-8 JSON body. Its result carries an ExamCITACBean.
 * Subscriptions are collected through addDisposable and cancelled together by clearDisposables.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import com.zalvedor.common.bean.ExamBaseCITBean;
import com.zalvedor.common.bean.ExamCITACBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.contract.ExamCareerInteresTestContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 职业兴趣测试M层
 */
public final class ExamCareerInteresTestModel implements ExamCareerInteresTestContract.Model {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<ExamBaseCITBean>> getExamCit() {
        return RetrofitClient.INSTANCE.getService().getOccupationInterestQuestion();
    }

    /** Uploads the answers, given as the JSON the screen builds; the answer names the report. */
    @Override
    public Observable<HttpResult<ExamCITACBean>> getExamCitAc(String examId) {
        return RetrofitClient.INSTANCE.getService().uploadOccupationInterest(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), examId));
    }

    @Override
    public void clearDisposables() {
        // Clearing leaves the container usable, so a new fetch can be added after a clear.
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
