/*
 * Declares user registration and message code sending. Both take a parameter map and return
 * Observables of HttpResult, with RegisterResultBean and SendMsgCodeBean respectively.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.RegisterResultBean;
import com.zalvedor.common.bean.SendMsgCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterUserModel  extends DisposableView {
    Observable<HttpResult<RegisterResultBean>> registerUser(Map<String, Object> params);
    Observable<HttpResult<SendMsgCodeBean>> sendMsgCode(Map<String, Object> params);
}
