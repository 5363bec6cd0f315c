/*
 * Callbacks for an update result with an Object body, for student info and for an AppVersion
 * result, each wrapped in HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;

public interface StudentVersionView extends BaseView{
    void onUpdateDone(HttpResult<Object> result);
    // 学生信息结果
    void onStudentInfo(HttpResult<StudentInfo> result);
    // App版本结果
    void onAppVersion(HttpResult<AppVersion> result);

}
