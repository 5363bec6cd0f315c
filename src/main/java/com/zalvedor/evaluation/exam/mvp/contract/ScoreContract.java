/*
 * The presenter mirrors the model's two calls: submitFeedback with a map of fields, and clickEvent
 * with an event code and a type. The model returns each as an Observable of HttpResult<Object>,
 * and the View has a matching show method that takes that result.
 */
package com.zalvedor.evaluation.exam.mvp.contract;

import app.ui.base.BasePresenter2;
import app.ui.base.BaseView;
import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The satisfaction score screen: a star rating with an optional comment.
 */
public interface ScoreContract {

    interface Model extends DisposableView {
        Observable<HttpResult<Object>> submitFeedback(Map<String, Object> map);

        Observable<HttpResult<Object>> clickEvent(String eventCode, int type);
    }

    interface View extends BaseView {
        void showSubmitFeedback(HttpResult<Object> result);

        void showClickEvent(HttpResult<Object> result);
    }

    interface Presenter extends BasePresenter2<View> {
        void submitFeedback(Map<String, Object> map);

        void clickEvent(String eventCode, int type);
    }
}
