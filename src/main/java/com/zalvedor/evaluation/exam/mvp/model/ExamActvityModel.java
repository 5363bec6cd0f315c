/*
 * Turns the exam screen's requests into calls on the shared RetrofitClient service. Each call's
 * Observable is returned without subscribing, so the caller subscribes. Saved answers and hand-ins
 * travel as JSON strings that json wraps in a request body. The paper, wrong-exercise and mark
 * calls pass their arguments straight through. Subscriptions the caller registers with
 * addDisposable stay in one CompositeDisposable until clearDisposables cancels them.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamQueryPaperInfoBean;
import com.zalvedor.common.bean.ExamWrongExercisesBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SaveAnswerBean;
import com.zalvedor.evaluation.exam.mvp.contract.ExamActvityContract;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The exam screen's requests: the paper, answers saved and submitted, marks, error practice sets.
 */
public final class ExamActvityModel implements ExamActvityContract.Model {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-visible so other models can reuse it. The string is sent unchanged as the body,
     * encoded as UTF-8 under a JSON media type.
     */
    static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Override
    public Observable<HttpResult<ExamQueryPaperInfoBean>> queryPaperInfo(String productId, int testPaperId) {
        return RetrofitClient.INSTANCE.getService().queryPaperInfo(productId, testPaperId);
    }

    @Override
    public Observable<HttpResult<List<ExamWrongExercisesBean>>> queryWrongExercises(String practiceId) {
        return RetrofitClient.INSTANCE.getService().getErrorPracticeDetail(practiceId);
    }

    @Override
    public Observable<HttpResult<SaveAnswerBean>> saveAnswer(String jsonStr) {
        return RetrofitClient.INSTANCE.getService().saveExamAnswer(json(jsonStr));
    }

    @Override
    public Observable<HttpResult<SaveAnswerBean>> submitPaper(String jsonStr) {
        // Posts to the error-practice submit endpoint, not to the save endpoint that saveAnswer
        // uses.
        return RetrofitClient.INSTANCE.getService().submitErrorPractice(json(jsonStr));
    }

    @Override
    public Observable<BaseBean> submitAnswer(int testPaperId, String questionId, Integer type) {
        return RetrofitClient.INSTANCE.getService().markQuestion(testPaperId, questionId, type);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void clearDisposables() {
        // clear disposes every registered subscription but leaves the container open, so the
        // screen can add new ones afterwards.
        disposables.clear();
    }
}
