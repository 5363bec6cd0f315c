/*
 * Drives a RegionView from a CityModel. Each of the five request methods asks the model for an
 * Observable of HttpResult, hands it to ApiObserverKt.subscribeSafely with the current model and
 * view, and forwards the result to one view method. Every request stops quietly if the model or
 * the Observable is null. When the result arrives, the view is read again, and the result is
 * dropped if no view is present then. The class keeps no state of its own, so the methods can be
 * called in any order.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.CityModel;
import app.mvp.contract2.CityPresenter;
import app.mvp.contract2.RegionView;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.CityBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SchoolBean;
import com.welrirel.mine.mvp.model.SchoolListModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public final class SchoolListPresenter extends BasePresenter<CityModel, RegionView>implements CityPresenter {

    @Override
    public void fetchCities(int provinceId) {
        CityModel cityModel = getModel();

        // With no model there is nothing to ask, so the call ends without a request and without
        // any view callback.
        if(cityModel==null) return;
        Observable<HttpResult<List<CityBean>>> observable = cityModel.fetchCities(provinceId);
        // A null Observable is handled the same way: nothing is subscribed and the view hears
        // nothing.
        if(observable==null) return;

        // getModel() and getView() are read again here instead of reusing cityModel, and the flag
        // is true for every request in this class.
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<List<CityBean>>, Unit>() {
            @Override
            public Unit invoke(HttpResult<List<CityBean>> httpResult) {
                // The view is looked up at delivery time, not captured before the request, so a
                // view that has gone away since the call receives nothing.
                RegionView iCityView = getView();
                if(iCityView==null) return Unit.INSTANCE;

                iCityView.showCities(httpResult);

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void fetchAllCities() {
        CityModel cityModel = getModel();

        if(cityModel==null) return;
        Observable<HttpResult<List<CityBean>>> observable = cityModel.fetchAllCities();
        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<List<CityBean>>, Unit>() {
            @Override
            public Unit invoke(HttpResult<List<CityBean>> httpResult) {
                RegionView iCityView = getView();
                if(iCityView==null) return Unit.INSTANCE;

                // The list fetched by fetchAllCities is delivered through showProvinces, not
                // showCities.
                iCityView.showProvinces(httpResult);

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void fetchCitiesByProvince(int cityId) {

        CityModel cityModel = getModel();
        if(cityModel==null) return;

        // The argument named cityId is passed unchanged to fetchCitiesByProvince, and its result
        // goes to showDistricts.
        Observable<HttpResult<List<CityBean>>> observable = cityModel.fetchCitiesByProvince(cityId);

        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<List<CityBean>>, Unit>() {
            @Override
            public Unit invoke(HttpResult<List<CityBean>> httpResult) {

                RegionView iCityView = getView();
                if (iCityView == null) return Unit.INSTANCE;

                iCityView.showDistricts(httpResult);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void selectCity(String schoolName) {

        CityModel cityModel = getModel();
        if(cityModel==null) return;

        // The school name goes to the model's selectCity, and the response, whose body is an
        // untyped Object, is passed whole to showResult.
        Observable<HttpResult<Object>> observable = cityModel.selectCity(schoolName);
        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<Object>, Unit>() {
            @Override
            public Unit invoke(HttpResult<Object> objectHttpResult) {
                RegionView iCityView = getView();
                if(iCityView==null) return Unit.INSTANCE;

                iCityView.showResult(objectHttpResult);

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void fetchSchools(Map<String, Object> map) {

        CityModel cityModel = getModel();
        if(cityModel==null) return;

        // The query map is handed to the model unchanged; an empty or null map is not checked
        // here.
        Observable<HttpResult<List<SchoolBean>>> observable = cityModel.fetchSchools(map);
        if(observable==null) return;

        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), true, new Function1<HttpResult<List<SchoolBean>>, Unit>() {
            @Override
            public Unit invoke(HttpResult<List<SchoolBean>> httpResult) {
                RegionView iCityView = getView();
                if(iCityView==null) return Unit.INSTANCE;

                iCityView.showSchools(httpResult);

                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Supplies the model, typed as CityModel, as a new SchoolListModel on each call.
     */
    @Override
    public CityModel createModel() {
        return new SchoolListModel();
    }

}
