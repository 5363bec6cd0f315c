/*
 * Handles login by telephone and sending a message code, both driven by parameter maps from the
 * caller. Each method gets an Observable from getModel(), subscribes it through
 * ApiObserverKt.subscribeSafely, and passes the HTTP result to onLogin or onSendMsgCode on the
 * view. The class keeps no state of its own and reaches the model and view only through the
 * inherited getModel() and getView().
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.LoginModel;
import app.mvp.contract2.LoginPresenter;
import app.mvp.contract2.LoginResultView;
import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.LoginResultBean;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.welrirel.mine.mvp.model.MsgLoginModel;

import io.reactivex.Observable;

import java.util.Map;

public final class MsgLoginPresenter extends BasePresenter<LoginModel, LoginResultView>
    implements LoginPresenter {

  @Override
  public LoginModel createModel() {
    return new MsgLoginModel();
  }

  @Override
  public void loginByTel(Map<String, Object> map) {
    LoginModel model = getModel();
    if (model != null) {
      Observable<HttpResult<LoginResultBean>> ob = model.loginByTel(map);
      // If the model returns a null Observable, the login call ends here and onLogin is never
      // called.
      if (ob != null) {
        ApiObserverKt.subscribeSafely(
            ob,
            getModel(),
            getView(),
            false,
            new Function1<HttpResult<LoginResultBean>, Unit>() {
          @Override
          public Unit invoke(HttpResult<LoginResultBean> request) {
            // A null view at callback time means the login result is dropped rather than
            // delivered.
            LoginResultView view = getView();
            if (view != null) {
              view.onLogin(request);
            }
            return Unit.INSTANCE;
          }
        }
        );
      }
    }
  }

  @Override
  public void sendMsgCode(Map<String, Object> map) {
    LoginModel model = getModel();
    if (model != null) {
      Observable<HttpResult<SendMsgCodeBean>> ob = model.sendMsgCode(map);
      // The same null-Observable guard applies, so a failed request setup gives the view no
      // onSendMsgCode call.
      if (ob != null) {
        ApiObserverKt.subscribeSafely(
            ob,
            getModel(),
            getView(),
            false,
            new Function1<HttpResult<SendMsgCodeBean>, Unit>() {
          @Override
          public Unit invoke(HttpResult<SendMsgCodeBean> request) {
            LoginResultView view = getView();
            if (view != null) {
              view.onSendMsgCode(request);
            }
            return Unit.INSTANCE;
          }
        }
        );
      }
    }
  }

}
