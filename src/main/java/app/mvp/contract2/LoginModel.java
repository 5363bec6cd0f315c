/*
 * Declares sending a message code and logging in by telephone. Both take a parameter map and
 * return an Observable of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.LoginResultBean;
import com.zalvedor.common.bean.SendMsgCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginModel  extends DisposableView {

    Observable<HttpResult<SendMsgCodeBean>> sendMsgCode(Map<String, Object> params);
    Observable<HttpResult<LoginResultBean>> loginByTel(Map<String, Object> params);
}
