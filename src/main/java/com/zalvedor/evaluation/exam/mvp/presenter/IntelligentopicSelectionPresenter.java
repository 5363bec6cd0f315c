/*
 * Creates an error-practice set. createErrorPractice passes the caller's JSON to an
 * IntelligentopicSelectionModel, subscribes to the resulting Observable with subscribeSafely and
 * reports the reply to the view.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.ErrorPracticeModel;
import app.exam.contract.ErrorPracticePresenter;
import app.exam.contract.ErrorPracticeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.CreateErrorPracticeBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.model.IntelligentopicSelectionModel;

import io.reactivex.Observable;

public final class IntelligentopicSelectionPresenter extends BasePresenter<ErrorPracticeModel, ErrorPracticeView> implements ErrorPracticePresenter {

    @Override
    public ErrorPracticeModel createModel() {
        return new IntelligentopicSelectionModel();
    }

@Override
public void createErrorPractice(String json) {
    if (getModel() == null) return;
    // Nothing is sent when the model is missing or returns a null Observable.
    Observable<HttpResult<CreateErrorPracticeBean>> observable = getModel().createErrorPractice(json);
    if (observable == null) return;
    ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<CreateErrorPracticeBean>, Unit>() {
        @Override
        public Unit invoke(HttpResult<CreateErrorPracticeBean> practiceBeanHttpResult) {
            // The whole HttpResult is forwarded without a content check, so onErrorPracticeCreated
            // has to handle a reply whose content is null.
            if (getView() != null) {
                getView().onErrorPracticeCreated(practiceBeanHttpResult);

            }
            return Unit.INSTANCE;
        }


    });
}

}
