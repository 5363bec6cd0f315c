/*
 * Extends BasePresenter2 with RegisterUserView, and both of its methods take a parameter map.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface RegisterUserPresenter extends BasePresenter2<RegisterUserView> {

    void sendMsgCode(Map<String, Object> params);
    void registerUser(Map<String, Object> params);
}
