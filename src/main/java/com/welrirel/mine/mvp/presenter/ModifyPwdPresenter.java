/*
 * Sends the old and new password to the model and passes the reply to the view's onObjectResult.
 * No request is made without a model, and subscribeSafely gets true as its flag.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.ObjectResultView;
import app.mvp.contract2.ResetPasswordModel;
import app.mvp.contract2.ResetPasswordPresenter;
import app.net.ApiObserverKt;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import com.welrirel.mine.mvp.model.ModifyPwdModel;

/**
 * Changing the password: the old and the new one, both salted; the result goes to the view.
 */
public final class ModifyPwdPresenter extends BasePresenter<ResetPasswordModel, ObjectResultView>
    implements ResetPasswordPresenter {

  @Override
  public ResetPasswordModel createModel() {
    return new ModifyPwdModel();
  }

  @Override
  public void resetPassword(String oldPassword, String newPassword) {
    ResetPasswordModel model = getModel();
    if (model != null) {
      // The passwords go to the model exactly as given. The view is fetched when the reply
      // arrives, and if it is null nothing is shown.
      ApiObserverKt.subscribeSafely(model.resetPassword(oldPassword, newPassword), getModel(), getView(), true, result -> {
        ObjectResultView view = getView();
        if (view != null) {
          view.onObjectResult(result);
        }
        return Unit.INSTANCE;
      });
    }
  }
}
