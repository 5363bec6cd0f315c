/*
 * View contract that receives the wrapped selected-subject report list response for display.
 */
package app.report.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MySelectReportListBean;

import app.ui.base.BaseView;

public interface MySelectReportView extends BaseView {
    void showReports(HttpResult<MySelectReportListBean> t);
}
