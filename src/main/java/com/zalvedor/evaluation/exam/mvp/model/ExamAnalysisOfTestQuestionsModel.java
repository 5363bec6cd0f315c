/*
 * Maps the analysis screen's five requests onto the shared service, each returning its Observable
 * without subscribing. Two sources feed the screen. An exam record is read through
 * getExamAnswerSheet and getExamAnalysis. An error-practice record is read through
 * getErrorPracticeAnswerSheet and getErrorPracticeAnalysis. markQuestion serves both. One
 * CompositeDisposable holds the caller's subscriptions until clearDisposables.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.AnswerSheetModel;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The analysis screen's requests: a sitting's answer sheet and analysis, marks, and the same for
 * an error practice set.
 */
public final class ExamAnalysisOfTestQuestionsModel implements AnswerSheetModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<List<ExamAnswerSheetBean>>> queryAnswerSheet(String examRecordId) {
        return RetrofitClient.INSTANCE.getService().getExamAnswerSheet(examRecordId);
    }

    @Override
    public Observable<HttpResult<PaperAnalyseBean>> queryPaperAnalyse(String examRecordId, String testPaperId, String questionId, String productId) {
        // All four ids go through as strings, including testPaperId, which submitAnswer takes as
        // an int.
        return RetrofitClient.INSTANCE.getService().getExamAnalysis(examRecordId, testPaperId, questionId, productId);
    }

    @Override
    public Observable<BaseBean> submitAnswer(int testPaperId, String questionId, Integer type) {
        return RetrofitClient.INSTANCE.getService().markQuestion(testPaperId, questionId, type);
    }

    @Override
    public Observable<HttpResult<List<ExamAnswerSheetBean>>> queryAnalysisSheet(String recordId) {
        // Takes an error-practice record id, not an exam record id, yet it returns the same
        // answer-sheet bean list as queryAnswerSheet.
        return RetrofitClient.INSTANCE.getService().getErrorPracticeAnswerSheet(recordId);
    }

    @Override
    public Observable<HttpResult<ExamAnalysisWTBean>> queryWrongTopicAnalysis(String recordId) {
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
