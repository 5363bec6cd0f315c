/*
 * Loads the subject-interest questionnaire and uploads its answers through the shared service. The
 * load yields an ExamBaseIQBean inside an HttpResult, while the upload returns a bare BaseBean
 * rather than an HttpResult. Each method returns its Observable unsubscribed, and the caller's
 * subscriptions are cancelled together by clearDisposables.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.ExamIqApi;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamBaseIQBean;
import com.zalvedor.common.bean.HttpResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 选科兴趣问卷M层
 */
public final class ExamInterestQuestionnaireModel implements ExamIqApi {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<ExamBaseIQBean>> getExamIq() {
        return RetrofitClient.INSTANCE.getService().getSubjectInterestQuestion();
    }

    /** Uploads the answers, given as the JSON the screen builds. */
    @Override
    public Observable<BaseBean> postExamIq(String examId) {
        // The answer string, though named examId, is sent unchanged as a UTF-8 JSON body.
        return RetrofitClient.INSTANCE.getService().uploadSubjectInterest(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), examId));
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
