package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.MajorPresenterBase;

/**
 * The photo viewer's presenter: the viewer makes no requests.
 */
public final class ExamWatchPictrueActivityPresenter implements MajorPresenterBase {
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
