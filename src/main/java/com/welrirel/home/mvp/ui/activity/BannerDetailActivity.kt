/*
 * Shows one banner image. start reads the banner id from the intent and asks BannerDetailPresenter
 * for the banner, then showBanners draws the returned image into iv_banner. The title bar's back
 * image closes the screen.
 */
package com.welrirel.home.mvp.ui.activity

import android.widget.ImageView
import app.gzip.ImageLoader
import app.gzip.PhoneCallHelper
import app.mvp.contract.BannerPresenter
import app.mvp.contract.BannerView
import com.welrirel.home.R
import com.welrirel.home.mvp.presenter.BannerDetailPresenter
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.HomeBannerBean

/**
 * 轮播图详情: the banner picked on the home tab (extra_key_rotation_chartid), loaded by its id.
 */
class BannerDetailActivity : BaseMvpActivity<BannerView, BannerPresenter>(), BannerView {

    override fun attachLayoutRes(): Int = R.layout.home_activity_banner_detail

    override fun createPresenter(): BannerPresenter = BannerDetailPresenter()

    override fun useEventBus(): Boolean = false

    override fun initView() {
        val ntb = findViewById<NormalTitleBar>(R.id.ntb)
        ntb.setLeftTitle(getString(R.string.banner_detail))
        ntb.setLeftImagSrc(R.mipmap.btn_return_black)
        ntb.setOnLeftImageListener { finish() }
    }

    override fun initData() {
    }

    override fun start() {
        // A missing extra falls back to id 0, which is still sent. A null presenter skips the
        // request.
        presenter?.loadBanners(intent.getIntExtra("extra_key_rotation_chartid", 0))
    }

    override fun showBanners(entity: HomeBannerBean) {
        // The stored imagePath is formatted by PhoneCallHelper.formatImageUrl before ImageLoader
        // loads it, so the raw path is not used directly.
        ImageLoader.instance.loadImage(this, PhoneCallHelper.formatImageUrl(entity.imagePath), findViewById<ImageView>(R.id.iv_banner))
    }
}
