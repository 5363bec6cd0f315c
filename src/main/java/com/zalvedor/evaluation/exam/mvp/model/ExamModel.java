/*
 * Fetches the exam-centre list and its filter options from the shared service, each method
 * returning an Observable the caller subscribes to. The list query posts its filter as a JSON
 * body. getSelectDictionary takes no id, while the other two option queries each narrow by one id,
 * a period or a stage. Subscriptions go into one CompositeDisposable that clearDisposables
 * empties.
 */
package com.zalvedor.evaluation.exam.mvp.model;

import app.api2.RetrofitClient;
import app.exam.contract.ExaminationListModel;
import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.bean.FilterOptionList;
import com.zalvedor.common.bean.HttpResult;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The exam-centre tab's calls: the user's papers, and the filter options level by level. */
public final class ExamModel implements ExaminationListModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Observable<HttpResult<ExaminationListData>> queryExaminationList(String json) {
        // The JSON string is sent unchanged as a UTF-8 JSON body to the list endpoint.
        return RetrofitClient.INSTANCE.getService().listMyProducts(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    @Override
    public Observable<HttpResult<FilterOptionList>> queryFilterOptions() {
        return RetrofitClient.INSTANCE.getService().getSelectDictionary();
    }

    @Override
    public Observable<HttpResult<FilterOptionList>> queryFilterByYear(int periodId) {
        // The parameter is a period id, sent to the by-period options endpoint.
        return RetrofitClient.INSTANCE.getService().getSelectByPeriod(periodId);
    }

    @Override
    public Observable<HttpResult<FilterOptionList>> queryFilterByCategory(int stageId) {
        return RetrofitClient.INSTANCE.getService().getSelectByStage(stageId);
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
