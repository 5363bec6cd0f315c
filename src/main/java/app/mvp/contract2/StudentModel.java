/*
 * Declares the student profile calls: uploading an avatar as an OkHttp MultipartBody.Part,
 * fetching student info, fetching stage and level options from a String, and saving info from a
 * parameter map. Each returns an RxJava Observable of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StageAndLevelBean;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.UpLoadImageResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface StudentModel extends DisposableView {
    Observable<HttpResult<UpLoadImageResult>> uploadAvatar(MultipartBody.Part file);
    Observable<HttpResult<StudentInfo>> fetchStudentInfo();
    Observable<HttpResult<List<StageAndLevelBean>>> fetchStageAndLevel(String req);
    Observable<HttpResult<Object>>saveStudentInfo(Map<String, Object> params);
}
