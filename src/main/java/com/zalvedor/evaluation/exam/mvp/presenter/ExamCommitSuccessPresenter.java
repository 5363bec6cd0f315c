/*
 * Requests a paper analysis and an exam view report. Each method gets an Observable from the
 * model, subscribes through ApiObserverKt.subscribeSafely and hands the response to the view. A
 * null model or null Observable makes the call do nothing.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.module.evaluation.exam.mvp.contract.CommitSuccessModel;
import app.module.evaluation.exam.mvp.contract.CommitSuccessPresenter;
import app.module.evaluation.exam.mvp.contract.CommitSuccessView;

import app.net.ApiObserverKt;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.evaluation.exam.mvp.model.ExamCommitSuccessModel;

import io.reactivex.Observable;

/**
 * 提交成功
 */
public final class ExamCommitSuccessPresenter
        extends BasePresenter<CommitSuccessModel, CommitSuccessView>
        implements CommitSuccessPresenter {
    @Override
    public CommitSuccessModel createModel() {
        return new ExamCommitSuccessModel();
    }

    @Override
    public void queryPaperAnalyse(String examRecordId, String testPaperId, String questionId, String productId) {
        CommitSuccessModel m = getModel();
        if (m != null) {
            Observable<HttpResult<PaperAnalyseBean>> ob = m.queryPaperAnalyse(examRecordId, testPaperId, questionId, productId);
            if (ob != null) {
                // The whole HttpResult goes to the view with no content or success check, so the
                // view itself must cope with failed or empty responses.
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
                    CommitSuccessView v = getView();
                    if (v != null) {
                        v.showPaperAnalyse(it);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void queryExamViewReport(String toJson) {
        CommitSuccessModel m = getModel();
        if (m != null) {
            Observable<HttpResult<ExamViewReportData>> ob = m.queryExamViewReport(toJson);
            if (ob != null) {
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
                    CommitSuccessView v = getView();
                    if (v != null) {
                        v.showExamViewReport(it);
                    }
                    // Unit.INSTANCE satisfies the Kotlin Unit return type of the callback.
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
