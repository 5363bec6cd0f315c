/*
 * Declares two class calls, one listing classes for a school and grade and one creating a class,
 * each returning an RxJava Observable of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.ClassBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface ClassModel extends DisposableView {
    Observable<HttpResult<List<ClassBean>>> fetchClasses(String schoolId, String gradeId);
    Observable<HttpResult<Object>> createClass(String className, String schoolId, String gradeId);
}
