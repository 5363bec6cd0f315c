/*
 * Callbacks receiving the HttpResult of PaperAnalyseBean and of TestHistoryBean, the two types
 * that TestHistoryModel emits.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.TestHistoryBean;

public interface TestHistoryView extends BaseView {
    void onPaperAnalyse(HttpResult<PaperAnalyseBean> bean);

    void onTestHistory(HttpResult<TestHistoryBean> bean);

}
