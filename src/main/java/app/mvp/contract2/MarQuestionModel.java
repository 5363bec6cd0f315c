/*
 * Declares two calls: loading a MarQuestionBean by a String test id, and submitting a test option
 * String, which returns an untyped HttpResult.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MarQuestionBean;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface MarQuestionModel extends DisposableView {
    
    Observable<HttpResult<MarQuestionBean>> loadMarQuestion(String testId);
    
    Observable<HttpResult<Object>> submitMarQuestion(String testOption);
}
