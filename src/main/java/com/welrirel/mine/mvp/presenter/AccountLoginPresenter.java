/*
 * Hands the login parameter map to the model and routes the reply to the view's onLoginWithCode.
 * Nothing is sent when no model exists, and subscribeSafely is given the model, the current view
 * and true as its flag.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.LoginCodeModel;
import app.mvp.contract2.LoginCodePresenter;
import app.mvp.contract2.LoginCodeView;
import app.net.ApiObserverKt;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import com.welrirel.mine.mvp.model.AccountLoginModel;

import java.util.Map;

/**
 * Sign-in by account or phone and the salted password; the raw result goes to the view.
 */
public final class AccountLoginPresenter extends BasePresenter<LoginCodeModel, LoginCodeView>
    implements LoginCodePresenter {

  @Override
  public LoginCodeModel createModel() {
    return new AccountLoginModel();
  }

  @Override
  public void loginWithCode(Map<String, Object> map) {
    LoginCodeModel model = getModel();
    if (model != null) {
      // The view is read again when the answer arrives; if getView() is null by then, the result
      // is dropped rather than delivered.
      ApiObserverKt.subscribeSafely(model.loginWithCode(map), getModel(), getView(), true, result -> {
        LoginCodeView view = getView();
        if (view != null) {
          view.onLoginWithCode(result);
        }
        return Unit.INSTANCE;
      });
    }
  }
}
