/*
 * Loads one banner through BannerDetailModel and hands its content to the BannerView. Each request
 * is subscribed through ApiObserverKt.subscribeSafely with the model and the current view. The
 * result is shown only when the view is still attached and the server marked it successful.
 */
package com.welrirel.home.mvp.presenter;

import app.mvp.contract.BannerModel;
import app.mvp.contract.BannerPresenter;
import app.mvp.contract.BannerView;
import app.net.ApiObserverKt;

import com.welrirel.home.mvp.model.BannerDetailModel;
import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HttpResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 轮播图详情P层
 */
public final class BannerDetailPresenter extends BasePresenter<BannerModel, BannerView> implements BannerPresenter {

    @NotNull
    @Override
    public BannerModel createModel() {
        return new BannerDetailModel();
    }

    @Override
    public void loadBanners(int rotationChartId) {
        BannerModel model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.loadBanners(rotationChartId), model, getView(), false, new Function1<HttpResult<HomeBannerBean>, Unit>() {
                @Override
                public Unit invoke(HttpResult<HomeBannerBean> result) {
                    // The view is read again when the result arrives, because it may have been
                    // detached while the request was in flight.
                    BannerView view = getView();
                    if (view != null && result.getSuccess()) {
                        view.showBanners(result.getContent());
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
