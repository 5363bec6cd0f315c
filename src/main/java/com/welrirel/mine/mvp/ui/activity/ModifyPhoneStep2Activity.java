/*
 * Lets the user bind a new phone number by typing it with a six-digit SMS code, requesting the
 * code and then submitting both. initListener watches both fields and recolours the complete
 * button. checkPhoneNumber and checkMsgCode set phoneNumberIsRight and msgCodeIsRight and style
 * the divider and error-tip views. Taps reach onLazyClick: the code button validates the number
 * and sends a signed request through the presenter, and the complete button also needs a
 * successful send (hasSendMsg) before the code is checked. Replies arrive in showCode and
 * showCheckResult; a successful check saves the number, posts UpdatePhoneSuccess and closes both
 * this screen and ModifyPhoneStep1Activity.
 */
package com.welrirel.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import app.click.ContextExtKt;
import app.click.OnLazyClickListener;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;
import app.module.UserConfig;
import com.zalvedor.common.event.UpdatePhoneSuccess;
import com.zalvedor.common.utils.CountdownButton;
import app.gzip.PhoneCallHelper;
import com.welrirel.mine.R;
import app.mvp.contract2.AccountPresenter;
import app.mvp.contract2.AccountView;
import com.welrirel.mine.mvp.presenter.ModifyPhoneStep2Presenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/MineModifyPhoneStep2", extras = 100086)
public final class ModifyPhoneStep2Activity extends BaseMvpActivity<AccountView, AccountPresenter> implements AccountView, OnLazyClickListener {

    /**
     * Set true only by a successful reply in showCode and false by a failed one; onLazyClick
     * refuses to submit while it is false.
     */
    public boolean hasSendMsg;
    /**
     * Written by checkMsgCode; true only when the code field holds exactly 6 characters.
     */
    public boolean msgCodeIsRight;
    /**
     * Written by checkPhoneNumber; true only for an 11-character number that also passes isMobileExact.
     */
    public boolean phoneNumberIsRight;

    @Override
    public void initData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.mine_activity_modify_phone_step2;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.ntb)
                .init();

        // 标题设置
        NormalTitleBar titleBar = (NormalTitleBar) getCachedView(R.id.ntb);
        titleBar.setLeftTitle(BaseApplication.COMPANION.getContext().getResources().getString(R.string.bind_new_phone));
        titleBar.setTvLeftColor(ContextExtKt.getCompactColor(this, R.color.color_text_333));
        titleBar.setTvLeftSize(17);
        titleBar.setBackgroundColor(ContextExtKt.getCompactColor(this, R.color.White));
        titleBar.setLeftImagSrc(R.mipmap.btn_return_black);
        titleBar.setOnLeftImageListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // 手机号码
        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
        et_phone_number.hideEyes(true);
        et_phone_number.setEditHint(getString(R.string.please_input_phone_number));
        // Matches the 11-character test in checkPhoneNumber, so its other-length branch only ever
        // sees 1 to 10 characters.
        et_phone_number.setMaxLength(11);
        et_phone_number.setTextSize(16);
        et_phone_number.setInputType(InputType.TYPE_CLASS_PHONE);

        // 短信验证码
        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
        et_msg_code.hideAll();
        et_msg_code.setEditHint(getString(R.string.please_input_phone_code));
        // Matches the length-6 test in checkMsgCode and in the combined check in initListener.
        et_msg_code.setMaxLength(6);
        et_msg_code.setTextSize(16);
        et_msg_code.setInputType(InputType.TYPE_CLASS_NUMBER);

        // 完成
        Button common_btn = (Button) getCachedView(R.id.common_btn);
        common_btn.setText(getString(R.string.complete));

        // Listeners need the fields set up above, so this runs last.
        initListener();
    }

    @Override
    public void start() {

    }

    @SuppressLint("CheckResult")
    public final void initListener() {

        Button common_btn = (Button) getCachedView(R.id.common_btn);
        // Both buttons share this activity as listener; onLazyClick tells them apart by view id.
        common_btn.setOnClickListener(this);

        CountdownButton countdownButton = (CountdownButton) getCachedView(R.id.btn_get_code);
        countdownButton.setOnClickListener(this);

        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
        Observable<CharSequence> phoneTextChanges = RxTextView.textChanges(et_phone_number.getEt());

        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
        Observable<CharSequence> msgCodeTextChanges = RxTextView.textChanges(et_msg_code.getEt());

        // The button is enabled only when both fields hold a valid phone number and a 6-digit code
        Observable.combineLatest(phoneTextChanges, msgCodeTextChanges, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2) {

                // The lambda ignores its two arguments and reads both fields again through
                // getCachedView, which yields the same text.
                EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
                boolean isPhoneNumberEmpty = et_phone_number.getText().length() == 0;

                EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
                boolean isMsgCodeEmpty = et_msg_code.getText().length() == 0;

                EditTextShowPsdAndClear et_msg_code2 = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
                int msgCodeLength = et_msg_code2.getText().length();

                // Mode 1 keeps a partly typed number neutral with no error tip. An 11-character
                // number that fails isMobileExact is still marked red in this mode.
                checkPhoneNumber(1);
                // Run for their side effects on flags and dividers; the return value below does
                // not use the flags they set.
                checkMsgCode();

                // For example, an 11-character number passing isMobileExact with a 5-digit code
                // gives false because the length is not 6; a 10-character number gives false on
                // isMobileExact.
                return isPhoneNumberEmpty == false && isMsgCodeEmpty == false && RegexUtils.isMobileExact(et_phone_number.getText()) && msgCodeLength == 6;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean enable) {
                // Only background and text colour change; setEnabled is never called, so a tap on
                // a grey button still reaches onLazyClick, which validates again.
                if (enable) {
                    // When the application context is null the button keeps its previous look.
                    Context context = BaseApplication.COMPANION.getContext();
                    if (context != null) {
                        Button common_btn = (Button) getCachedView(R.id.common_btn);
                        common_btn.setBackground(context.getDrawable(R.drawable.common_btn_blue_bg));
                        common_btn.setTextColor(ContextExtKt.getCompactColor(context, R.color.white));
                    }
                } else {
                    Context context = BaseApplication.COMPANION.getContext();
                    if (context != null) {
                        Button common_btn = (Button) getCachedView(R.id.common_btn);
                        common_btn.setBackground(context.getDrawable(R.drawable.btn_login_gray));
                        common_btn.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_999));
                    }
                }

            }
        });

    }

    /**
     * The divider gets the normal line colour in every branch, so an empty or short code is
     * signalled only through msgCodeIsRight and, on submit, by onLazyClick returning early.
     */
    public final void checkMsgCode() {
        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
        boolean isMsgCodeEmpty = et_msg_code.getText().length() == 0;

        EditTextShowPsdAndClear et_msg_code2 = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
        int msgCodeLength = et_msg_code2.getText().length();

        if (isMsgCodeEmpty) {
            msgCodeIsRight = false;

            Context context = BaseApplication.COMPANION.getContext();
            if (context != null) {
                View msg_code_divider = getCachedView(R.id.msg_code_divider);
                msg_code_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_divider_line));
            }

        } else {

            // Input is capped at 6, so in this branch any length other than 6 means the code is
            // incomplete.
            if (msgCodeLength == 6) {
                msgCodeIsRight = true;

                Context context = BaseApplication.COMPANION.getContext();
                if (context != null) {
                    View msg_code_divider = getCachedView(R.id.msg_code_divider);
                    msg_code_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_divider_line));
                }
            } else {
                msgCodeIsRight = false;

                Context context = BaseApplication.COMPANION.getContext();
                if (context != null) {
                    View msg_code_divider = getCachedView(R.id.msg_code_divider);
                    msg_code_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_divider_line));
                }
            }
        }
    }

    /**
     * checkType selects how a non-empty number of the wrong length is shown: 1 leaves it neutral,
     * and any other value (onLazyClick passes 2) shows the red divider and the format tip. An
     * empty field always clears the tip and an 11-character number is judged the same in both
     * modes.
     */
    public final void checkPhoneNumber(int checkType) {
        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
        boolean isPhoneNumberEmpty = et_phone_number.getText().length() == 0;

        EditTextShowPsdAndClear et_phone_number2 = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
        int phoneNumberLength = et_phone_number2.getText().length();

        if (isPhoneNumberEmpty) {
            Context context = BaseApplication.COMPANION.getContext();
            if (context != null) {
                View phone_number_divider = getCachedView(R.id.phone_number_divider);
                phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_divider_line));
            }

            phoneNumberIsRight = false;

            TextView tv_error_phone_tip = (TextView) getCachedView(R.id.tv_error_phone_tip);
            tv_error_phone_tip.setVisibility(View.GONE);

        } else {

            if (phoneNumberLength == 11) {

                // isMobileExact is the RegexUtils exact mobile-number pattern; an 11-character
                // string can still fail it.
                if (RegexUtils.isMobileExact(et_phone_number.getText())) {
                    phoneNumberIsRight = true;

                    EditTextShowPsdAndClear et_phone_number3 = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
                    // A valid number is highlighted with the app colour only while its field has
                    // focus; onLazyClick clears focus first, so after a tap the divider falls back
                    // to the normal line colour.
                    if (et_phone_number3.getEt().isFocused()) {
                        Context context = BaseApplication.COMPANION.getContext();
                        if (context != null) {
                            View phone_number_divider = getCachedView(R.id.phone_number_divider);
                            phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.app_color));
                        }
                    } else {
                        Context context = BaseApplication.COMPANION.getContext();
                        if (context != null) {
                            View phone_number_divider = getCachedView(R.id.phone_number_divider);
                            phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_divider_line));
                        }
                    }

                    TextView tv_error_phone_tip = (TextView) getCachedView(R.id.tv_error_phone_tip);
                    tv_error_phone_tip.setVisibility(View.GONE);

                } else {
                    // Shown in every mode, including 1, because the full length has been reached.
                    phoneNumberIsRight = false;

                    Context context = BaseApplication.COMPANION.getContext();
                    if (context != null) {
                        View phone_number_divider = getCachedView(R.id.phone_number_divider);
                        phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_text_red));
                    }

                    TextView tv_error_phone_tip = (TextView) getCachedView(R.id.tv_error_phone_tip);
                    tv_error_phone_tip.setVisibility(View.VISIBLE);
                    tv_error_phone_tip.setText(getString(R.string.phone_number_style_not_right));
                }
            } else {
                phoneNumberIsRight = false;

                // Example: with "1380" typed, mode 1 (typing) hides the tip, while mode 2 (a
                // button tap) marks the same text red with the tip.
                if (checkType == 1) {

                    Context context = BaseApplication.COMPANION.getContext();
                    if (context != null) {
                        View phone_number_divider = getCachedView(R.id.phone_number_divider);
                        phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_divider_line));
                    }

                    TextView tv_error_phone_tip = (TextView) getCachedView(R.id.tv_error_phone_tip);
                    tv_error_phone_tip.setVisibility(View.GONE);
                } else {

                    Context context = BaseApplication.COMPANION.getContext();
                    if (context != null) {
                        View phone_number_divider = getCachedView(R.id.phone_number_divider);
                        phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_text_red));
                    }

                    TextView tv_error_phone_tip = (TextView) getCachedView(R.id.tv_error_phone_tip);
                    tv_error_phone_tip.setVisibility(View.VISIBLE);
                    tv_error_phone_tip.setText(getString(R.string.phone_number_style_not_right));
                }
            }
        }
    }

    /**
     * Sends the field texts as they are; onLazyClick has already required a valid number, a
     * 6-digit code and a prior successful send.
     */
    public final void modifyPhone() {
        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
        String phoneNumber = et_phone_number.getText();

        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
        String code = et_msg_code.getText();

        AccountPresenter presenter = getPresenter();
        // With no presenter attached the request is silently skipped.
        if (presenter != null) {
            presenter.checkPhoneCode(phoneNumber, code);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCode(HttpResult<SendMsgCodeBean> result) {

        if (result.getSuccess()) {
            hasSendMsg = true;
            ContextExtKt.showToast(this, result.getMsg());

            CountdownButton btn_get_code = (CountdownButton) getCachedView(R.id.btn_get_code);
            btn_get_code.start();

            TextView tv_error_phone_tip = (TextView) getCachedView(R.id.tv_error_phone_tip);
            tv_error_phone_tip.setVisibility(View.GONE);

            Context context = BaseApplication.COMPANION.getContext();
            if (context != null) {
                View phone_number_divider = getCachedView(R.id.phone_number_divider);
                phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_divider_line));
            }

        } else {
            hasSendMsg = false;

            TextView tv_error_phone_tip = (TextView) getCachedView(R.id.tv_error_phone_tip);
            tv_error_phone_tip.setVisibility(View.VISIBLE);
            tv_error_phone_tip.setText(result.getErrorMsg());

            Context context = BaseApplication.COMPANION.getContext();
            if (context != null) {
                View phone_number_divider = getCachedView(R.id.phone_number_divider);
                phone_number_divider.setBackgroundColor(ContextExtKt.getCompactColor(context, R.color.color_text_red));
            }
        }

    }

    @Override
    public void showCheckResult(HttpResult<Object> result) {

        if (result.getSuccess()) {
            showDefaultMsg(result.getMsg());

            // The number stored is whatever the field holds when the reply arrives.
            UserConfig.COMPANION.getInstance().setUserPhone(((EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number)).getText());

            // Posted before the finish calls so subscribers learn of the new number while this
            // screen is still alive.
            EventBus.getDefault().post(new UpdatePhoneSuccess());
            // Closes the first step as well, so leaving this screen does not return to it.
            ActivityUtils.finishActivity(ModifyPhoneStep1Activity.class);

            finish();
        } else {
            showDefaultMsg(result.getErrorMsg());
        }

    }

    @Override
    public void onClick(View v) {
        // Delegates to the interface's default onClick; the actual handling for both buttons is in
        // onLazyClick.
        OnLazyClickListener.DefaultImpls.onClick(this, v);
    }

    @Override
    public void onLazyClick(View v) {

        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
        // Focus is cleared before validating so checkPhoneNumber takes its unfocused styling path
        // for a valid number.
        et_phone_number.getEt().clearFocus();

        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear) getCachedView(R.id.et_msg_code);
        et_msg_code.getEt().clearFocus();

        int id = v.getId();
        if (id == R.id.common_btn) {
            // Mode 2 surfaces the format tip for any wrong-length number, since the user is now
            // trying to submit.
            checkPhoneNumber(2);
            checkMsgCode();

            // Both checks run before either return, so both fields are restyled even when the
            // number alone is wrong.
            if (!phoneNumberIsRight) {
                return;
            }

            if (!msgCodeIsRight) {
                return;
            }

            // A valid number and code are not enough; a code must have been sent successfully
            // first, otherwise a default message is shown.
            if (hasSendMsg) {
                modifyPhone();
            } else {
                showDefaultMsg("请发先送短信验证码");
            }

        } else if (id == R.id.btn_get_code) {

            checkPhoneNumber(2);

            // No request is sent for an invalid number; checkPhoneNumber has already shown the
            // tip.
            if (!phoneNumberIsRight) {
                return;
            }

            getMsgCode();

        }

    }

    /**
     * Builds the code-request parameters and hands them to the presenter; the reply comes back in
     * showCode.
     */
    public final void getMsgCode() {
        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(R.id.et_phone_number);
        String phoneNumber = et_phone_number.getText();

        // LinkedHashMap keeps the insertion order telephone, type, md5, which is also the order
        // printed in the log line.
        Map params = new LinkedHashMap();
        params.put("telephone", phoneNumber);
        params.put("type", Integer.valueOf(5));
        // The signature is built from the same phone text and the same type value 5 that are put
        // in the map.
        params.put("md5", PhoneCallHelper.COMPANION.generateSign(phoneNumber, 5));

        Logger.d("短信验证码登录-获取短信验证码->" + params);

        AccountPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.requestCode(params);
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        // requestCode and checkPhoneCode calls from this screen go to this presenter instance.
        return new ModifyPhoneStep2Presenter();
    }

    /**
     * Lazily created by getCachedView; maps a view id to the View found for it.
     */
    public HashMap viewCache;

    /**
     * Memoises findViewById by id so the many repeated lookups in this class hit the map after the
     * first call.
     */
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key; a missing entry and a cached null both read as
        // null here.
        View view = (View) viewCache.get(viewId);

        // A null result from findViewById is stored, then looked up again on the next call because
        // it still reads as absent.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }
}
