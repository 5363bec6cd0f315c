/*
 * Declares order detail, cancellation, refund, WeChat payment and course plan calls, each
 * returning an RxJava Observable of HttpResult. Orders are identified here by a String id and
 * course plans by an int courseId. Creating and updating a plan both take a parameter map and emit
 * CreateCoursePlanBean.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.OrderDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderModel extends DisposableView{
    /**
     * 取消订单
     */
    Observable<HttpResult<Object>> deleteOrder(String id);

    /**
     * 取消课程
     */
    Observable<HttpResult<Object>> deleteCoursePlan(int courseId);

    /**
     * 退款
     */
    Observable<HttpResult<Object>> refundOrder(String id);

    /**
     * 微信支付
     */
    Observable<HttpResult<WxPayModel>> createWxPayment(String orderCode,String outTradeNo);
    /**
     * Shares its parameter map and its CreateCoursePlanBean result type with updateCoursePlan
     * below.
     */
    Observable<HttpResult<CreateCoursePlanBean>> createCoursePlan(Map<String, Object> params);

    /**
     * 获取详情
     */
    Observable<HttpResult<OrderDetailBean>> fetchOrderDetail(String id);

    /**
     * 更新课程状态
     */
    Observable<HttpResult<Object>> updateCoursePlanStatus(int courseId);

    /**
     * 更新课程
     */
    Observable<HttpResult<CreateCoursePlanBean>> updateCoursePlan(Map<String, Object> params);
}
