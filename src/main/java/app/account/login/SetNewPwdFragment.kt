/*
 * Shows a screen where the user types a new password twice and submits it for the phone number
 * passed in through newInstance. initView sets up both password inputs, reads the phone number
 * from the arguments and calls bindTextWatchers, which restyles the submit button and clears error
 * hints as either field changes. On click, onLazyClick runs the two validators in mode 2, which
 * set newPwdValid and confirmPwdValid. It then checks that both entries match and hands the
 * md5Salted form of the password and the phone number to the presenter from createPresenter.
 * showBindResult either moves the host activity to step 3 or shows the server error.
 */
package app.account.login

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding2.widget.RxTextView

import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.gzip.PhoneCallHelper
import app.mvp.contract2.BindAccountPresenter
import app.mvp.contract2.BindAccountView
import app.res.color4.ColorResources
import app.res.color4.DrawableRes
import app.res.color4.LayoutRes
import app.res.color4.StringResources
import app.res.color4.ViewIds
import app.ui.base.BasePresenterFragment

import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.bean.HttpResult
import com.welrirel.mine.mvp.presenter.SetNewPwdPresenter
import com.welrirel.mine.mvp.ui.activity.ForgetAndSetPwdActivity

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SetNewPwdFragment : BasePresenterFragment<BindAccountView, BindAccountPresenter>(), BindAccountView, OnLazyClickListener {
    /**
     * Read from the fragment arguments in initView; when it is null or blank, onLazyClick never
     * calls the presenter.
     */
    private var phoneNumber: String? = null
    /**
     * Starts false and is set only by validateNewPwd in modes other than 1; onLazyClick reads it
     * right after that call.
     */
    private var newPwdValid = false
    /**
     * Same rule as newPwdValid, but for the confirm field, and set only by validateConfirmPwd.
     */
    private var confirmPwdValid = false


    companion object {
        /**
         * The bundle key must match the one initView reads, or phoneNumber stays null and
         * submission does nothing.
         */
        fun newInstance(phone: String): SetNewPwdFragment {
            val fragment = SetNewPwdFragment()
            val bundle = Bundle()
            bundle.putString("bundle_phone_number", phone)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showContent() {
    }

    /**
     * Mode 1 only hides the tip and restores the neutral divider, leaving newPwdValid untouched;
     * any other mode checks the text and sets newPwdValid. Empty text turns the divider red and
     * shows the empty hint, while text that fails the pattern shows the style hint without
     * recoloring the divider.
     */
    fun validateNewPwd(i: Int) {
        val et_new_pwd = requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_new_pwd)
        var text = et_new_pwd.text
        val tv_new_pwd_tip = requireView().findViewById<TextView>(ViewIds.tv_new_pwd_tip)
        when {
            i == 1 -> {
                tv_new_pwd_tip.visibility = View.GONE
                context?.let {
                    val phone_new_pwd_divider = requireView().findViewById<View>(ViewIds.phone_new_pwd_divider)
                    phone_new_pwd_divider
                        .setBackgroundColor(it.getCompactColor(ColorResources.color_divider_line))
                }
            }
            text == null || text.isEmpty() -> {
                context?.let {
                    val phone_new_pwd_divider = requireView().findViewById<View>(ViewIds.phone_new_pwd_divider)
                    phone_new_pwd_divider
                        .setBackgroundColor(it.getCompactColor(ColorResources.color_text_red))
                }
                newPwdValid = false
                tv_new_pwd_tip.visibility = View.VISIBLE
                tv_new_pwd_tip.text = getString(StringResources.pwd_is_not_empty)
            }
            // Accepts 6 to 16 ASCII letters or digits that are neither all digits nor all letters:
            // "abc123" passes, "123456" and "abcdef" fail on the lookaheads, and "abc12" fails on
            // length.
            !RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$", text) -> {
                newPwdValid = false
                tv_new_pwd_tip.visibility = View.VISIBLE
                tv_new_pwd_tip.text = getString(StringResources.pwd_style_not_right)
            }
            else -> {
                newPwdValid = true
                tv_new_pwd_tip.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors validateNewPwd for the confirm field, its own tip and divider, and confirmPwdValid,
     * with the same modes and pattern.
     */
    fun validateConfirmPwd(i: Int) {
        val et_confirm_new_pwd = requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd)
        var text = et_confirm_new_pwd.text
        val tv_confirm_new_pwd_tip = requireView().findViewById<TextView>(ViewIds.tv_confirm_new_pwd_tip)
        when {
            i == 1 -> {
                tv_confirm_new_pwd_tip.visibility = View.GONE
                context?.let {
                    val phone_new_pwd_divider = requireView().findViewById<View>(ViewIds.confirm_new_pwd_divider)
                    phone_new_pwd_divider
                        .setBackgroundColor(it.getCompactColor(ColorResources.color_divider_line))
                }
            }
            text == null || text.isEmpty() -> {
                context?.let {
                    val phone_new_pwd_divider = requireView().findViewById<View>(ViewIds.confirm_new_pwd_divider)
                    phone_new_pwd_divider
                        .setBackgroundColor(it.getCompactColor(ColorResources.color_text_red))
                }
                confirmPwdValid = false
                tv_confirm_new_pwd_tip.visibility = View.VISIBLE
                tv_confirm_new_pwd_tip.text = getString(StringResources.pwd_is_not_empty)
            }
            !RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$", text) -> {
                confirmPwdValid = false
                tv_confirm_new_pwd_tip.visibility = View.VISIBLE
                tv_confirm_new_pwd_tip.text = getString(StringResources.pwd_style_not_right)
            }
            else -> {
                confirmPwdValid = true
                tv_confirm_new_pwd_tip.visibility = View.GONE
            }
        }
    }

    /**
     * The presenter is built as SetNewPwdPresenter but typed by its contract, so this fragment
     * calls only bindAccount on it.
     */
    override fun createPresenter(): BindAccountPresenter? {
        return SetNewPwdPresenter()
    }

    /**
     * combineLatest emits only after both fields have emitted, and textChanges emits the current
     * text on subscribe, so the button gets its first style at bind time and again on every edit
     * in either field. Each emission calls both validators in mode 1, so tips and red dividers
     * disappear as soon as the user types. The Boolean only picks the blue or gray look; the click
     * listener set here stays active either way.
     */
    @SuppressLint("CheckResult")
    fun bindTextWatchers() {
        requireView().findViewById<Button>(ViewIds.common_btn).setOnClickListener(this)
        val phoneInput = RxTextView.textChanges(requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_new_pwd).et)
        val codeInput = RxTextView.textChanges(requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).et)
        val click = Observable.combineLatest(phoneInput, codeInput,
            BiFunction { phone: CharSequence, code: CharSequence ->
                val isPhoneEmpty = requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_new_pwd).text.isEmpty()
                val isCodeEmpty = requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).text.isEmpty()
                val textLength = requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).text.length
                validateNewPwd(1)
                validateConfirmPwd(1)

                (!isPhoneEmpty && !isCodeEmpty && textLength == 6)
            })
        click.subscribe { btnClick: Boolean ->
            if (btnClick) {
                context?.let {
                    val common_btn_login = requireView().findViewById<Button>(ViewIds.common_btn)
                    common_btn_login.background = it.getDrawable(DrawableRes.common_btn_blue_bg)
                    requireView().findViewById<Button>(ViewIds.common_btn)
                        .setTextColor(it.getCompactColor(ColorResources.white))
                }
            } else {
                context?.let {
                    val common_btn_login = requireView().findViewById<Button>(ViewIds.common_btn)
                    common_btn_login.background = it.getDrawable(DrawableRes.btn_login_gray)
                    requireView().findViewById<Button>(ViewIds.common_btn)
                        .setTextColor(it.getCompactColor(ColorResources.color_text_999))
                }
            }
        }
    }

    /**
     * Resets both fields, tips and dividers to their neutral state but leaves the validity flags
     * as they are; onLazyClick re-validates before reading them.
     */
    fun clearInputs() {
        // 清空输入框
        requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_new_pwd).text = ""
        requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).text = ""

        // 隐藏错误提示
        val tv_new_pwd_tip = requireView().findViewById<TextView>(ViewIds.tv_new_pwd_tip)
        val tv_confirm_new_pwd_tip = requireView().findViewById<TextView>(ViewIds.tv_confirm_new_pwd_tip)
        tv_new_pwd_tip.visibility = View.GONE
        tv_confirm_new_pwd_tip.visibility = View.GONE

        // 重置分割线颜色
        context?.let {
            requireView().findViewById<View>(ViewIds.phone_new_pwd_divider)
                .setBackgroundColor(it.getCompactColor(ColorResources.color_divider_line))
        }
        context?.let {
            requireView().findViewById<View>(ViewIds.confirm_new_pwd_divider)
                .setBackgroundColor(it.getCompactColor(ColorResources.color_divider_line))
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The max length of 16 matches the pattern's upper bound, so longer input cannot be typed.
        requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_new_pwd).apply {
            hideEyes(true)
            setEditHint(getString(StringResources.please_input_pass_word_tip))
            setMaxLength(16)
            setTextSize(16F)
            et.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            // The typeface is set after the input type so that the password input type does not
            // replace the normal font.
            et.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).apply {
            hideEyes(true)
            setEditHint(getString(StringResources.confirm_password))
            setMaxLength(16)
            setTextSize(16F)
            et.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            et.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        }
        requireView().findViewById<Button>(ViewIds.common_btn).text = BaseApplication.context.resources.getString(StringResources.confirm)
        arguments?.let {
            phoneNumber = it.getString("bundle_phone_number");
        }
        // The first combined emission happens during this call, because textChanges emits the
        // current, still empty text at once.
        bindTextWatchers()
    }

    override fun loadData() {
    }

    /**
     * Every ViewIds entry looked up through requireView() in this class must exist in this layout.
     */
    override fun getLayoutId(): Int = LayoutRes.mine_fragment_sett_new_pwd

    override fun onLazyClick(v: View) {
        // Focus is cleared on both inputs before any check, whichever view was clicked.
        requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_new_pwd).et.clearFocus()
        requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).et.clearFocus()
        when (v.id) {
            ViewIds.common_btn -> {
                // The method returns at the first failure, so the confirm field is checked only
                // when the new password passes, and at most one tip appears per click.
                validateNewPwd(2)
                if (!newPwdValid) {
                    return
                }
                validateConfirmPwd(2)
                if (!confirmPwdValid) {
                    return
                }
                // Both entries can match the pattern yet differ, for example "abc123" and
                // "abc124"; that case only shows a toast.
                if (requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_new_pwd).text != requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).text) {
                    showMessageToast("请保持密码一致")
                    return
                }
                phoneNumber?.let {
                    if (it.isNotBlank()) {
                        // At this point the confirm text equals the new password, so either
                        // field's text could be passed through md5Salted.
                        presenter?.bindAccount(PhoneCallHelper.md5Salted( requireView().findViewById<EditTextShowPsdAndClear>(ViewIds.et_confirm_new_pwd).text.toString() ), it)
                    }
                }
            }
        }
    }

    /**
     * On success the host activity moves to step 3 with an empty second argument; on failure the
     * server's errorMsg is shown as a toast and the inputs are kept.
     */
    override fun showBindResult(result: HttpResult<Any>) {
        if (result.success) {
            (activity as ForgetAndSetPwdActivity).switchStep(3, "")
        } else {
            showMessageToast(result.errorMsg)
        }
    }

    fun initData() {
    }
}
