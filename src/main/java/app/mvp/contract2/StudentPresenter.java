/*
 * Extends BasePresenter2 with StudentView. The avatar upload takes an already built
 * MultipartBody.Part, so callers must prepare the file part themselves.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

import okhttp3.MultipartBody;

public interface StudentPresenter extends BasePresenter2<StudentView> {
    void uploadAvatar(MultipartBody.Part file);
    void  fetchStudentInfo();
    void fetchStageAndLevel(String stageId);
    void saveStudentInfo(Map<String, Object> params);
}
