/*
 * Drives an SMS code step. requestSmsCode sends the caller's parameter map to the model to get a
 * code sent, and verifySmsCode checks a telephone, code and password. Both wrap the model's
 * Observable with ApiObserverKt.subscribeSafely and pass the HTTP result to showSmsCode or
 * showVerifyResult on the view. Nothing in this class makes sure a code is requested before it is
 * verified.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.SmsCodeModel;
import app.mvp.contract2.SmsCodePresenter;
import app.mvp.contract2.SmsCodeView;
import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.welrirel.mine.mvp.model.ModifyPhoneStep1Model;

import io.reactivex.Observable;

import java.util.Map;

public final class ModifyPhoneStep1Presenter extends BasePresenter<SmsCodeModel, SmsCodeView>
    implements SmsCodePresenter {

  @Override
  public SmsCodeModel createModel() {
    return new ModifyPhoneStep1Model();
  }

  @Override
  public void requestSmsCode(Map<String, Object> map) {
    SmsCodeModel model = getModel();
    if (model != null) {
      Observable<HttpResult<SendMsgCodeBean>> ob = model.requestSmsCode(map);
      if (ob != null) {
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false,
            new Function1<HttpResult<SendMsgCodeBean>, Unit>() {
          @Override
          public Unit invoke(HttpResult<SendMsgCodeBean> request) {
            // The view is read at callback time, so a result that arrives after the view is gone
            // is discarded.
            SmsCodeView view = getView();
            if (view != null) {
              view.showSmsCode(request);
            }
            return Unit.INSTANCE;
          }
        });
      }
    }
  }

  @Override
  public void verifySmsCode(String telephone, String code, String password) {
    SmsCodeModel model = getModel();
    if (model != null) {
      Observable<HttpResult<Object>> ob = model.verifySmsCode(telephone, code, password);
      if (ob != null) {
        // Like requestSmsCode, this does nothing when the model or its Observable is null, and its
        // callback tolerates a null view.
        ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false,
            new Function1<HttpResult<Object>, Unit>() {
          @Override
          public Unit invoke(HttpResult<Object> request) {
            SmsCodeView view = getView();
            if (view != null) {
              view.showVerifyResult(request);
            }
            return Unit.INSTANCE;
          }
        });
      }
    }
  }

}
