/*
 * Model with two fetches: a paper analysis keyed by user, category, type and order strings, and an
 * exam report keyed by paper id, each returned as an Observable HttpResult.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;

public interface PaperAnalyseModel extends DisposableView {

    Observable<HttpResult<PaperAnalyseBean>> queryPaperAnalyse(String userId, String category, String type, String orderId);

    Observable<HttpResult<ExamViewReportData>> queryExamReport(String paperId);
}
