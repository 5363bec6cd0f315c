/*
 * Single callback for the MarkQuestionBean result that MarkQuestionModel.loadMarkQuestion emits.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MarkQuestionBean;

import app.ui.base.BaseView;

public interface MarkQuestionView extends BaseView {
    
    void showMarkQuestion(HttpResult<MarkQuestionBean> result);
}
