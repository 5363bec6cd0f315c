/*
 * Drives the major selection screen through a ProfessionalInteresTestModel. Three read methods
 * fetch all majors, the user's chosen majors and the newest report, and forward only non-null
 * content to the view. The submit method posts the chosen codes and forwards its BaseBean whole.
 * Each read and write gets an Observable from the model, subscribes with subscribeSafely and calls
 * one view method. The reply callbacks check the view again when they run, and recordPoint sends
 * nothing.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.MajorApi;
import app.exam.contract.MajorSelectPresenter;
import app.exam.contract.MajorSelectView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;
import com.zalvedor.evaluation.exam.mvp.model.ProfessionalInteresTestModel;

import io.reactivex.Observable;

import java.util.List;

public final class ProfessionalInteresTestPresenter extends BasePresenter<MajorApi, MajorSelectView> implements MajorSelectPresenter {
    @Override
    public MajorApi createModel() {
        return new ProfessionalInteresTestModel();
    }

    @Override
    public void loadData() {
        if (getModel() == null) return;
        // getAllMajors takes no arguments and returns the majors as a List wrapped in an
        // HttpResult.
        Observable<HttpResult<List<MajorSelectGetAllMajorBean>>> observable = getModel().getAllMajors();
        if (observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<List<MajorSelectGetAllMajorBean>>, Unit>() {
            @Override
            public Unit invoke(HttpResult<List<MajorSelectGetAllMajorBean>> listHttpResult) {
                // A non-null but empty list still reaches majorSelectGetAllMajor; only a null
                // content is skipped.
                if (listHttpResult.getContent() != null && getView() != null)
                    getView().majorSelectGetAllMajor(listHttpResult.getContent());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void submitMajorCodes(String majorCodes) {
        if (getModel() == null) return;
        // majorCodes is passed to the model as given, so its format is set by the caller.
        Observable<BaseBean> observable = getModel().postMajorSelect(majorCodes);
        if (observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<BaseBean, Unit>() {
            @Override
            public Unit invoke(BaseBean baseBean) {
                // The BaseBean is forwarded without inspection, so a failed submit is also handed
                // to majorSelectSubmitLikeMajor.
                if (getView() != null) getView().majorSelectSubmitLikeMajor(baseBean);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void loadSelectedMajors() {
        if (getModel() == null) return;
        // This method is written as a lambda, so the reply's type is inferred from
        // getSelectedMajors. Non-null content goes to getAllMajorByUser.
        ApiObserverKt.subscribeSafely(getModel().getSelectedMajors(), getModel(), getView(), false, result -> {
            if (result.getContent() != null && getView() != null) getView().getAllMajorByUser(result.getContent());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadDetail() {
        if (getModel() == null) return;
        // Follows the same pattern as loadSelectedMajors, with the newest report's content sent to
        // report_newest.
        ApiObserverKt.subscribeSafely(getModel().getNewestReport(), getModel(), getView(), false, result -> {
            if (result.getContent() != null && getView() != null) getView().report_newest(result.getContent());
            return Unit.INSTANCE;
        });
    }

    /**
     * Usage statistics, an analytics service: the backend declares no endpoint for click points,
     * so nothing is sent.
     */
    @Override
    public void recordPoint(String pointId, int type) {
    }
}
