/*
 * Loads one exam report for the report screen. It sends the caller's JSON through an
 * ExamViewReportModel, subscribes with subscribeSafely and shows the reply's content on the view.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.ExamReportModel;
import app.exam.contract.ExamReportPresenter;
import app.exam.contract.ExamReportView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.model.ExamViewReportModel;

import io.reactivex.Observable;

public final class ExamViewReportPresenter extends BasePresenter<ExamReportModel,ExamReportView> implements ExamReportPresenter {


    @Override
    public ExamReportModel createModel() {
        return new ExamViewReportModel();
    }

    @Override
    public void queryExamReport(String json) {
        if (getModel() == null) return;
        // No request is made when there is no model or when the model yields no Observable.
        Observable<HttpResult<ExamViewReportData>> observable = getModel().queryExamReport(json);
        if(observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<ExamViewReportData>, Unit>() {
            @Override
            public Unit invoke(HttpResult<ExamViewReportData> examViewReportDataHttpResult) {
                // A reply without content is dropped silently, with no toast and no view call. The
                // view is only called when there is a report to show.
                if (examViewReportDataHttpResult.getContent() == null)return Unit.INSTANCE;
                if (getView() != null) getView().showExamReport(examViewReportDataHttpResult.getContent());
                return Unit.INSTANCE;
            }
        });
    }
}
