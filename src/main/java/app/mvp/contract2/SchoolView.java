/*
 * Receives the school list, typed as the same List of SchoolBean that RegionView.showSchools
 * takes, and the untyped save result.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SchoolBean;

import java.util.List;

import app.ui.base.BaseView;

public interface SchoolView extends BaseView {
    
    void showSchools(HttpResult<List<SchoolBean>> result);
    
    void showSaveResult(HttpResult<Object> result);
}
