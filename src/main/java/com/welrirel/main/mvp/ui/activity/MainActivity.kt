package com.welrirel.main.mvp.ui.activity

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.welrirel.main.R
import com.zalvedor.base.base.BaseActivity
import com.zalvedor.common.event.ChangeHomeTab
import com.zalvedor.common.event.ChangeReportTab
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home screen: five bottom tabs, each a routed fragment, switched by tapping a tab or by a
 * ChangeHomeTab event from anywhere in the app.
 */
class MainActivity : BaseActivity() {

    private val tabTitles = intArrayOf(R.string.home, R.string.testpaperlibrary, R.string.exam, R.string.report, R.string.mine)

    private val fragments = arrayOfNulls<Fragment>(TAB_ROUTES.size)

    var currentTab = -1
        private set

    override fun attachLayoutRes(): Int = R.layout.activity_main

    override fun initView() {
        for (i in TAB_ROUTES.indices) {
            val tab = TextView(this)
            tab.gravity = Gravity.CENTER
            tab.setText(tabTitles[i])
            tab.setOnClickListener { switchTab(i) }
            ll_bottom.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun start() {
        switchTab(0)
    }

    /** Shows the tab at index, creating its fragment on first use. */
    fun switchTab(index: Int) {
        if (index !in TAB_ROUTES.indices || index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        var fragment = fragments[index]
        if (fragment == null) {
            fragment = ARouter.getInstance().build(TAB_ROUTES[index]).navigation() as Fragment?
            if (fragment != null) {
                fragments[index] = fragment
                transaction.add(R.id.fl_content, fragment)
            }
        }
        if (fragment != null) transaction.show(fragment)
        transaction.commitAllowingStateLoss()
        currentTab = index
        for (i in 0 until ll_bottom.childCount) {
            val color = if (i == index) R.color.app_color else R.color.color_text_999
            (ll_bottom.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this, color))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeHomeTab(event: ChangeHomeTab) {
        switchTab(event.index)
        if (event.index == 3) {
            supportFragmentManager.executePendingTransactions()
            EventBus.getDefault().post(ChangeReportTab(event.tablePosition))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /** The routes of the tabs' fragments, in tab order. */
        val TAB_ROUTES = arrayOf("/home/Home", "/testpaperlibrary/Testpaperlibrary", "/exam/ExamCenter", "/report/Report", "/mine/Mine")
    }
}
