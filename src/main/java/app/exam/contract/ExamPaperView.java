/*
 * Callbacks for the exam-paper screen. Paper info arrives unwrapped and setSignResult gets a bare
 * BaseBean, while error practice and both save outcomes keep the HttpResult wrapper.
 * saveAnswerResult and saveAnswerWTSuccess both carry SaveAnswerBean.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamQueryPaperInfoBean;
import com.zalvedor.common.bean.ExamWrongExercisesBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SaveAnswerBean;

import java.util.List;

public interface ExamPaperView extends BaseView {

    void showPaperInfo(ExamQueryPaperInfoBean data);

    void showErrorPractice(HttpResult<List<ExamWrongExercisesBean>> result);

    void saveAnswerResult(HttpResult<SaveAnswerBean> result);

    void saveAnswerWTSuccess(HttpResult<SaveAnswerBean> result);

    void setSignResult(BaseBean result);
}
