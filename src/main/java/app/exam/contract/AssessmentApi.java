/*
 * Declares one RxJava request that takes three ints and returns ExamAssessmentFrontPageData
 * wrapped in HttpResult.
 */
package app.exam.contract;

import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface  AssessmentApi extends DisposableView {
    Observable<HttpResult<ExamAssessmentFrontPageData>> getAssessment(int state, int flag, int userState);
}
