/*
 * Loads one page of reports for the view. createModel supplies a MySelectReportFModel, and
 * loadReports subscribes to its request through subscribeSafely, passing along the model and the
 * view. The result goes to showReports; when getModel returns null, nothing is requested.
 */
package com.zalvedor.evaluation.report.mvp.presenter;

import app.net.ApiObserverKt;
import app.report.contract.MySelectReportApi;
import app.report.contract.MySelectReportPresenter;
import app.report.contract.MySelectReportView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.evaluation.report.mvp.model.MySelectReportFModel;

import kotlin.Unit;

public final class MySelectReportFPresenter extends BasePresenter<MySelectReportApi, MySelectReportView> implements MySelectReportPresenter {

    @Override
    public MySelectReportApi createModel() {
        return new MySelectReportFModel();
    }

    @Override
    public void loadReports(int page, int size) {
        MySelectReportApi model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.fetchReports(page, size), model, getView(), false, result -> {
                // The view is read again when the answer arrives, since it may have been detached
                // meanwhile; a null view drops the result.
                MySelectReportView view = getView();
                if (view != null) {
                    view.showReports(result);
                }
                // The callback is a Kotlin function type returning Unit, so Java must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }
}
