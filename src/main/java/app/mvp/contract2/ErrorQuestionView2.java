/*
 * Callbacks for the error question screen: showErrorQuestions takes the list result and
 * showDeleteResult the untyped delete result, matching the two ErrorQuestionModel3 Observables.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.ErrorQuestionListBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.BaseView;

public interface ErrorQuestionView2 extends BaseView {
    
    void showErrorQuestions(HttpResult<ErrorQuestionListBean> result);

    void showDeleteResult(HttpResult<Object> result);
}
