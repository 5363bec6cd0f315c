/*
 * Runs the first step of changing the account's phone number. The screen shows the current number
 * masked, takes an SMS code and the password, and sends them for checking before opening step two.
 * initView sets up the title bar and both input fields, then calls initListener, which wires the
 * buttons and one stream of changes from both fields. Every edit reruns checkMsgCode and checkPwd,
 * which set the msgCodeIsRight and pwdIsRight flags, and recolours the next button. onLazyClick
 * calls verifySmsCode only when those flags are true and showSmsCode has set hasSendMsg after a
 * successful send.
 */
package com.welrirel.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.res.color4.ColorResources;
import app.res.color4.DrawableIds;
import app.res.color4.DrawableRes;
import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;

import app.mvp.contract2.SmsCodePresenter;
import app.mvp.contract2.SmsCodeView;

import app.click.ContextExtKt;
import app.click.OnLazyClickListener;

import app.module.UserConfig;
import app.gzip.PhoneCallHelper;

import com.orhanobut.logger.Logger;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.zalvedor.common.utils.CountdownButton;
import com.welrirel.mine.mvp.presenter.ModifyPhoneStep1Presenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/mine/MineModifyPhoneStep1", extras = 100086)
public final class ModifyPhoneStep1Activity extends BaseMvpActivity<SmsCodeView, SmsCodePresenter> implements SmsCodeView, OnLazyClickListener {
   /**
    * Cache of views keyed by boxed view id, created lazily on first lookup by
    * _$_findCachedViewById.
    */
   public HashMap _$_findViewCache;
   /**
    * Set by checkMsgCode: true only when the code field holds exactly six characters. onLazyClick
    * reads it.
    */
   public boolean msgCodeIsRight;
   /**
    * Set by checkPwd: true when the password is non-empty and the code field holds six characters.
    * The password's own length is not tested.
    */
   public boolean pwdIsRight;
   /**
    * Becomes true after a successful send in showSmsCode and false after a failed one. Editing the
    * fields does not reset it.
    */
   public boolean hasSendMsg;

   @Override
   public void initView() {
      super.initView();
      // Dark status bar icons on a white bar. titleBar(ntb) pads the title bar so it does not sit
      // under the status bar.
      ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarColor(ColorResources.White).titleBar(ViewIds.ntb).init();
      NormalTitleBar titleBar = (NormalTitleBar)this._$_findCachedViewById(ViewIds.ntb);
      // Title text comes from the application context, not from this activity's resources.
      titleBar.setLeftTitle(BaseApplication.Companion.getContext().getResources().getString(StringResources.modify_phone));
      titleBar.setTvLeftColor(ContextExtKt.getCompactColor(this, ColorResources.color_text_333));
      titleBar.setTvLeftSize(17.0F);
      titleBar.setBackgroundColor(ContextExtKt.getCompactColor(this, ColorResources.White));
      titleBar.setLeftImagSrc(DrawableIds.btn_return_black);
      titleBar.setOnLeftImageListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The back arrow closes only this screen.
            ModifyPhoneStep1Activity.this.finish();
         }
      });
      EditTextShowPsdAndClear msgCodeEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_msg_code);
      msgCodeEdit.hideAll();
      msgCodeEdit.setEditHint(this.getString(StringResources.please_input_phone_code));
      // Six is the same length that checkMsgCode, checkPwd and isFormValid require, so a full code
      // just fills the field.
      msgCodeEdit.setMaxLength(6);
      msgCodeEdit.setTextSize(16.0F);
      msgCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
      EditTextShowPsdAndClear passwordEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_password);
      passwordEdit.hideEyes(false);
      passwordEdit.setEditHint(this.getString(StringResources.please_input_password));
      passwordEdit.setTextSize(16.0F);
      // Caps the password at 16 characters. No minimum is enforced anywhere in this class.
      passwordEdit.setMaxLength(16);
      // Looks up the same view again; the cache returns the instance already configured above.
      passwordEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_password);
      EditText passwordInput = passwordEdit.getEt();
      // text input shown as a hidden password
      passwordInput.setInputType(129);
      // Setting a password input type can switch the text to a monospace font, so the normal
      // default typeface is put back afterwards.
      passwordInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      ((Button)this._$_findCachedViewById(ViewIds.common_btn)).setText(this.getString(StringResources.next));
      String maskedPhone = PhoneCallHelper.instance.maskPhoneNumber(UserConfig.Companion.getInstance().getUserPhone());
      TextView phoneNumberView = (TextView)this._$_findCachedViewById(ViewIds.tv_current_phone_number);
      // Shows a fixed prompt followed by the masked phone number from UserConfig.
      phoneNumberView.setText("为保证账号安全，须短信验证" + maskedPhone);
      // Must run after the fields are set up, because subscribing fires the first validation pass
      // at once.
      this.initListener();
   }

   /**
    * Reads the code field, not the stream values. For example, "12345" gives false, "123456" gives
    * true and an empty field gives false.
    */
   public final void checkMsgCode() {
      EditTextShowPsdAndClear codeEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_msg_code);
      CharSequence codeText = codeEdit.getText();
      boolean isEmpty;
      if (codeText.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      codeEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_msg_code);
      int codeLength = codeEdit.getText().length();
      Context context;
      if (isEmpty) {
         this.msgCodeIsRight = false;
         context = BaseApplication.Companion.getContext();
         if (context != null) {
            // Every branch paints the divider the same colour. The repaint is skipped when the
            // application context is null.
            this._$_findCachedViewById(ViewIds.msg_code_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
         }
      } else if (codeLength == 6) {
         this.msgCodeIsRight = true;
         context = BaseApplication.Companion.getContext();
         if (context != null) {
            this._$_findCachedViewById(ViewIds.msg_code_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
         }
      } else {
         this.msgCodeIsRight = false;
         context = BaseApplication.Companion.getContext();
         if (context != null) {
            this._$_findCachedViewById(ViewIds.msg_code_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
         }
      }

   }

   /**
    * Reads both fields. For example, password "abc" with code "12345" gives false, and with code
    * "123456" gives true.
    */
   public final void checkPwd() {
      EditTextShowPsdAndClear passwordEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_password);
      CharSequence passwordText = passwordEdit.getText();
      boolean isEmpty;
      if (passwordText.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      // the password only counts as valid once the message code is complete
      EditTextShowPsdAndClear codeEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_msg_code);
      int codeLength = codeEdit.getText().length();
      Context context;
      if (isEmpty) {
         this.pwdIsRight = false;
         context = BaseApplication.Companion.getContext();
         if (context != null) {
            this._$_findCachedViewById(ViewIds.pwd_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
         }
      } else if (codeLength == 6) {
         this.pwdIsRight = true;
         context = BaseApplication.Companion.getContext();
         if (context != null) {
            this._$_findCachedViewById(ViewIds.pwd_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
         }
      } else {
         this.pwdIsRight = false;
         context = BaseApplication.Companion.getContext();
         if (context != null) {
            this._$_findCachedViewById(ViewIds.pwd_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
         }
      }

   }

   @Override
   public boolean useEventBus() {
      return true;
   }

   /**
    * No loading indicator is shown while presenter requests run.
    */
   @Override
   public void showLoading() {
   }

   @Override
   public void hideLoading() {
   }

   @Override
   public void start() {
   }

   @Override
   public void initData() {
   }

   @Override
   public int attachLayoutRes() {
      // Layout holding the title bar, both input fields, the code button and the next button.
      return LayoutRes.mine_activity_modify_phone_step1;
   }

   @Override
   public SmsCodePresenter createPresenter() {
      // The presenter sends its results back through showSmsCode and showVerifyResult.
      return new ModifyPhoneStep1Presenter();
   }

   @Override
   public void showVerifyResult(HttpResult<Object> result) {
      // On success it opens step two without finishing this activity, so back returns here. On
      // failure it shows the server's error text.
      if (result.getSuccess()) {
         this.startActivity(new Intent(this.getContext(), ModifyPhoneStep2Activity.class));
      } else {
         this.showDefaultMsg(result.getErrorMsg());
      }

   }

   @SuppressLint("CheckResult")
   public final void initListener() {
      ((Button)this._$_findCachedViewById(ViewIds.common_btn)).setOnClickListener(this);
      ((CountdownButton)this._$_findCachedViewById(ViewIds.btn_get_code)).setOnClickListener(this);
      EditTextShowPsdAndClear codeEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_msg_code);
      // textChanges emits the current text as soon as it is subscribed, so each field has a value
      // from the start.
      InitialValueObservable<CharSequence> codeChanges = RxTextView.textChanges(codeEdit.getEt());
      EditTextShowPsdAndClear passwordEdit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_password);
      InitialValueObservable<CharSequence> passwordChanges = RxTextView.textChanges(passwordEdit.getEt());
      // combineLatest needs one value from each source. With both initial values present, it emits
      // immediately, and the button starts out grey.
      Observable combined = Observable.combineLatest(codeChanges, passwordChanges, new BiFunction() {
         // Ignores both parameters and reads the fields through the view cache instead.
         public final boolean isFormValid(CharSequence codeSequence, CharSequence passwordSequence) {
            EditTextShowPsdAndClear edit = (EditTextShowPsdAndClear)ModifyPhoneStep1Activity.this._$_findCachedViewById(ViewIds.et_msg_code);
            CharSequence text = edit.getText();
            boolean valid = false;
            boolean codeEmpty;
            if (text.length() == 0) {
               codeEmpty = true;
            } else {
               codeEmpty = false;
            }

            edit = (EditTextShowPsdAndClear)ModifyPhoneStep1Activity.this._$_findCachedViewById(ViewIds.et_password);
            text = edit.getText();
            boolean passwordEmpty;
            if (text.length() == 0) {
               passwordEmpty = true;
            } else {
               passwordEmpty = false;
            }

            edit = (EditTextShowPsdAndClear)ModifyPhoneStep1Activity.this._$_findCachedViewById(ViewIds.et_msg_code);
            int codeLength = edit.getText().length();
            // Side effect: these calls refresh the flags that onLazyClick checks, so each
            // keystroke updates them.
            ModifyPhoneStep1Activity.this.checkMsgCode();
            ModifyPhoneStep1Activity.this.checkPwd();
            // Example: code "123456" and password "x" make it valid. Code "12345" with any
            // password does not.
            if (!codeEmpty && !passwordEmpty && codeLength == 6) {
               valid = true;
            }

            return valid;
         }

         @Override
         public Object apply(Object codeSequence, Object passwordSequence) {
            // The boolean result is boxed and passed on as the stream's value.
            return isFormValid((CharSequence)codeSequence, (CharSequence)passwordSequence);
         }
      });
      Consumer<Boolean> buttonStateConsumer = new Consumer<Boolean>() {
         @Override
         public final void accept(Boolean it) {
            Context context;
            if (it) {
               context = BaseApplication.Companion.getContext();
               if (context != null) {
                  Button button = (Button)ModifyPhoneStep1Activity.this._$_findCachedViewById(ViewIds.common_btn);
                  // Only the look changes. The button stays clickable, and clicks are filtered by
                  // the flags in onLazyClick.
                  button.setBackground(context.getDrawable(DrawableRes.common_btn_blue_bg));
                  button = (Button)ModifyPhoneStep1Activity.this._$_findCachedViewById(ViewIds.common_btn);
                  button.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.white));
               }
            } else {
               context = BaseApplication.Companion.getContext();
               if (context != null) {
                  Button button = (Button)ModifyPhoneStep1Activity.this._$_findCachedViewById(ViewIds.common_btn);
                  button.setBackground(context.getDrawable(DrawableRes.btn_login_gray));
                  button = (Button)ModifyPhoneStep1Activity.this._$_findCachedViewById(ViewIds.common_btn);
                  button.setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_999));
               }
            }

         }
      };
      // Runs the button styling each time either field changes.
      combined.subscribe(buttonStateConsumer);
   }

   public final void getMsgCode() {
      String phone = UserConfig.Companion.getInstance().getUserPhone();
      // LinkedHashMap keeps the keys in insertion order, so the log shows them in the order they
      // were added.
      Map params = new LinkedHashMap();
      params.put("telephone", phone);
      params.put("type", 4);
      // The value 4 is passed both as the type and into generateSign, so the two must change
      // together.
      params.put("md5", PhoneCallHelper.instance.generateSign(phone, 4));
      // Logs every request parameter, including the sign, at debug level.
      Logger.d("更换手机第一步-获取短信验证码->" + params);
      SmsCodePresenter presenter = this.getPresenter();
      // With no presenter attached, nothing is sent and the user gets no message.
      if (presenter != null) {
         presenter.requestSmsCode(params);
      }

   }

   @Override
   public void showSmsCode(HttpResult<SendMsgCodeBean> result) {
      if (result.getSuccess()) {
         // Unlocks submission in onLazyClick and starts the countdown on the code button.
         this.hasSendMsg = true;
         this.showDefaultMsg(result.getMsg());
         ((CountdownButton)this._$_findCachedViewById(ViewIds.btn_get_code)).start();
      } else {
         // A failed send clears the flag, even if an earlier send succeeded.
         this.hasSendMsg = false;
         this.showDefaultMsg(result.getErrorMsg());
      }

   }

   @Override
   public void onClick(View view) {
      // Passes the click to the listener's default implementation. The button actions themselves
      // are in onLazyClick.
      OnLazyClickListener.DefaultImpls.onClick(this, view);
   }

   @Override
   public void onLazyClick(View v) {
      int id = v.getId();
      if (id == ViewIds.common_btn) {
         // Does nothing unless the last validation pass accepted both fields.
         if (!this.msgCodeIsRight) {
            return;
         }

         if (!this.pwdIsRight) {
            return;
         }

         if (this.hasSendMsg) {
            SmsCodePresenter presenter = this.getPresenter();
            if (presenter != null) {
               String phone = UserConfig.Companion.getInstance().getUserPhone();
               EditTextShowPsdAndClear edit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_msg_code);
               String code = edit.getText();
               PhoneCallHelper helper = PhoneCallHelper.instance;
               edit = (EditTextShowPsdAndClear)this._$_findCachedViewById(ViewIds.et_password);
               // Sends the stored phone number, the entered code and the password after
               // PhoneCallHelper.md5Salted.
               presenter.verifySmsCode(phone, code, helper.md5Salted(edit.getText()));
            }
         } else {
            // Shows a prompt to send the SMS code first.
            this.showDefaultMsg("请发先送短信验证码");
         }
      } else if (id == ViewIds.btn_get_code) {
         // Does not check hasSendMsg, so a new code can be requested at any time the button can be
         // clicked.
         this.getMsgCode();
      }

   }

   /**
    * Looks up a view once and serves it from the map afterwards. A null result is stored too, but
    * it reads back as null, so the lookup is repeated next time.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }
}
