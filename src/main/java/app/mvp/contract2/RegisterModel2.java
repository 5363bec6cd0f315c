/*
 * Declares code verification, which takes two Strings named s and string_code, and message code
 * sending from a parameter map, each returned as an Observable of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterModel2 extends DisposableView {
    Observable<HttpResult<Object>> verifyCode(String s, String string_code);
    Observable<HttpResult<SendMsgCodeBean>> sendMsgCode(Map<String, Object> params);
}
