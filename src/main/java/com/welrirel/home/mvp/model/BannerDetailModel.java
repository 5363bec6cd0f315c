/*
 * Fetches one rotation-chart banner by its id and returns the Observable as is for the presenter
 * to subscribe to. It also holds the subscriptions that callers register through addDisposable
 * until clearDisposables drops them.
 */
package com.welrirel.home.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract.BannerModel;

import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 轮播图详情M层: one banner by its rotationChartId.
 */
public class BannerDetailModel implements BannerModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<HomeBannerBean>> loadBanners(int rotationChartId) {
        return RetrofitClient.INSTANCE.getService().getRotationChart(rotationChartId);
    }

    @Override
    public void clearDisposables() {
        // clear() disposes each held subscription but keeps the container open, so later adds
        // still take effect.
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
