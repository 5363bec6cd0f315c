/*
 * Fetches a product's purchase information by its id for the test detail screen and returns the
 * Observable for the caller to subscribe to. It holds registered subscriptions until
 * clearDisposables drops them.
 */
package com.welrirel.home.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract.BuyInfoModel;

import com.zalvedor.common.bean.BuyInfo;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 职业定向测试购买信息M层
 */
public final class OccupationalOrientationTestDetailModel implements BuyInfoModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The product page of the given source (2: the career test). */
    @Override
    public Observable<HttpResult<BuyInfo>> loadBuyInfo(int productId) {
        // productId goes straight to getBuyInfo as given, and the model neither checks nor maps
        // it.
        return RetrofitClient.INSTANCE.getService().getBuyInfo(productId);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
