/*
 * View callback taking ExamAssessmentFrontPageData, the bean type AssessmentFrontPageView also
 * receives.
 */
package app.exam.contract;

import com.zalvedor.common.bean.ExamAssessmentFrontPageData;

import app.ui.base.BaseView;

public interface AssessmentView extends BaseView {
    void showAssessment(ExamAssessmentFrontPageData result);
}
