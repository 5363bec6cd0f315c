/*
 * Loads one page of reports for the view. createModel supplies a VrrReportFModel, and loadReports
 * subscribes to its request through subscribeSafely, passing along the model and the view. The
 * result goes to showReports; when getModel returns null, nothing is requested.
 */
package com.zalvedor.evaluation.report.mvp.presenter;

import app.net.ApiObserverKt;
import app.report.contract.ReferenceReportApi;
import app.report.contract.ReferenceReportPresenter;
import app.report.contract.ReferenceReportView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.evaluation.report.mvp.model.VrrReportFModel;

import kotlin.Unit;

public final class VrrReportFPresenter extends BasePresenter<ReferenceReportApi, ReferenceReportView> implements ReferenceReportPresenter {

    @Override
    public ReferenceReportApi createModel() {
        return new VrrReportFModel();
    }

    @Override
    public void loadReports(int page, int size) {
        ReferenceReportApi model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.fetchReports(page, size), model, getView(), false, result -> {
                // The view is read again when the answer arrives, since it may have been detached
                // meanwhile; a null view drops the result.
                ReferenceReportView view = getView();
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
