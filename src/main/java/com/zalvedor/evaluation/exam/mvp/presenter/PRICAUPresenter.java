/*
 * Loads index information for an IndexInfoView through a PRICAUModel. requestIndexInfo subscribes
 * to the model's Observable with subscribeSafely and shows the reply's content, while reportPoint
 * does nothing.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.IndexInfoApi;
import app.exam.contract.IndexInfoPresenter;
import app.exam.contract.IndexInfoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.IndexInfoBean;
import com.zalvedor.evaluation.exam.mvp.model.PRICAUModel;

import io.reactivex.Observable;

public final class PRICAUPresenter extends BasePresenter<IndexInfoApi, IndexInfoView> implements IndexInfoPresenter {
    @Override
    public IndexInfoApi createModel() {
        // A new PRICAUModel is created on every call.
        return new PRICAUModel();
    }

    /**
     * Usage statistics, an analytics service: the backend declares no endpoint for click points,
     * so nothing is sent.
     */
    @Override
    public void reportPoint(String pointId, int type) {
    }

    @Override
    public void requestIndexInfo() {
        if (getModel() == null) return;
        // getIndexInfo takes no arguments; if the model or the Observable it returns is null, no
        // request is made.
        Observable<HttpResult<IndexInfoBean>> observable = getModel().getIndexInfo();
        if(observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<IndexInfoBean>, Unit>() {
            @Override
            public Unit invoke(HttpResult<IndexInfoBean> indexInfoBeanHttpResult) {
                // Both conditions must hold. A reply with null content, or a view that is null by
                // the time the reply arrives, leaves the screen unchanged.
                if (indexInfoBeanHttpResult.getContent() != null && getView() != null)
                    getView().showIndexInfo(indexInfoBeanHttpResult.getContent());
                return Unit.INSTANCE;
            }
        });
    }
}
