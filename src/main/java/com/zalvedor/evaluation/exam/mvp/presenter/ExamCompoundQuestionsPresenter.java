package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.MajorViewBase;

/**
 * The compound question page's presenter: the page makes no requests.
 */
public final class ExamCompoundQuestionsPresenter implements MajorViewBase {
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
