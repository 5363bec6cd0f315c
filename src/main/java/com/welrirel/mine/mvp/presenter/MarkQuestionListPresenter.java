/*
 * Sends mark-question requests through the model and hands each HTTP result back to the view. Each
 * public call reads the model from BasePresenter and asks it for an Observable. It then passes
 * that Observable, the model and the view to ApiObserverKt.subscribeSafely together with a
 * callback. When the result arrives, the callback looks the view up again through viewOf and
 * forwards the HttpResult unchanged to the matching view method. createModel supplies the
 * MarkQuestionListModel behind these calls.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.MarQuestionPresenter;
import app.mvp.contract2.MarQuestionView;
import app.mvp.contract2.MarQuestionModel;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MarQuestionBean;
import com.welrirel.mine.mvp.model.MarkQuestionListModel;

import io.reactivex.Observable;

/**
 * Presenter that mediates the mark-question list interactions.
 */
public final class MarkQuestionListPresenter extends BasePresenter<MarQuestionModel, MarQuestionView>
        implements MarQuestionPresenter {

    @Override
    public void loadMarQuestion(String json) {
        // When no model is attached, the method returns without making a request, and the view
        // gets no callback.
        MarQuestionModel model = getModel();
        if (model == null) {
            return;
        }
        Observable<HttpResult<MarQuestionBean>> observable = model.loadMarQuestion(json);
        // A null Observable from the model also ends the call silently, so the view hears nothing
        // about this request.
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
            new Function1<HttpResult<MarQuestionBean>, Unit>() {
                @Override
                public Unit invoke(HttpResult<MarQuestionBean> result) {
                    // The view is read when the result is delivered, not captured before
                    // subscribing. If getView returns null by then, the result is dropped.
                    MarQuestionView view = viewOf(MarkQuestionListPresenter.this);
                    if (view != null) {
                        view.showMarQuestion(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public void submitMarQuestion(String questionIds) {
        MarQuestionModel model = getModel();
        if (model == null) {
            return;
        }
        // The questionIds string goes to the model unchanged, and the presenter does not check
        // whether it is empty.
        Observable<HttpResult<Object>> observable = model.submitMarQuestion(questionIds);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
            new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    MarQuestionView view = viewOf(MarkQuestionListPresenter.this);
                    if (view != null) {
                        view.showSubmitResult(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public MarQuestionModel createModel() {
        // Builds a new MarkQuestionListModel each time it is called.
        return new MarkQuestionListModel();
    }

    private static MarQuestionView viewOf(MarkQuestionListPresenter presenter) {
        return presenter.getView();
    }
}
