/*
 * Connects the examination list screen to an ExamModel. Each public method asks the model for an
 * RxJava Observable and hands it, with the model and view, to ApiObserverKt.subscribeSafely. A
 * callback then forwards the reply to one view method. The list query unwraps the response
 * content, while the three filter queries pass the whole HttpResult on. Each method returns early,
 * sending no request, when the model or the Observable it returns is null. Each callback reads the
 * view again, because it runs when the reply is delivered rather than when the request was made.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.ExaminationListModel;
import app.exam.contract.ExaminationListPresenter;
import app.exam.contract.ExaminationListView;
import app.net.ApiObserverKt;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.bean.FilterOptionList;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.model.ExamModel;

import io.reactivex.Observable;

public final class ExamPresenter extends BasePresenter<ExaminationListModel, ExaminationListView> implements ExaminationListPresenter {

    @Override
    public ExaminationListModel createModel() {
        // Returns a new ExamModel on every call.
        return new ExamModel();
    }

    @Override
    public void queryExaminationList(String toJson) {
        if (getModel() == null) return;
        // toJson reaches the model unchanged, so building the request body is the caller's job.
        Observable<HttpResult<ExaminationListData>> observable = getModel()
                .queryExaminationList(toJson);
        if (observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<ExaminationListData>, Unit>() {
            @Override
            public Unit invoke(HttpResult<ExaminationListData> httpResult) {
                // A reply whose content is null is treated as a failure: the list on screen is
                // left as it was, and the user only sees a short toast.
                if (httpResult.getContent() != null) {
                    if (getView() != null)
                        getView().showExaminationList(httpResult.getContent());
                } else
                    // no content: pass the error message on
                    ToastUtils.showShort(httpResult.getErrorMsg());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void queryFilterOptions() {
        if (getModel() == null) return;
        // This query takes no arguments. Its reply goes to showFilterByYear as the full
        // HttpResult, even when the content is null, so checking the content is left to the view.
        Observable<HttpResult<FilterOptionList>> observable = getModel().queryFilterOptions();
        if (observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<FilterOptionList>, Unit>() {
            @Override
            public Unit invoke(HttpResult<FilterOptionList> httpResult) {
                if (getView() != null)
                    getView().showFilterByYear(httpResult);
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void queryFilterByYear(int periodId) {
        if (getModel() == null) return;
        // periodId goes straight to the model, and the reply is routed to showFilterByCategory
        // rather than to a year view.
        Observable<HttpResult<FilterOptionList>> observable = getModel().queryFilterByYear(periodId);
        if (observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<FilterOptionList>, Unit>() {
            @Override
            public Unit invoke(HttpResult<FilterOptionList> httpResult) {
                if (getView() != null)
                    getView().showFilterByCategory(httpResult);
                return Unit.INSTANCE;
            }
        });

    }

    @Override
    public void queryFilterByCategory(int id) {
        if (getModel() == null) return;
        // The reply for a category id is routed to showFilterOptions, again as the full HttpResult
        // without a content check.
        Observable<HttpResult<FilterOptionList>> observable = getModel().queryFilterByCategory(id);
        if (observable == null) return;
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new Function1<HttpResult<FilterOptionList>, Unit>() {
            @Override
            public Unit invoke(HttpResult<FilterOptionList> httpResult) {
                if (getView() != null)
                    getView().showFilterOptions(httpResult);
                return Unit.INSTANCE;
            }
        });
    }

}
