/*
 * Eight callbacks, matching OrderModel's eight calls in count and result types. Course plan
 * creation and update share CreateCoursePlanBean, while the cancel, refund, plan deletion and
 * status update callbacks carry Object.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderDetailBean;
import com.zalvedor.common.bean.WxPayModel;

public interface OrderView extends BaseView {

    void onOrderDetail(HttpResult<OrderDetailBean> bean);

    void onOrderCancelled(HttpResult<Object> bean);

    void onOrderRefunded(HttpResult<Object> bean);

    void onCoursePlanCreated(HttpResult<CreateCoursePlanBean> bean);

    void onCoursePlanUpdated(HttpResult<CreateCoursePlanBean> bean);

    void onCoursePlanDeleted(HttpResult<Object> bean);

    void onCoursePlanStatusUpdated(HttpResult<Object> bean);

    void onWxPayment(HttpResult<WxPayModel> bean);


}
