/*
 * Declares the student account calls: loading StudentInfo, logging out with an untyped result, and
 * checking for an AppVersion given an int release number.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.StudentInfo;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface StudentModel2 extends DisposableView {
    
    Observable<HttpResult<StudentInfo>> loadStudentInfo();

    Observable<HttpResult<Object>> logout();
    
    Observable<HttpResult<AppVersion>> checkAppVersion(int releaseNum);
}
