/*
 * Declares one call that takes a single String and returns an RxJava Observable of HttpResult
 * carrying ErrorQuestionPracticeBean.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.ErrorQuestionPracticeBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

public interface ErrorPracticeModel extends DisposableView{
    Observable<HttpResult<ErrorQuestionPracticeBean>> fetchErrorPractice(String requesstJson);

}
