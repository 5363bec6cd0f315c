/*
 * Loads one page of reports for the view. createModel supplies an EntranceReportFModel, and
 * loadReports subscribes to its request through subscribeSafely, passing along the model and the
 * view. The result goes to showReports; when getModel returns null, nothing is requested.
 */
package com.zalvedor.evaluation.report.mvp.presenter;

import app.net.ApiObserverKt;
import app.report.contract.EvaluateReportApi;
import app.report.contract.EvaluateReportPresenter;
import app.report.contract.EvaluateReportView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.evaluation.report.mvp.model.EntranceReportFModel;

import kotlin.Unit;

public final class EntranceReportFPresenter extends BasePresenter<EvaluateReportApi, EvaluateReportView> implements EvaluateReportPresenter {

    @Override
    public EvaluateReportApi createModel() {
        return new EntranceReportFModel();
    }

    @Override
    public void loadReports(int page, int size) {
        EvaluateReportApi model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.fetchReports(page, size), model, getView(), false, result -> {
                // The view is read again when the answer arrives, since it may have been detached
                // meanwhile; a null view drops the result.
                EvaluateReportView view = getView();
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
