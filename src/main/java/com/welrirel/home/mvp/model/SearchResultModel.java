/*
 * Wraps the search-result requests: recommended products and a product search, both posted as
 * bodies built by json(), plus the publish pre-check of one product. Each method returns the
 * Observable unsubscribed, and callers register subscriptions through addDisposable.
 * HistoryResultExamListModel reuses all of this by extending the class.
 */
package com.welrirel.home.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract.SubjectModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 搜索结果M层: products by name, the recommended products, and the publish pre-check.
 */
public class SearchResultModel implements SubjectModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The caller's string becomes the body unchanged, encoded as UTF-8 per the charset. Nothing
     * checks that it is valid JSON.
     */
    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }

    @Override
    public Observable<HttpResult<ListProductTestLib>> loadProductTest(String json) {
        return RetrofitClient.INSTANCE.getService().recommendProduct(json(json));
    }

    @Override
    public Observable<HttpResult<ListProductTestLib>> searchProduct(String json) {
        return RetrofitClient.INSTANCE.getService().listProducts(json(json));
    }

    @Override
    public Observable<HttpResult<Object>> submitRecord(int productId) {
        return RetrofitClient.INSTANCE.getService().preCheckProductPublish(productId);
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
