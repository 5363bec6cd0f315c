/*
 * Model that creates an error-practice set from a request body passed as one String, returning an
 * Observable HttpResult.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.CreateErrorPracticeBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

public interface ErrorPracticeModel extends DisposableView {

    Observable<HttpResult<CreateErrorPracticeBean>> createErrorPractice(String requestBody);
}
