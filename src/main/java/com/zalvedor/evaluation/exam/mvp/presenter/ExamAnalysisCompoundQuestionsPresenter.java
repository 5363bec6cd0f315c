package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.AnalysisViewBase;

/**
 * The analysis page of a compound question: the page makes no requests.
 */
public final class ExamAnalysisCompoundQuestionsPresenter implements AnalysisViewBase {
    public Object view;

    @Override
    public void attachView(Object view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
