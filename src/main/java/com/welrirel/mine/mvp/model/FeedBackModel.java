/*
 * Feedback submission requests: uploadImage sends one multipart image part to
 * uploadSuggestionImage, and saveProfile posts the parameter map to addSuggestions. Both return
 * the Observable unsubscribed; the presenter subscribes and hands the Disposable back through
 * addDisposable.
 */
package com.welrirel.mine.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract2.UploadModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UpLoadImageResult;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;

public final class FeedBackModel implements UploadModel {
    /**
     * Public, unlike the private field in some sibling models, so other code can reach the same
     * container that clearDisposables empties.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<UpLoadImageResult>> uploadImage(MultipartBody.Part file) {
        return RetrofitClient.INSTANCE.getService().uploadSuggestionImage(file);
    }

    @Override
    public Observable<HttpResult<Object>> saveProfile(Map<String, Object> params) {
        return RetrofitClient.INSTANCE.getService().addSuggestions(params);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void clearDisposables() {
        disposables.clear();
    }
}
