/*
 * Callbacks for region and school pickers: provinces, cities and districts all arrive as lists of
 * CityBean, schools as lists of SchoolBean, and other results through an untyped showResult.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.CityBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SchoolBean;

import java.util.List;

import app.ui.base.BaseView;

public interface RegionView extends BaseView {
    
    void showProvinces(HttpResult<List<CityBean>> result);
    
    void showSchools(HttpResult<List<SchoolBean>> result);

    void showCities(HttpResult<List<CityBean>> result);

    void showDistricts(HttpResult<List<CityBean>> result);
    
    void showResult(HttpResult<Object> result);
}
