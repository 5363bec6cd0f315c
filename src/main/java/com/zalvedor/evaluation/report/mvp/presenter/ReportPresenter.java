package com.zalvedor.evaluation.report.mvp.presenter;

import app.report.contract.ReportPresenterBase;

/**
 * The reports tab's presenter: the tab loads nothing itself, its pages do.
 */
public final class ReportPresenter implements ReportPresenterBase {
    public Object view;

    @Override
    public void attachView(Object view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
