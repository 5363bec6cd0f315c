/*
 * Data calls behind the answer sheet: the sheet and its analysis variant by paper id, a paper
 * analysis by four String keys, wrong-topic analysis, and single-answer submission. Each returns
 * an RxJava Observable; all but submitAnswer wrap their payload in HttpResult.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;

import io.reactivex.Observable;

import java.util.List;

public interface AnswerSheetModel extends DisposableView {

    Observable<HttpResult<List<ExamAnswerSheetBean>>> queryAnswerSheet(String paperId);

    Observable<HttpResult<PaperAnalyseBean>> queryPaperAnalyse(String uid, String type, String categorySon, String room);

    Observable<BaseBean> submitAnswer(int type, String answer, Integer questionId);

    Observable<HttpResult<List<ExamAnswerSheetBean>>> queryAnalysisSheet(String paperId);

    Observable<HttpResult<ExamAnalysisWTBean>> queryWrongTopicAnalysis(String paperId);
}
