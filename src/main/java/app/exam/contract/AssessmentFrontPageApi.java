/*
 * Declares the front-page request, taking state and flag, as an RxJava Observable of HttpResult
 * around ExamAssessmentFrontPageData, the bean AssessmentApi also returns.
 */
package app.exam.contract;

import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface AssessmentFrontPageApi extends DisposableView {
    /**
     * 考生首页接口
     * @param state
     * @param flag
     */
    Observable<HttpResult<ExamAssessmentFrontPageData>> getAssessmentFrontPage(int state, int flag);
}
