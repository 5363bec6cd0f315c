/*
 * Requests a test's front page from the shared service by test type and channel, and returns the
 * Observable for the presenter to subscribe. Subscriptions registered with addDisposable are held
 * in one CompositeDisposable. clearDisposables cancels them and keeps the container usable.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.AssessmentFrontPageApi;

import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 测评前置页M层
 */
public final class ExamIQFrontActivityModel implements AssessmentFrontPageApi {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The front page of a test: state is its type (1 major, 2 subject interest, 3 career interest), flag the channel. */
    @Override
    public Observable<HttpResult<ExamAssessmentFrontPageData>> getAssessmentFrontPage(int state, int flag) {
        // Both ints pass through unchecked to the home-page query.
        return RetrofitClient.INSTANCE.getService().queryHomePage(state, flag);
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
