/*
 * Requests a verification code and checks a telephone and code pair for a phone change, passing
 * both network calls to the model. Each method gets an Observable from getModel(), subscribes it
 * with ApiObserverKt.subscribeSafely, and forwards the HTTP result to showCode or showCheckResult
 * on the view if the view is not null.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.AccountModel;
import app.mvp.contract2.AccountPresenter;
import app.mvp.contract2.AccountView;
import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.welrirel.mine.mvp.model.ModifyPhoneStep2Model;

import io.reactivex.Observable;

import java.util.Map;

public final class ModifyPhoneStep2Presenter extends BasePresenter<AccountModel, AccountView>
    implements AccountPresenter {

  @Override
  public AccountModel createModel() {
    // Supplies a new ModifyPhoneStep2Model, which the request methods read back through
    // getModel().
    return new ModifyPhoneStep2Model();
  }

  @Override
  public void requestCode(Map<String, Object> map) {
    AccountModel model = getModel();
    if (model != null) {
      Observable<HttpResult<SendMsgCodeBean>> ob = model.requestCode(map);
      // A null Observable means no request is subscribed and the view never hears back.
      if (ob != null) {
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false,
            new Function1<HttpResult<SendMsgCodeBean>, Unit>() {
          @Override
          public Unit invoke(HttpResult<SendMsgCodeBean> request) {
            AccountView view = getView();
            if (view != null) {
              view.showCode(request);
            }
            return Unit.INSTANCE;
          }
        });
      }
    }
  }

  @Override
  public void checkPhoneCode(String telephone, String code) {
    AccountModel model = getModel();
    if (model != null) {
      // The result is typed HttpResult<Object>, so no specific payload type is given for this
      // check.
      Observable<HttpResult<Object>> ob = model.checkPhoneCode(telephone, code);
      if (ob != null) {
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false,
            new Function1<HttpResult<Object>, Unit>() {
          @Override
          public Unit invoke(HttpResult<Object> request) {
            // Reading the view at callback time means a result that returns after the view is gone
            // is dropped without error.
            AccountView view = getView();
            if (view != null) {
              view.showCheckResult(request);
            }
            return Unit.INSTANCE;
          }
        });
      }
    }
  }

}
