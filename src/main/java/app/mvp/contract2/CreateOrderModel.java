/*
 * Declares order, course plan, test paper and WeChat payment calls. Each returns an RxJava
 * Observable of HttpResult, typed Object for the check, deletion and refund calls.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import io.reactivex.Observable;

public interface CreateOrderModel extends DisposableView {
    /**
     * Orders are created from two int ids, but checkOrder, refundOrder and createWxPayment take a
     * String orderCode instead.
     */
    Observable<HttpResult<CreateOrderResult>> createOrder(int courseId,int orderId);
    Observable<HttpResult<Object>> checkOrder(String orderCode);
    Observable<HttpResult<Object>> deleteCoursePlan(int courseId);
    Observable<HttpResult<Object>> refundOrder(String orderCode);
    Observable<HttpResult<TestPaperDetailBean>> fetchTestPaperDetail(int planId);
    /**
     * 微信支付
     */
    Observable<HttpResult<WxPayModel>> createWxPayment(String orderCode,String outTradeNo);
}
