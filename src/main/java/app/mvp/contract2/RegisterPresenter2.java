/*
 * Extends BasePresenter2 with RegisterView and uses RegisterModel2's two parameter lists.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface RegisterPresenter2 extends BasePresenter2<RegisterView> {
    void verifyCode(String s, String string_code);
    void sendMsgCode(Map<String, Object> params);
}
