/*
 * View callback that receives the whole HttpResult around a CreateErrorPracticeBean, not the bean
 * alone.
 */
package app.exam.contract;

import com.zalvedor.common.bean.CreateErrorPracticeBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.BaseView;

public interface ErrorPracticeView extends BaseView {
    /**
     * 错题集
     */
    void onErrorPracticeCreated(HttpResult<CreateErrorPracticeBean> result);
}
