/*
 * Declares one call that binds an account from a phone and a code, emitting an HttpResult with an
 * untyped Object payload.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

/**
 * 绑定账号相关的Model
 */
public interface BindAccountModel extends DisposableView {
    
    Observable<HttpResult<Object>> bindAccount(String phone, String code);
}
