/*
 * Payment screen callbacks covering order creation, the WeiChat and Ali app payment results, pay
 * status and order checks before payment, and test paper details.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import app.ui.base.BaseView;

/**
 * The order confirmation screen: one callback per CreateOrderPresenter request.
 */
public interface PaymentView extends BaseView {
    
    /**
     * Takes the same CreateOrderResult type as OrderView2.showCreateReportOrderResult, so either
     * view can receive the same create-order HttpResult.
     */
    void showCreateOrderResult(HttpResult<CreateOrderResult> result);
    
    void showWeiChatPayAppResult(HttpResult<WxPayModel> result);

    void showAliPayAppResult(HttpResult<Object> result);

    void showQueryPayStatus(HttpResult<Object> result);

    void showCheckOrderForPayResult(HttpResult<Object> result);

    void showTestPaperDetailData(HttpResult<TestPaperDetailBean> result);
}
