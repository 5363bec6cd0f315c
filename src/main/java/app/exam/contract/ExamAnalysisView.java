/*
 * Callbacks for the four exam-analysis results. The two answer-sheet callbacks accept a List of
 * ExamAnswerSheetBean or of any subtype. The paper-analysis and exam-analysis callbacks take the
 * full HttpResult wrapper, not the bean alone.
 */
package app.exam.contract;

import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import app.ui.base.BaseView;

import java.util.List;

public interface ExamAnalysisView extends BaseView{
    /**
     * 试卷分析（答题卡）
     */
    void showAnswerSheet(List<? extends ExamAnswerSheetBean> list);

    /**
     * 试卷分析
     * @param result
     */
    void showPaperAnalysis(HttpResult<PaperAnalyseBean> result);

    /**
     * 成绩答题卡
     * @param list
     */
    void showAnswerSheetForPaper(List<? extends ExamAnswerSheetBean> list);

    /**
     * 考后跳转试卷分析接口
     * @param result
     */
    void showExamAnalysis(HttpResult<ExamAnalysisWTBean> result);
}
