package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.EmptyPresenter;

/**
 * The choice question page's presenter: the page makes no requests.
 */
public final class ExamSingleChoiceQuestionsPresenter implements EmptyPresenter {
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
