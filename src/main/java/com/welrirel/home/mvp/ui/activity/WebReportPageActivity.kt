/*
 * Opens a web report in a WebView. initView picks the report route from
 * extra_key_web_report_page_type and appends the token from UserConfig. For type 5 only, it also
 * appends arouter_key_report_id, which defaults to 0. It then loads the address with JavaScript
 * and DOM storage turned on.
 */
package com.welrirel.home.mvp.ui.activity

import android.annotation.SuppressLint
import android.webkit.WebView
import app.module.UserConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.welrirel.home.R
import com.zalvedor.base.base.BaseActivity
import com.zalvedor.base.widgets.NormalTitleBar

/**
 * The subject-choice web reports, by extra_key_web_report_page_type: 1 history scores, and 2 the
 * same report right after new scores were accepted, 3 subject-interest result, 4 major-intention
 * result, 5 the plan report arouter_key_report_id.
 */
@Route(path = "/home/WebReportPage")
class WebReportPageActivity : BaseActivity() {

    override fun attachLayoutRes(): Int = R.layout.activity_web_report_page

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val type = intent.getIntExtra("extra_key_web_report_page_type", 1)
        val reportId = intent.getIntExtra("arouter_key_report_id", 0)
        val token = UserConfig.getInstance().token
        val base = "https://exam.school.example/cp-app/#/subjectSel/"
        // Types 3, 4 and 5 have their own routes. Types 1 and 2, every other value and a missing
        // extra all fall to the history report.
        val url = when (type) {
            3 -> base + "reportInterest?tokenId=" + token
            4 -> base + "reportMajorInt?tokenId=" + token
            5 -> base + "reportMul?reportId=" + reportId + "&tokenId=" + token
            else -> base + "reportHistory?tokenId=" + token
        }
        findViewById<NormalTitleBar>(R.id.ntb).setOnLeftImageListener { finish() }
        val webView = findViewById<WebView>(R.id.webView)
        // WebView leaves both of these off by default, and the route after # is never sent to the
        // server, so only the page's own script can read it.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.loadUrl(url)
    }

    override fun initData() {
    }

    override fun start() {
    }
}
