/*
 * Loads one page of reports for the view. createModel supplies a PitReportModel, whose request
 * sends the paging as a JSON body, and loadReports subscribes to it through subscribeSafely with
 * the model and the view. The result goes to showReports; a null model means no request.
 */
package com.zalvedor.evaluation.report.mvp.presenter;

import app.net.ApiObserverKt;
import app.report.contract.OccupationInterestApi;
import app.report.contract.OccupationInterestPresenter;
import app.report.contract.OccupationInterestView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.evaluation.report.mvp.model.PitReportModel;

import kotlin.Unit;

public final class PitReportPresenter extends BasePresenter<OccupationInterestApi, OccupationInterestView> implements OccupationInterestPresenter {

    @Override
    public OccupationInterestApi createModel() {
        return new PitReportModel();
    }

    @Override
    public void loadReports(int page, int size) {
        OccupationInterestApi model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.fetchReports(page, size), model, getView(), false, result -> {
                // The view is read again when the answer arrives, since it may have been detached
                // meanwhile; a null view drops the result.
                OccupationInterestView view = getView();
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
