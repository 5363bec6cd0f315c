/*
 * Callbacks for StudentQueryModel's three results: the StudentInfo, the list of StageAndLevelBean,
 * and the save response with an Object body.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StageAndLevelBean;
import com.zalvedor.common.bean.StudentInfo;

import java.util.List;

public interface StudentQueryView extends BaseView{
    void onStudentInfo(HttpResult<StudentInfo> result);
    void onStageLevels(HttpResult<List<StageAndLevelBean>> result);
    void onStudentSaved(HttpResult<Object> result);
}
