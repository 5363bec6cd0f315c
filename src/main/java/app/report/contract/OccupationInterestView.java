/*
 * View contract that receives the wrapped occupation interest reports response for display.
 */
package app.report.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OccupationInterestReportsBean;

import app.ui.base.BaseView;

public interface OccupationInterestView extends BaseView {
    void showReports(HttpResult<OccupationInterestReportsBean> t);
}
