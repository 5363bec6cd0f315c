/*
 * Builds the library list's requests from the shared Retrofit service: one page of products
 * filtered by a JSON body the caller writes, and the publish pre-check for a product id.
 * Subscriptions go into one CompositeDisposable so they can be cancelled together.
 */
package com.zalvedor.evaluation.testpaperlibrary.mvp.model;

import app.api2.RetrofitClient;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import testpaper.detail.contract.TestLibApi;

/** The library list's calls: the JSON body as the fragment builds it, and the pre-check before a detail. */
public final class TestpaperlibraryModel implements TestLibApi {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<ListProductTestLib>> fetchTestLibProducts(String json) {
        // The JSON string is wrapped as a UTF-8 application/json body without being parsed, so its
        // fields must already match what listProducts expects.
        return RetrofitClient.INSTANCE.getService().listProducts(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    @Override
    public Observable<HttpResult<Object>> submitCollect(int productId) {
        // This is the same preCheckProductPublish call that TestPaperDetailsModel.submitCollect
        // makes.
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
