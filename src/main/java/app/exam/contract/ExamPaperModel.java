/*
 * Data calls for sitting an exam paper: loading it, fetching its wrong exercises, saving an answer
 * given as a JSON string, submitting the paper, and submitAnswer's type-and-question call. Each
 * returns an Observable; saveAnswer and submitPaper both yield SaveAnswerBean, and only
 * submitAnswer's result is not wrapped in HttpResult.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamQueryPaperInfoBean;
import com.zalvedor.common.bean.ExamWrongExercisesBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SaveAnswerBean;

import io.reactivex.Observable;

import java.util.List;

public interface ExamPaperModel extends DisposableView {

    Observable<HttpResult<ExamQueryPaperInfoBean>> queryPaperInfo(String paperId, int type);

    Observable<HttpResult<List<ExamWrongExercisesBean>>> queryWrongExercises(String paperId);

    Observable<HttpResult<SaveAnswerBean>> saveAnswer(String jsonStr);

    Observable<HttpResult<SaveAnswerBean>> submitPaper(String paperId);

    Observable<BaseBean> submitAnswer(int type, String paperId, Integer questionId);
}
