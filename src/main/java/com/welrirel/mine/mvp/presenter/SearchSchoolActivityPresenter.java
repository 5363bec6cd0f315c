/*
 * Connects a SchoolView to a SchoolModel for two requests: searching schools with a parameter map
 * and saving a chosen school name. Each method returns without effect when the model or its
 * Observable is null. Otherwise it subscribes through ApiObserverKt.subscribeSafely with the flag
 * set to true and passes the HttpResult to the view present when the result arrives, if there is
 * one.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.SchoolModel;
import app.mvp.contract2.SchoolPresenter;
import app.mvp.contract2.SchoolView;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SchoolBean;
import com.welrirel.mine.mvp.model.SearchSchoolActivityModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public final class SearchSchoolActivityPresenter extends BasePresenter<SchoolModel, SchoolView> implements SchoolPresenter {

    @Override
    public void querySchools(Map<String, Object> map) {
        SchoolModel cityModel = getModel();

        if(cityModel==null) return;
        // The map goes to the model unchanged, so its keys and values are whatever the caller
        // built.
        Observable<HttpResult<List<SchoolBean>>> observable = cityModel.querySchools(map);
        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<List<SchoolBean>>, Unit>() {
            @Override
            public Unit invoke(HttpResult<List<SchoolBean>> httpResult) {
                // The view is read again at delivery, so a search that finishes after the view is
                // gone is dropped.
                SchoolView iSchoolView = getView();
                if(iSchoolView==null) return Unit.INSTANCE;

                iSchoolView.showSchools(httpResult);

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void saveSchool(String schoolName) {
        SchoolModel cityModel = getModel();
        if(cityModel==null) return;

        // The save response carries an untyped Object body and is forwarded whole to
        // showSaveResult.
        Observable<HttpResult<Object>> observable = cityModel.saveSchool(schoolName);

        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<Object>, Unit>() {
            @Override
            public Unit invoke(HttpResult<Object> objectHttpResult) {
                SchoolView iSchoolView = getView();
                if(iSchoolView==null) return Unit.INSTANCE;

                iSchoolView.showSaveResult(objectHttpResult);

                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Builds a new SearchSchoolActivityModel on each call.
     */
    @Override
    public SchoolModel createModel() {
        return new SearchSchoolActivityModel();
    }
}
