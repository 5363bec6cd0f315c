package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.ErrorQuestionModel3;
import app.mvp.contract2.ErrorQuestionPresenter3;
import app.mvp.contract2.ErrorQuestionView2;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.ErrorQuestionListBean;
import com.zalvedor.common.bean.HttpResult;
import com.welrirel.mine.mvp.model.ErrorQuestionModel;

import io.reactivex.Observable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0011\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0017\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u0017\u0010\f\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\f\u0010\n\u00a8\u0006\u000f"}, d2 = {"Lcom/welrirel/mine/mvp/presenter/ErrorQuestionPresenter;", "Lb/v/c/j/a/y;", "Lcom/zalvedor/base/base/BasePresenter;", "Lcom/welrirel/mine/mvp/contract/ErrorQuestionContract$Model;", "createModel", "()Lcom/welrirel/mine/mvp/contract/ErrorQuestionContract$Model;", "", "questionIds", "", "deleteErrorQuestion", "(Ljava/lang/String;)V", "json", "queryErrorQuestionList", "<init>", "()V", "module-mine_release"}, k = 1, mv = {1, 1, 15})
public final class ErrorQuestionPresenter extends BasePresenter<ErrorQuestionModel3, ErrorQuestionView2> implements ErrorQuestionPresenter3 {
    @Override
    public ErrorQuestionModel3 createModel() {
        return new ErrorQuestionModel();
    }

    @Override
    public void deleteErrorQuestion(String questionIds) {
        Intrinsics.checkParameterIsNotNull(questionIds, "questionIds");
        ErrorQuestionModel3 model = getModel();
        if (model == null) {
            return;
        }
        Observable deleteErrorQuestion = model.deleteErrorQuestion(questionIds);
        if (deleteErrorQuestion == null) {
            return;
        }
        final class DeleteErrorQuestionCallback extends Lambda<Unit> implements Function1<HttpResult<Object>, Unit> {
            DeleteErrorQuestionCallback() {
                super(1);
            }

            public void handle(HttpResult<Object> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                ErrorQuestionView2 view = ErrorQuestionPresenter.this.getView();
                if (view != null) {
                    view.showDeleteResult(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<Object> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(deleteErrorQuestion, getModel(), getView(), false, new DeleteErrorQuestionCallback());
    }

    @Override
    public void loadErrorQuestions(String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        ErrorQuestionModel3 model = getModel();
        if (model == null) {
            return;
        }
        Observable queryErrorQuestionList = model.loadErrorQuestions(json);
        if (queryErrorQuestionList == null) {
            return;
        }
        final class QueryErrorQuestionListCallback extends Lambda<Unit> implements Function1<HttpResult<ErrorQuestionListBean>, Unit> {
            QueryErrorQuestionListCallback() {
                super(1);
            }

            public void handle(HttpResult<ErrorQuestionListBean> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                ErrorQuestionView2 view = ErrorQuestionPresenter.this.getView();
                if (view != null) {
                    view.showErrorQuestions(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<ErrorQuestionListBean> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(queryErrorQuestionList, getModel(), getView(), false, new QueryErrorQuestionListCallback());
    }
}
