/*
 * Declares a code login that takes a map of request parameters and emits an HttpResult carrying
 * LoginResultBean.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.LoginResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginCodeModel  extends DisposableView {
    Observable<HttpResult<LoginResultBean>> loginWithCode( Map<String, Object> params);
}
