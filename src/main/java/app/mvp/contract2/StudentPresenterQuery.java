/*
 * Same methods as StudentPresenter without the avatar upload, bound to StudentQueryView instead.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface StudentPresenterQuery extends BasePresenter2<StudentQueryView> {
    void  fetchStudentInfo();
    void fetchStageAndLevel(String stageId);
    void saveStudentInfo(Map<String, Object> params);
}
