package com.welrirel.mine.mvp.ui.activity

import androidx.fragment.app.Fragment
import app.account.login.AccountLoginFragment
import app.account.login.MsgLoginFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welrirel.mine.R
import com.zalvedor.base.base.BaseActivity

/**
 * Sign-in and registration: page 1 signs in by SMS code, page 2 by password, page 3 registers.
 * The extra arouter_key_from_exam_to_login (38 from an exam, 40 after a sign-out elsewhere) is the
 * sign-in pages' mode.
 */
@Route(path = "/mine/LoginRegister")
class LoginAndRegisterActivity : BaseActivity() {

    private val pages = arrayOfNulls<Fragment>(3)

    override fun attachLayoutRes(): Int = R.layout.mine_activity_login_register

    override fun initView() {
    }

    override fun initData() {
    }

    override fun start() {
        switchFragment(1)
    }

    /** Shows page 1 (SMS sign-in), 2 (password sign-in) or 3 (registration). */
    fun switchFragment(page: Int) {
        val mode = intent.getIntExtra("arouter_key_from_exam_to_login", 0)
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { if (it != null) transaction.hide(it) }
        var fragment = pages[page - 1]
        if (fragment == null) {
            fragment = when (page) {
                1 -> MsgLoginFragment.newInstance(mode)
                2 -> AccountLoginFragment.newInstance(mode)
                else -> return
            }
            pages[page - 1] = fragment
            transaction.add(R.id.fl_container, fragment)
        }
        transaction.show(fragment).commitNowAllowingStateLoss()
    }
}
