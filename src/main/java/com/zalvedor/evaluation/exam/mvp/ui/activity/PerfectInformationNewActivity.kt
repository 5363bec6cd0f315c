/*
 * Collects a user's exam score and exactly one to three chosen subjects, then saves them and moves
 * on to either an interest report or an interest test. The presenter loads a UserRegister into
 * userRegister(), which fills the shared subject list, pre-fills the score and recomputes the
 * selection. Grid taps and score edits both feed setSubjectID() and setSaveButtonState(), which
 * keep subjectIds, hasSelectSVCount and the save button in step. A save posts JSON through the
 * presenter, and saveInformation() routes onward using the flag read from the intent.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.exam.adapter.SubjectAdapter
import app.exam.contract.UserRegisterPresenter
import app.exam.contract.UserRegisterView
import app.exam.helper.ScoreTextHelper
import app.gzip.DecimalInputWatcher
import app.module.UserConfig
import com.zalvedor.evaluation.exam.R
import com.zalvedor.evaluation.exam.mvp.utils.ExamNavigator

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.BaseBean
import com.zalvedor.common.bean.SaveInformationBean
import com.zalvedor.common.bean.SubjectVOSBean
import com.zalvedor.common.bean.UserRegister
import com.zalvedor.common.event.MajorHasSelectCountEvent
import com.zalvedor.common.event.RefreshPRICAUEvent
import com.zalvedor.evaluation.exam.mvp.presenter.PerfectInformationPresenter

import kotlinx.android.synthetic.main.activity_perfect_information_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/exam/PerfectInformationActivity", extras = 100086)
class PerfectInformationNewActivity : BaseMvpActivity<UserRegisterView, UserRegisterPresenter>() , UserRegisterView ,View.OnClickListener{

    override fun attachLayoutRes(): Int = R.layout.activity_perfect_information_new

    /**
     * Read once from the launching intent; after a successful save, true opens the interest report
     * and false opens the interest test.
     */
    var ishasinterestreport = false

    /**
     * Derived count, rebuilt from scratch by setSubjectID(); never incremented elsewhere.
     */
    var hasSelectSVCount = 0

    /**
     * Backing list shared with the SubjectAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    var list: MutableList<SubjectVOSBean>? = ArrayList()

    var score: Double = 0.0

    var subjectIds: String = ""

    /**
     * Inclusive score bounds: a score passes only when min <= score <= max, so 100 and 750 are
     * accepted but 99.5 is not.
     */
    var max = 750

    var min = 100

    var userRegister : UserRegister = UserRegister()

    /**
     * Order matters: the intent flag, title styling and score watcher are set up here, before
     * initData() loads the server data that fills them.
     */
    override fun initView() {
        super.initView()
        //顶部沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.transparent)
            .titleBar(R.id.ntb)
            .keyboardEnable(true)
            .init()

        ntb.setLeftTitle(resources.getString(R.string.voluntary_filling), true)
        ntb.setLeftImagSrc(R.mipmap.exam_x_back)
        ntb.setBackgroundColor(BaseApplication.instance.resources.getColor(R.color.white))
        // The title's back arrow goes to the home screen instead of just finishing this activity;
        // onKeyDown does the same for the hardware back key.
        ntb.setOnLeftImageListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ExamNavigator.toHome(this@PerfectInformationNewActivity)
            }

        })

        getIntentData()

        setTsoceeStyle()

        setEditScore()

        initListener()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun start() {
    }

    /**
     * 获取传递过来的参数
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            ishasinterestreport = intent.extras!!.get("exam_ishasinterestreport") as Boolean
        }
    }

    /**
     * 请求数据
     */
    override fun initData() {
        mPresenter?.loadUserRegister()
    }

    /**
     * Callback from the presenter's loadUserRegister().
     */
    override fun userRegister(content: UserRegister) {
        userRegister = content
        // Refills the list in place so the list object stays the same after each load.
        list?.clear()
        list?.addAll(userRegister.subjectVOS)
        //equivalent
        val txt5 = userRegister.scoreConversionDescription
        if (TextUtils.isEmpty(txt5)) {
            tv_score_describe.visibility = View.GONE
        } else {
            tv_score_describe.text = txt5
            tv_score_describe.visibility = View.VISIBLE
        }
        setSelectSubject()

        // setText() here fires the score watcher, which may check the button before the selection
        // count is current; the steps below recount and check again.
        setScore(content)

        // Must run before setSaveButtonState() so hasSelectSVCount reflects the subjects the
        // server marked as selected.
        setSubjectID()

        setSaveButtonState()

        setRecycleview()

    }

    override fun saveInformation(it: BaseBean) {
        // Only status "0" counts as success; any other code leaves the user on this screen with
        // nothing shown.
        if (it.statusCode == "0") {
            // Tells other screens to refresh before this one navigates away.
            EventBus.getDefault().post(RefreshPRICAUEvent())
            if(ishasinterestreport){
                gotoReport()
            }else{
                goToTest()
            }
        }
    }

    override fun createPresenter(): UserRegisterPresenter = PerfectInformationPresenter()

    private fun initListener(){
        tv_choose_the_specialty.setOnClickListener(this)
        tv_look_report.setOnClickListener(this)
        tv_make_sure_save.setOnClickListener(this)
    }

    private fun setRecycleview() {
        val layoutManager = GridLayoutManager(this, 3)
        rl_select_subject.layoutManager = layoutManager
        val classAdapter = SubjectAdapter(R.layout.exam_interest_questionnaire_item_item, list)
        rl_select_subject.adapter = classAdapter
        classAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Recounts before the toggle so the three-subject cap below checks the current
                // selection rather than a stale count.
                setSubjectID()
                val subjectVOSBean = list?.get(position)
                if (subjectVOSBean?.isSelected!!) {
                    subjectVOSBean?.isSelected = false
                } else {
                    // With three already selected, a fourth tap only shows a toast; deselecting
                    // stays allowed, so the cap is never exceeded.
                    if (hasSelectSVCount >= 3) {
                        ToastUtils.showLong(resources.getString(R.string.more_select_subject))
                        return
                    }
                    subjectVOSBean?.isSelected = true
                }
                // Recounts after the toggle; e.g. selecting id 5 while id 2 is selected gives
                // subjectIds "2,5" and a count of 2.
                setSubjectID()
                classAdapter.notifyDataSetChanged()
                setSaveButtonState()
            }
        })
    }

    private fun setEditScore() {
        edit_score.addTextChangedListener(object : DecimalInputWatcher(-1,1) {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)

                // Empty or incomplete input changes neither the tip nor the button state.
                val value = s.toString().toDoubleOrNull()
                // Incomplete text such as "" leaves the tip and button unchanged.
                if (TextUtils.isEmpty(s.toString()) || value == null) {
                } else {
                    // Example: 800 shows the out-of-range tip, and 600 hides it.
                    if (value > max || value < min) {
                        tv_tips.visibility = View.VISIBLE
                    } else {
                        tv_tips.visibility = View.GONE
                    }
                    setSaveButtonState()
                }
            }
        })
    }

    /**
     * Enables saving only when the box has a score within [min, max] and at least one subject is
     * selected; e.g. 680 with one subject enables it, and 90 disables it. An empty box leaves the
     * previous state untouched.
     */
    private fun setSaveButtonState() {
        if (!TextUtils.isEmpty(edit_score.text.toString())) {
            score = edit_score.text.toString().toDouble()
            if (score < min || score > max || hasSelectSVCount <= 0) {
                tv_make_sure_save.isEnabled = false
                tv_make_sure_save.setBackgroundResource(R.drawable.background_ffcccccc_shape)
            } else {
                tv_make_sure_save.isEnabled = true
                tv_make_sure_save.setBackgroundResource(R.drawable.exam_octgrr_has_product_shape)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_choose_the_specialty -> {
                chooseTheSpecialty()
            }
            R.id.tv_look_report -> {
                lookReport()
            }
            R.id.tv_make_sure_save -> {
                saveInformationFromInput()
            }
        }
    }

    /**
     * 选择专业
     */
    private fun chooseTheSpecialty() {
        ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity").withInt("exam_front_type", 1).greenChannel().navigation()
    }

    private fun setScore(it: UserRegister) {
        score = it.score.toDouble()
        // A stored score of 0 or less counts as unset, so only the range hint is shown.
        if(score>0){
            edit_score.setText(score.toString())

        }else{
            edit_score.setHint(resources.getString(R.string.score_interval))
        }

    }

    /**
     * 保存从输入框中获取的分数
     */
    private fun saveInformationFromInput(){
        if (TextUtils.isEmpty(edit_score.text.toString())) {
            return
        }
        score = edit_score.text.toString().toDouble()
        if(score<min||score>max||hasSelectSVCount<=0){
            return
        }
        val savebean = SaveInformationBean()
        savebean.score = score.toString()
        savebean.subjectIds = subjectIds
        // The body holds the score as a string and subjectIds as a comma-joined list.
        val json = GsonUtils.toJson(savebean)
        mPresenter?.saveInformation(json)
    }

    /**
     * 职业兴趣测试
     */
    private fun goToTest() {
        ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity").withInt("exam_front_type", 3).greenChannel().navigation()
        // Finishes so that going back does not return to this form.
        finish()
    }

    /**
     * 查看报告
     */
    private fun lookReport() {
        // The session token is appended to the query so the web page can identify the user.
        val report_url = "https://portal.example/cp-app/#/subjectSel/reportMajorInt?tokenId=" + UserConfig.instance.token
        ARouter.getInstance().build("/exam/CWERActivity").withString("exam_web_title", resources.getString(R.string.inss_report1)).withString(
            "exam_web_url", report_url).greenChannel().navigation(this)
    }

    /**
     * 职业兴趣报告
     */
    private fun gotoReport() {
        val report_url =  "https://portal.example/cp-app/#/subjectSel/reportInterest?tokenId=" + UserConfig.instance.token
        ARouter.getInstance().build("/exam/CWERActivity").withString("exam_web_title", resources.getString(R.string.career_interest_test_report)).withString(
            "exam_web_url", report_url).greenChannel().navigation(this)
        finish()
    }


    /**
     * Runs on the main thread because it touches views. It only rechecks the button state and does
     * not recount subjects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun majorHasSelectCountEvent(hasSelectCountEvent: MajorHasSelectCountEvent) {
        setSaveButtonState()
    }


    /**
     * The back key is consumed and always leads home; other keys follow the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExamNavigator.toHome(this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setTsoceeStyle() {
        val txt3: String = resources.getString(R.string.tsocee)
        // Uses the same helper and two-style pattern as setSelectSubject() to pair a label with a
        // styled suffix.
        ScoreTextHelper.INSTANCE.setScoreText(txt3, "  (分)", R.style.style_score1, R.style.style_score2, tv_tsocee,this)
    }

    override fun useEventBus(): Boolean  = true

    /**
     * 设置见到我选的科目
     */
    private  fun setSelectSubject(){
        val txt4 = resources.getString(R.string.all_my_select_subject)
        ScoreTextHelper.INSTANCE.setScoreText(
            txt4, "  (7选3)", R.style.style_score1,
            R.style.style_score2, tv_all_my_select_subject,this
        )
    }

    //选择的科目
    private fun setSubjectID() {
        // Resets both outputs first, so repeated calls give the same result for the same
        // selection.
        subjectIds = ""
        hasSelectSVCount = 0
        for (i in 0 until list?.size!!) {
            val subjectVOSBean = list?.get(i)
            if (subjectVOSBean?.isSelected!!) {
                hasSelectSVCount++
                if (TextUtils.isEmpty(subjectIds)) {
                    subjectIds = subjectIds + subjectVOSBean?.id
                } else {
                    subjectIds = subjectIds + "," + subjectVOSBean?.id
                }
            }
        }
    }

}
