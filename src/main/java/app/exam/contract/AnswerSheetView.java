/*
 * Callbacks that receive answer-sheet results as unwrapped data rather than HttpResult. The List<?
 * extends ExamAnswerSheetBean> parameters accept a list of ExamAnswerSheetBean or of any subtype
 * of it.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.PaperAnalyseBean;

import java.util.List;

public interface AnswerSheetView extends BaseView {

    void showAnswerSheet(List<? extends ExamAnswerSheetBean> data);

    void showSubmitResult(BaseBean result);

    void showPaperAnalyse(PaperAnalyseBean paperAnalyseBean);

    void showAnalysisSheet(List<? extends ExamAnswerSheetBean> data);

    void showWrongTopicAnalysis(ExamAnalysisWTBean data);
}
