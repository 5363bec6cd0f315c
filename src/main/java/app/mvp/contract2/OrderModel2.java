/*
 * Declares the order and payment network calls as Observables of HttpResult. Order creation and
 * order submission both take a free-form parameter map and emit CreateOrderResult. Course plan
 * creation and update share the same map input and CreateCoursePlanBean result, so a caller can
 * tell them apart only by which method it calls.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import io.reactivex.Observable;

import java.util.Map;

import app.ui.base.DisposableView;

public interface OrderModel2 extends DisposableView {
    
    Observable<HttpResult<CreateOrderResult>> createOrder(Map<String, Object> requestParams);

    Observable<HttpResult<Object>> cancelOrder(String orderNo);

    /**
     * Takes the order number as an int, while cancelOrder and deleteOrder take it as a String.
     */
    Observable<HttpResult<Object>> confirmOrder(int orderNo);

    Observable<HttpResult<Object>> deleteOrder(String orderNo);

    Observable<HttpResult<TestPaperDetailBean>> loadTestPaper(int paperId);

    Observable<HttpResult<WxPayModel>> wxPay(String orderNo, String account);

    Observable<HttpResult<CreateCoursePlanBean>> createCoursePlan(Map<String, Object> requestParams);

    Observable<HttpResult<CreateCoursePlanBean>> updateCoursePlan(Map<String, Object> requestParams);

    Observable<HttpResult<CreateOrderResult>> submitOrder(Map<String, Object> requestParams);
}
