/*
 * Model contract with one argument-free call returning an Observable of HttpResult holding a
 * GradeBean list.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.GradeBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

import java.util.List;

public interface GradeModel extends DisposableView {

    Observable<HttpResult<List<GradeBean>>> loadGrades();
}
