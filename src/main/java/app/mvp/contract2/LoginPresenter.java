/*
 * Extends BasePresenter2 with LoginResultView and mirrors LoginModel's two map-based calls.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface LoginPresenter extends BasePresenter2<LoginResultView> {
    void sendMsgCode(Map<String, Object> params);
    void loginByTel(Map<String, Object> params);
}
