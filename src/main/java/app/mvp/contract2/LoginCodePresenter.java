/*
 * Extends BasePresenter2 with LoginCodeView and takes the same parameter map.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

public interface LoginCodePresenter extends BasePresenter2<LoginCodeView>{
    void loginWithCode( Map<String, Object> params);
}
