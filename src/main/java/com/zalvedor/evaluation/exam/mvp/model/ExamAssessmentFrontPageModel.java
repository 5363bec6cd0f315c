/*
 * Asks the shared service for a test paper's structure, identified by paper id, channel and
 * product id, and returns the Observable unsubscribed. The presenter registers its subscriptions
 * through addDisposable. clearDisposables cancels all of them while keeping the container ready
 * for new ones.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.AssessmentApi;

import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The exam front page's request: the paper's notices and structure.
 */
public final class ExamAssessmentFrontPageModel implements AssessmentApi {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<ExamAssessmentFrontPageData>> getAssessment(int testPaperId, int channel, int productId) {
        return RetrofitClient.INSTANCE.getService().queryTestPaperStructure(testPaperId, channel, productId);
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
