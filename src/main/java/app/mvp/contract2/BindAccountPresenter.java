/*
 * Presenter for account binding, bound to BindAccountView; its only request is the bind call.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

public interface BindAccountPresenter extends BasePresenter2<BindAccountView> {

    void bindAccount(String phone, String code);

}
