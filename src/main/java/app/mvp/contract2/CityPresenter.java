/*
 * Extends BasePresenter2 with RegionView as its type argument, and its void methods take the same
 * arguments as CityModel's methods.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface CityPresenter extends BasePresenter2<RegionView>{

    void fetchCities(int parentId);
    void fetchAllCities();
    void fetchCitiesByProvince(int parentId);
    void selectCity(String cityName);
    void fetchSchools(Map<String, Object> params);
}
