/*
 * Fetches the analysis of one question in an exam record from the shared service, keyed by the
 * record and question ids. It hands back the Observable for the presenter to subscribe.
 * Subscriptions added through addDisposable are held together, so clearDisposables can cancel them
 * in one step.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.PaperAnalyseModelB;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The analysis of one question of a sitting, as the error book opens it.
 */
public final class ExamAnalysisOfOnceQuestionModel implements PaperAnalyseModelB {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<PaperAnalyseBean>> queryPaperAnalyse(String examRecordId, String questionId) {
        return RetrofitClient.INSTANCE.getService().getExamAnalysisByQuestion(examRecordId, questionId);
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
