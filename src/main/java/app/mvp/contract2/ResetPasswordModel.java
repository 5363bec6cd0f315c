/*
 * Declares one call that sets a new password for a phone number and emits an untyped HttpResult.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

import app.ui.base.DisposableView;

public interface ResetPasswordModel extends DisposableView {
    
    Observable<HttpResult<Object>> resetPassword(String phone, String password);
}
