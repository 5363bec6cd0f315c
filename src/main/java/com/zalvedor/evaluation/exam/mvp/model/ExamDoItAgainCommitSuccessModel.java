/*
 * Routes the practice analysis screen's four reads to the shared service and returns their
 * Observables unsubscribed. getAnswerSheet and getExamAnalysis take an error-practice record id.
 * getAnswerSheetForPaper and analysePaper take an exam record id and use the same endpoints as the
 * exam analysis model. One CompositeDisposable collects the caller's subscriptions until
 * clearDisposables cancels them.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.ExamAnalysisApi;

import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The practice analysis screen's requests: a handed-in error practice's analysis and answer sheet,
 * and a sitting's answer sheet and analysis.
 */
public final class ExamDoItAgainCommitSuccessModel implements ExamAnalysisApi {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<List<ExamAnswerSheetBean>>> getAnswerSheet(String recordId) {
        // Both answer-sheet methods return the same bean list type, so callers can handle either
        // source the same way.
        return RetrofitClient.INSTANCE.getService().getErrorPracticeAnswerSheet(recordId);
    }

    @Override
    public Observable<HttpResult<PaperAnalyseBean>> analysePaper(String examRecordId, String testPaperId, String questionId, String productId) {
        return RetrofitClient.INSTANCE.getService().getExamAnalysis(examRecordId, testPaperId, questionId, productId);
    }

    @Override
    public Observable<HttpResult<List<ExamAnswerSheetBean>>> getAnswerSheetForPaper(String examRecordId) {
        return RetrofitClient.INSTANCE.getService().getExamAnswerSheet(examRecordId);
    }

    @Override
    public Observable<HttpResult<ExamAnalysisWTBean>> getExamAnalysis(String recordId) {
        // The error-practice analysis arrives as one ExamAnalysisWTBean for the whole record,
        // unlike analysePaper, which asks per question.
        return RetrofitClient.INSTANCE.getService().getErrorPracticeAnalysis(recordId);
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
