/*
 * Declares the account network calls as RxJava Observables that each emit an HttpResult: one that
 * sends a verification code from a parameter map, and one that checks a phone and code.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;

import io.reactivex.Observable;

import java.util.Map;

import app.ui.base.DisposableView;

/**
 * 账号相关的Model
 */
public interface AccountModel extends DisposableView {
    
    Observable<HttpResult<SendMsgCodeBean>> requestCode(Map<String, Object> requestParams);
    
    Observable<HttpResult<Object>> checkPhoneCode(String phone, String code);
}
