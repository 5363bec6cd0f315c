/*
 * Loads one question's analysis. queryPaperAnalyse asks the model for the record and question,
 * subscribes through subscribeSafely, and passes the content to the view when a result comes back.
 * createModel decides that the request goes through ExamAnalysisOfOnceQuestionModel.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.evaluation.exam.mvp.model.ExamAnalysisOfOnceQuestionModel;

import app.exam.contract.PaperAnalyseModelB;
import app.exam.contract.PaperAnalysePresenterB;
import app.exam.contract.PaperAnalyseView2;
import app.net.ApiObserverKt;

import kotlin.Unit;

/**
 * The analysis of one question: requests it and hands it to the view.
 */
public final class ExamAnalysisOfOnceQuestionPresenter extends BasePresenter<PaperAnalyseModelB, PaperAnalyseView2> implements PaperAnalysePresenterB {
    @Override
    public void queryPaperAnalyse(String examRecordId, String questionId) {
        PaperAnalyseModelB model = getModel();
        // With no model, nothing is requested and the view hears nothing.
        if (model == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(model.queryPaperAnalyse(examRecordId, questionId), model, getView(), false, (HttpResult<PaperAnalyseBean> it) -> {
            // The view is read again when the result arrives, so a view gone by then, or a null
            // content, gets no call.
            PaperAnalyseView2 view = getView();
            if (view != null && it.getContent() != null) {
                view.showPaperAnalyse(it.getContent());
            }
            // The callback is a Kotlin function returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public PaperAnalyseModelB createModel() {
        return new ExamAnalysisOfOnceQuestionModel();
    }
}
