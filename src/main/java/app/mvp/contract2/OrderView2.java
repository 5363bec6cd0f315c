/*
 * Callbacks for the order screen, each taking the HttpResult type of one order or payment call.
 * showQueryPayStatus, showCheckOrderForPayResult and showAliPayAppResult all take an untyped
 * Object payload.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import app.ui.base.BaseView;

public interface OrderView2 extends BaseView {
    
    void showCreateReportOrderResult(HttpResult<CreateOrderResult> result);

    void showWeiChatPayAppResult(HttpResult<WxPayModel> result);

    void showQueryPayStatus(HttpResult<Object> result);

    void showCheckOrderForPayResult(HttpResult<Object> result);

    void showAliPayAppResult(HttpResult<Object> result);
    
    void showTestPaperDetailData(HttpResult<TestPaperDetailBean> result);

    /**
     * The same result type as showCreateReportOrderResult; the callback is what tells submit from create.
     */
    void showCreateReportOrderNewResult(HttpResult<CreateOrderResult> result);

    /**
     * This callback and showCreateVolunteerReport both take CreateCoursePlanBean, the type that
     * both createCoursePlan and updateCoursePlan emit, so the result type alone does not show
     * which call produced it.
     */
    void showCreateSchemaReport(HttpResult<CreateCoursePlanBean> result);

    void showCreateVolunteerReport(HttpResult<CreateCoursePlanBean> result);
}
