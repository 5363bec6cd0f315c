/*
 * Model for the question list: loading it by paper id as an Observable HttpResult, and
 * submitAnswer, whose result is a bare BaseBean.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.QuestionListBean;

import io.reactivex.Observable;

public interface QuestionListModel extends DisposableView {

    Observable<HttpResult<QuestionListBean>> loadQuestionList(String paperId);

    Observable<BaseBean> submitAnswer(int type, String paperId, Integer questionId);
}
