/*
 * Declares the SMS code calls: requesting a code from a parameter map, which returns
 * SendMsgCodeBean, and verifying a phone and code together with an account String.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;

import io.reactivex.Observable;

import java.util.Map;

import app.ui.base.DisposableView;

public interface SmsCodeModel extends DisposableView {
    
    Observable<HttpResult<SendMsgCodeBean>> requestSmsCode(Map<String, Object> requestParams);
    
    Observable<HttpResult<Object>> verifySmsCode(String phone, String code, String account);
}
