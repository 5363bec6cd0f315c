/*
 * The collection list and the batch removal take a JSON string, which json wraps into a request
 * body before the ApiService call. The product pre-check takes a plain id. Each method returns the
 * call's Observable unsubscribed, and subscriptions come back through addDisposable.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.MyCollectionModel;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MyCollectionBean;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The collections screen's calls: a page of collections, removing several, and the pre-check before a detail. */
public final class MineCollectionModel implements MyCollectionModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private helper; the media type marks the body as UTF-8 JSON, and the string is sent
     * as given, with no parsing or validation.
     */
    static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Override
    public Observable<HttpResult<MyCollectionBean>> fetchMyCollection(String json) {
        return RetrofitClient.INSTANCE.getService().listMyCollections(json(json));
    }

    @Override
    public Observable<HttpResult<Object>> cancelCollection(String productIdsJson) {
        return RetrofitClient.INSTANCE.getService().removeCollectBatch(json(productIdsJson));
    }

    /**
     * addCollection is served by preCheckProductPublish with the product id.
     */
    @Override
    public Observable<HttpResult<Object>> addCollection(int productId) {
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
