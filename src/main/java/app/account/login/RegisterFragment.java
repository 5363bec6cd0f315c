/*
 * Runs a phone-number registration screen: a phone field, a six-digit SMS code field, a protocol
 * checkbox, two tappable protocol links and a register button. initView sets up the fields and the
 * link text, then setupListeners sends every edit through a combined check that recolors the
 * register button. Tapping the get-code button validates the phone and asks the presenter for a
 * code; onSendMsgCode then sets codeSent and starts the countdown. Tapping register needs
 * phoneValid, codeValid, the checked box and codeSent before submitRegister runs, and onRegistered
 * stores the token and opens the profile-filling screen. Widget lookups all go through
 * getCachedView's id-to-view cache.
 */
package app.account.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import app.mvp.contract2.RegisterUserPresenter;
import app.mvp.contract2.RegisterUserView;
import app.click.OnLazyClickListener;
import app.click.ContextExtKt;
import app.gzip.PhoneCallHelper;
import app.module.UserConfig;
import app.res.color4.ColorResources;
import app.res.color4.DrawableRes;
import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;
import app.ui.base.BasePresenterFragment;

import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.RegisterResultBean;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.zalvedor.common.utils.CountdownButton;
import com.zalvedor.common.view.CommonWebActivity;
import com.welrirel.mine.mvp.presenter.RegisterPresenter;
import com.welrirel.mine.mvp.ui.activity.FillInInformationActivity;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RegisterFragment extends BasePresenterFragment<RegisterUserView, RegisterUserPresenter> implements RegisterUserView, OnLazyClickListener {
    /**
     * Set only by onSendMsgCode and cleared by resetForm; register is refused until a send has
     * succeeded, even when the code field is already valid.
     */
    public boolean codeSent;
    /**
     * Result of the last validateMsgCode run; onLazyClick reads it right after revalidating, so it
     * is never stale there.
     */
    public boolean codeValid;
    /**
     * Result of the last validatePhoneNumber run; the typing path and both click paths rewrite it
     * before it is read.
     */
    public boolean phoneValid;

    /**
     * Link span for the agreement text: linkType 1 opens the registration protocol page and any
     * other value opens the privacy page, both as local asset files in CommonWebActivity.
     */
    public static final class ProtocolSpan extends ClickableSpan {
        public final RegisterFragment outer;
        public Context context;
        public int linkType;

        public ProtocolSpan(RegisterFragment fragment, Context context, int linkType) {
            super();
            outer = fragment;
            this.context = context;
            this.linkType = linkType;
        }

        /**
         * The context given at construction starts the activity; the outer fragment is used only
         * by updateDrawState.
         */
        @Override
        public void onClick(View widget) {
            if (linkType == 1) {
                Intent intent = new Intent(context, CommonWebActivity.class);
                intent.putExtra("EXTRA_KEY_WEB_TITLE", "注册协议");
                intent.putExtra("EXTRA_KEY_WEB_URL", "file:///android_asset/register_protocol.html");
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(context, CommonWebActivity.class);
                intent.putExtra("EXTRA_KEY_WEB_TITLE", "隐私协议");
                intent.putExtra("EXTRA_KEY_WEB_URL", "file:///android_asset/private.html");
                ActivityUtils.startActivity(intent);
            }
        }

        /**
         * Colors and underlines both link ranges with the host's color; it throws if the fragment
         * has no context when the text is drawn.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            Context context = RegisterFragment.getHostContext(outer);
            if (context != null) {
                ds.setColor(context.getResources().getColor(ColorResources.color_f4e));
                ds.setUnderlineText(true);
                return;
            }
            throw new NullPointerException();
        }
    }

    /**
     * Sets codeValid true only for exactly 6 characters; for example "12345" or an empty field
     * gives false. Every branch sets the code divider to the plain divider color, so only the flag
     * differs, and nothing changes when the fragment is detached.
     */
    public final void validateMsgCode() {

        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear) getCachedView(ViewIds.et_msg_code);
        // Empty and length are read separately, but the 6-character test alone settles the flag.
        boolean msgEmpty = et_msg_code.getText().length() == 0;
        int msgCodeLength = et_msg_code.getText().length();
        if (msgEmpty) {
            codeValid = false;
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.msg_code_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
                return;
            }
            return;
        } else if (msgCodeLength == 6) {
            codeValid = true;
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.msg_code_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
                return;
            }
            return;
        } else {
            codeValid = false;
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.msg_code_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
                return;
            }
            return;
        }
    }

    /**
     * Rules: empty input never shows the tip; 11 chars passing isMobileExact is valid; 11 chars failing isMobileExact
     * always shows the red tip. Any other length shows the red tip only when from is not 1, so 1
     * means typing and 2 means a click.
     */
    public final void validatePhoneNumber(int from) {

        // The length is read again through getCachedView; both reads hit the same cached widget.
        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear) getCachedView(ViewIds.et_phone_number);
        boolean phoneEmpty = et_phone_number.getText().length() == 0;
        int phoneLength = ((EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number)).getText().length();
        if (phoneEmpty) {
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
            }
            phoneValid = false;
            getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.GONE);
            return;
        } else if (phoneLength == 11) {
            // Only an 11-character value reaches the exact mobile pattern check. A shorter value
            // never gets there, whatever its digits.
            if (RegexUtils.isMobileExact(et_phone_number.getText())) {
                phoneValid = true;
                EditText et = et_phone_number.getEt();
                // A valid number gets the accent divider only while its field has focus.
                // onLazyClick clears focus first, so a click always ends with the plain divider.
                if (et.isFocused()) {
                    Context context = getContext();
                    if (context != null) {
                        getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.app_color));
                    }
                } else {
                    Context context = getContext();
                    if (context != null) {
                        getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
                    }
                }
                getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.GONE);
                return;
            }
            phoneValid = false;
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_red));
            }
            getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.VISIBLE);
            ((TextView)getCachedView(ViewIds.tv_error_phone_tip)).setText(getString(StringResources.phone_number_style_not_right));
            return;
        } else {
            phoneValid = false;
            // Example: a 10-digit value while typing (from 1) hides the tip and keeps the plain
            // divider; the same value on a click (from 2) shows the red tip and red divider.
            if (from == 1) {
                Context context = getContext();
                if (context != null) {
                    getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
                }
                getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.GONE);
                return;
            }
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_red));
            }
            getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.VISIBLE);
            ((TextView)getCachedView(ViewIds.tv_error_phone_tip)).setText(getString(StringResources.phone_number_style_not_right));
            return;
        }
    }



    /**
     * Every fragment instance gets its own new RegisterPresenter.
     */
    @Override
    public RegisterUserPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Builds the send-code request from the current phone text. Only called after
     * validatePhoneNumber(2) has set phoneValid, so the number has already passed the exact mobile
     * check.
     */
    public final void requestMsgCode() {

        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number);
        String phoneNumber = et_phone_number.getText();
        HashMap params = new LinkedHashMap();
        params.put("telephone", phoneNumber);
        // The same type value 2 is also passed to generateSign, so the two must change together.
        params.put("type", 2);
        params.put("md5", PhoneCallHelper.Companion.generateSign(phoneNumber, 2));
        Logger.d("注册获取短信验证码->" + params);
        RegisterUserPresenter mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.sendMsgCode(params);
        }
    }

    /**
     * Starts the follow-up activity only while a context exists; when detached the intent is
     * dropped without error.
     */
    public final void openFillInInformation() {
        Intent intent = new Intent(getContext(), FillInInformationActivity.class);
        Context context = getContext();
        // The intent was built from getContext() a line earlier; this check stops the start, not
        // the intent creation.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Wires all three clickable views to this fragment and links both fields' text streams to the
     * button look. It runs at the end of initView, after the fields are configured.
     */
    @SuppressLint({"CheckResult"})
    public final void setupListeners() {
        ((CountdownButton)getCachedView(ViewIds.btn_get_code)).setOnClickListener(this);
        ((CheckBox)getCachedView(ViewIds.cb_protocol)).setOnClickListener(this);
        ((Button)getCachedView(ViewIds.common_btn)).setOnClickListener(this);
        final EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number);
        final EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_msg_code);
        // combineLatest emits each time either field changes, once both streams have a value.
        // textChanges emits the current text on subscribe, so the button gets its color at once.
        Observable.combineLatest(RxTextView.textChanges(et_phone_number.getEt()), RxTextView.textChanges(et_msg_code.getEt()), new BiFunction() {
            @Override
            public Object apply(Object t1, Object t2) {
                return isFormValid((CharSequence)t1, (CharSequence)t2);
            }

            // Ignores the emitted sequences and reads the widgets directly. It also reruns both
            // validators with from 1, so typing updates the flags and dividers but never shows the
            // red phone tip for a short number.
            public final boolean isFormValid(CharSequence phoneSeq, CharSequence codeSeq) {
                EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number);
                boolean phoneEmpty = et_phone_number.getText().length() == 0;
                EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_msg_code);
                boolean msgEmpty = et_msg_code.getText().length() == 0;
                int msgCodeLength = et_msg_code.getText().length();
                // These calls update phoneValid and codeValid as a side effect of typing, in
                // addition to the boolean this method returns.
                validatePhoneNumber(1);
                validateMsgCode();
                boolean success = true;
                if (phoneEmpty || msgEmpty) {
                    success = false;
                } else {

                    // Success needs the same rules as the click path: non-empty phone passing isMobileExact,
                    // and a code of exactly 6 chars.
                    if (!RegexUtils.isMobileExact(et_phone_number.getText()) || msgCodeLength != 6) {
                        success = false;
                    }
                }
                return success;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean success) {
                // The subscriber receives the function's boolean. A gray button still takes
                // clicks, and onLazyClick checks again.
                if (success == null) {
                    throw new NullPointerException();
                } else if (success) {
                    Context context = getContext();
                    if (context != null) {
                        ((Button)getCachedView(ViewIds.common_btn)).setBackground(context.getDrawable(DrawableRes.common_btn_blue_bg));
                        ((Button)getCachedView(ViewIds.common_btn)).setTextColor(ContextExtKt.getCompactColor(context, ColorResources.white));
                    }
                } else {
                    Context context = getContext();
                    if (context != null) {
                        ((Button)getCachedView(ViewIds.common_btn)).setBackground(context.getDrawable(DrawableRes.btn_login_gray));
                        ((Button)getCachedView(ViewIds.common_btn)).setTextColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_999));
                    }
                }
            }
        });
    }

    /**
     * On success the token must be non-empty. An empty token returns with no toast, no login and
     * no navigation. On failure only the server's error message is shown.
     */
    @Override
    public void onRegistered(HttpResult<RegisterResultBean> registerResult) {
        if (registerResult.getSuccess()) {
            if (!(registerResult.getContent().getToken().length() > 0)) {
                return;
            }
            // The token and login flag go into the shared UserConfig before the fragment's own
            // setLogin, and both are done before the next screen opens.
            UserConfig.Companion.getInstance().setToken(registerResult.getContent().getToken());
            UserConfig.Companion.getInstance().setLogin(true);
            setLogin(true);
            String string = getString(StringResources.register_success);
            ContextExtKt.showToast(this, string);
            openFillInInformation();
            return;
        }
        ContextExtKt.showToast(this, registerResult.getErrorMsg());
    }

    /**
     * Clears both fields, the sent flag, the tip, the checkbox and both divider colors, and stops
     * the countdown. Clearing the fields also fires the combined check, which turns the button
     * gray again.
     */
    public final void resetForm() {
        ((EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number)).setText("");
        ((EditTextShowPsdAndClear)getCachedView(ViewIds.et_msg_code)).setText("");
        codeSent = false;
        getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.GONE);
        ((CheckBox)getCachedView(ViewIds.cb_protocol)).setChecked(false);
        Context context = getContext();
        if (context != null) {
            getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
            getCachedView(ViewIds.msg_code_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
        }
        // Runs last, so the countdown button is reset even when there is no context for
        // recoloring.
        resetCountdown();
    }

    /**
     * getCachedView returns null once the fragment has no root view, so the reset is skipped after
     * the view is gone.
     */
    public final void resetCountdown() {
        if ((CountdownButton)getCachedView(ViewIds.btn_get_code) != null) {
            ((CountdownButton)getCachedView(ViewIds.btn_get_code)).reset();
        }
    }

    /**
     * Sends phone, code and channel to the presenter. By this point onLazyClick has confirmed both
     * flags, the checkbox and codeSent.
     */
    public final void submitRegister() {
        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number);
        String phoneNumber = et_phone_number.getText();
        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_msg_code);
        String phoneCode = et_msg_code.getText();
        HashMap params = new LinkedHashMap();
        params.put("telephone", phoneNumber);
        params.put("code", phoneCode);
        // The copy made below leaves the request map unchanged, so the presenter still receives
        // the code.
        params.put("sourceChannel", 2);
        // the verification code is left out of the log
        Map logParams = new LinkedHashMap(params);
        logParams.remove("code");
        Logger.d("用户注册->" + logParams);
        RegisterUserPresenter mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.registerUser(params);
        }
    }

    /**
     * A failure shows the server message in the phone tip with a red divider and clears codeSent.
     * A success starts the countdown and restores the plain phone divider.
     */
    @Override
    public void onSendMsgCode(HttpResult<SendMsgCodeBean> result) {
        if (!result.getSuccess()) {
            codeSent = false;
            getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.VISIBLE);
            ((TextView)getCachedView(ViewIds.tv_error_phone_tip)).setText(result.getErrorMsg());
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_text_red));
            }
        } else {
            // codeSent is set before the countdown starts; only a later resetForm clears it again.
            codeSent = true;
            ((CountdownButton)getCachedView(ViewIds.btn_get_code)).start();
            getCachedView(ViewIds.tv_error_phone_tip).setVisibility(View.GONE);
            Context context = getContext();
            if (context != null) {
                getCachedView(ViewIds.phone_number_divider).setBackgroundColor(ContextExtKt.getCompactColor(context, ColorResources.color_divider_line));
            }
        }
    }

    /**
     * Empties the id-to-view map. A map that was never created is left null and built later by
     * getCachedView.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * super.initView runs first so the cached lookups below find the inflated views.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        EditTextShowPsdAndClear et_phone_number = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number);
        // The phone field hides only its password-eye toggle, while the code field below hides all
        // extra controls.
        et_phone_number.hideEyes(true);
        et_phone_number.setEditHint(this.getString(StringResources.please_input_phone_number));
        // 11 matches the length validatePhoneNumber accepts.
        et_phone_number.setMaxLength(11);
        et_phone_number.setTextSize(16.0f);
        et_phone_number.setInputType(InputType.TYPE_CLASS_NUMBER);

        EditTextShowPsdAndClear et_msg_code = (EditTextShowPsdAndClear)getCachedView(ViewIds.et_msg_code);
        // The code field allows 6 digits, which matches the length validateMsgCode accepts.
        et_msg_code.hideAll();
        et_msg_code.setEditHint(this.getString(StringResources.please_input_phone_code));
        et_msg_code.setMaxLength(6);
        et_msg_code.setTextSize(16.0f);
        et_msg_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        ((Button)getCachedView(ViewIds.common_btn)).setText(BaseApplication.getInstance().getResources().getString(StringResources.register));
        // The span offsets below depend on the exact character counts of these four joined
        // strings.
        SpannableString spanStr = new SpannableString("注册表示同意" + " 样例应用相关协议" + " & " + " 隐私政策");

        // the offsets cover the protocol part and the privacy part of the text
        Context context = getMContext();
        // Throws instead of building spans without a context; the same check is repeated for the
        // second span.
        if (context == null) {
            throw new NullPointerException();
        }
        // Offsets count UTF-16 chars in the joined text. "注册表示同意" is 0-5, " 样例应用相关协议" is 6-14, " &
        // " is 15-17 and " 隐私政策" is 18-22. So 6..15 marks the protocol part, including its leading
        // space. Any change to a fragment shifts both ranges.
        spanStr.setSpan(new ProtocolSpan(this, context, 1), 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Context context2 = getMContext();
        if (context2 == null) {
            throw new NullPointerException();
        }
        // linkType 2 takes the else branch in ProtocolSpan.onClick and opens the privacy page.
        spanStr.setSpan(new ProtocolSpan(this, context2, 2), 18, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView)getCachedView(ViewIds.tv_register_desc)).setText(spanStr);
        ((TextView)getCachedView(ViewIds.tv_register_desc)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)getCachedView(ViewIds.tv_register_desc)).setHighlightColor(0);
        // Runs after both fields are configured, so the first combined emission sees the final
        // input settings.
        setupListeners();
    }

    /**
     * Layout resource id used by the base fragment to inflate this screen.
     */
    @Override
    public int getLayoutId() {
        return LayoutRes.mine_fragment_register;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View view) {
        OnLazyClickListener.DefaultImpls.onClick(this, view);
    }

    /**
     * Clears focus from both fields before validating, so a valid phone gets the plain divider
     * rather than the focused accent color.
     */
    @Override
    public void onLazyClick(View v) {
        ((EditTextShowPsdAndClear)getCachedView(ViewIds.et_phone_number)).getEt().clearFocus();
        ((EditTextShowPsdAndClear)getCachedView(ViewIds.et_msg_code)).getEt().clearFocus();
        // Only the get-code and register buttons act here; a checkbox click reaches this method
        // but matches neither branch.
        int id = v.getId();
        if (id == ViewIds.btn_get_code) {
            // from 2 forces the red tip for any length other than 11, so a short number is flagged
            // before a send is attempted.
            validatePhoneNumber(2);
            if (!phoneValid) {
                return;
            }
            requestMsgCode();
        } else if (id == ViewIds.common_btn) {
            // Both validators run before the first flag check, so a bad phone and a bad code both
            // update their dividers in one tap.
            validatePhoneNumber(2);
            validateMsgCode();
            if (!phoneValid) {
                return;
            }
            if (!codeValid) {
                return;
            }
            // Checked in order: checkbox first, then codeSent. An unchecked box shows the protocol
            // message even when no code was sent.
            if (!((CheckBox)getCachedView(ViewIds.cb_protocol)).isChecked()) {
                String string = getString(StringResources.please_check_protocol);
                showMessageToast(string);
            } else if (codeSent) {
                submitRegister();
            } else {
                showMessageToast("请发先送短信验证码");
            }
        }
    }

    @Override
    public void showContent() {
    }

    /**
     * Static bridge letting ProtocolSpan read the fragment's context through the outer reference.
     */
    public static final Context getHostContext(RegisterFragment fragment) {
        return fragment.getMContext();
    }

    /**
     * Static bridge that reruns the code check on the given fragment.
     */
    public static final void revalidateMsgCode(RegisterFragment fragment) {
        fragment.validateMsgCode();
    }

    /**
     * Static bridge that passes from through unchanged, so 1 and 2 mean the same as in a direct
     * call.
     */
    public static final void revalidatePhoneNumber(RegisterFragment fragment, int from) {
        fragment.validatePhoneNumber(from);
    }

    /**
     * One shared factory instance; each create call still returns a new fragment.
     */
    public static final Factory FACTORY = new Factory();


    /**
     * Maps view ids to views found under the current root view. It is created lazily and emptied
     * when the view is destroyed.
     */
    public HashMap viewCache;


    /**
     * Stateless creator; create builds a fresh fragment with no arguments.
     */
    public static final class Factory {
        public Factory() {
        }

        public final RegisterFragment create() {
            return new RegisterFragment();
        }
    }

    /**
     * Looks up the view once per id and then serves it from the map. With no root view it returns
     * null and caches nothing.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The key is the boxed int id, the same type used by the put below.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // Before the view exists or after it is destroyed, callers get null; several callers
            // dereference the result directly.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A miss from findViewById is stored as null, so the next call for that id searches
            // again.
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Clearing the map when the view is destroyed stops a recreated view from getting references
     * to the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so later getCachedView calls rebuild entries from the next
        // root view.
        clearViewCache();
    }
}
