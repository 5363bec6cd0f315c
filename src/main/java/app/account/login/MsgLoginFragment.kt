/*
 * Drives a login screen that uses a phone number and an SMS code. It configures three input fields
 * and keeps phone and code validity in boolean flags. It asks the presenter for a code, submits a
 * phone-plus-code login, and stores the returned session in UserConfig. Text changes in the phone
 * and code fields feed an Rx combineLatest that restyles the login button, while clicks go through
 * onLazyClick, which re-runs the same validators before acting. The presenter answers through
 * onSendMsgCode and onLogin; a successful send must set codeSent before a login can be submitted,
 * and resetForm clears that flag with the fields whenever the user leaves for another screen.
 */
package app.account.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast
import app.ui.base.BasePresenterFragment
import app.module.UserConfig
import app.gzip.PhoneCallHelper
import app.evaluation.mine.R
import app.mvp.contract2.LoginPresenter
import app.mvp.contract2.LoginResultView
import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import com.orhanobut.logger.Logger
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.bean.LoginSuccess
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.LoginResultBean
import com.zalvedor.common.bean.SendMsgCodeBean
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.mvp.presenter.MsgLoginPresenter
import com.welrirel.mine.mvp.ui.activity.ForgetAndSetPwdActivity
import com.welrirel.mine.mvp.ui.activity.LoginAndRegisterActivity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.mine_fragment_msg_login.*
import org.greenrobot.eventbus.EventBus

/**
 * Implements LoginResultView so the presenter made in createPresenter can call back onSendMsgCode
 * and onLogin, and OnLazyClickListener so one onLazyClick handles every view registered in
 * setupListeners.
 */
class MsgLoginFragment : BasePresenterFragment<LoginResultView, LoginPresenter>(), LoginResultView,
    OnLazyClickListener {

    companion object {
        /**
         * The type travels in the fragment arguments under extra_key_to_login, so it is kept when
         * the fragment is recreated; initView reads it back and falls back to 0 when it is absent.
         */
        fun newInstance(loginType: Int): MsgLoginFragment {
            return MsgLoginFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_key_to_login", loginType)
                }
            }
        }
    }

    /**
     * With 0, a successful login only finishes the host activity; 38 hides the forget-password and
     * register links and adds a check against the stored phone; any other value takes the non-38
     * paths.
     */
    private var loginType = 0
    /**
     * Set only by a successful onSendMsgCode and cleared by a failed one or by resetForm; the
     * login button refuses to submit while it is false.
     */
    private var codeSent = false
    /**
     * Written only by updatePhoneState, and read in onLazyClick right after that method runs, so
     * it reflects the current text.
     */
    private var phoneValid = false
    /**
     * Written only by updateCodeState; true only for a six-character code.
     */
    private var codeValid = false
    /**
     * True when a type-38 login uses a number other than UserConfig's stored phone; onLogin then
     * finishes every activity except MainActivity instead of just this one.
     */
    private var accountChanged = false

    override fun getLayoutId(): Int = R.layout.mine_fragment_msg_login

    override fun createPresenter(): LoginPresenter = MsgLoginPresenter()

    override fun initView(view: View) {
        super.initView(view)

        // 手机号输入框
        et_phone_number.apply {
            hideEyes(true)
            setEditHint(getString(R.string.please_input_phone_number))
            // Matches the length == 11 branch in updatePhoneState, so isMobileExact only sees
            // full-length input.
            setMaxLength(11)
            setTextSize(16f)
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        // 图形验证码
        et_img_code.apply {
            hideEyes(true)
            setEditHint(getString(R.string.please_input_picture_verification))
            setMaxLength(4)
            setTextSize(16f)
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        // 短信验证码
        et_msg_code.apply {
            hideAll()
            setEditHint(getString(R.string.please_input_phone_code))
            // Matches the length == 6 checks in the combiner and in updateCodeState.
            setMaxLength(6)
            setTextSize(16f)
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        // 登录按钮
        common_btn.text = BaseApplication.instance.resources.getString(R.string.login)

        // Read before setupListeners, which needs it to decide whether the forget-password and
        // register links are shown.
        loginType = arguments?.getInt("extra_key_to_login", 0) ?: 0

        setupListeners()
    }

    override fun showContent() {}
    override fun hideLoading() {}
    override fun loadData() {}

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        if (loginType == 38) {
            tv_forgetpwd.visibility = View.GONE
            tv_user_register.visibility = View.GONE
        } else {
            tv_forgetpwd.visibility = View.VISIBLE
            tv_user_register.visibility = View.VISIBLE
        }

        // Every one of these views ends up in onLazyClick, which tells them apart by id.
        btn_get_code.setOnClickListener(this@MsgLoginFragment)
        tv_forgetpwd.setOnClickListener(this@MsgLoginFragment)
        tv_user_register.setOnClickListener(this@MsgLoginFragment)
        common_btn.setOnClickListener(this@MsgLoginFragment)
        tv_login_by_account.setOnClickListener(this@MsgLoginFragment)

        // 联合验证：手机号和短信验证码都有效时切换登录按钮样式
        Observable.combineLatest(
            RxTextView.textChanges(et_phone_number.et),
            RxTextView.textChanges(et_msg_code.et),
            BiFunction<CharSequence, CharSequence, Boolean> { _, _ ->
                val phoneEmpty = et_phone_number.text.isEmpty()
                val codeEmpty = et_msg_code.text.isEmpty()
                val codeFull = et_msg_code.text.length == 6
                // The combiner ignores the emitted values and re-reads both fields, so every
                // keystroke also refreshes divider and error styling; mode 1 keeps a half-typed
                // number from turning red while the user types.
                updatePhoneState(1)
                updateCodeState()
                // Example: a number accepted by isMobileExact plus code 123456 gives true and a
                // blue button; the same number with 12345 gives false, so the button stays gray.
                !phoneEmpty && !codeEmpty && RegexUtils.isMobileExact(et_phone_number.text) && codeFull
            }
        ).subscribe { isEnable ->
            if (isEnable) {
                // context is null once the fragment is detached, and the restyle is then skipped.
                context?.run {
                    common_btn.apply {
                        background = getDrawable(R.drawable.common_btn_blue_bg)
                        setTextColor(getCompactColor(this@run, R.color.white))
                    }
                }
            } else {
                context?.run {
                    common_btn.apply {
                        background = getDrawable(R.drawable.btn_login_gray)
                        setTextColor(getCompactColor(this@run, R.color.color_text_999))
                    }
                }
            }
        }
    }

    override fun onLazyClick(v: View) {
        // Focus is cleared first because updatePhoneState picks the divider color from focus; a
        // valid number therefore gets the neutral divider on every click.
        et_phone_number.et.clearFocus()
        et_msg_code.et.clearFocus()
        when (v.id) {
            R.id.btn_get_code -> {
                // Mode 2 shows the red tip for a short number, so tapping get-code with five
                // digits flags the field and sends nothing.
                updatePhoneState(2)
                if (!phoneValid) return
                sendMsgCode()
            }
            R.id.tv_forgetpwd -> {
                // Clearing the form before leaving means codeSent and the countdown do not carry
                // over if the user comes back.
                resetForm()
                val forgetIntent = Intent(context, ForgetAndSetPwdActivity::class.java)
                context?.startActivity(forgetIntent)
            }
            R.id.tv_user_register -> {
                resetForm()
                (activity as LoginAndRegisterActivity).switchFragment(3)
            }
            R.id.tv_login_by_account -> {
                resetForm()
                (activity as LoginAndRegisterActivity).switchFragment(2)
            }
            R.id.common_btn -> {
                updatePhoneState(2)
                updateCodeState()
                if (!phoneValid || !codeValid) return
                // Valid-looking input is not enough; a code must have been sent successfully
                // first.
                if (!codeSent) {
                    showMessageToast("请发先送短信验证码")
                    return
                }
                if (loginType == 38) {
                    // The typed number is compared with UserConfig.userPhone; a different number
                    // goes through showAccountTipDialog, which submits only if the user confirms.
                    if (et_phone_number.text == UserConfig.getInstance().userPhone) {
                        accountChanged = false
                        submitLogin()
                    } else {
                        accountChanged = true
                        showAccountTipDialog()
                    }
                } else {
                    submitLogin()
                }
            }
        }
    }

    /**
     * Mode 1 hides the error for an incomplete number, while any other mode marks it red with a
     * tip. An empty field is always neutral, and an 11-character field is judged by isMobileExact in every
     * mode.
     */
    private fun updatePhoneState(mode: Int) {
        when {
            et_phone_number.text.isEmpty() -> {
                context?.run {
                    phone_number_divider.setBackgroundColor(
                        getCompactColor(this, R.color.color_divider_line)
                    )
                }
                phoneValid = false
                tv_error_phone_tip.visibility = View.GONE
            }
            et_phone_number.text.length == 11 -> {
                if (RegexUtils.isMobileExact(et_phone_number.text)) {
                    phoneValid = true
                    // A valid number gets the app color only while its field has focus; after a
                    // click, which clears focus, it shows the neutral color.
                    if (et_phone_number.et.isFocused) {
                        context?.run {
                            phone_number_divider.setBackgroundColor(
                                getCompactColor(this, R.color.app_color)
                            )
                        }
                    } else {
                        context?.run {
                            phone_number_divider.setBackgroundColor(
                                getCompactColor(this, R.color.color_divider_line)
                            )
                        }
                    }
                    tv_error_phone_tip.visibility = View.GONE
                } else {
                    phoneValid = false
                    context?.run {
                        phone_number_divider.setBackgroundColor(
                            getCompactColor(this, R.color.color_text_red)
                        )
                    }
                    tv_error_phone_tip.visibility = View.VISIBLE
                    tv_error_phone_tip.text =
                        getString(R.string.phone_number_style_not_right)
                }
            }
            else -> {
                phoneValid = false
                when (mode) {
                    1 -> {
                        context?.run {
                            phone_number_divider.setBackgroundColor(
                                getCompactColor(this, R.color.color_divider_line)
                            )
                        }
                        tv_error_phone_tip.visibility = View.GONE
                    }
                    else -> {
                        context?.run {
                            phone_number_divider.setBackgroundColor(
                                getCompactColor(this, R.color.color_text_red)
                            )
                        }
                        tv_error_phone_tip.visibility = View.VISIBLE
                        tv_error_phone_tip.text =
                            getString(R.string.phone_number_style_not_right)
                    }
                }
            }
        }
    }

    /**
     * Sets codeValid only for exactly six characters; all three branches paint the same neutral
     * divider, so the code field never shows error styling here.
     */
    private fun updateCodeState() {
        val isAllEmpty = et_msg_code.text.isEmpty()
        val isFull = et_msg_code.text.length == 6

        when {
            isAllEmpty -> {
                codeValid = false
                context?.run {
                    msg_code_divider.setBackgroundColor(
                        getCompactColor(this, R.color.color_divider_line)
                    )
                }
            }
            isFull -> {
                codeValid = true
                context?.run {
                    msg_code_divider.setBackgroundColor(
                        getCompactColor(this, R.color.color_divider_line)
                    )
                }
            }
            else -> {
                codeValid = false
                context?.run {
                    msg_code_divider.setBackgroundColor(
                        getCompactColor(this, R.color.color_divider_line)
                    )
                }
            }
        }
    }

    /**
     * The request holds the phone, the fixed type 6, and a signature that
     * PhoneCallHelper.generateSign builds from that same phone and type; the reply arrives in
     * onSendMsgCode.
     */
    private fun sendMsgCode() {
        val phone = et_phone_number.text
        val pairs = mutableMapOf<String, Any>()
        pairs["telephone"] = phone
        pairs["type"] = 6
        val signature = PhoneCallHelper.generateSign(phone, 6)
        pairs["md5"] = signature
        Logger.d("短信验证码登录-获取短信验证码->$pairs")
        // presenter is nullable; when it is null, nothing is sent and no callback follows.
        presenter?.sendMsgCode(pairs)
    }

    override fun onSendMsgCode(result: HttpResult<SendMsgCodeBean>) {
        when {
            // Success arms codeSent, starts the countdown on btn_get_code and clears any phone
            // error.
            result.success -> {
                codeSent = true
                showToast(result.msg)
                btn_get_code.start()
                tv_error_phone_tip.visibility = View.GONE
                context?.run {
                    phone_number_divider.setBackgroundColor(
                        getCompactColor(this, R.color.color_divider_line)
                    )
                }
            }
            else -> {
                // Failure shows the server's errorMsg under the phone field and resets codeSent,
                // so an earlier successful send no longer allows login.
                codeSent = false
                tv_error_phone_tip.visibility = View.VISIBLE
                tv_error_phone_tip.text = result.errorMsg
                context?.run {
                    phone_number_divider.setBackgroundColor(
                        getCompactColor(this, R.color.color_text_red)
                    )
                }
            }
        }
    }

    /**
     * Reached from the login click or from the confirm button of showAccountTipDialog; the
     * presenter reports back in onLogin.
     */
    private fun submitLogin() {
        val pairs = mutableMapOf<String, Any>()
        val phone = et_phone_number.text
        val msgCode = et_msg_code.text
        pairs["telephone"] = phone
        pairs["code"] = msgCode
        pairs["isExistenceLogin"] = true // 短信验证码登录固定为 true
        pairs["source"] = 2
        // 日志中不输出短信验证码
        Logger.d("短信验证码登录->${pairs - "code"}")
        presenter?.loginByTel(pairs)
    }

    override fun onLogin(loginResult: HttpResult<LoginResultBean>) {
        // Only success is handled; a failed result leaves the fields and flags as they were.
        if (loginResult.success) {
            UserConfig.getInstance().isLogin = true
            UserConfig.getInstance().userId = loginResult.content.userId
            UserConfig.getInstance().username = loginResult.content.username
            UserConfig.getInstance().token = loginResult.content.token
            setLogin(true)
            // Clearing the form also drops codeSent and resets the countdown before the screen
            // closes.
            resetForm()
            if (loginType == 0) {
                activity?.finish()
            } else {
                when {
                    accountChanged -> {
                        // Class.forName looks MainActivity up by name and throws if no such class
                        // is loaded; every other activity in ActivityUtils' list is finished, this
                        // one included.
                        val clzz = Class.forName("com.welrirel.main.mvp.ui.activity.MainActivity")
                        val list = com.blankj.utilcode.util.ActivityUtils.getActivityList()
                        for (activity in list) {
                            if (activity.javaClass == clzz) {
                                continue
                            } else {
                                activity.finish()
                            }
                        }
                    }
                    else -> activity?.finish()
                }
            }
            // Posted after the finish calls, so subscribers to LoginSuccess are notified on every
            // successful login, whichever path was taken.
            EventBus.getDefault().post(LoginSuccess())
        }
    }

    /**
     * Cancel clears accountChanged and sends nothing; ensure submits and sets accountChanged back
     * to true, so onLogin takes the finish-all path.
     */
    private fun showAccountTipDialog() {
        val dialog = AlertDialog.Builder(mContext)
            .setContentView(R.layout.dialog_check_account_tip)
            .setOtherCanDissmiss(true)
            .addDefaultAnimation()
            .show()
        val cancelTv = dialog.getView(R.id.tv_cancel) as TextView
        val ensureTv = dialog.getView(R.id.tv_ensure) as TextView
        cancelTv.setOnClickListener {
            dialog.dismiss()
            accountChanged = false
        }
        ensureTv.setOnClickListener {
            dialog.dismiss()
            submitLogin()
            accountChanged = true
        }
    }

    /**
     * Besides the three fields, this hides both error tips and the image-code row with its
     * divider, and restores the neutral divider colors.
     */
    private fun resetForm() {
        codeSent = false
        et_phone_number.text = ""
        et_img_code.text = ""
        et_msg_code.text = ""
        tv_error_phone_tip.visibility = View.GONE
        tv_error_msg_code_tip.visibility = View.GONE
        layout_msg_login_imgcode.visibility = View.GONE
        img_code_divider.visibility = View.GONE
        context?.run {
            phone_number_divider.setBackgroundColor(
                getCompactColor(this, R.color.color_divider_line)
            )
            img_code_divider.setBackgroundColor(
                getCompactColor(this, R.color.color_divider_line)
            )
            msg_code_divider.setBackgroundColor(
                getCompactColor(this, R.color.color_divider_line)
            )
        }
        // Resetting the countdown lets a new code request start right away after the form is
        // cleared.
        resetCountdown()
    }

    private fun resetCountdown() {
        // A Kotlin synthetic view lookup returns null when the view is not available, so the reset
        // is skipped then.
        if (btn_get_code != null) {
            btn_get_code.reset()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
