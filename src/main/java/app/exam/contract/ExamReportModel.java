/*
 * Model that fetches one exam report by paper id as an Observable HttpResult of
 * ExamViewReportData.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

public interface ExamReportModel extends DisposableView {

    Observable<HttpResult<ExamViewReportData>> queryExamReport(String paperId);
}
