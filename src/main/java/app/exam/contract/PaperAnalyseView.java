/*
 * Callbacks for analysis and report results; unlike PaperAnalyseView2, both keep the HttpResult
 * wrapper around their data.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

public interface PaperAnalyseView extends BaseView {

    void showPaperAnalyse(HttpResult<PaperAnalyseBean> result);

    void showExamReport(HttpResult<ExamViewReportData> result);
}
