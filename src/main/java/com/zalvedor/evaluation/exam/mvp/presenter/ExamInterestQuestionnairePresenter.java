/*
 * Runs an interest questionnaire round trip. requestExamIq loads the questions, and
 * InterestQuestionsCallback shows their non-null content. requestPostExamIq sends all answers as
 * one JSON string, and UploadCallback passes the plain BaseBean reply to the view. Both requests
 * go through ApiObserverKt.subscribeSafely with the model, the view and a false flag, and both
 * stop silently when the model or its Observable is null. The two flows share only the presenter's
 * model and view, so this class needs no call order between them.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.ExamIqApi;
import app.exam.contract.ExamIqPresenter;
import app.exam.contract.ExamIqView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamBaseIQBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.model.ExamInterestQuestionnaireModel;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * description :兴趣问卷
 */
public final class ExamInterestQuestionnairePresenter extends BasePresenter<ExamIqApi, ExamIqView> implements ExamIqPresenter {

    public ExamInterestQuestionnairePresenter() {
    }

    @Override
    public ExamIqApi createModel() {
        return new ExamInterestQuestionnaireModel();
    }

    /**
     * 获取兴趣问卷入口
     *
     */
    @Override
    public void requestExamIq() {
        if (getModel() != null) {
            Observable<HttpResult<ExamBaseIQBean>> observable = getModel().getExamIq();
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new InterestQuestionsCallback());
            }
        }
    }

    /**
     * 获取兴趣问卷内容
     */
    class InterestQuestionsCallback extends Lambda<Unit> implements Function1<HttpResult<ExamBaseIQBean>, Unit> {
        InterestQuestionsCallback() {
            super(1);
        }

        @Override
        public Unit invoke(HttpResult<ExamBaseIQBean> it) {
            // Success is not checked here. Any result carrying content is shown, and a result
            // without content leaves the view untouched.
            if (it.getContent() != null) {
                if (getView() != null) {
                    getView().showExamIq(it.getContent());
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * 提交兴趣问卷入口
     *
     * @param toJson 所有结果
     */
    @Override
    public void requestPostExamIq(String toJson) {
        if (getModel() != null) {
            // The submit endpoint yields a bare BaseBean rather than an HttpResult, so its
            // callback has no content wrapper to unpack or check.
            Observable<BaseBean> observable = getModel().postExamIq(toJson);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new UploadCallback());
            }
        }
    }

    /**
     * 提交兴趣问卷结果
     */
    class UploadCallback extends Lambda<Unit> implements Function1<BaseBean, Unit> {
        UploadCallback() {
            super(1);
        }

        @Override
        public Unit invoke(BaseBean it) {
            // Every reply reaches showExamIqResult whatever its outcome, so judging success is
            // left to the view.
            if (getView() != null) {
                getView().showExamIqResult(it);
            }
            return Unit.INSTANCE;
        }
    }
}
