/*
 * View contract that receives the wrapped evaluation report list response for display.
 */
package app.report.contract;

import com.zalvedor.common.bean.EvaluateReportListBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.BaseView;

public interface EvaluateReportView extends BaseView {
    void showReports(HttpResult<EvaluateReportListBean> t);
}
