/*
 * Lets the user pick intended majors grouped by subject category, review the picks in a dialog and
 * submit them as one comma-joined code string. Loading runs as a chain: initData asks the
 * presenter for all categories, majorSelectGetAllMajor stores them and requests the user's saved
 * majors, and getAllMajorByUser marks those majors and only then wires the category and major
 * lists. Every list, dialog and event handler reads and writes the isSelect flags in
 * majorSelectGetAllMajorBeanList; the counts and the enabled state of the two buttons are
 * recomputed from it after each change. Server replies to a submit or a report request are handled
 * after a two-second delay that shows a toast, closes the waiting dialog and then finishes the
 * screen, posts an event or opens the report page.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvedor.evaluation.exam.mvp.ui.adapter.ExamTypeAdapter
import app.exam.adapter.MajorCategoryAdapter
import app.exam.adapter.MajorListAdapter
import app.exam.contract.MajorSelectPresenter
import app.exam.contract.MajorSelectView
import app.exam.ui.answersheet.AutoCommitDialog
import app.exam.ui.answersheet.MajorSelectDialog
import app.module.UserConfig
import com.zalvedor.evaluation.exam.R
import com.zalvedor.evaluation.exam.mvp.utils.ExamNavigator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.BaseBean
import com.zalvedor.common.bean.ExamAllMajorByUserBean
import com.zalvedor.common.bean.ExamCreateReportBean
import com.zalvedor.common.bean.ExamReportNewestBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean
import com.zalvedor.common.bean.MajorVOListBean
import com.zalvedor.common.bean.PointIdStatus
import com.zalvedor.common.constant.FlagContant
import com.zalvedor.common.event.ExamHasDoneEvent
import com.zalvedor.common.event.MajorHasSelectCountEvent
import com.zalvedor.common.event.RefreshPRICAUEvent
import com.zalvedor.common.event.RfreshMajorBeansEvent
import com.zalvedor.evaluation.exam.mvp.presenter.ProfessionalInteresTestPresenter

import kotlinx.android.synthetic.main.activity_professional_interes_test_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also registered as an app-bar offset listener and a layout listener; onGlobalLayout has an empty
 * body, and the collapsible text uses its own anonymous listener instead.
 */
class ProfessionalInteresTestNewActivity : BaseMvpActivity<MajorSelectView, MajorSelectPresenter>(), MajorSelectView, AppBarLayout.OnOffsetChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Index of the category whose majors the right-hand list shows. The major click handler uses
     * it to find the tapped item's list. It starts at 0, which matches majorSelectGetAllMajor
     * marking the first category as selected.
     */
    var pitPosition: Int = 0
    /**
     * Total number of selected majors across all categories. updateSelectedCount resets it to zero
     * and recounts it on every call.
     */
    var selectedCount: Int = 0
    /**
     * Filled from the intent by getIntentData, which initView calls before testing this flag to
     * decide whether the report header is shown.
     */
    var ishasinterestreport: Boolean = false
    /**
     * Pixel heights read from dimension resources in initView. Their difference is the scroll
     * distance that onOffsetChanged maps to the title bar's alpha.
     */
    var toolbarHeight: Int = 0
    var initHeight: Int = 0
    /**
     * Review dialog listing only the selected majors. showPitDialog replaces it with a new
     * instance each time.
     */
    private var examAutoCommitDialog: MajorSelectDialog? = null
    /**
     * Scratch counter shared by refreshSelectionCounts and showPitDialog. Both reset it to zero
     * for each category before counting.
     */
    var hasChooseSize: Int = 0
    /**
     * Waiting dialog shown when the user submits. dismissPitDialog closes it after the server
     * replies or when the activity is destroyed.
     */
    private var examPitDialog: AutoCommitDialog? = null
    /**
     * Number of selected majors counted at submit time. On success it is sent in
     * MajorHasSelectCountEvent.
     */
    var majorHasSelectCount: Int = 0
    /**
     * Kept as a field so that onDestroy can drop the delayed createReport runnable before it runs.
     */
    private val reportHandler = Handler()
    /**
     * Created from the list instance that exists at first access. report_newest later reassigns
     * list and then passes the new list to setList.
     */
    private val examTypeAdapter2 by lazy {
        ExamTypeAdapter(R.layout.exam_type_item, list)
    }
    var list: MutableList<ExamReportNewestBean.SimpleBean> = mutableListOf()
    /**
     * Full, untruncated description text. MyClickableSpan puts it back into tv_describe when the
     * link is tapped.
     */
    var beginString = ""
    /**
     * Holds the same list instance as majorSelectGetAllMajorBeanList, so changes to flags or
     * counts in that list show up after notifyDataSetChanged.
     */
    private val examPitAdapter2 by lazy {
        MajorCategoryAdapter(R.layout.exam_pit_item, majorSelectGetAllMajorBeanList)
    }
    /**
     * Reads index 0 of the category list when first accessed, so that list must be non-empty by
     * then; setupProfessionalRecycler, called from getAllMajorByUser, touches it after the data
     * has arrived.
     */
    private val examProfessionalAdapter2 by lazy {
        MajorListAdapter(
            R.layout.exam_professional_item,
            majorSelectGetAllMajorBeanList[0].majorVOList
        )
    }
    /**
     * Each of the three RecyclerViews gets its own LayoutManager, because a LayoutManager can be
     * attached to only one RecyclerView.
     */
    private val linearLayoutManager32 by lazy {
        LinearLayoutManager(this)
    }
    private val linearLayoutManager4 by lazy {
        LinearLayoutManager(this)
    }
    private val linearLayoutManager22 by lazy {
        LinearLayoutManager(this)
    }
    /**
     * Filtered copy of the selected majors, built by showPitDialog and handed to the review dialog
     * so that edits in the dialog do not touch the main list until onHandIn.
     */
    var majorSGMHSelect: MutableList<MajorSelectGetAllMajorBean> = mutableListOf()
    /**
     * Main selection state: every category with its majors and their isSelect flags. It is cleared
     * and refilled in place, never reassigned, because examPitAdapter2 holds this instance.
     */
    var majorSelectGetAllMajorBeanList: MutableList<MajorSelectGetAllMajorBean> = arrayListOf()
    /**
     * Major codes the server reports as checked. getAllMajorByUser appends to it and never clears
     * it, so a repeated call keeps earlier codes.
     */
    var majorCodes: MutableList<String> = arrayListOf()
    /**
     * i is 0 when the bar is fully expanded and grows more negative as it collapses. For example,
     * with initHeight 200, toolbarHeight 50 and i = -75, percent is 0.5 and the alpha is 0.5. At i
     * = -150 the alpha reaches 1, and the app bar height is set to 0.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
        //和 title 完全消失的位置，计算percent
        val percent = 1f - -i / (initHeight - toolbarHeight).toFloat()
        val alphaPercent = 1 - percent
        ll_ntb.alpha = alphaPercent
        if (ll_ntb.alpha == 1f) {
            app_bar1.layoutParams.height = 0

        } else {
            // Any offset short of full collapse hides vw_show.
            vw_show.visibility = View.GONE
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_professional_interes_test_new
    }

    override fun start() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Order matters here. getIntentData must run before the ishasinterestreport check, and the two
     * heights must be set before offset callbacks can use them.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.transparent)
            .titleBar(R.id.ntb).keyboardEnable(true).init()
        ntb.apply {
            setLeftTitle(resources.getString(R.string.voluntary_filling), true)
            setLeftImagSrc(R.mipmap.exam_x_back)
            setBackgroundColor(BaseApplication.instance.resources.getColor(R.color.white))
            // The back icon goes to the parent test, the same action as the hardware back key in
            // onKeyDown.
            setOnLeftImageListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ExamNavigator.navigateToParentTest(this@ProfessionalInteresTestNewActivity)
                }
            })

        }

        getIntentData()
        // Shows the step indicator with the first two steps finished and the third, intended
        // major, as current. Only the third label is styled blue, bold and larger.
        iv_1.apply {
            setBackgroundResource(R.mipmap.exam_finish)
        }
        iv_3.apply {
            setBackgroundResource(R.mipmap.exam_three_on)
        }
        iv_2.apply {
            setBackgroundResource(R.mipmap.exam_finish)
        }
        vw_1.apply {
            setBackgroundResource(R.drawable.shape_line_dash_4e6fec)
        }
        vw_2.apply {
            setBackgroundResource(R.drawable.shape_line_dash_4e6fec)
        }
        tv_perfect_information.apply {
            setTextColor(resources.getColor(R.color.color_ff999999))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textSize = 12f
        }
        tv_professional_interest.apply {
            setTextColor(resources.getColor(R.color.color_ff999999))
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textSize = 12f
        }
        tv_intended_major.apply {
            setTextColor(resources.getColor(R.color.color_4E6FEC))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 14f
        }

        initListener()
        toolbarHeight = resources.getDimension(R.dimen.tool_bar_height).toInt()
        initHeight = resources.getDimension(R.dimen.app_bar_height).toInt()

        rv_type.layoutManager = linearLayoutManager32
        rv_type.adapter = examTypeAdapter2
        rv_type.itemAnimator = DefaultItemAnimator()
        // The report header and its truncated description appear only when the intent says an
        // interest report exists.
        if (ishasinterestreport) {
            ll_top_detail.visibility = View.VISIBLE
            presenter?.loadDetail()
            val string =
                resources.getString(R.string.click_to_look_details)
            // Truncates the description to two lines that end in a tappable link; see
            // makeTextViewResizable.
            makeTextViewResizable(2, string)
        } else {
            ll_top_detail.visibility = View.GONE
        }
    }

    private fun initListener() {

        // Opens the review dialog. updateSelectedCount enables this button only while at least one
        // major is selected.
        tv_look_has_checked.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPitDialog()
            }
        })

        // Submits every selected major. The waiting dialog is shown first, then the codes are
        // joined and sent. On the UI thread, runOnUiThread runs its block immediately.
        tv_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter?.recordPoint(PointIdStatus.SUBMIT_LIKE_MAJOR_PREFERENCE, 2)
                majorHasSelectCount = 0
                runOnUiThread {
                    examPitDialog?.dismiss()
                    examPitDialog = null
                    examPitDialog = AutoCommitDialog()
                    examPitDialog?.show(this@ProfessionalInteresTestNewActivity, 1)
                }
                // This local shadows the field of the same name. For example, selecting A01 in the
                // first category and B03 in the second gives "A01,B03".
                var majorCodes = ""
                for (i in 0 until majorSelectGetAllMajorBeanList.size) {
                    val majorSelectGetAllMajorBean = majorSelectGetAllMajorBeanList[i]
                    val majorVOListBeans = majorSelectGetAllMajorBean.majorVOList
                    for (j in 0 until majorVOListBeans.size) {
                        val majorVOListBean = majorVOListBeans[j]
                        if (majorVOListBean.isSelect) {
                            majorHasSelectCount++
                            if (TextUtils.isEmpty(majorCodes)) {
                                majorCodes = majorVOListBean.majorCode
                            } else {
                                majorCodes = majorCodes + "," + majorVOListBean.majorCode
                            }
                        }
                    }
                }
                presenter?.submitMajorCodes(majorCodes)
            }
        })
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Starts the loading chain, which ends in majorSelectGetAllMajor and then getAllMajorByUser.
     */
    override fun initData() {
        presenter?.loadData()
    }

    override fun showClickEvent(result: HttpResult<Any>) {

    }

    override fun createPresenter(): MajorSelectPresenter {
        return ProfessionalInteresTestPresenter()
    }

    /**
     * The first pass collects the codes of checked majors from the server's list. The second pass
     * sets isSelect on every major in the main list whose code matches one of them; majors that do
     * not match keep their current flag. The lists are wired only after this, so their adapters
     * see the final data.
     */
    override fun getAllMajorByUser(content: ExamAllMajorByUserBean) {
        val list = content.list
        for (i in 0 until list.size) {
            val allMajorByUserList = list[i]
            val majorVOListBeans = allMajorByUserList.majorVOList
            for (j in 0 until majorVOListBeans.size) {
                val majorVOList = majorVOListBeans[j]
                if (majorVOList.isChecked) {
                    majorCodes.add(majorVOList.majorCode)
                }
            }
        }
        for (j in 0 until majorSelectGetAllMajorBeanList.size) {
            val allMajorBean = majorSelectGetAllMajorBeanList[j]
            val majorVOListBeans = allMajorBean.majorVOList
            for (k in 0 until majorVOListBeans.size) {
                val majorVOListBean = majorVOListBeans[k]
                for (i in 0 until majorCodes.size) {
                    val majorCode = majorCodes[i]
                    if (majorCode == majorVOListBean.majorCode) {
                        majorVOListBean.isSelect = true
                    }
                }
            }
        }
        updateSelectedCount()
        setupSubjectCategories()
        setupProfessionalRecycler()
    }

    /**
     * Tapping a different category marks only that category as selected, loads its majors into the
     * right-hand list and scrolls that list to the top. Tapping the current category changes
     * nothing.
     */
    private fun setupSubjectCategories() {
        rl_subject_categories.layoutManager = linearLayoutManager4
        rl_subject_categories.adapter = examPitAdapter2
        rl_subject_categories.itemAnimator = DefaultItemAnimator()
        examPitAdapter2.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (pitPosition != position) {
                    for (i in 0 until majorSelectGetAllMajorBeanList.size) {
                        if (i == position) {
                            majorSelectGetAllMajorBeanList[i].isSelect = true
                            examProfessionalAdapter2.setNewInstance(majorSelectGetAllMajorBeanList[i].majorVOList)
                            examProfessionalAdapter2.setList(majorSelectGetAllMajorBeanList[i].majorVOList)
                            rl_professional.scrollToPosition(0)
                            val mLayoutManager =
                                rl_professional.layoutManager as LinearLayoutManager
                            mLayoutManager.scrollToPositionWithOffset(0, 0)
                        } else {
                            majorSelectGetAllMajorBeanList[i].isSelect = false
                        }
                    }
                    examPitAdapter2.notifyDataSetChanged()
                }
                pitPosition = position
            }
        })
    }

    /**
     * A tap toggles the isSelect flag of the major at that position in the category at
     * pitPosition, which is the one the right-hand list is showing. The per-category counts and
     * then the total and button state are refreshed.
     */
    private fun setupProfessionalRecycler() {
        rl_professional.layoutManager = linearLayoutManager22
        rl_professional.adapter = examProfessionalAdapter2
        rl_professional.itemAnimator = DefaultItemAnimator()
        examProfessionalAdapter2.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val majorVOListBeans = majorSelectGetAllMajorBeanList[pitPosition].majorVOList
                for (j in 0 until majorVOListBeans.size) {
                    if (j == position) {
                        val majorVOListBean = majorVOListBeans[j]
                        majorVOListBean.isSelect = !majorVOListBean.isSelect
                    }
                }
                refreshSelectionCounts()
                updateSelectedCount()
            }
        })
    }
    /**
     * Recomputes selectNumber for each category from its flags and redraws both lists. For
     * example, a category with five majors, two of them selected, gets selectNumber 2.
     */
    private fun refreshSelectionCounts() {
        for (i in 0 until majorSelectGetAllMajorBeanList.size) {
            val allMajorBean = majorSelectGetAllMajorBeanList[i]
            val majorVOListBeans = allMajorBean.majorVOList
            hasChooseSize = 0
            for (k in 0 until majorVOListBeans.size) {
                val majorVOListBean = majorVOListBeans[k]
                if (majorVOListBean.isSelect) {
                    hasChooseSize++
                }
            }
            allMajorBean.selectNumber = hasChooseSize
        }
        examProfessionalAdapter2.notifyDataSetChanged()
        examPitAdapter2.notifyDataSetChanged()
    }

    /**
     * Recounts selectedCount, then enables both buttons and switches them to active styles when it
     * is above zero, or disables them with inactive styles at zero. Any exception is printed and
     * skips the rest, including the label text.
     */
    private fun updateSelectedCount() {
        selectedCount = 0
        try {
            for (i in 0 until majorSelectGetAllMajorBeanList.size) {
                val majorSelectGetAllMajorBean = majorSelectGetAllMajorBeanList[i]
                val majorVOListBeans = majorSelectGetAllMajorBean.majorVOList
                for (j in 0 until majorVOListBeans.size) {
                    val majorVOListBean = majorVOListBeans[j]
                    if (majorVOListBean.isSelect) {
                        selectedCount++
                    }
                }
            }
            if (selectedCount > 0) {
                tv_commit.apply {
                    isEnabled = true
                }
                tv_look_has_checked.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.exam_pit_has_choose_shape)
                    setTextColor(resources.getColor(R.color.color_ff666666))
                }

                tv_commit.apply {
                    setBackgroundResource(R.drawable.exam_pit_has_choose_commit_shape)
                    setTextColor(resources.getColor(R.color.color_ffffffff))
                }
            } else {
                tv_commit.apply {
                    isEnabled = false
                }
                tv_look_has_checked.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.exam_look_has_checked__shape)
                    setTextColor(resources.getColor(R.color.color_bbbbbb))
                }
                tv_commit.apply {
                    setBackgroundResource(R.drawable.exam_pit_commit__shape)
                    setTextColor(resources.getColor(R.color.color_ff999999))
                }
            }
            // The label shows the current total; for example, three selected majors fill the
            // format argument with "3".
            tv_look_has_checked.text = getString(R.string.look_has_choose, selectedCount.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the list reference and pushes the new list into the report-type adapter.
     */
    override fun report_newest(content: ExamReportNewestBean) {
        list = content.simple
        examTypeAdapter2.setList(list)
    }

    override fun onGlobalLayout() {

    }

    /**
     * The event carries a category list, adapterPosition (a category index into that list) and
     * position (a major index within that category). Only that one major's isSelect is copied onto
     * the major with the same code, inside the category with the same subjectCategoryCode in the
     * main list. The per-category counts are then refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rfreshMajorBeansEvent(rfreshMajorBeansEvent: RfreshMajorBeansEvent) {
        val majorSelectGetAllMajorBean =
            rfreshMajorBeansEvent.majorSelectGetAllMajorBeans[rfreshMajorBeansEvent.adapterPosition]
        for (k in 0 until majorSelectGetAllMajorBeanList.size) {
            val majorSelectGetAllMajorBeanADll = majorSelectGetAllMajorBeanList[k]
            val subjectCategoryCode = majorSelectGetAllMajorBeanADll.subjectCategoryCode
            if (subjectCategoryCode == majorSelectGetAllMajorBean.subjectCategoryCode) {
                val majorVOListBean =
                    majorSelectGetAllMajorBean.majorVOList[rfreshMajorBeansEvent.position]
                val majorVOListBeans = majorSelectGetAllMajorBeanADll.majorVOList
                for (j in 0 until majorVOListBeans.size) {
                    val majorVOListBean1 = majorVOListBeans[j]
                    if (majorVOListBean1.majorCode == majorVOListBean.majorCode) {
                        majorVOListBean1.isSelect = majorVOListBean.isSelect
                    }
                }
            }
        }
        refreshSelectionCounts()
    }

    /**
     * Status "0" broadcasts RefreshPRICAUEvent at once, then after two seconds shows a toast,
     * closes the waiting dialog and opens the report. Status "70001" sends the user to login. Any
     * other status shows the server's error message.
     */
    override fun createReport(result: HttpResult<ExamCreateReportBean>) {
        if (result.statusCode.equals("0")) {
            val handler = reportHandler
            // Posted on reportHandler so that onDestroy can remove it if the activity goes away
            // during the delay.
            val r = Runnable {
                ToastUtils.showLong(getString(R.string.commit_success))
                dismissPitDialog()
                gotoReport(result.content.reportId)
            }
            handler.postDelayed(r, 2000)
            EventBus.getDefault().post(RefreshPRICAUEvent())
        } else if (result.statusCode.equals("70001")) {
            ExamNavigator.navigateToLogin(this)
            dismissPitDialog()
        } else {
            ToastUtils.showLong(result.errorMsg)
            dismissPitDialog()
        }
    }

    /**
     * Refills the shared list in place and marks only index 0 as the selected category; empty
     * content marks none. It then requests the user's saved majors, whose reply arrives in
     * getAllMajorByUser.
     */
    override fun majorSelectGetAllMajor(content: List<MajorSelectGetAllMajorBean>) {
        majorSelectGetAllMajorBeanList.clear()
        majorSelectGetAllMajorBeanList.addAll(content)
        for (i in 0 until majorSelectGetAllMajorBeanList.size) {
            if (i == 0) {
                majorSelectGetAllMajorBeanList[i].isSelect = true
            }
        }
        //加载所有已经选择的专业
        presenter?.loadSelectedMajors()
    }

    /**
     * On status "0", after two seconds a toast is shown and the waiting dialog closed. Then, if
     * FlagContant.isFinish is true, the count event is posted and the screen finishes; otherwise
     * ExamHasDoneEvent is posted and the screen stays. Status "70001" goes to login, and any other
     * status only closes the dialog.
     */
    override fun majorSelectSubmitLikeMajor(result: BaseBean) {
        if (result.statusCode.equals("0")) {
            val handler = Handler()
            val r = Runnable {
                ToastUtils.showLong(getString(R.string.commit_success))
                dismissPitDialog()
                if (FlagContant.isFinish) {
                    EventBus.getDefault().post(MajorHasSelectCountEvent(majorHasSelectCount))
                    finish()
                } else {
                    EventBus.getDefault().post(ExamHasDoneEvent())
                }
            }
            handler.postDelayed(r, 2000)
        } else if (result.statusCode.equals("70001")) {
            ExamNavigator.navigateToLogin(this)
            dismissPitDialog()
        } else {
            dismissPitDialog()
        }
    }

    /**
     * The back key is consumed and leads to the parent test, not the default back behaviour. Other
     * keys fall through to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExamNavigator.navigateToParentTest(this)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * With no extras the flag keeps its default of false.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            val bundle = intent.extras
            ishasinterestreport = bundle!!.get("exam_ishasinterestreport") as Boolean
        }
    }

    /**
     * Builds the report page address from the report id and the user's token, then routes to the
     * web activity with the title, address and id. greenChannel makes ARouter skip its
     * interceptors. This screen then finishes.
     */
    private fun gotoReport(reportId: Int) {
        val url = "https://exam.example/cp-app/#/volunteer?reportId=" + reportId + "&tokenId=" +
                UserConfig.instance.token
        val title = getString(R.string.voluntary_filling)
        ARouter.getInstance().build("/exam/CWERActivity")
            .withString("exam_web_title", title)
            .withString("exam_web_url", url)
            .withInt("arouter_key_report_id", reportId)
            .greenChannel()
            .navigation(this)
        finish()
    }

    /**
     * Link placed at the end of the truncated description. Tapping it replaces the text with the
     * full description and shows the report-type list.
     */
    class MyClickableSpan(
        context: ProfessionalInteresTestNewActivity,
        text: String,
        tvDescribe: TextView,
        beginString: String
    ) : ClickableSpan() {
        private var beginString: String
        private var tvDescribe: TextView
        private var activity: Activity
        override fun onClick(widget: View) {
            activity.tv_describe.text = beginString
            activity.rv_type.visibility = View.VISIBLE
        }

        /**
         * Draws the link in orange with anti-aliasing. Assigning flags replaces all paint flags
         * with the underline flag alone, and the transparent highlight removes the tap highlight
         * on the TextView.
         */
        override fun updateDrawState(ds: TextPaint) {
            tvDescribe.highlightColor = activity.resources.getColor(R.color.transparent)
            ds.color = activity.resources.getColor(R.color.color_ffff9e3e)
            ds.flags = Paint.UNDERLINE_TEXT_FLAG
            ds.isAntiAlias = true
        }

        init {
            activity = context
            this.tvDescribe = tvDescribe
            this.beginString = beginString
        }
    }

    /**
     * Pending report callbacks are removed before teardown, and the waiting dialog is dismissed so
     * it does not outlive the activity.
     */
    override fun onDestroy() {
        reportHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        dismissPitDialog()
    }

    /**
     * Nulls the field after dismissing, so repeated calls do nothing.
     */
    private fun dismissPitDialog() {
        if (examPitDialog != null) {
            examPitDialog?.dismiss()
            examPitDialog = null
        }
    }

    /**
     * Shows the full text first so that a layout runs. A one-shot layout listener then computes a
     * head string cut at line maxLine, and a runnable posted 500 ms later rebuilds the view as
     * that head plus a clickable link. If fewer than maxLine lines were laid out, or the layout
     * has not run by then, headString is still empty.
     */
    private fun makeTextViewResizable(maxLine: Int, expandText: String) {
        val s =
            "根据你的职业兴趣测试，经过数据分析，我们发现以下职业是最适合你的。结合你的职业兴趣再进行意向专业选择会更加准确哦！"
        beginString = s
        tv_describe.text = beginString
        var headString = ""
        val vto = tv_describe.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs = tv_describe.viewTreeObserver
                // Removing the listener inside its own callback makes the measurement run once.
                obs.removeGlobalOnLayoutListener(this)
                if (maxLine <= 0) {
                    val lineEndIndex = tv_describe.layout.getLineEnd(0)
                    val text =
                        tv_describe.text.subSequence(
                            0,
                            lineEndIndex - expandText.length - 1
                        ).toString() +
                                "..." + expandText
                    tv_describe.text = text

                } else if (tv_describe.lineCount >= maxLine) {
                    // For example, with maxLine 2, a second line ending at index 60 and an
                    // expandText of length 6, characters 0 to 53 are kept, followed by "..." and
                    // expandText.
                    val lineEndIndex = tv_describe.layout.getLineEnd(maxLine - 1)
                    val text =
                        tv_describe.text.subSequence(
                            0,
                            lineEndIndex - expandText.length - 1
                        ).toString() +
                                "..." + expandText
                    headString = text
                }
            }
        })
        val handler = Handler()
        val r = Runnable {
            Log.i("headString", headString)
            val string =
                resources.getString(R.string.click_to_look_details)
            // substringBefore keeps the text before the first occurrence of the given character,
            // or the whole head string if that character is absent.
            val split = headString.substringBefore("点")
            val spannableString = SpannableString(string)
            spannableString.setSpan(
                MyClickableSpan(
                    this@ProfessionalInteresTestNewActivity,
                    string,
                    tv_describe,
                    beginString
                ), 0, string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_describe.text = ""
            tv_describe.text = split
            tv_describe.append(spannableString)
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            tv_describe.movementMethod = LinkMovementMethod.getInstance()
        }
        handler.postDelayed(r, 500)
    }


    /**
     * Builds a deep copy of every category and major, so that the dialog edits copies. The copy
     * then drops unselected majors and any category left without majors. The dialog's onHandIn
     * writes the result back by code.
     */
    private fun showPitDialog() {
        majorSGMHSelect.clear()
        for (j in 0 until majorSelectGetAllMajorBeanList.size) {
            val copyAllData = MajorSelectGetAllMajorBean()
            val allMajorBean = majorSelectGetAllMajorBeanList[j]
            val majorVOListBeans = allMajorBean.majorVOList
            copyAllData.isSelect = majorSelectGetAllMajorBeanList[j].isSelect
            copyAllData.subjectCategoryCode =
                majorSelectGetAllMajorBeanList[j].subjectCategoryCode
            copyAllData.subjectCategoryName =
                majorSelectGetAllMajorBeanList[j].subjectCategoryName

            // A freshly constructed bean may have a null major list, so one is created before
            // majors are added.
            if (copyAllData.majorVOList == null) {
                copyAllData.majorVOList = ArrayList()
            }

            hasChooseSize = 0
            for (k in 0 until majorVOListBeans.size) {
                val majorVOListBean = MajorVOListBean()
                val majorVOListBeanm = majorVOListBeans[k]
                if (majorVOListBeanm.isSelect) {
                    hasChooseSize++
                }
                majorVOListBean.isSelect = majorVOListBeanm.isSelect
                majorVOListBean.majorCode = majorVOListBeanm.majorCode
                majorVOListBean.majorName = majorVOListBeanm.majorName
                copyAllData.majorVOList.add(majorVOListBean)
            }
            copyAllData.selectNumber = hasChooseSize
            majorSGMHSelect.add(copyAllData)
        }

        for (i in 0 until majorSGMHSelect.size) {
            val iterator = majorSGMHSelect[i].majorVOList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!next.isSelect)
                    iterator.remove()
            }

        }
        for (i in 0 until majorSGMHSelect.size) {
            val iterator = majorSGMHSelect[i].majorVOList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!next.isSelect)
                    iterator.remove()
            }

        }
        val iterator = majorSGMHSelect.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Keeps a category only if its list is non-null and non-empty.
            if ((next.majorVOList != null && next.majorVOList.size > 0).not()) {
                iterator.remove()
            }
        }

        examAutoCommitDialog = MajorSelectDialog()
        examAutoCommitDialog?.show(
            majorSGMHSelect,
            this,
            object : MajorSelectDialog.MajorSelectCallback {
                // For each returned category, matched to the main list by subjectCategoryCode,
                // every returned major copies its isSelect onto the main major with the same code.
                // Majors missing from the returned list keep their current state. Counts, buttons
                // and the label are then refreshed.
                override fun onHandIn(majorSelectGetAllMajorBeans: MutableList<MajorSelectGetAllMajorBean>) {
                    for (i in 0 until majorSelectGetAllMajorBeans.size) {
                        val majorSelectGetAllMajorBean = majorSelectGetAllMajorBeans[i]
                        for (k in 0 until majorSelectGetAllMajorBeanList.size) {
                            val allMajorBean = majorSelectGetAllMajorBeanList[k]
                            if (allMajorBean.subjectCategoryCode.equals(majorSelectGetAllMajorBean.subjectCategoryCode)) {
                                val majorVOListBeans = majorSelectGetAllMajorBean.majorVOList
                                val majorVOListBeans2 = allMajorBean.majorVOList
                                for (majorVOListBean in majorVOListBeans) {
                                    for (j in 0 until majorVOListBeans2.size) {
                                        val majorVOListBean1 = majorVOListBeans2[j]
                                        if (majorVOListBean1.majorCode == majorVOListBean.majorCode) {
                                            majorVOListBean1.isSelect =
                                                majorVOListBean.isSelect
                                        }
                                    }

                                }
                            }

                        }

                    }

                    refreshSelectionCounts()
                    updateSelectedCount()
                }

                // Closing without handing in leaves the main list untouched; the copy is simply
                // discarded.
                override fun onClose() {

                }
            })

    }

}
