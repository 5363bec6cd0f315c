/*
 * Lets the user change a password. Three fields take the old password, the new one and the new one
 * repeated, and the button's colour tracks whether all three hold non-blank text. A tap runs
 * checkPwd01, checkPwd02 and checkPwd03 in that order, then compares the two new entries. Only
 * after that are the old and new passwords passed through md5Salted and handed to the presenter's
 * resetPassword. The reply arrives in onObjectResult. Every view is fetched through
 * findCachedViewById, which memoizes lookups in viewCache.
 */
package com.welrirel.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.click.ContextExtKt;
import app.click.OnLazyClickListener;
import app.gzip.PhoneCallHelper;

import com.blankj.utilcode.util.RegexUtils;

import kotlin.text.StringsKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.HttpResult;
import com.welrirel.mine.R;
import app.mvp.contract2.ObjectResultView;
import app.mvp.contract2.ResetPasswordPresenter;
import com.welrirel.mine.mvp.presenter.ModifyPwdPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.HashMap;

/**
 * 修改密碼頁面
 */
@Route(extras = 100086, path = "/mine/ModifyPwd")
public final class ModifyPwdActivity extends BaseMvpActivity<ObjectResultView, ResetPasswordPresenter> implements ObjectResultView, OnLazyClickListener {
    /**
     * A lazily created map from view id to the View found for it. Only findCachedViewById reads or
     * writes it.
     */
    public HashMap viewCache;

    @Override
    public void initView() {
        // Sets dark status-bar icons over a white status bar. titleBar(R.id.ntb) lets ImmersionBar
        // offset the title bar so it sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.White).titleBar(R.id.ntb).init();
        final NormalTitleBar titleBar = (NormalTitleBar) findCachedViewById(R.id.ntb);
        titleBar.setLeftTitle(BaseApplication.Companion.getContext().getResources().getString(R.string.modify_pwd));
        titleBar.setTvLeftColor(ContextExtKt.getCompactColor(this, R.color.color_text_333));
        titleBar.setTvLeftSize(17);
        titleBar.setBackgroundColor(ContextExtKt.getCompactColor(this, R.color.White));
        titleBar.setLeftImagSrc(R.mipmap.btn_return_black);
        // The back arrow only closes this screen and sends no request.
        titleBar.setOnLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three password fields get the same setup. The 16-character limit matches the upper
        // bound of the pattern used in checkPwd02 and checkPwd03.
        EditTextShowPsdAndClear editTextShowPsdAndClearWithLine1 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_original_password);
        editTextShowPsdAndClearWithLine1.hideEyes(true);
        editTextShowPsdAndClearWithLine1.setEditHint(getString(R.string.please_input_original_password));
        editTextShowPsdAndClearWithLine1.setTextSize(16);
        editTextShowPsdAndClearWithLine1.setMaxLength(16);
        EditTextShowPsdAndClear editTextShowPsdAndClear1 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_original_password);
        EditText et1 = editTextShowPsdAndClear1.getEt();
        et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置输入法为文本密码
        // Setting a password input type switches an EditText to a monospace face, so the normal
        // typeface is restored right after.
        et1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        EditTextShowPsdAndClear editTextShowPsdAndClearWithLine2 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password);
        editTextShowPsdAndClearWithLine2.hideEyes(true);
        editTextShowPsdAndClearWithLine2.setEditHint(getString(R.string.please_input_pass_word_tip));
        editTextShowPsdAndClearWithLine2.setTextSize(16);
        editTextShowPsdAndClearWithLine2.setMaxLength(16);
        EditTextShowPsdAndClear editTextShowPsdAndClear2 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password);
        EditText et2 = editTextShowPsdAndClear2.getEt();
        et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置输入法为文本密码
        et2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        EditTextShowPsdAndClear editTextShowPsdAndClearWithLine3 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password_confirm);
        editTextShowPsdAndClearWithLine3.hideEyes(true);
        editTextShowPsdAndClearWithLine3.setEditHint(getString(R.string.please_input_pass_word_again));
        editTextShowPsdAndClearWithLine3.setTextSize(16);
        editTextShowPsdAndClearWithLine3.setMaxLength(16);
        EditTextShowPsdAndClear editTextShowPsdAndClear3 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password_confirm);
        EditText et3 = editTextShowPsdAndClear3.getEt();
        et3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置输入法为文本密码
        et3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        Button btnSend = (Button) findCachedViewById(R.id.common_btn);
        btnSend.setText(getString(R.string.confirm));
        // Listeners are attached last, once all three fields and the button are configured.
        initListener();
    }

    /**
     * 檢查輸入的密碼
     */

    public final boolean checkPwd01() {
        // Checks only that the old password is present. Its format is not checked here. Null or
        // whitespace-only text fails and shows the prompt.
        boolean flag = true;
        EditTextShowPsdAndClear editTextShowPsdAndClear = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_original_password);
        String text = editTextShowPsdAndClear.getText();
        if (text == null || StringsKt.isBlank(text)) {
            flag = false;
            String inviteCode = getString(R.string.please_input_original_password);
            showDefaultMsg(inviteCode);
        }

        return flag;
    }

    public final boolean checkPwd02() {
        // Returns false and shows one message for the first rule the new password breaks: first
        // blank input, then format.
        boolean flag = true;
        EditTextShowPsdAndClear editTextShowPsdAndClear = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password);
        String text = editTextShowPsdAndClear.getText();
        if (text == null || StringsKt.isBlank(text)) {
            flag = false;
            String inviteCode = getString(R.string.please_input_new_password);
            showDefaultMsg(inviteCode);
        } else {
            // The pattern accepts 6 to 16 ASCII letters or digits, but not all digits and not all
            // letters. For example "abc123" passes, while "123456", "abcdef" and "ab1" fail.
            if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", text)) {
                flag = false;
                String inviteCode = getString(R.string.please_input_pass_word_tip);

                showDefaultMsg(inviteCode);
            }
        }
        return flag;
    }

    public final boolean checkPwd03() {
        // Applies the same blank and format rules to the repeated password. Whether it equals the
        // new password is checked later, in onLazyClick.
        boolean flag = true;
        EditTextShowPsdAndClear editTextShowPsdAndClear = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password_confirm);
        String text = editTextShowPsdAndClear.getText();
        if (text == null || StringsKt.isBlank(text)) {
            flag = false;
            String inviteCode = getString(R.string.please_input_new_password);
            showDefaultMsg(inviteCode);
        } else {
            if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", text)) {
                flag = false;
                String inviteCode = getString(R.string.please_input_pass_word_tip);
                showDefaultMsg(inviteCode);
            }
        }
        return flag;
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        // Supplies the concrete presenter behind the ResetPasswordPresenter type that the base
        // class works with.
        return new ModifyPwdPresenter();
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.mine_activity_modify_pwd;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("CheckResult")
    public final void initListener() {
        Button btnSend = (Button) findCachedViewById(R.id.common_btn);
        btnSend.setOnClickListener(this);
        EditTextShowPsdAndClear editTextShowPsdAndClear = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_original_password);
        Observable<CharSequence> originalChanges = RxTextView.textChanges(editTextShowPsdAndClear.getEt());
        EditTextShowPsdAndClear editTextShowPsdAndClear2 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password);
        Observable<CharSequence> newChanges = RxTextView.textChanges(editTextShowPsdAndClear2.getEt());
        EditTextShowPsdAndClear editTextShowPsdAndClear3 = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password_confirm);
        Observable<CharSequence> confirmChanges = RxTextView.textChanges(editTextShowPsdAndClear3.getEt());
        // 三个输入框都不为空白时按钮才可用
        Observable.combineLatest(originalChanges, newChanges, confirmChanges, (Function3<CharSequence, CharSequence, CharSequence, Boolean>) (t1, t2, t3) -> {
            return !StringsKt.isBlank(t1.toString()) && !StringsKt.isBlank(t2.toString()) && !StringsKt.isBlank(t3.toString());
        }).subscribe(aBoolean -> {
            // This only changes how the button looks and never disables it. Taps still reach
            // onLazyClick, which runs its own checks.
            if (aBoolean) {
                Context context = BaseApplication.Companion.getContext();
                // If the application context is null, the button keeps whatever style it already
                // has.
                if (context != null) {
                    Button loginBtn = (Button) findCachedViewById(R.id.common_btn);
                    loginBtn.setBackground(context.getDrawable(R.drawable.common_btn_blue_bg));
                    loginBtn.setTextColor(ContextExtKt.getCompactColor(context, R.color.white));
                }
            } else {
                Context context = BaseApplication.Companion.getContext();
                if (context != null) {
                    Button loginBtn = (Button) findCachedViewById(R.id.common_btn);
                    loginBtn.setBackground(context.getDrawable(R.drawable.btn_login_gray));
                    loginBtn.setTextColor(ContextExtKt.getCompactColor(context, R.color.color_text_999));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Passes the raw click to OnLazyClickListener's default implementation. The actual
        // handling lives in onLazyClick.
        OnLazyClickListener.DefaultImpls.onClick(this, v);
    }

    @Override
    public void onLazyClick(final View v) {
        if (v.getId() == R.id.common_btn) {
            // Short-circuit evaluation means only the first failing check shows its message. For
            // example, with a blank old password, only that prompt appears, even if the new fields
            // are also wrong.
            if (!checkPwd01() || !checkPwd02() || !checkPwd03()) {
                return;
            }
            EditTextShowPsdAndClear editTextShowPsdAndClear = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password);
            EditTextShowPsdAndClear editTextShowPsdAndClearConfirm = (EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password_confirm);
            // Both texts passed their checks, so neither is null here. The comparison is exact and
            // case-sensitive: "abc123" against "Abc123" shows the mismatch message.
            if (editTextShowPsdAndClear.getText().equals(editTextShowPsdAndClearConfirm.getText())) {
                // Only the md5Salted forms go to the presenter. The new password is read from the
                // confirm field, which at this point equals the new-password field.
                String oldPassWord = PhoneCallHelper.INSTANCE.md5Salted(((EditTextShowPsdAndClear) findCachedViewById(R.id.et_original_password)).getText());
                String newPassWord = PhoneCallHelper.INSTANCE.md5Salted(((EditTextShowPsdAndClear) findCachedViewById(R.id.et_new_password_confirm)).getText());
                ResetPasswordPresenter presenter = getPresenter();
                // With no presenter attached, the tap ends silently after validation.
                if (presenter != null) {
                    presenter.resetPassword(oldPassWord, newPassWord);
                }
            } else {
                String inviteCode = getString(R.string.confirm_two_pwd_same);
                showDefaultMsg(inviteCode);
            }
        }
    }

    /**
     * Empty, so nothing visible happens when the base class asks to show or hide loading.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void start() {

    }

    @Override
    public boolean useEventBus() {
        // Answers true to the base class's useEventBus query.
        return true;
    }

    // 缓存已查找过的视图，避免重复 findViewById
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The int id is boxed to an Integer key. A null result from findViewById is stored too.
        // Since get then returns null again, the lookup is retried on the next call.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onObjectResult(HttpResult<Object> result) {
        // On failure nothing happens here, so the screen stays open with the entered text intact.
        // On success, the server's message is shown before the activity finishes.
        if (result.getSuccess()) {
            showDefaultMsg(result.getMsg());
            finish();
        }
    }
}
