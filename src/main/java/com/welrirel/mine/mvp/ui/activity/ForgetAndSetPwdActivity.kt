package com.welrirel.mine.mvp.ui.activity

import app.account.login.ForgetPwdFragment
import app.account.login.SetNewPwdFragment
import com.welrirel.mine.R
import com.zalvedor.base.base.BaseActivity

/**
 * Password reset: step 1 checks the phone's SMS code, step 2 sets the new password for that
 * phone, step 3 (done) closes the screen.
 */
class ForgetAndSetPwdActivity : BaseActivity() {

    override fun attachLayoutRes(): Int = R.layout.mine_activity_login_register

    override fun initView() {
    }

    override fun initData() {
    }

    override fun start() {
        switchStep(1, "")
    }

    fun switchStep(step: Int, phone: String) {
        val fragment = when (step) {
            1 -> ForgetPwdFragment.newInstance()
            2 -> SetNewPwdFragment.newInstance(phone)
            else -> return finish()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitNowAllowingStateLoss()
    }
}
