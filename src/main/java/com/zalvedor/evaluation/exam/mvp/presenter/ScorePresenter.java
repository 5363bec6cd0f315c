/*
 * Sends score-screen requests to the backend and routes each reply back to the view.
 * submitFeedback and clickEvent each ask the model from createModel for an Observable, subscribe
 * it through subscribeSafely together with the current model and view, and pass the resulting
 * HttpResult to the matching view callback. Neither request method does anything if the model or
 * its Observable is null. The view is fetched only when the reply arrives, via viewOf.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.contract.ScoreContract;
import com.zalvedor.evaluation.exam.mvp.model.ScoreModel;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 评分的Presenter
 */
public final class ScorePresenter
        extends BasePresenter<ScoreContract.Model, ScoreContract.View>
        implements ScoreContract.Presenter {

    /**
     * Static accessor that lets the anonymous callbacks read the outer presenter's view at the
     * moment a result arrives.
     */
    public static final ScoreContract.View viewOf(ScorePresenter presenter) {
        return presenter.getView();
    }

    @Override
    public ScoreContract.Model createModel() {
        // Returns a new ScoreModel on each call.
        return new ScoreModel();
    }

    @Override
    public void submitFeedback(@NotNull Map<String, Object> map) {
        // Fails fast with an exception on a null map before any model work starts.
        Intrinsics.checkParameterIsNotNull(map, "map");
        ScoreContract.Model mModel = getModel();
        if (mModel != null) {
            Observable<HttpResult<Object>> observable = mModel.submitFeedback(map);
            if (observable != null) {
                // getModel() and getView() are read again here, so the subscription gets whatever
                // model and view the presenter holds at subscribe time.
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
                        (Function1<HttpResult<Object>, Unit>) (new Function1<HttpResult<Object>, Unit>() {
                            @Override
                            public Unit invoke(HttpResult<Object> o) {
                                handleResult(o);
                                return Unit.INSTANCE;
                            }

                            public final void handleResult( @NotNull HttpResult<Object> it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                // Looking the view up late means a view that is gone by the time
                                // the reply arrives yields null, and the result is ignored.
                                ScoreContract.View viewOf = ScorePresenter.viewOf(ScorePresenter.this);
                                if (viewOf != null) {
                                    viewOf.showSubmitFeedback(it);
                                }

                            }
                        }));
            }

        }

    }

    @Override
    public void clickEvent(@NotNull String eventCode, int type) {
        Intrinsics.checkParameterIsNotNull(eventCode, "eventCode");
        ScoreContract.Model model = getModel();

        if (model != null) {
            // eventCode and type are passed unchanged to the model, and the reply is handed to
            // showClickEvent the same way submitFeedback's reply is.
            Observable<HttpResult<Object>> observable = model.clickEvent(eventCode, type);

            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
                        (new Function1<HttpResult<Object>, Unit>() {
                            @Override
                            public Unit invoke(HttpResult<Object> o) {
                                handleResult(o);
                                return Unit.INSTANCE;
                            }

                            public final void handleResult(HttpResult<Object> it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                ScoreContract.View viewOf = ScorePresenter.viewOf(ScorePresenter.this);
                                if (viewOf != null) {
                                    viewOf.showClickEvent(it);
                                }
                            }
                        }));
            }
        }
    }



}
