/*
 * Presenter typed on AnswerSheetView; its requests share AnswerSheetModel's names and arguments,
 * apart from queryPaperAnalyse's last two parameter names, but return void.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface AnswerSheetPresenter extends BasePresenter2<AnswerSheetView> {

    void queryAnswerSheet(String paperId);

    void queryPaperAnalyse(String uid, String type, String category, String examId);

    void submitAnswer(int type, String answer, Integer questionId);

    void queryAnalysisSheet(String paperId);

    void queryWrongTopicAnalysis(String paperId);
}
