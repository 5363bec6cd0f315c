/*
 * Declares one call taking an int user id and a boolean refresh flag, returning an Observable of
 * HttpResult with ErrorQuestionBean.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.ErrorQuestionBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

public interface ErrorQuestionModel2 extends DisposableView {
    Observable<HttpResult<ErrorQuestionBean>> fetchErrorQuestions(int userId,boolean isRefresh);

}
