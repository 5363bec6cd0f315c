package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.PlainPresenter;

/**
 * The analysis page of a choice question: the page makes no requests.
 */
public final class ExamAnalysisSingleChoiceQuestionsPresenter implements PlainPresenter {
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
