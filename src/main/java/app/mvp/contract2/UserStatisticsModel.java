/*
 * Declares two parameterless fetches, question statistics and student info, each returning an
 * Observable of HttpResult with UserQuestionStatistics or StudentInfo.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UserQuestionStatistics;

import io.reactivex.Observable;

public interface UserStatisticsModel extends DisposableView {
    Observable<HttpResult<UserQuestionStatistics>> fetchUserStatistics();
    Observable<HttpResult<StudentInfo>> fetchStudentInfo();
}
