/*
 * Callbacks for the UserQuestionStatistics and StudentInfo results, each taking the whole
 * HttpResult as UserStatisticsModel emits it.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UserQuestionStatistics;

public interface UserStatisticsView extends BaseView{
    void onUserStatistics(HttpResult<UserQuestionStatistics> result);
    void onStudentInfo(HttpResult<StudentInfo> result);

}
