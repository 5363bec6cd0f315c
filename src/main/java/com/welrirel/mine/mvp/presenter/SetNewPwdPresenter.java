/*
 * Passes the new password and the telephone to the model's bindAccount, and the reply to
 * showBindResult.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.BindAccountModel;
import app.mvp.contract2.BindAccountPresenter;
import app.mvp.contract2.BindAccountView;
import app.net.ApiObserverKt;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import com.welrirel.mine.mvp.model.SetNewPwdModel;

/**
 * Password reset, step 2: sets the salted password of the phone verified in step 1.
 */
public final class SetNewPwdPresenter extends BasePresenter<BindAccountModel, BindAccountView>
    implements BindAccountPresenter {

  @Override
  public BindAccountModel createModel() {
    return new SetNewPwdModel();
  }

  @Override
  public void bindAccount(String password, String telephone) {
    BindAccountModel model = getModel();
    if (model != null) {
      // The argument order is password first, then telephone, matching bindAccount's signature.
      // subscribeSafely gets true as its flag, and the reply is dropped when no view is attached
      // at that moment.
      ApiObserverKt.subscribeSafely(model.bindAccount(password, telephone), getModel(), getView(), true, result -> {
        BindAccountView view = getView();
        if (view != null) {
          view.showBindResult(result);
        }
        return Unit.INSTANCE;
      });
    }
  }
}
