/*
 * Declares four RxJava requests for exam analysis, each returning an HttpResult. Two return
 * answer-sheet lists keyed only by paperCode. One returns a PaperAnalyseBean from four string
 * identifiers, and one returns an ExamAnalysisWTBean from an exam code.
 */
package app.exam.contract;

import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

import java.util.List;

public interface ExamAnalysisApi extends DisposableView{
    /**
     * 试卷分析（答题卡）
     */
    Observable<HttpResult<List<ExamAnswerSheetBean>>> getAnswerSheet(String paperCode);

    /**
     * 试卷分析
     */
    Observable<HttpResult<PaperAnalyseBean>> analysePaper(String paperCode, String examId, String examReplyId,String subjectId);

    /**
     * 成绩答题卡
     */
    Observable<HttpResult<List<ExamAnswerSheetBean>>> getAnswerSheetForPaper(String paperCode);

    /**
     * 考后跳转试卷分析接口
     * @param examCode
     */
    Observable<HttpResult<ExamAnalysisWTBean>> getExamAnalysis(String examCode);

}
