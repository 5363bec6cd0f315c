/*
 * Returns the home tab's requests, each built on the service of RetrofitClient.INSTANCE and
 * returned as is. They cover rotation banners for a source, the product of a stage, the message
 * count, the app version of a type, the entry status and a publish pre-check. Callers register
 * their subscriptions through addDisposable and drop them together with clearDisposables.
 */
package com.welrirel.home.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract.HomeModel2;

import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HomeProductBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MsgCount;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述 ：首页M层: the home tab's requests.
 */
public class HomeModel implements HomeModel2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<List<HomeBannerBean>>> loadBanners(int source) {
        return RetrofitClient.INSTANCE.getService().listRotationBanners(source);
    }

    /**
     * Sends the product publish pre-check for productId, which is the same request
     * SearchResultModel.submitRecord makes.
     */
    @Override
    public Observable<HttpResult<Object>> submitFeedback(int productId) {
        return RetrofitClient.INSTANCE.getService().preCheckProductPublish(productId);
    }

    @Override
    public Observable<HttpResult<HomeProductBean>> loadProduct(int stageId) {
        return RetrofitClient.INSTANCE.getService().getHomeProduct(stageId);
    }

    @Override
    public Observable<HttpResult<MsgCount>> getNewsCount() {
        return RetrofitClient.INSTANCE.getService().getNewsCount();
    }

    @Override
    public Observable<HttpResult<AppVersion>> getAppVersion(int type) {
        return RetrofitClient.INSTANCE.getService().getAppVersion(type);
    }

    @Override
    public Observable<HttpResult<Object>> getEntryStatus() {
        return RetrofitClient.INSTANCE.getService().getEntryStatus();
    }

    @Override
    public void clearDisposables() {
        // clear() disposes every registered subscription but keeps the container open for later
        // adds.
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
