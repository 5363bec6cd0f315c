package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.UploadViewBase;

/**
 * The analysis of a written part of a compound question: the page makes no requests.
 */
public final class ExamAnalysisCompletionFuHePresenter implements UploadViewBase {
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
