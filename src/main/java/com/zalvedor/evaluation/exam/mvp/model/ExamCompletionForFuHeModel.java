/*
 * Serves both upload contracts with one request: a map of named request bodies for the images plus
 * the question id, sent to the shared service's image upload. The returned Observable carries the
 * stored images' beans and is left unsubscribed. Subscriptions added by the caller are cancelled
 * together by clearDisposables.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.UploadAnswerModel;
import app.exam.contract.UploadImageModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UploadAnswerImgBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads the photos of a written answer (or a compound question's written part) for one question.
 */
public final class ExamCompletionForFuHeModel implements UploadAnswerModel, UploadImageModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<List<UploadAnswerImgBean>>> uploadAnswerImages(Map<String, RequestBody> files, String questionId) {
        // The question id is sent as its own text/plain body beside the image parts.
        return RetrofitClient.INSTANCE.getService().uploadAnswerImages(files, RequestBody.create(MediaType.parse("text/plain"), questionId));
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
