/*
 * Shows a satisfaction rating screen, reached by route, where the user picks stars and may type
 * feedback before submitting. initView styles the title bar, reports a click event to the
 * presenter and wires the listeners. Touching the stars recolors the commit button, and a text
 * watcher shows the length hint. Tapping commit builds a request map and hands it to
 * ScorePresenter through submitFeedback. On success, showSubmitFeedback shows a toast, posts
 * ScoreSuccess on EventBus and closes the screen.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import app.click.OnLazyClickListener
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.PointIdStatus
import com.zalvedor.common.event.ScoreSuccess
import com.zalvedor.common.widgets.RatingView
import com.zalvedor.evaluation.exam.R
import com.zalvedor.evaluation.exam.mvp.contract.ScoreContract
import com.zalvedor.evaluation.exam.mvp.presenter.ScorePresenter
import org.greenrobot.eventbus.EventBus

@Route(path = "/exam/ScoreActivity", extras = 100086)
class ScoreActivity : BaseMvpActivity<ScoreContract.View, ScoreContract.Presenter>(), ScoreContract.View, OnLazyClickListener, RatingView.OnStartTouchDownListener {


    /**
     * Filled from the route extra before use; it stays 0 when the extra is absent, and commit then
     * leaves reportId out.
     */
    @Autowired(name = "arouter_key_report_id")
    @JvmField
    var mReportId = 0

    override fun attachLayoutRes(): Int = R.layout.activity_score

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun start() {
    }

    override fun useEventBus(): Boolean =true

    /**
     * Does nothing when success is false, so the screen stays open.
     */
    override fun showSubmitFeedback(it: HttpResult<Any>) {
        if(it.success){
            ToastUtils.showShort(resources.getString(R.string.score_result))
            EventBus.getDefault().post(ScoreSuccess())
            finish()
        }
    }

    override fun showClickEvent(it: HttpResult<Any>) {

    }


    override fun initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.ntb)
                .keyboardEnable(true)
                .init()

        findViewById<NormalTitleBar>(R.id.ntb).setLeftTitle(resources.getString(R.string.satisfaction_score),true)
        findViewById<NormalTitleBar>(R.id.ntb).setLeftImagSrc(R.drawable.exam_x_back)
        findViewById<NormalTitleBar>(R.id.ntb).setBackgroundColor(BaseApplication.context.resources.getColor(R.color.white))
        // The back arrow closes the screen without submitting.
        findViewById<NormalTitleBar>(R.id.ntb).setOnLeftImageListener { finish() }

        // Sends the satisfaction evaluation point to the presenter each time the view is built.
        presenter?.clickEvent(PointIdStatus.SATISFACTION_EVALUATION,2)

        initListener()

    }

    override fun initData() {
    }


    override fun createPresenter(): ScoreContract.Presenter =ScorePresenter()

    private fun initListener() {

        ((findViewById<TextView>(R.id.tv_commit))).setOnClickListener(this)

        (findViewById<RatingView>(R.id.ratingView)).setOnStartTouchDownListener(this)

        // The hint counts raw text, spaces included, and appears from 200 characters. Commit
        // measures the trimmed text and rejects only lengths above 200, so exactly 200 characters
        // shows the hint yet still submits.
        RxTextView.textChanges(findViewById<EditText>(R.id.et_feed_content)).subscribe{
            if(it.length < 200){
                findViewById<TextView>(R.id.tv_content_limt).visibility=View.INVISIBLE
            }else{
                findViewById<TextView>(R.id.tv_content_limt).visibility=View.VISIBLE
            }
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.tv_commit -> {
                val rating = (findViewById<RatingView>(R.id.ratingView)).currentStar
                // Commit does nothing until at least one star is chosen, which matches the gray
                // button state set in onStartTouchDown.
                if (rating > 0) {
                    commit(rating)
                }

            }
        }
    }

    /**
     * 提交数据
     * @param currentStart Int
     */
    private fun commit(currentStart: Int) {
        // The map holds reportId only when it is positive, star, source fixed at 2, and content
        // only when it is non-blank and at most 200 trimmed characters.
        val map = mutableMapOf<String, Any>()
        val content = findViewById<EditText>(R.id.et_feed_content)

        val contentTxt = content.text.toString().trim()

        if(mReportId > 0){
            map.put("reportId",mReportId)
        }
        map.put("star",currentStart)
        map.put("source",2)

        if(contentTxt.isNotBlank()){
            if(contentTxt.length > 200){
                // Rejects over-long text before any request is sent.
                showMessage("不能超过200字哦")
                return
            }else{
                map.put("content",contentTxt)
            }
        }

        presenter?.submitFeedback(map)

    }

    /**
     * Turns the commit button blue for any positive rating and gray otherwise. This is only
     * visual, because onLazyClick checks the rating itself.
     */
    override fun onStartTouchDown(rating: Int) {

        if(rating > 0){
            (findViewById<TextView>(R.id.tv_commit)).setBackground(getDrawable(R.drawable.bg_btn_score_blue))
        }else{
            (findViewById<TextView>(R.id.tv_commit)).setBackground(getDrawable(R.drawable.bg_btn_score_gray))
        }
    }

}
