/*
 * Loads a question's details and sends a mark for a question within a test paper. loadQuestionList
 * and submitAnswer each ask the model for an Observable and pass it to
 * ApiObserverKt.subscribeSafely, together with the model, the view, a false flag and their own
 * inner callback. QuestionListCallback shows only non-null content, while SetSignCallback forwards
 * whatever BaseBean arrives. A missing model or Observable makes either call a silent no-op.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.QuestionListModel;
import app.exam.contract.QuestionListPresenter;
import app.exam.contract.QuestionListView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.QuestionListBean;
import com.zalvedor.evaluation.exam.mvp.model.ExamMarkQuestionDetailsModel;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * description :标记题目详情
 */
public final class ExamMarkQuestionDetailsPresenter extends BasePresenter<QuestionListModel, QuestionListView> implements QuestionListPresenter {

    public ExamMarkQuestionDetailsPresenter() {
    }

    @Override
    public QuestionListModel createModel() {
        return new ExamMarkQuestionDetailsModel();
    }

    /**
     * 获取题目详情
     *
     * @param questionId 题目Id
     */
    @Override
    public void loadQuestionList(String questionId) {
        if (getModel() != null) {
            // A single question id selects the result, and it is not checked for null or empty
            // before reaching the model.
            Observable<HttpResult<QuestionListBean>> observable = getModel().loadQuestionList(questionId);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new QuestionListCallback());
            }
        }
    }

    /**
     * 获取题目详情结果
     */
    class QuestionListCallback extends Lambda<Unit> implements Function1<HttpResult<QuestionListBean>, Unit> {
        QuestionListCallback() {
            super(1);
        }

        @Override
        public Unit invoke(HttpResult<QuestionListBean> it) {
            // Only non-null content reaches the view. A result without content is dropped, and the
            // view is not told.
            if (it.getContent() != null) {
                if (getView() != null) {
                    getView().showQuestionList(it.getContent());
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * 设置标记
     *
     * @param testPaperId 试卷Id
     * @param questionId  题目Id
     * @param mark        标志
     */
    @Override
    public void submitAnswer(int testPaperId, String questionId, Integer mark) {
        if (getModel() != null) {
            // mark is a boxed Integer and may be null. It goes to the model unchanged, next to the
            // primitive int paper id.
            Observable<BaseBean> observable = getModel().submitAnswer(testPaperId, questionId, mark);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new SetSignCallback());
            }
        }
    }

    /**
     * 设置标记结果
     */
    class SetSignCallback extends Lambda<Unit> implements Function1<BaseBean, Unit> {
        SetSignCallback() {
            super(1);
        }

        @Override
        public Unit invoke(BaseBean it) {
            // No success check is made, so the view receives failure replies too and must
            // interpret the BaseBean itself.
            if (getView() != null) {
                getView().showSubmitResult(it);
            }
            return Unit.INSTANCE;
        }
    }

}
