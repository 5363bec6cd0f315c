/*
 * Declares the error question calls: loading an ErrorQuestionListBean for a course id, and
 * deleting one entry by its id with an untyped HttpResult in return.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.ErrorQuestionListBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface ErrorQuestionModel3 extends DisposableView {
    
    Observable<HttpResult<ErrorQuestionListBean>> loadErrorQuestions(String courseId);

    Observable<HttpResult<Object>> deleteErrorQuestion(String errorQuestionId);
}
