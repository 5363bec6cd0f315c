/*
 * Declares the same three calls as StudentModel without the avatar upload: fetching student info,
 * fetching stage and level options from a String, and saving a parameter map, each as an
 * Observable of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StageAndLevelBean;
import com.zalvedor.common.bean.StudentInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface StudentQueryModel extends DisposableView {
    Observable<HttpResult<StudentInfo>> fetchStudentInfo();
    Observable<HttpResult<List<StageAndLevelBean>>> fetchStageAndLevel(String req);
    Observable<HttpResult<Object>>saveStudentInfo(Map<String, Object> params);
}
