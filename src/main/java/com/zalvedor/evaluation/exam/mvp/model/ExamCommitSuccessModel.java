/*
 * Serves the screen shown after a hand-in with two requests. One asks for a record's question
 * analysis by record, paper, question and product ids. The other posts a report request as JSON.
 * Both return Observables unsubscribed, and the caller's subscriptions share one
 * CompositeDisposable.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.module.evaluation.exam.mvp.contract.CommitSuccessModel;

import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * After a hand-in: the sitting's analysis and its report.
 */
public final class ExamCommitSuccessModel implements CommitSuccessModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<PaperAnalyseBean>> queryPaperAnalyse(String examRecordId, String testPaperId, String questionId, String productId) {
        return RetrofitClient.INSTANCE.getService().getExamAnalysis(examRecordId, testPaperId, questionId, productId);
    }

    @Override
    public Observable<HttpResult<ExamViewReportData>> queryExamViewReport(String json) {
        // Delegates to ExamViewReportModel's static helper, so this screen and the report screen
        // post the same body to the same endpoint.
        return ExamViewReportModel.report(json);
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
