/*
 * Presenter bound to SmsCodeView that exposes the same request and verify calls as SmsCodeModel,
 * with matching arguments.
 */
package app.mvp.contract2;

import java.util.Map;

import app.ui.base.BasePresenter2;

public interface SmsCodePresenter extends BasePresenter2<SmsCodeView> {

    void requestSmsCode(Map<String, Object> requestParams);

    void verifySmsCode(String phone, String code, String account);

}
