/*
 * Builds the subject-selection hub: a banner header over a list of five step cards (past scores,
 * subject interest test, intended major, occupational interest test, course-selection plan).
 * start() asks the presenter for exam status, stored scores and the banner, and the callbacks
 * setStatus, showPastScore and setImageUrl fill mDatas, mPastScores and the header image. start()
 * runs again whenever an ExamCITACEvent, PayReportSuccess or ExamHasDoneEvent arrives on the main
 * thread. Card taps are routed by item type and by which child view was tapped, leading to web
 * report pages, exam screens, the order-confirmation route or a home tab. When the history status
 * is non-zero, a tip dialog leads to a score form that validates input, submits the new scores
 * and, on success, opens the report page.
 */
package com.welrirel.home.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import app.click.OnLazyClickListener
import app.click.clickWithTrigger
import app.click.getCompactColor
import app.gzip.ImageLoader
import app.net.log.Logger
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.RxTextView
import com.kongzue.dialog.v3.CustomDialog
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.InputSubjectScoreBean
import com.zalvedor.common.bean.OccupationInterest
import com.zalvedor.common.bean.SubjectChooseExamStatus
import com.zalvedor.common.constant.FlagContant
import com.zalvedor.common.event.ChangeHomeTab
import com.zalvedor.common.event.ExamCITACEvent
import com.zalvedor.common.event.ExamHasDoneEvent
import com.zalvedor.common.event.PayReportSuccess
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.home.R
import app.adapter.SubjectSelectionAdapter
import app.subject.selection.SubjectSelectionListItem
import app.mvp.contract.SubjectChoosePresenter
import app.mvp.contract.SubjectChooseView
import com.welrirel.home.mvp.presenter.SubjectChooseExamPresenter

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectChooseExamActivity :
    BaseMvpActivity<SubjectChooseView, SubjectChoosePresenter>(), SubjectChooseView, OnLazyClickListener {

    /**
     * The five cards, rebuilt in full by each setStatus call. The adapter is built over this same
     * list and later handed it again through setList.
     */
    private val mDatas = mutableListOf<SubjectSelectionListItem>()
    /**
     * Last non-empty score list from showPastScore. setEditTextText reads it to prefill and lock
     * fields, and the save handler reads it to decide which subjects are sent.
     */
    private val mPastScores = mutableListOf<InputSubjectScoreBean>()
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter: SubjectSelectionAdapter by lazy { SubjectSelectionAdapter(mDatas) }
    /**
     * Taken from the status's former.status. A value of 0 makes the history card's button open web
     * report type 1; any other value opens the tip dialog. It keeps its last value when former is
     * null, starting at 0.
     */
    private var historyStatus = 0
    private var mOccupationInterest: OccupationInterest? = null
    /**
     * Read from gainOptionalSchema. True sends the plan button straight to order confirmation;
     * false shows a confirmation dialog first.
     */
    private var hasChange: Boolean = false
    /**
     * Kept so gotoConfirmOrder can read productId; it stays null until the first setStatus call.
     */
    private var mSubjectChooseExamStatus: SubjectChooseExamStatus? = null
    /**
     * Text shown in the report tip dialog. Only a non-empty former.msg overwrites it.
     */
    private var historyExamTip: String = ""
    /**
     * Assigned in initRecyclerview from the inflated header layout; setImageUrl loads the banner
     * into it.
     */
    private lateinit var topBannerImageView: ImageView

    /**
     * start() issues the three requests before initRecyclerview assigns topBannerImageView and
     * attaches the adapter. setImageUrl writes into that view, so the banner response is expected
     * to arrive after this method has finished. Only the back arrow is wired to onLazyClick here.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.transparent).titleBar(findViewById<View>(R.id.top_view)).init()
        start()
        initRecyclerview()
        initRecyclerViewListener()
        findViewById<ImageView>(R.id.iv_back_left).setOnClickListener(this)
        FlagContant.isFinish = false
    }

    /**
     * Sends three independent requests: exam status, stored subject scores and the banner (the
     * arguments 1 and 0 are passed as given). Each of the three EventBus handlers reuses this as
     * its refresh action.
     */
    override fun start() {
        presenter?.loadExamStatus()
        presenter?.loadSubjectScores()
        presenter?.loadImageBanner(1, 0)
    }

    /**
     * Builds the cards in a fixed order with types 0 to 4. In each SubjectSelectionListItem, the
     * second argument is the type the click handler switches on, the seventh is read back as
     * isClick, and the last is the status compared against 1 in the bottom-area branches.
     */
    override fun setStatus(subjectChooseExamStatus: SubjectChooseExamStatus) {
        mSubjectChooseExamStatus = subjectChooseExamStatus
        val historyStatusData = subjectChooseExamStatus.former

        // former may be null. In that case historyStatus and historyExamTip keep whatever they
        // held before.
        if (historyStatusData != null) {
            if (!historyStatusData.msg.isNullOrEmpty()) {
                historyExamTip = historyStatusData.msg
            }
            historyStatus = historyStatusData.status
        }

        val itemTitle = "以往历史成绩"
        val itemSubTitle = "结合以往成绩、精准推荐"
        val moduleClick = true
        val status = historyStatus

        val history = SubjectSelectionListItem(
            R.mipmap.icon_history_exam, 0, itemTitle,
            itemSubTitle, "生成报告", "", moduleClick, status
        )

        // The interest card and the major card show their 'view latest result' tip only when the
        // report flag equals 1. The raw flag is stored as the status, so a bottom tap opens the
        // result page only for 1.
        val subjectInterestTip = if (subjectChooseExamStatus.hasInterestReport == 1) "查看最新选科兴趣测试结果" else ""
        val hasInterestReport = subjectChooseExamStatus.hasInterestReport
        val subjectInterest =
            SubjectSelectionListItem(
                R.mipmap.icon_subject_interest, 1, "选科兴趣测试", "根据自己兴趣、选择科目", "开始测试", subjectInterestTip, true, hasInterestReport
            )

        val majorInterestTip = if (subjectChooseExamStatus.hasMajorReport == 1) "查看最新意向专业选择测试结果" else ""

        val chooseIntention = SubjectSelectionListItem(
            R.mipmap.icon_choose_intention, 2, "选择意向专业", "依据个人喜好、选择专业", "开始测试", majorInterestTip, true, subjectChooseExamStatus.hasMajorReport
        )

        // Stored for the click handler, which reads its status field to choose between starting
        // the test and opening the detail page.
        mOccupationInterest = subjectChooseExamStatus.occupationInterest

        // The occupational card always shows its history tip and is always clickable. Its status
        // is hasReport, which the bottom-area tap checks against 1.
        val occupationalInterest = SubjectSelectionListItem(
            R.mipmap.icon_occupational_orientation_test, 3, "职业兴趣测试", "可选做", "开始测试", "查看历史职业倾向测试结果", true, mOccupationInterest!!.hasReport
        )

        val courseSelectionPlan = subjectChooseExamStatus.gainOptionalSchema
        val canGenSchema = courseSelectionPlan.canGenSchema
        hasChange = courseSelectionPlan.hasChange

        val planTip1: String
        val canGenSchemaStatus: Boolean
        val courseSelectionPlanStatus: Int

        // canGenSchema true gives the 'view past plan' tip, a clickable card and status 1. False
        // gives the 'complete scores, interest test and major first' tip, isClick false and status
        // 0, so card 4 then ignores both button taps and bottom taps.
        if (canGenSchema) {
            planTip1 = "查看历史选科方案结果"
            canGenSchemaStatus = true
            courseSelectionPlanStatus = 1
        } else {
            planTip1 = "请先完善历史成绩/兴趣测试/意向专业信息"
            canGenSchemaStatus = false
            courseSelectionPlanStatus = 0
        }

        val coursePlan =
            SubjectSelectionListItem(
                R.mipmap.icon_course_selection_plan, 4, "选科方案", "完善历史成绩/兴趣测试/意向专业后选科方案更准确", "生成方案", planTip1, canGenSchemaStatus, courseSelectionPlanStatus
            )

        // The list is cleared and refilled in type order, so positions 0 to 4 of mDatas always
        // match types 0 to 4. A full notifyDataSetChanged redraws every card.
        mDatas.clear()
        mDatas.add(history)
        mDatas.add(subjectInterest)
        mDatas.add(chooseIntention)
        mDatas.add(occupationalInterest)
        mDatas.add(coursePlan)
        mAdapter.setList(mDatas)
        mAdapter.notifyDataSetChanged()

    }

    /**
     * The response content has to be a String holding the image URL. Any other content type fails
     * the cast before the image loader is called.
     */
    override fun setImageUrl(result: HttpResult<Any>) {
        val imgUrl = result.content as String
        ImageLoader.instance.loadImage(mContext, imgUrl, topBannerImageView)
    }

    /**
     * Called after submitScore returns. Only a successful result opens report type 2 through
     * generateReport; a failed result leaves the user on this screen with nothing shown by this
     * method.
     */
    override fun showInputScoreResult(result: HttpResult<Any>) {
        if (result.success) {
            generateReport()
        }
    }

    /**
     * Checks one score field, showing a toast and returning false on the first problem. It may
     * also rewrite the field's text. Types 1 to 3 are required with a cap of 150, types 5 to 11
     * are optional with a cap of 100, and any other type gets no cap. An empty optional field
     * returns true, so callers must check emptiness before parsing.
     */
    private fun checkScore(subjectType: Int, editText: EditText, emptyTips: String): Boolean {
        val score = editText.text.toString()
        if (score.isEmpty()) {
            // 语文、数学、英语为必填科目
            if (subjectType == 1 || subjectType == 2 || subjectType == 3) {
                ToastUtils.showShort(emptyTips)
                return false
            }
            return true
        }
        // A leading dot is rejected outright: ".5" shows the invalid-score toast.
        if (score.startsWith(".")) {
            ToastUtils.showShort("请填写有效分数")
            return false
        }
        if (score.contains(".")) {
            val dotIndex = score.indexOf(".")
            // A trailing dot is dropped. For "120." with type 1, integerPart is "120", which is
            // within 150, and the field is rewritten to "120".
            if (dotIndex == score.length - 1) {
                // 去掉末尾的小数点
                val integerPart = score.substring(0, dotIndex)
                when (subjectType) {
                    1, 2, 3 -> if (integerPart.toInt() > 150) {
                        ToastUtils.showShort("必选科目满分为150分")
                        return false
                    }
                    5, 6, 7, 8, 9, 10, 11 -> if (integerPart.toInt() > 100) {
                        ToastUtils.showShort("选考科目满分为100分")
                        return false
                    }
                }
                editText.setText(integerPart)
                return true
            }
            // 只保留一位小数
            val integerPart = score.substring(0, dotIndex)
            // Keeps one decimal place. For "98.75" with type 7, dotIndex is 2 and decimalPart is
            // ".7". The cap test uses the full value 98.75, and the field becomes "98.7".
            val decimalPart = score.substring(dotIndex, dotIndex + 2)
            when (subjectType) {
                1, 2, 3 -> if (score.toFloat() > 150f) {
                    ToastUtils.showShort("必选科目满分为150分")
                    return false
                }
                5, 6, 7, 8, 9, 10, 11 -> if (score.toFloat() > 100f) {
                    ToastUtils.showShort("选考科目满分为100分")
                    return false
                }
            }
            editText.setText(integerPart + decimalPart)
            return true
        }
        // With no dot the whole string is parsed as an Int: "151" fails for type 2, while "100"
        // passes for type 7.
        when (subjectType) {
            1, 2, 3 -> if (score.toInt() > 150) {
                ToastUtils.showShort("必选科目满分为150分")
                return false
            }
            5, 6, 7, 8, 9, 10, 11 -> if (score.toInt() > 100) {
                ToastUtils.showShort("选考科目满分为100分")
                return false
            }
        }
        return true
    }

    override fun createPresenter(): SubjectChoosePresenter =
        SubjectChooseExamPresenter()

    override fun useEventBus(): Boolean = true

    /**
     * Shown when hasChange is false, asking whether to generate the same plan as last time. Cancel
     * only dismisses. Confirm dismisses and then takes the same gotoConfirmOrder path that
     * hasChange true takes directly.
     */
    private fun generatePlanTip() {
        val samePlanTipDialog = AlertDialog.Builder(this).setContentView(R.layout.dialog_tip_no_title).setOtherCanDissmiss(true).addDefaultAnimation().show()
        val cancel = samePlanTipDialog.getView<TextView>(R.id.tv_cancel)
        val title = samePlanTipDialog.getView<TextView>(R.id.tv_content)
        val ensure = samePlanTipDialog.getView<TextView>(R.id.tv_ensure)
        title.text = "您的测试记录无任何修改，确定生成与上次相同的方案？"
        val cancelClickListener = DialogDismissClickListener(samePlanTipDialog)

        cancel.setOnClickListener(cancelClickListener)
        ensure.setOnClickListener {
            samePlanTipDialog.dismiss()
            gotoConfirmOrder()
        }
    }

    /**
     * Report page type 2, reached only from a successful score submission. The other page types
     * used in this file are 1 (history card at status 0), 3 (interest result) and 4 (major
     * result).
     */
    private fun generateReport() {
        val subjectHistoryIntent = Intent(mContext, WebReportPageActivity::class.java)
        subjectHistoryIntent.putExtra("extra_key_web_report_page_type", 2)
        ActivityUtils.startActivity(subjectHistoryIntent)
    }

    /**
     * Dismisses the dialog it wraps; here it serves as the cancel action of the plan tip dialog.
     */
    class DialogDismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Only the back arrow is registered with this listener (in initView), and it closes the
     * screen.
     */
    override fun onLazyClick(v: View) {
        if (v.id == R.id.iv_back_left) {
            finish()
        }
    }

    /**
     * Needs setStatus to have run, because the product id comes from the last stored status. The
     * route receives that id and 4 as the where-from value. greenChannel makes ARouter skip its
     * interceptors for this navigation.
     */
    private fun gotoConfirmOrder() {
        val orderId = mSubjectChooseExamStatus!!.productId
        ARouter.getInstance().build("/mine/ConfirmReportOrder")
            .withInt("arouter_key_product_id", orderId)
            .withInt("arouter_key_where_from_confirm_report_order", 4)
            .greenChannel().navigation(mContext)
    }

    /**
     * A completed exam of this kind reloads status, scores and banner so the cards reflect the new
     * results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCurrentPage(event: ExamCITACEvent) {
        start()
    }

    /**
     * Sum of vertical scroll deltas since the listener was attached, used to fade the header. It
     * starts at 0 with each new activity instance.
     */
    private var scrollDistance = 0
    private fun initRecyclerViewListener() {
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // While the accumulated scroll is within the header's bottom edge, the header fades
            // in: alpha = 255 × scroll / topHeight. For topHeight 200 and scroll 100 that gives
            // 127.5, truncated to 127, a half-opaque white bar and title. Past the edge, the bar
            // is solid white and the back arrow switches to the dark icon.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
                // The header's bottom edge is read again on every scroll event rather than cached.
                val topHeight = findViewById<LinearLayout>(R.id.ll_header_content).bottom
                if (scrollDistance <= topHeight) {
                    val alpha = 255 * (scrollDistance.toFloat() / topHeight)
                    findViewById<LinearLayout>(R.id.ll_header_content).setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                    findViewById<TextView>(R.id.tv_header_title).setTextColor(Color.argb(alpha.toInt(), 51, 51, 51))
                    findViewById<ImageView>(R.id.iv_back_left).setImageResource(R.mipmap.ic_arrow_left_white)
                } else {
                    findViewById<LinearLayout>(R.id.ll_header_content).setBackgroundResource(R.color.White)
                    findViewById<TextView>(R.id.tv_header_title).setTextColor(Color.argb(255, 51, 51, 51))
                    findViewById<ImageView>(R.id.iv_back_left).setImageResource(R.mipmap.btn_return_black)
                }
            }
        })

        // Only the button (tv_btn) and the bottom tip area (layout_bottom) report clicks, and each
        // branch below tells them apart by view id.
        mAdapter.addChildClickViewIds(R.id.tv_btn, R.id.layout_bottom)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item: SubjectSelectionListItem = adapter.data[position] as SubjectSelectionListItem
                when (item.type) {
                    0 -> {
                        if (view.id == R.id.tv_btn) {
                            // The history card's button opens score entry in the web page (type 1)
                            // while historyStatus is 0. Any other status shows the tip dialog
                            // offering manual entry or a past exam list.
                            if (historyStatus == 0) {
                                val subjectHistoryIntent = Intent(mContext, WebReportPageActivity::class.java)
                                subjectHistoryIntent.putExtra("extra_key_web_report_page_type", 1)
                                ActivityUtils.startActivity(subjectHistoryIntent)
                            } else {
                                showReportTipDialog(item.type)
                            }
                        }
                    }
                    1 -> {
                        if (view.id == R.id.tv_btn) {
                            // The interest card and the major card share one exam front route and
                            // differ only in exam_front_type: 2 for interest, 1 for major.
                            ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity").withInt("exam_front_type", 2).greenChannel().navigation()
                        } else if (view.id == R.id.layout_bottom) {
                            val isFinished = item.status
                            if (isFinished == 1) {
                                val subjectHistoryIntent = Intent(mContext, WebReportPageActivity::class.java)
                                subjectHistoryIntent.putExtra("extra_key_web_report_page_type", 3)
                                ActivityUtils.startActivity(subjectHistoryIntent)
                            }
                        }
                    }
                    2 -> {
                        if (view.id == R.id.tv_btn) {
                            ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity").withInt("exam_front_type", 1).greenChannel().navigation()
                        } else if (view.id == R.id.layout_bottom) {
                            val isFinished = item.status
                            if (isFinished == 1) {
                                val subjectHistoryIntent = Intent(mContext, WebReportPageActivity::class.java)
                                subjectHistoryIntent.putExtra("extra_key_web_report_page_type", 4)
                                ActivityUtils.startActivity(subjectHistoryIntent)
                            }
                        }
                    }
                    3 -> {
                        val status = item.status
                        if (view.id == R.id.tv_btn) {
                            // An occupation-interest status of 2 opens the exam front with type 3
                            // and forwards the status. Every other status opens the occupational
                            // test detail page.
                            val occupationInterestStatus = mOccupationInterest!!.status
                            if (occupationInterestStatus == 2) {
                                ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity")
                                    .withInt("exam_front_type", 3)
                                    .withInt("exam_occupation_interest_status", occupationInterestStatus)
                                    .greenChannel().navigation()
                            } else {
                                ARouter.getInstance().build("/home/OccupationalOrientationTestDetail").greenChannel().navigation(mContext)
                            }
                        } else if (view.id == R.id.layout_bottom) {
                            // With a report present (status 1), this screen closes and
                            // ChangeHomeTab(3) is posted with table position 2; card 4 does the
                            // same with position 3. finish() does not end this method, so the post
                            // still runs.
                            if (status == 1) {
                                val eventBus = ChangeHomeTab(3)
                                eventBus.setTablePosition(2)
                                finish()
                                EventBus.getDefault().post(eventBus)
                            }
                        }
                    }
                    4 -> {
                        val coursePlanStatus = item.status
                        val coursePlanClick = item.isClick
                        if (view.id == R.id.tv_btn) {
                            // isClick comes from canGenSchema, so the plan button does nothing
                            // until the plan can be generated.
                            if (coursePlanClick) {
                                if (hasChange) {
                                    gotoConfirmOrder()
                                } else {
                                    generatePlanTip()
                                }
                            }
                        } else if (view.id == R.id.layout_bottom) {
                            if (coursePlanStatus == 1) {
                                val eventBus = ChangeHomeTab(3)
                                eventBus.setTablePosition(3)
                                finish()
                                EventBus.getDefault().post(eventBus)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The banner layout is inflated without a parent and added as the adapter's header. Its image
     * view is kept for setImageUrl.
     */
    private fun initRecyclerview() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        val headView = layoutInflater.inflate(R.layout.subject_choose_exam_banner, null)
        topBannerImageView = headView.findViewById(R.id.iv_top_banner)
        mAdapter.addHeaderView(headView)
    }

    override fun attachLayoutRes(): Int = R.layout.home_activity_subject_choose_exam

    override fun initData() {

    }

    /**
     * The save button turns blue and clickable only when both the required and the optional
     * conditions hold, and gray and unclickable otherwise. Both flags are dereferenced with !!, so
     * callers pass non-null Booleans.
     */
    private fun setBtnbg(requiredSubject: Boolean?, optionalSubject: Boolean?, btnSave: Button) {
        if (requiredSubject!! && optionalSubject!!) {
            BaseApplication.context.let {
                btnSave.background = it.getDrawable(R.drawable.btn_blue)
                btnSave.setTextColor(it.getCompactColor(R.color.white))
            }
            btnSave.isClickable = true
        } else {
            BaseApplication.context.let {
                btnSave.background = it.getDrawable(R.drawable.btn_gray)
                btnSave.setTextColor(it.getCompactColor(R.color.White))
            }
            btnSave.isClickable = false
        }
    }

    /**
     * An empty response is ignored, so previously loaded scores remain in mPastScores.
     */
    override fun showPastScore(result: MutableList<InputSubjectScoreBean>) {
        if (result.isNotEmpty()) {
            mPastScores.clear()
            mPastScores.addAll(result)
        }
    }

    /**
     * Fills a field from the stored score with the same subject id. Whole numbers drop the
     * fraction (120.0 becomes "120"), while others keep it (97.5 stays "97.5"). A field with a
     * stored score is made non-focusable so it cannot be edited. A null score leaves the field
     * empty and editable.
     */
    private fun setEditTextText(text: EditText?, subjectId: Int) {
        mPastScores.forEach { subjectScore ->
            if (subjectScore.subjectId == subjectId) {
                val floatScore = subjectScore.score
                if (floatScore != null) {
                    if (floatScore % 1 == 0f) {
                        text?.setText(floatScore.toInt().toString())
                    } else {
                        text?.setText(floatScore.toString())
                    }
                    text?.isFocusable = false
                    text?.isFocusableInTouchMode = false
                }
            }
        }
    }


    /**
     * Prefixes the label with an asterisk in the red color and draws the subject name in the
     * second color. It is applied only to the three required subjects.
     */
    private fun setTextPrefix(textView: TextView?, str: String) {
        val spanUtils: SpanUtils = SpanUtils.with(textView)
        spanUtils.append("*")
        spanUtils.setForegroundColor(getCompactColor(R.color.color_text_red))
        spanUtils.append(str)
        spanUtils.setForegroundColor(getCompactColor(R.color.color_text_333))
        spanUtils.create()
    }


    /**
     * Toggles the soft keyboard, then opens the score form as a full-width bottom dialog. The
     * form's height is set to three quarters of the screen: 1800 px on a 2400 px screen.
     */
    @SuppressLint("CheckResult")
    private fun showInputScoreDialog() {
        KeyboardUtils.toggleSoftInput()
        val inputReportDialog = AlertDialog.Builder(ActivityUtils.getTopActivity()).setContentView(R.layout.layout_input_score_dialog)
            .setOtherCanDissmiss(true).fromBottom(true).setWidthFullScreen()
            .setAnimation(R.style.dialog_from_bottom_anim).show()

        val cancel = inputReportDialog.getView<ImageView>(R.id.iv_close_dialog)

        val layoutFillScore = inputReportDialog.getView<RelativeLayout>(R.id.layout_fill_score)
        // 获取输入分数布局
        val layoutParams = layoutFillScore.layoutParams
        layoutParams.height = ScreenUtils.getScreenHeight() * 3 / 4
        layoutFillScore.layoutParams = layoutParams

        val tvChinese = inputReportDialog.getView<TextView>(R.id.tv_subject_chinese)
        val tvMathematics = inputReportDialog.getView<TextView>(R.id.tv_subject_mathematics)
        val tvEnglish = inputReportDialog.getView<TextView>(R.id.tv_subject_english)

        val etChineseScore = inputReportDialog.getView<EditText>(R.id.et_input_chinese_score)
        val etMathematicsScore = inputReportDialog.getView<EditText>(R.id.et_input_mathematics_score)
        val etEnglishScore = inputReportDialog.getView<EditText>(R.id.et_input_english_score)
        val etHistoryScore = inputReportDialog.getView<EditText>(R.id.et_input_history_score)
        val etGeographyScore = inputReportDialog.getView<EditText>(R.id.et_input_geography_score)
        val etChemistryScore = inputReportDialog.getView<EditText>(R.id.et_input_chemistry_score)
        val etPhysicalScore = inputReportDialog.getView<EditText>(R.id.et_input_physical_score)
        val etPoliticalScore = inputReportDialog.getView<EditText>(R.id.et_input_political_score)
        val etBiologicalScore = inputReportDialog.getView<EditText>(R.id.et_input_biological_score)
        val etTechnologyScore = inputReportDialog.getView<EditText>(R.id.et_input_technology_score)

        // Subject ids used throughout this form: 1 Chinese, 2 mathematics, 3 English, 5 physics, 6
        // chemistry, 7 biology, 8 politics, 9 history, 10 geography, 11 technology.
        setEditTextText(etChineseScore, 1)
        setEditTextText(etMathematicsScore, 2)
        setEditTextText(etEnglishScore, 3)
        setEditTextText(etHistoryScore, 9)
        setEditTextText(etGeographyScore, 10)
        setEditTextText(etChemistryScore, 6)
        setEditTextText(etPhysicalScore, 5)
        setEditTextText(etPoliticalScore, 8)
        setEditTextText(etBiologicalScore, 7)
        setEditTextText(etTechnologyScore, 11)

        setTextPrefix(tvChinese, "语文")
        setTextPrefix(tvMathematics, "数学")
        setTextPrefix(tvEnglish, "英语")

        val btnSave = inputReportDialog.getView<Button>(R.id.btn_save_become_report)

        // Each textChanges observable emits the field's current text on subscription. Both
        // combineLatest streams therefore fire at once, and the button state already reflects any
        // prefilled scores when the dialog opens.
        val chineseChanges: InitialValueObservable<CharSequence> = RxTextView.textChanges(etChineseScore)
        val mathematicsChanges = RxTextView.textChanges(etMathematicsScore)
        val englishChanges = RxTextView.textChanges(etEnglishScore)
        val historyChanges = RxTextView.textChanges(etHistoryScore)
        val geographyChanges = RxTextView.textChanges(etGeographyScore)
        val chemistryChanges = RxTextView.textChanges(etChemistryScore)
        val physicalChanges = RxTextView.textChanges(etPhysicalScore)
        val politicalChanges = RxTextView.textChanges(etPoliticalScore)
        val biologicalChanges = RxTextView.textChanges(etBiologicalScore)
        val technologyChanges = RxTextView.textChanges(etTechnologyScore)

        // The position in this list becomes the key in the filled-state map: 0 for history through
        // 6 for technology.
        val changes = arrayListOf<InitialValueObservable<CharSequence>>().apply {
            add(historyChanges)
            add(geographyChanges)
            add(chemistryChanges)
            add(physicalChanges)
            add(politicalChanges)
            add(biologicalChanges)
            add(technologyChanges)
        }
        // Shared by both subscribers and the save handler. A save tap does nothing unless both
        // flags are true.
        var requiredFilled = false
        var optionalFilled = false

        // Required subjects count as filled only when non-blank, so a field holding only spaces
        // keeps the button gray.
        Observable.combineLatest(chineseChanges, mathematicsChanges, englishChanges, AllFieldsFilledCombiner).subscribe {
            requiredFilled = it
            setBtnbg(requiredFilled, optionalFilled, btnSave)
        }

        val map = HashMap<Int, Boolean>().apply {
            for (i in changes.indices) {
                put(i, false)
            }
        }
        // 至少填写三门选考科目
        Observable.combineLatest(changes, FilledStateMapper(map)).subscribe {
            var num = 0
            for (key in map.keys) {
                if (map[key]!!) num++
            }
            optionalFilled = num >= 3
            setBtnbg(requiredFilled, optionalFilled, btnSave)
        }

        // Dismissing the dialog hides the keyboard through the Chinese field.
        inputReportDialog.setDismissListener(KeyboardDismissListener(etChineseScore))
        val cancelClickListener = DialogCancelClickListener(inputReportDialog)
        cancel.setOnClickListener(cancelClickListener)

        // Checks fields in a fixed order and stops at the first failure, leaving the dialog open.
        // A subject is added only when mPastScores holds an entry for its id with a null score.
        // Subjects missing from mPastScores, or already scored, are never sent. The list is
        // serialized and submitted, the dialog is dismissed immediately, and the outcome arrives
        // in showInputScoreResult.
        btnSave.clickWithTrigger {
            if (requiredFilled && optionalFilled) {
                val scoreList = mutableListOf<InputSubjectScoreBean>()
                val chineseScore = etChineseScore.text.toString()
                val mathematicsScore = etMathematicsScore.text.toString()
                val englishScore = etEnglishScore.text.toString()
                val historyScore = etHistoryScore.text.toString()
                val geographyScore = etGeographyScore.text.toString()
                val chemistryScore = etChemistryScore.text.toString()
                val physicsScore = etPhysicalScore.text.toString()
                val politicsScore = etPoliticalScore.text.toString()
                val biologicalScore = etBiologicalScore.text.toString()
                val technologyScore = etTechnologyScore.text.toString()

                if (!checkScore(1, etChineseScore, "请填写语文分数")) {
                    return@clickWithTrigger
                }
                // A required field that reaches this line has passed checkScore, so it is
                // non-empty and can be parsed.
                val chineseScoreFloat = chineseScore.toFloat()
                val chineseRecordBean = InputSubjectScoreBean(1, chineseScoreFloat)
                mPastScores.forEach { subjectScore ->
                    if (subjectScore.subjectId == 1) {
                        if (subjectScore.score == null) {
                            scoreList.add(chineseRecordBean)
                        }
                    }
                }
                if (!checkScore(2, etMathematicsScore, "请填写数学分数")) {
                    return@clickWithTrigger
                }
                val mathematicsScoreFloat = mathematicsScore.toFloat()
                val mathematicsRecordBean = InputSubjectScoreBean(2, mathematicsScoreFloat)
                mPastScores.forEach { subjectScore ->
                    if (subjectScore.subjectId == 2) {
                        if (subjectScore.score == null) {
                            scoreList.add(mathematicsRecordBean)
                        }
                    }
                }
                if (!checkScore(3, etEnglishScore, "请填写英语分数")) {
                    return@clickWithTrigger
                }
                val englishScoreFloat = englishScore.toFloat()
                val englishRecordBean = InputSubjectScoreBean(3, englishScoreFloat)
                mPastScores.forEach { subjectScore ->
                    if (subjectScore.subjectId == 3) {
                        if (subjectScore.score == null) {
                            scoreList.add(englishRecordBean)
                        }
                    }
                }

                if (!checkScore(9, etHistoryScore, "")) {
                    return@clickWithTrigger
                }
                // checkScore returns true for an empty optional field, so this guard is what
                // prevents parsing an empty string.
                if (historyScore.isNotEmpty()) {
                    val historyScoreFloat = historyScore.toFloat()
                    val historyRecordBean = InputSubjectScoreBean(9, historyScoreFloat)
                    mPastScores.forEach { subjectScore ->
                        if (subjectScore.subjectId == 9) {
                            if (subjectScore.score == null) {
                                scoreList.add(historyRecordBean)
                            }
                        }
                    }
                }

                if (!checkScore(10, etGeographyScore, "")) {
                    return@clickWithTrigger
                }
                if (geographyScore.isNotEmpty()) {
                    val geographyScoreFloat = geographyScore.toFloat()
                    val geographyRecordBean = InputSubjectScoreBean(10, geographyScoreFloat)
                    mPastScores.forEach { subjectScore ->
                        if (subjectScore.subjectId == 10) {
                            if (subjectScore.score == null) {
                                scoreList.add(geographyRecordBean)
                            }
                        }
                    }
                }

                if (!checkScore(6, etChemistryScore, "")) {
                    return@clickWithTrigger
                }
                if (chemistryScore.isNotEmpty()) {
                    val chemistryScoreFloat = chemistryScore.toFloat()
                    val chemistryRecordBean = InputSubjectScoreBean(6, chemistryScoreFloat)
                    mPastScores.forEach { subjectScore ->
                        if (subjectScore.subjectId == 6) {
                            if (subjectScore.score == null) {
                                scoreList.add(chemistryRecordBean)
                            }
                        }
                    }
                }

                if (!checkScore(5, etPhysicalScore, "")) {
                    return@clickWithTrigger
                }
                if (physicsScore.isNotEmpty()) { // 使用 isNotEmpty() 来判断字符串非空
                    val chemistryScoreFloat = physicsScore.toFloat()
                    val physicsRecordBean = InputSubjectScoreBean(5, chemistryScoreFloat)
                    mPastScores.forEach { subjectScore ->
                        if (subjectScore.subjectId == 5) {
                            if (subjectScore.score == null) {
                                scoreList.add(physicsRecordBean)
                            }
                        }
                    }
                }

                if (!checkScore(8, etPoliticalScore, "")) {
                    return@clickWithTrigger
                }
                if (politicsScore.isNotEmpty()) { // 使用 isNotEmpty() 来判断字符串非空
                    val politicsScoreFloat = politicsScore.toFloat()
                    val politicsRecordBean = InputSubjectScoreBean(8, politicsScoreFloat)
                    mPastScores.forEach { subjectScore ->
                        if (subjectScore.subjectId == 8) {
                            if (subjectScore.score == null) {
                                scoreList.add(politicsRecordBean)
                            }
                        }
                    }
                }

                if (!checkScore(7, etBiologicalScore, "")) {
                    return@clickWithTrigger
                }
                if (biologicalScore.isNotEmpty()) {
                    val biologicalScoreFloat = biologicalScore.toFloat()
                    val biologicalRecordBean = InputSubjectScoreBean(7, biologicalScoreFloat)
                    mPastScores.forEach { subjectScore ->
                        if (subjectScore.subjectId == 7) {
                            if (subjectScore.score == null) {
                                scoreList.add(biologicalRecordBean)
                            }
                        }
                    }
                }

                if (!checkScore(11, etTechnologyScore, "")) {
                    return@clickWithTrigger
                }
                if (technologyScore.isNotEmpty()) {
                    val technologyScoreFloat = technologyScore.toFloat()
                    val technologyRecordBean = InputSubjectScoreBean(11, technologyScoreFloat)
                    mPastScores.forEach { subjectScore ->
                        if (subjectScore.subjectId == 11) {
                            if (subjectScore.score == null) {
                                scoreList.add(technologyRecordBean)
                            }
                        }
                    }
                }
                // 输入科目分数提交
                val scores = GsonUtils.toJson(scoreList)
                Logger.logWithTag(tag, "输入分数json-->>$scores")
                presenter?.submitScore(scores)

                inputReportDialog.dismiss()
            }
        }
    }

    /**
     * Emits true only when the Chinese, mathematics and English texts are all non-blank.
     */
    object AllFieldsFilledCombiner : Function3<CharSequence, CharSequence, CharSequence, Boolean> {
        override fun apply(t1: CharSequence, t2: CharSequence, t3: CharSequence): Boolean {
            val chineseFilled = t1.toString().isNotBlank()
            val mathematicsFilled = t2.toString().isNotBlank()
            val englishFilled = t3.toString().isNotBlank()
            return chineseFilled && mathematicsFilled && englishFilled
        }
    }

    /**
     * Used for its side effect: each emission overwrites the shared map by position, casting every
     * element to CharSequence. The returned true is ignored, because the subscriber reads the
     * counts from the map itself.
     */
    class FilledStateMapper(private val map: HashMap<Int, Boolean>) : Function<Array<Any>, Boolean> {
        override fun apply(lastOfAll: Array<Any>): Boolean {
            markFilled(lastOfAll)
            return true
        }

        private fun markFilled(lastOfAll: Array<Any>) {
            for (i in lastOfAll.indices) {
                val sequence = lastOfAll[i] as CharSequence
                val isFilled = !sequence.isEmpty()
                map[i] = isFilled
            }
        }
    }

    /**
     * Hides the keyboard tied to the given field whenever the score dialog closes.
     */
    class KeyboardDismissListener(private val editText: EditText) : AlertDialog.DismissListener {
        override fun onDismiss() {
            KeyboardUtils.hideSoftInput(editText)
        }
    }

    /**
     * Wired to the close icon of the score dialog.
     */
    class DialogCancelClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }


    /**
     * After a report payment succeeds, status is reloaded so the card states and hasChange update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCurrentPage(event: PayReportSuccess) {
        start()
    }

    /**
     * Shows historyExamTip with two choices, each of which dismisses this dialog first: enter
     * scores manually, which opens the score form, or pick from the past exam list.
     */
    private fun showReportTipDialog(type: Int) {
        val reportTipDialog = CustomDialog.build(this, R.layout.layout_report_tip_dialog, object : CustomDialog.OnBindView {

            override fun onBind(dialog: CustomDialog, view: View) {

                val tvInput = view.findViewById<TextView>(R.id.tv_input_score)
                val tvGoExam = view.findViewById<TextView>(R.id.tv_goto_exam)
                val ivClose = view.findViewById<ImageView>(R.id.iv_close_dialog)
                val tvHistoryExamTipContent = view.findViewById<TextView>(R.id.tv_history_exam_tip_content)
                tvHistoryExamTipContent.text = historyExamTip

                tvInput.clickWithTrigger {
                    dialog.doDismiss()
                    showInputScoreDialog()
                }
                tvGoExam.clickWithTrigger {
                    dialog.doDismiss()
                    ActivityUtils.startActivity(
                        Intent(
                            mContext, HistoryResultExamListActivity::class.java
                        )
                    )
                }
                ivClose.setOnClickListener(CustomDialogDismissClickListener(dialog))
            }
        })
        reportTipDialog.setFullScreen(true).show()
    }

    /**
     * Dismisses the CustomDialog it wraps; used for the tip dialog's close icon.
     */
    class CustomDialogDismissClickListener(private val dialog: CustomDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.doDismiss()
        }
    }

    /**
     * Both loading callbacks are empty, so no progress indicator appears while the start()
     * requests run.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    /**
     * A finished exam triggers a reload so the card states and tips reflect the new results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCurrentPage(event: ExamHasDoneEvent) {
        start()
    }

}
