/*
 * Signs a user in with an account name and password and reacts to the login result. newInstance
 * stores a mode in the arguments; initView reads it and then calls bindListeners, which watches
 * both text fields and restyles the login button. Clicks go through onLazyClick: the login button
 * validates both fields and, in mode 38, may ask for confirmation in a dialog before doLogin hands
 * a request map to the presenter. The presenter answers through onLoginWithCode, which saves the
 * returned user data in UserConfig, closes screens and posts LoginSuccess. needMainActivity is set
 * on the click or dialog path and read in the callback to choose which activities to finish.
 */
package app.account.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import app.R
import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.gzip.PhoneCallHelper
import app.module.UserConfig
import app.mvp.contract2.LoginCodePresenter
import app.mvp.contract2.LoginCodeView
import app.ui.base.BasePresenterFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.bean.LoginSuccess
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.LoginResultBean
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.mvp.presenter.AccountLoginPresenter
import com.welrirel.mine.mvp.ui.activity.ForgetAndSetPwdActivity
import com.welrirel.mine.mvp.ui.activity.LoginAndRegisterActivity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.mine_fragment_account_login.*
import org.greenrobot.eventbus.EventBus

class AccountLoginFragment : BasePresenterFragment<LoginCodeView, LoginCodePresenter>(), LoginCodeView,
    OnLazyClickListener {
    /**
     * Read in onLoginWithCode only when loginMode is not 0: true finishes every activity except
     * MainActivity, false finishes only the host activity.
     */
    private var needMainActivity = false
    /**
     * Taken from the "extra_key_to_login" argument and defaults to 0. Mode 38 hides the
     * forgot-password and register links and compares the entered account with the stored one;
     * mode 0 finishes the host activity after success.
     */
    private var loginMode = 0

    private fun doLogin() {
        // A linked map keeps insertion order, so the request fields stay in the order username,
        // password, source, isExistenceLogin.
        var map: MutableMap<String, Any> = linkedMapOf()
        val userName = et_account.text
        val passWord = et_password.text
        map["username"] = userName
        // The password goes through md5Salted before it enters the map, so the raw typed text is
        // never put in the request.
        map["password"] = PhoneCallHelper.instance.md5Salted(passWord)
        map["source"] = 2
        map["isExistenceLogin"] = true

        // The password key is filtered out, so the log line shows every field except the password.
        com.orhanobut.logger.Logger.d("账号登录->${map.filterKeys { it != "password" }}")
        // If the presenter is null, no request is sent and onLoginWithCode is never called.
        presenter?.loginWithCode(map)
    }

    /**
     * Reached only in mode 38 when the entered account matches neither the stored phone nor the
     * stored username; onLazyClick has already set needMainActivity to true.
     */
    private fun showAccountTipDialog() {
        val dialog = AlertDialog.Builder(mContext)
            .setContentView(R.layout.dialog_check_account_tip)
            .setOtherCanDissmiss(true).addDefaultAnimation().show()
        val cancelView = dialog.getView<TextView>(R.id.tv_cancel)
        val ensureView = dialog.getView<TextView>(R.id.tv_ensure)
        // Cancel sends nothing and clears the flag, so nothing is left pending from this attempt.
        cancelView.setOnClickListener {
            dialog.dismiss()
            needMainActivity = false
        }
        // Confirm sends the login and keeps the flag true, so success finishes every activity
        // except MainActivity.
        ensureView.setOnClickListener {
            dialog.dismiss()
            doLogin()
            needMainActivity = true

        }

    }

    // type 1 validates while typing and keeps the error tip hidden; other types show it
    private fun checkAccountInput(type: Int): Boolean {
        // A non-empty field always returns true and restores the normal divider color, whatever
        // the type. If empty, type 2 shows the red tip and divider, type 1 hides them, and both
        // return false.
        return if(et_account.text.isNotEmpty()){
            tv_error_account_tip.visibility = View.GONE
            // If the fragment has no context, the divider color is skipped, but the tip visibility
            // is still updated.
            context?.apply {
                account_divider.setBackgroundColor(getCompactColor(this, R.color.color_divider_line))
            }
            true
        }else{
            if(type != 1){
                tv_error_account_tip.visibility = View.VISIBLE
                tv_error_account_tip.text = getString(R.string.please_input_account_or_phone)
                context?.apply {
                    account_divider.setBackgroundColor(getCompactColor(this, R.color.color_text_red))

                }
            }else{
                tv_error_account_tip.visibility = View.GONE
                context?.apply {
                    account_divider.setBackgroundColor(getCompactColor(this, R.color.color_divider_line))
                }
            }
            false
        }

    }

    /**
     * Works the same way as checkAccountInput and checks only for emptiness, not length. Type 1
     * comes from the text watcher and type 2 from the login button.
     */
    private fun checkPasswordInput(type: Int): Boolean{
        return  if(et_password.text.isNotEmpty()){
            tv_error_password_tip.visibility = View.GONE
            context?.apply {
                pwd_divider.setBackgroundColor(getCompactColor(this, R.color.color_divider_line))
            }
            true
        }else{
            if(type != 1){
                context?.apply {
                    pwd_divider.setBackgroundColor(getCompactColor(this, R.color.color_text_red))
                }
                tv_error_password_tip.visibility = View.VISIBLE
                tv_error_password_tip.text = getString(R.string.please_input_password)
            }else{
                context?.apply {
                    pwd_divider.setBackgroundColor(getCompactColor(this, R.color.color_divider_line))
                }
                tv_error_password_tip.visibility = View.GONE

            }

            false
        }
    }

    override fun createPresenter(): LoginCodePresenter? {
        return AccountLoginPresenter()
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // The links are hidden only in mode 38; every other mode shows them.
        if(loginMode == 38){
            tv_forgetpwd.visibility = View.GONE
            tv_user_register.visibility =View.GONE

        }else{
            tv_forgetpwd.visibility = View.VISIBLE
            tv_user_register.visibility =View.VISIBLE
        }
        tv_forgetpwd.setOnClickListener(this)
        tv_user_register.setOnClickListener(this)
        common_btn.setOnClickListener(this)
        tv_login_by_msgcode.setOnClickListener(this)

        // combineLatest emits only after both fields have emitted, and RxTextView.textChanges
        // emits the current text when subscribed, so the button style is set as soon as the
        // listeners are bound.
        Observable
            .combineLatest(
                RxTextView.textChanges(et_account.et),
                RxTextView.textChanges(et_password.et),
                BiFunction { _: CharSequence, _: CharSequence ->
                    val accountIsNullOrEmpty = et_account.text.isEmpty()
                    val passwordIsNullOrEmpty = et_password.text.isEmpty()
                    checkAccountInput(1)
                    checkPasswordInput(1)
                    // For example, account "a" with an empty password gives false and a gray
                    // button. The button is only restyled, not disabled, so a click still depends
                    // on the checks in onLazyClick.
                    !accountIsNullOrEmpty && !passwordIsNullOrEmpty
                }).subscribe { buttonEnabled: Boolean ->
                if (buttonEnabled) {
                    context?.let {
                        common_btn.background = it.getDrawable(R.drawable.common_btn_blue_bg)
                        common_btn.setTextColor(getCompactColor(it, R.color.white))
                    }

                } else {
                    context?.let {
                        common_btn.background = it.getDrawable(R.drawable.btn_login_gray)
                        common_btn.setTextColor(getCompactColor(it, R.color.color_text_999))

                    }
                }
            }

    }

    /**
     * Called before leaving for the forgot-password screen or the message-code fragment. It clears
     * all three fields, hides the image-code row and resets both dividers.
     */
    private fun resetInputs() {
        et_account.text = ""
        et_img_code.text = ""
        et_password.text = ""
        tv_error_account_tip.visibility = View.GONE
        tv_error_password_tip.visibility = View.GONE
        layout_account_login_imgcode.visibility = View.GONE
        img_code_divider.visibility = View.GONE
        context?.let {
            account_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))
            pwd_divider.setBackgroundColor(getCompactColor(it, R.color.color_divider_line))

        }

    }

    override fun initView(view: View) {
        super.initView(view)
        et_account.hideEyes(true)
        et_account.setEditHint(getString(R.string.please_input_account))
        et_account.setTextSize(16f)

        et_account.setInputType(InputType.TYPE_CLASS_TEXT)

        et_password.hideEyes(false)
        et_password.setEditHint(getString(R.string.please_input_password))
        et_password.setTextSize(16f)
        et_password.setMaxLength(16)
        // A password input type can switch the EditText to a monospace typeface, so the normal
        // typeface is applied again on the next line.
        et_password.et.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        et_password.et.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        et_img_code.hideAll()
        et_img_code.setEditHint(getString(R.string.please_input_picture_verification))
        et_img_code.setMaxLength(6)
        et_img_code.setTextSize(16f)
        // The image-code field accepts only numbers, and setMaxLength above limits it to six
        // characters.
        et_img_code.setInputType(InputType.TYPE_CLASS_NUMBER)
        common_btn.text = BaseApplication.instance.resources.getString(R.string.login)

        // loginMode must be read before bindListeners, which uses it to decide whether the links
        // are visible.
        loginMode = arguments?.getInt("extra_key_to_login", 0) ?: 0
        bindListeners()
    }


    override fun loadData() {

    }


    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_account_login
    }

    override fun showContent() {
    }

    override fun hideLoading() {
    }


    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onLazyClick(v: View) {

        // Focus is cleared from both fields before any action, whichever view was clicked.
        et_account.et.clearFocus()
        et_password.et.clearFocus()
        when (v.id) {
            R.id.tv_forgetpwd -> {
                resetInputs()
                val intent = Intent(context, ForgetAndSetPwdActivity::class.java)
                context?.startActivity(intent)
            }
            // This assumes the host is LoginAndRegisterActivity; any other host makes the cast
            // throw ClassCastException.
            R.id.tv_user_register -> {
                (activity as LoginAndRegisterActivity).switchFragment(3)
            }
            R.id.tv_login_by_msgcode -> {
                resetInputs()
                (activity as LoginAndRegisterActivity).switchFragment(1)
            }
            R.id.common_btn -> {
                // The account is checked first, so if both fields are empty only the account error
                // is shown until the account is filled in.
                if (!checkAccountInput(2)) {
                    return
                }
                if (!checkPasswordInput(2)) {
                    return
                }
                if(loginMode == 38){
                    val userPhone = et_account.text
                    val userPhoneOriginal = UserConfig.instance.userPhone
                    val usernameOriginal = UserConfig.instance.username
                    // The login goes ahead directly if the entered text equals either the stored
                    // phone or the stored username; otherwise the dialog asks first and
                    // needMainActivity becomes true.
                    if(userPhone == userPhoneOriginal || userPhone == usernameOriginal){
                        needMainActivity = false
                        doLogin()
                    }else{
                        needMainActivity = true
                        showAccountTipDialog()
                    }
                }else{
                    doLogin()
                }
            }
            else -> {
            }
        }
    }

    override fun onLoginWithCode(loginResult: HttpResult<LoginResultBean>) {
        // A failed result does nothing here, so the screen stays as it is.
        if(loginResult.success){
            UserConfig.instance.isLogin = true
            UserConfig.instance.userId = loginResult.content.userId
            UserConfig.instance.username = loginResult.content.username
            UserConfig.instance.token =loginResult.content.token
            setLogin(true)
            com.orhanobut.logger.Logger.d("登录成功之后的token->***")
            if(loginMode == 0){
                activity?.finish()
            }else{
                if(needMainActivity){
                    // The class is found by name at runtime, and Class.forName throws
                    // ClassNotFoundException if it is missing. Every listed activity of another
                    // class, including the host, is finished.
                    val mainClass = Class.forName("com.welrirel.main.mvp.ui.activity.MainActivity")
                    com.blankj.utilcode.util.ActivityUtils.getActivityList().forEach {
                        if(it::class.java != mainClass){
                            it.finish()
                        }
                    }
                }else{
                    activity?.finish()
                }
            }


            // Posted after each successful login, after the finish calls; finish does not end an
            // activity at once.
            EventBus.getDefault().post(LoginSuccess())
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * The mode is stored under the same key that initView reads, so the fragment must be
         * created here for the mode to apply.
         */
        fun newInstance(loginMode: Int) = AccountLoginFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_key_to_login", loginMode)
            }
        }
    }
}
