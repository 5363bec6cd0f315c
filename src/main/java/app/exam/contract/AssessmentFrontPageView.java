/*
 * View callback that takes the ExamAssessmentFrontPageData bean itself, not an HttpResult.
 */
package app.exam.contract;

import com.zalvedor.common.bean.ExamAssessmentFrontPageData;

import app.ui.base.BaseView;

public interface AssessmentFrontPageView extends BaseView {
  void showAssessmentFrontPage(ExamAssessmentFrontPageData list);
}
