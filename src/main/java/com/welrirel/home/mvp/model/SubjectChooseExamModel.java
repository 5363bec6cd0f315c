/*
 * Wraps the subject-choice test requests. These are the past scores, saving entered scores, a page
 * banner for a source and type, and the optional report status. Each method returns the Observable
 * as is, and callers register their subscriptions through addDisposable and drop them with
 * clearDisposables.
 */
package com.welrirel.home.mvp.model;

import app.api2.RetrofitClient;
import app.mvp.contract.SubjectChooseModel;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.InputSubjectScoreBean;
import com.zalvedor.common.bean.SubjectChooseExamStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 选科测评M层: status, past scores, score input and the top banner.
 */
public final class SubjectChooseExamModel implements SubjectChooseModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<List<InputSubjectScoreBean>>> loadSubjectScores() {
        return RetrofitClient.INSTANCE.getService().getPastScores();
    }

    @Override
    public Observable<HttpResult<Object>> submitScore(String param) {
        // The param string becomes the request body unchanged, encoded as UTF-8. The model builds
        // no JSON and checks none.
        return RetrofitClient.INSTANCE.getService().saveInputScore(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param));
    }

    /** The banner image of the page: source and type of imageBanner/getImageUrl. */
    @Override
    public Observable<HttpResult<Object>> loadImageBanner(int source, int type) {
        return RetrofitClient.INSTANCE.getService().getImageBanner(source, type);
    }

    @Override
    public Observable<HttpResult<SubjectChooseExamStatus>> loadExamStatus() {
        return RetrofitClient.INSTANCE.getService().getOptionalReportStatus();
    }

    @Override
    public void clearDisposables() {
        // clear() disposes the held subscriptions but keeps the container open.
        disposables.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
