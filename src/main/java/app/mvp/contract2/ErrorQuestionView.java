/*
 * Callback that receives the HttpResult wrapper itself rather than an unwrapped ErrorQuestionBean.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ErrorQuestionBean;
import com.zalvedor.common.bean.HttpResult;

public interface ErrorQuestionView extends BaseView {
    void onErrorQuestions(HttpResult<ErrorQuestionBean> result);

}
