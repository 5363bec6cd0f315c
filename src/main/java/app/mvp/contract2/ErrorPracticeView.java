/*
 * Single callback receiving the ErrorQuestionPracticeBean result inside its HttpResult wrapper,
 * the type that ErrorPracticeModel emits.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ErrorQuestionPracticeBean;
import com.zalvedor.common.bean.HttpResult;

public interface ErrorPracticeView extends BaseView {
    void onErrorPracticeLoaded(HttpResult<ErrorQuestionPracticeBean> bean);
}
