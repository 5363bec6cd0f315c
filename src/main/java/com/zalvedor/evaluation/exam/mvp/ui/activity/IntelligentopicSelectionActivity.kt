/*
 * Waiting screen that starts its GIF, builds a JSON request from the injected SmartChooseParams
 * and asks the presenter to create a practice. The name list handed to JsonKit, which is
 * registered as a Gson exclusion strategy, gets the name of each CEPRBean field that a branch
 * leaves unset. When the presenter reports success, a task delayed by three seconds opens
 * ExamWrongExercisesActivity with the practice id and closes this screen. onDestroy clears pending
 * handler tasks so that task cannot run after the screen is gone. paramsJson must be set before
 * initData runs, or its !! assertions throw.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.zalvedor.base.base.BaseMvpActivity
import app.click.getCompactColor
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.CEPRBean
import com.zalvedor.common.bean.CreateErrorPracticeBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.SmartChooseParams
import com.zalvedor.evaluation.exam.R
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import app.exam.contract.ErrorPracticeView
import app.exam.contract.ErrorPracticePresenter
import com.zalvedor.evaluation.exam.mvp.presenter.IntelligentopicSelectionPresenter
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * 智能选题等待页：提交选题参数创建练习，成功后进入错题练习页
 */
@Route(path = "/exam/IntelligentopicSelectionActivity", extras = 100086)
class IntelligentopicSelectionActivity : BaseMvpActivity<ErrorPracticeView, ErrorPracticePresenter>(), ErrorPracticeView {

    /**
     * Set by the ARouter injector from the intent extra with this same key, and left null if that
     * extra is absent.
     */
    @Autowired(name = "arouter_key_smart_choose_params")
    @JvmField
    var paramsJson: SmartChooseParams? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_intelligentopic_selection
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.White).titleBar(R.id.ntb).keyboardEnable(true).init()
        //设置状态栏文字颜色及图标为深色
        val bar = findViewById<NormalTitleBar>(R.id.ntb)
        bar.setTitleText(bar.resources.getString(R.string.intelligen_topic_selecting))
        bar.setTvLeftColor(getCompactColor(this, R.color.color_text_333))
        bar.setTvLeftSize(17F)
        bar.setBackgroundColor(getCompactColor(this, R.color.White))
        bar.setLeftImagSrc(R.drawable.btn_return_black)
        bar.setOnLeftImageListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        finish()
                    }
                })
    }

    override fun createPresenter(): ErrorPracticePresenter {
        // createErrorPractice is sent to this presenter, and its result comes back through
        // onErrorPracticeCreated.
        return IntelligentopicSelectionPresenter()
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * delayed navigation runs on that thread.
     */
    var handler: Handler = Handler()

    override fun initData() {
        //初始化gif
        val gifImageView = findViewById<GifImageView>(R.id.gift_imageview)!!
        val gifDrawable = gifImageView.drawable
        (gifDrawable as GifDrawable).start()

        val createJson: MutableList<String> = ArrayList()
        createJson.clear()
        val builder = GsonBuilder()
        // JsonKit gets a reference to createJson, and the names are added only after create(), in
        // the branches below.
        builder.setExclusionStrategies(JsonKit(createJson))
        val serializer = builder.create()
        val bean = CEPRBean()
        // The numeric type is sent as a string, so 1 becomes "1".
        bean.type = paramsJson!!.type.toString()
        // A periodId of -1 is not sent as "-1": the field stays unset and its name goes into the
        // exclusion list.
        if (paramsJson!!.periodId == -1) {
            createJson.add("periodId")
        } else {
            bean.periodId = paramsJson!!.periodId.toString()
        }
        bean.subjectTypeId = paramsJson!!.subjectTypeId.toString()

        // Type 1 sends amount and drops knowledgeIds, while any other type does the reverse. For
        // example, type 2 with amount 20 sends only knowledgeIds.
        if (paramsJson!!.type == 1) {
            bean.amount = paramsJson!!.amount
            createJson.add("knowledgeIds")
        } else {
            bean.knowledgeIds = paramsJson!!.knowledgeIds
            createJson.add("amount")
        }
        var jsonContent = serializer.toJson(bean)

        if (!TextUtils.isEmpty(jsonContent)) {
            Logger.d("创建题目传递的json-->$jsonContent")
            // If presenter is null, the safe call skips the request and nothing else happens.
            presenter?.createErrorPractice(jsonContent)
        }
    }

    /**
     *创建错题的  接口
     */
    override fun onErrorPracticeCreated(result: HttpResult<CreateErrorPracticeBean>) {
        // On failure nothing happens, and the screen stays on the GIF.
        if (result.success) {
            /**
             * 也就是三秒钟之后，进入其他界面的时候
             * Handler.postDelayed()方法允许让你把一个Runnable对象压入消息队列， 在指定时长后执行。
             * 注意：虽然这个参数是毫秒，但是不能保证精确的回调时长，因为这个时
             * 间会被其它需要压入消息队列的回调延期。
             * 先进先出原则，被正常压入消息队列的回调会被先执行。
             */
            handler.postDelayed({
                var intent = Intent(this@IntelligentopicSelectionActivity, ExamWrongExercisesActivity::class.java)
                // The cast throws if content is a different type.
                intent.putExtra(StaticSave.PRACTICEID, (result.content as CreateErrorPracticeBean).practiceId)
                startActivity(intent)
                // Finishing here means going back from the exercises does not return to this
                // waiting screen.
                finish()
            }, 3000)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed
            // navigation.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * These three overrides are empty, so start and loading callbacks change nothing on screen.
     */
    override fun start() {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
