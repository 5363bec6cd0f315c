/*
 * View contract that receives the wrapped reference report list response for display.
 */
package app.report.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.RreferenceReportListBean;

import app.ui.base.BaseView;

public interface ReferenceReportView extends BaseView {
    void showReports(HttpResult<RreferenceReportListBean> t);
}
