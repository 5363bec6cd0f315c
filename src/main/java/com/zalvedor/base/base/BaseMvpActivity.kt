package com.zalvedor.base.base

import android.widget.Toast
import app.module.UserConfig
import app.ui.base.BasePresenter2
import com.zalvedor.base.bean.LoginSuccess
import com.zalvedor.base.event.NetworkChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A screen with a presenter: createPresenter() is attached to the screen before initView() and
 * detached in onDestroy(). Screens that useEventBus() are registered for their whole life.
 */
abstract class BaseMvpActivity<V, P : BasePresenter2<V>> : BaseActivity() {

    var mPresenter: P? = null

    /** The loading/error/content switcher of screens that have one. */
    var mLayoutStatusView: com.zalvedor.base.widgets.MultipleStatusView? = null

    val presenter: P?
        get() = mPresenter

    abstract fun createPresenter(): P

    open fun useEventBus(): Boolean = true

    /** Whether a lost connection is shown to the user. */
    open fun enableNetworkTip(): Boolean = true

    open fun initColor() {
    }

    override fun initView() {
    }

    /** Creates the presenter and attaches the screen to it; screens that set up after it call super first. */
    @Suppress("UNCHECKED_CAST")
    open fun attachPresenter() {
        mPresenter = createPresenter()
        mPresenter?.attachView(this as V)
    }

    override fun beforeInitView() {
        attachPresenter()
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initColor()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
        mPresenter = null
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccess) {
        loginSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChange(event: NetworkChangeEvent) {
        if (!event.isConnected && enableNetworkTip()) {
            showDefaultMsg(getString(app.base.config.StringResources.network_unavailable_tip))
        }
    }

    /** Loads the screen's data once it is set up. */
    override fun start() {
        loadData()
    }

    open fun loadData() {
    }

    /** Reloads the signed-in user's data shown on the screen. */
    open fun refreshUserInfo() {
    }

    /** Records whether a user is signed in. */
    fun setLoginStatus(login: Boolean) {
        UserConfig.getInstance().setLogin(login)
    }

    /** Called when a login succeeded anywhere in the app. */
    open fun loginSuccess() {
    }

    open fun showLoading() {
    }

    open fun hideLoading() {
    }

    open fun showContent() {
    }

    open fun showError(errorMsg: String) {
        showDefaultMsg(errorMsg)
    }

    open fun showMessage(message: String) {
        showDefaultMsg(message)
    }

    fun showDefaultMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
