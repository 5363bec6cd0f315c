/*
 * Presenter bound to ExamAnalysisView, with one request method per ExamAnalysisApi call, taking
 * the same arguments in the same order. ExamAnalysisView declares one show method for each of
 * them.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface ExamAnalysisPresenter extends BasePresenter2<ExamAnalysisView> {
    /**
     * 试卷分析（答题卡）
     */
    void requestAnswerSheet(String paperCode);

    /**
     * 试卷分析
     */
    void requestPaperAnalysis(String paperCode, String examId, String examReplyId, String subjectId);

    /**
     * 成绩答题卡
     * @param paperCode
     */
    void requestAnswerSheetForPaper(String paperCode);

    /**
     * 考后跳转试卷分析接口
     * @param examCode
     */
    void requestExamAnalysis(String examCode);
}
