/*
 * Presenter for the password reset, bound to ObjectResultView rather than to a view declared for
 * the reset.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface ResetPasswordPresenter extends BasePresenter2<ObjectResultView> {

    void resetPassword(String phone, String password);

}
