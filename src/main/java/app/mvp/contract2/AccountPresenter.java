/*
 * Presenter side of the account flow, bound to AccountView. Each void method mirrors an
 * AccountModel call with the same arguments.
 */
package app.mvp.contract2;

import java.util.Map;

import app.ui.base.BasePresenter2;

/**
 * Presenter
 */
public interface AccountPresenter extends BasePresenter2<AccountView> {

    void requestCode(Map<String, Object> requestParams);

    void checkPhoneCode(String phone, String code);

}
