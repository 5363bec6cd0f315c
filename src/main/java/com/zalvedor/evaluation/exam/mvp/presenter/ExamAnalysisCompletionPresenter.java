package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.ListPresenterBase;

/**
 * The analysis page of a written question: the page makes no requests.
 */
public final class ExamAnalysisCompletionPresenter implements ListPresenterBase {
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
