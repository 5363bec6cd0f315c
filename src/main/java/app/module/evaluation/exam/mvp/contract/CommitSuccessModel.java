/*
 * Declares the two post-submission server requests. Each returns an RxJava Observable of
 * HttpResult, and the interface also extends DisposableView.
 */
package app.module.evaluation.exam.mvp.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;

/**
 * After a hand-in: the sitting's analysis and its report.
 */
public interface CommitSuccessModel extends DisposableView {
    Observable<HttpResult<PaperAnalyseBean>> queryPaperAnalyse(String examRecordId, String testPaperId, String questionId, String productId);

    /**
     * The report request takes one pre-built JSON string instead of separate id arguments.
     */
    Observable<HttpResult<ExamViewReportData>> queryExamViewReport(String json);
}
