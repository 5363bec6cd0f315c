/*
 * Declares the data calls for city lists, city selection and school lookup. Every method returns
 * an RxJava Observable wrapping an HttpResult, so results reach only subscribers, and the
 * interface also extends DisposableView.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.CityBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SchoolBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CityModel extends DisposableView{

    Observable<HttpResult<List<CityBean>>> fetchCities(int parentId);
    Observable<HttpResult<List<CityBean>>> fetchAllCities();
    Observable<HttpResult<List<CityBean>>> fetchCitiesByProvince(int provinceId);

    // 选择城市
    Observable<HttpResult<Object>>  selectCity(String cityName);

    // 获取学校列表
    Observable<HttpResult<List<SchoolBean>>> fetchSchools(Map<String, Object> params);
}
