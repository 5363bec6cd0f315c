/*
 * Callbacks that receive the question list and the submit result, both without an HttpResult
 * wrapper.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.QuestionListBean;

public interface QuestionListView extends BaseView {

    void showQuestionList(QuestionListBean data);

    void showSubmitResult(BaseBean result);
}
