/*
 * Declares the school calls: a query driven by a free-form parameter map that emits a list of
 * SchoolBean, and saving a school by its name alone.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SchoolBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.ui.base.DisposableView;

public interface SchoolModel extends DisposableView {
    
    Observable<HttpResult<List<SchoolBean>>> querySchools(Map<String, Object> requestParams);
    
    Observable<HttpResult<Object>> saveSchool(String schoolName);
}
