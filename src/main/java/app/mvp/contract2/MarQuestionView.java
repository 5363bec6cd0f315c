/*
 * Receives the MarQuestion load result and the submit result, each typed to match the Observable
 * of the corresponding MarQuestionModel call.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MarQuestionBean;

import app.ui.base.BaseView;

public interface MarQuestionView extends BaseView {
    
    void showMarQuestion(HttpResult<MarQuestionBean> result);

    void showSubmitResult(HttpResult<Object> result);
}
