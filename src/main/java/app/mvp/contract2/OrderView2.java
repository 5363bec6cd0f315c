package app.mvp.contract2;

import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import app.ui.base.BaseView;

/**
 * Screen for the OrderPresenter2 requests, with one callback per request.
 */
public interface OrderView2 extends BaseView {
    
    void showCreateOrder(HttpResult<CreateOrderResult> result);

    void showWxPay(HttpResult<WxPayModel> result);

    void onSubmitResult(HttpResult<Object> result);

    void onCancelResult(HttpResult<Object> result);

    void onRemoveResult(HttpResult<Object> result);
    
    void showPaperDetail(HttpResult<TestPaperDetailBean> result);

    /**
     * The same result type as showCreateOrder; the callback is what tells submit from create.
     */
    void showSubmitOrder(HttpResult<CreateOrderResult> result);

    /**
     * Create and update share CreateCoursePlanBean, so implementers rely on which callback fires.
     */
    void showCreatePlan(HttpResult<CreateCoursePlanBean> result);

    void showUpdatePlan(HttpResult<CreateCoursePlanBean> result);
}
