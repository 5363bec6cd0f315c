/*
 * Single callback that receives the exam report as bare ExamViewReportData, not HttpResult.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ExamViewReportData;

public interface ExamReportView extends BaseView {

    void showExamReport(ExamViewReportData examViewReportData);
}
