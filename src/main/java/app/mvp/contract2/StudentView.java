/*
 * Callbacks matching StudentModel's four calls: the uploaded image result, the StudentInfo, the
 * list of StageAndLevelBean, and the save response. Each takes the whole HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StageAndLevelBean;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UpLoadImageResult;

import java.util.List;

public interface StudentView extends BaseView{
    void onAvatarUploaded(HttpResult<UpLoadImageResult> result);
    void onStudentInfo(HttpResult<StudentInfo> result);
    void onStageLevels(HttpResult<List<StageAndLevelBean>> result);
    void onStudentSaved(HttpResult<Object> result);
}
