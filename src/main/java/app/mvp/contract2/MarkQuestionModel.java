/*
 * Declares a single load call that takes an int test id, unlike the String id of MarQuestionModel,
 * and emits a MarkQuestionBean result.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MarkQuestionBean;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface MarkQuestionModel extends DisposableView {
    
    Observable<HttpResult<MarkQuestionBean>> loadMarkQuestion(int testId);
    
}
