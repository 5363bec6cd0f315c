package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.ApiPresenter;

/**
 * The analysis of a choice inside a compound question: the page makes no requests.
 */
public final class ExamAnalysisSingleChoiceQuestionsFuHePresenter implements ApiPresenter {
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
