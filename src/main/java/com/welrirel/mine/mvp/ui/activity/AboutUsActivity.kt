/*
 * Shows the about-us screen: after the base screen sets the layout, initData labels the title bar,
 * sets its back image and makes that image close the screen.
 */
package com.welrirel.mine.mvp.ui.activity

import com.welrirel.mine.R
import com.zalvedor.base.base.BaseActivity
import com.zalvedor.base.widgets.NormalTitleBar

/**
 * 关于我们: opened from the settings screen.
 */
class AboutUsActivity : BaseActivity() {

    override fun attachLayoutRes() = R.layout.mine_activity_about_us

    override fun initData() {
        val titleBar = findViewById<NormalTitleBar>(R.id.ntb)
        titleBar.setLeftTitle(getString(R.string.about_us))
        titleBar.setLeftImagSrc(R.mipmap.btn_return_black)
        titleBar.setOnLeftImageListener { finish() }
    }
}
