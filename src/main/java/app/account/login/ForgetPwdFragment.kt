/*
 * Runs the first step of a password reset: the user enters an 11-digit mobile number, asks for an
 * SMS code, types the 6-digit code and has the presenter verify it. initView sets up both input
 * widgets and then calls observeInputs, which watches both fields to recolor the dividers and
 * restyle the next button. Clicks go through onLazyClick, which rechecks the inputs before calling
 * sendMsgCode or verifyCode. Results return through onSendMsgCode and onVerifyCode. The three
 * flags are shared state: verification only starts after a send has succeeded.
 */
package app.account.login

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.EditorInfo
import app.R
import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast
import app.gzip.PhoneCallHelper
import app.mvp.contract2.RegisterPresenter2
import app.mvp.contract2.RegisterView
import app.ui.base.BasePresenterFragment
import com.blankj.utilcode.util.RegexUtils
import com.orhanobut.logger.Logger
import com.jakewharton.rxbinding2.widget.RxTextView
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.SendMsgCodeBean
import com.welrirel.mine.mvp.presenter.ForgetPwdPresenter
import com.welrirel.mine.mvp.ui.activity.ForgetAndSetPwdActivity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.mine_fragment_forget_pwd.*

class ForgetPwdFragment : BasePresenterFragment<RegisterView, RegisterPresenter2>(), RegisterView,
    OnLazyClickListener {
    companion object {
        fun newInstance(): ForgetPwdFragment {
            return ForgetPwdFragment()
        }
    }

    // Set only by updatePhoneState, and true only for 11 characters that pass
    // RegexUtils.isMobileExact.
    var isPhoneValid = false

    // Set only by updateMsgCodeState, and true only when the code text is exactly 6 characters
    // long.
    var isCodeValid = false

    // Set by onSendMsgCode and read by onLazyClick to block verifyCode until a send succeeds; a
    // failed verification leaves it true.
    var isCodeSent = false

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_forget_pwd
    }

    override fun createPresenter(): RegisterPresenter2? {
        return ForgetPwdPresenter()
    }


    override fun initView(view: View) {
        super.initView(view)
        et_phone_number.hideEyes(true)
        et_phone_number.setEditHint(getString(R.string.please_input_phone_number))
        // The max lengths of 11 here and 6 below match the exact lengths the validators require,
        // so a full field is also a field of the right length.
        et_phone_number.setMaxLength(11)
        et_phone_number.setTextSize(16f)
        et_phone_number.setInputType(EditorInfo.TYPE_CLASS_PHONE)
        et_msg_code.hideAll()
        et_msg_code.setEditHint(getString(R.string.please_input_phone_code))
        et_msg_code.setMaxLength(6)
        et_msg_code.setTextSize(16f)
        et_msg_code.setInputType(EditorInfo.TYPE_CLASS_NUMBER)
        common_btn.text = BaseApplication.instance.resources.getString(R.string.next)
        // Called last so the widgets are configured before the first text-change emission is
        // processed.
        observeInputs()
    }

    // All three branches paint the divider the same neutral color, so in effect only isCodeValid
    // changes, to true at exactly 6 characters.
    private fun updateMsgCodeState() {
        val codeIsEmpty = et_msg_code.text.isEmpty()
        val codeLength = et_msg_code.text.length
        if (codeIsEmpty) {
            isCodeValid = false
            context?.let {
                msg_code_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
            }
        } else if (codeLength == 6) {
            isCodeValid = true
            context?.let {
                msg_code_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
            }
        } else {
            isCodeValid = false
            context?.let {
                msg_code_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
            }
        }
    }

    /**
        type:1表示输入时不提示号码长度错误，其他值表示提示
     */
    private fun updatePhoneState(type: Int) {
        // Example: "138" with type 1 takes the last branch, giving a neutral divider and a hidden
        // tip; with type 2 it turns the divider red and shows the format error. An 11-digit number
        // that fails isMobileExact shows the error for either type.
        val phoneIsEmpty = et_phone_number.text.isNullOrEmpty()
        val phoneLength = et_phone_number.text.length
        if (phoneIsEmpty) {
            context?.let {
                phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
            }
            isPhoneValid = false
            tv_error_phone_tip.visibility = View.GONE
        } else if (phoneLength == 11) {
            if (RegexUtils.isMobileExact(et_phone_number.text)) {
                isPhoneValid = true
                // onLazyClick clears focus before calling this method, so a valid number checked
                // on click always gets the neutral color; the highlight only appears while typing.
                if (et_phone_number.et.isFocused) {
                    context?.let {
                        phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.app_color))
                    }
                } else {
                    context?.let {
                        phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
                    }
                }
                tv_error_phone_tip.visibility = View.GONE
            } else {
                isPhoneValid = false
                context?.let {
                    phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.color_text_red))
                }
                tv_error_phone_tip.visibility = View.VISIBLE
                tv_error_phone_tip.text =
                    getString(R.string.phone_number_style_not_right)
            }
        } else {
            isPhoneValid = false
            if (type == 1) {
                context?.let {
                    phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
                }
                tv_error_phone_tip.visibility = View.GONE
            } else {
                context?.let {
                    phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.color_text_red))
                }
                tv_error_phone_tip.visibility = View.VISIBLE
                tv_error_phone_tip.text =
                    getString(R.string.phone_number_style_not_right)
            }

        }
    }

    private fun requestMsgCode() {
        val phoneNumber = et_phone_number.text
        val requestParams = mutableMapOf<String, Any>()
        requestParams["telephone"] = phoneNumber
        requestParams["type"] = 1
        // The sign is built from the same phone text and the same type 1 that go into the map, so
        // changing "type" means changing this argument too.
        requestParams["md5"] = PhoneCallHelper.generateSign(phoneNumber, 1)
        Logger.d("忘记密码-获取短信验证码->$requestParams")
        presenter?.sendMsgCode(requestParams)
    }


    @SuppressLint("CheckResult")
    private fun observeInputs() {
        common_btn.setOnClickListener(this)
        btn_get_code.setOnClickListener(this)
        val phoneInputSource = RxTextView.textChanges(et_phone_number.et)
        val codeInputSource = RxTextView.textChanges(et_msg_code.et)
        // combineLatest emits only once both sources have emitted; textChanges emits the current
        // text on subscribe, so the combiner runs once at start and again after each edit in
        // either field.
        Observable.combineLatest(
            phoneInputSource,
            codeInputSource,
            BiFunction<CharSequence, CharSequence, Boolean> { phone, code ->
                val phoneNumberIsEmpty = et_phone_number.text.isEmpty()
                val msgCodeIsEmpty = et_msg_code.text.isEmpty()
                val codeLength = et_msg_code.text.length
                // Type 1 keeps a half-typed number from showing the length error on every
                // keystroke.
                updatePhoneState(1)
                updateMsgCodeState()
                // Example: a valid number with code "12345" gives false and a gray button; with
                // "123456" it gives true and a blue button. This only changes the look, because
                // onLazyClick repeats the checks.
                return@BiFunction if (!phoneNumberIsEmpty && !msgCodeIsEmpty) {
                    RegexUtils.isMobileExact(et_phone_number.text) && codeLength == 6
                } else {
                    false
                }
            }).subscribe { isValid ->
            if (isValid) {
                // If the fragment has been detached there is no context, so styling is skipped.
                val ctx = context ?: return@subscribe
                common_btn.background = ctx.getDrawable(R.drawable.common_btn_blue_bg)
                common_btn.setTextColor(getCompactColor(ctx, R.color.white))
            } else {
                val ctx = context ?: return@subscribe
                common_btn.background = ctx.getDrawable(R.drawable.btn_login_gray)
                common_btn.setTextColor(getCompactColor(ctx, R.color.color_text_999))
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    // Focus is cleared first so the phone check uses the unfocused divider color, and type 2
    // reports short numbers as errors.
    override fun onLazyClick(v: View) {
        et_phone_number.et.clearFocus()
        et_msg_code.et.clearFocus()
        when(v.id) {
            R.id.btn_get_code -> {
                updatePhoneState(2)
                if (isPhoneValid) {
                    requestMsgCode()
                } else {
                    return
                }

            }
            R.id.common_btn -> {
                updatePhoneState(2)
                updateMsgCodeState()
                if (!isPhoneValid) return
                if (!isCodeValid) return
                if (isCodeSent) {
                    presenter?.verifyCode(et_phone_number.text, et_msg_code.text)
                } else {
                    // Reached when both inputs are valid but no send has succeeded yet.
                    showMessageToast("请发先送短信验证码")
                }
            }
        }
    }

    override fun hideLoading() {

    }

    override fun loadData() {

    }

    override fun showContent() {

    }

    // On success the server msg is toasted and btn_get_code.start() runs. On failure the server
    // errorMsg appears under the phone field with a red divider.
    override fun onSendMsgCode(tHttpResult: HttpResult<SendMsgCodeBean?>) {
        if (tHttpResult.getSuccess()) {
            isCodeSent = true
            showToast(tHttpResult.msg)
            btn_get_code.start()
            tv_error_phone_tip.visibility = View.GONE
            context?.let {
                phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
            }
        } else {
            isCodeSent = false
            tv_error_phone_tip.visibility = View.VISIBLE
            tv_error_phone_tip.text =
                tHttpResult.errorMsg
            context?.let {
                phone_number_divider.setBackgroundColor(getCompactColor(it, R.color.color_text_red))
            }
        }

    }

    override fun onVerifyCode(httpResult: HttpResult<Any?>) {
        if (httpResult.getSuccess()) {
            // The `as` cast throws ClassCastException if the host is not ForgetAndSetPwdActivity;
            // on success it passes the phone number into step 2.
            val activity = activity as ForgetAndSetPwdActivity
            activity.switchStep(2, et_phone_number.text)
        } else {
            showToast(httpResult.errorMsg)
            // On failure btn_get_code is reset, but isCodeSent stays true, so the user can retry
            // with a corrected code without requesting a new one.
            btn_get_code.reset()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
