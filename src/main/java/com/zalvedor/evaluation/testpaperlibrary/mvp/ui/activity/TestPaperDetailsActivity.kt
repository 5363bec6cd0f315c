/*
 * Shows a test-paper product page: it loads a composed detail through the presenter, then fills
 * the header, the HTML description, the paper directory and the recommendation list, and links
 * them to a tab indicator over one scroll view. The flow starts in initView, which requests the
 * detail by mProductId. showTestPaperDetailCompose receives it and calls setProductData first, so
 * that mBuy and mStatus are set before tab scrolling and click handling read them. A directory row
 * click records mClickTestPaper, then either opens the exam front page or asks the presenter for
 * an analysis or report, whose callbacks navigate using that recorded paper. The detail is
 * requested again after login, after a CommitSuccess event, or when a directory countdown ends,
 * and the page finishes on PaySuccess or CancelPay events.
 */
package com.zalvedor.evaluation.testpaperlibrary.mvp.ui.activity

import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.gzip.ImageLoader
import app.gzip.PhoneCallHelper
import app.module.UserConfig
import com.zalvedor.evaluation.testpaperlibrary.R
import app.product.adapter.TestDirectorAdapter as ProductDirectorAdapter
import app.product.adapter.RecommendProductAdapter

import com.blankj.utilcode.util.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.v3.MessageDialog
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.CollectionProductResult
import com.zalvedor.common.bean.ExamViewReportBean
import com.zalvedor.common.bean.ExamViewReportData
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.PaperAnalyseBean
import com.zalvedor.common.bean.RecommendProduct
import com.zalvedor.common.bean.RecommendProductList
import com.zalvedor.common.bean.TestPaper
import com.zalvedor.common.bean.TestPaperDetailComposedBean
import com.zalvedor.common.event.CancelPay
import com.zalvedor.common.event.CommitSuccess
import com.zalvedor.common.event.PaySuccess
import com.zalvedor.evaluation.testpaperlibrary.mvp.presenter.TestPaperDetailsPresenter
import com.zalvedor.evaluation.testpaperlibrary.widgets.scrollview.OnScrollCallback
import testpaper.detail.contract.TestPaperDetailPresenter
import testpaper.detail.contract.TestPaperDetailView

import java.text.DecimalFormat
import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_test_paper_details.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This same path is built in showPreCheckIsPublishResult, so a recommended product opens a new
 * instance of this page on top of the current one.
 */
@Route(path = "/testpaperlibrary/TestPaperDetail")
class TestPaperDetailsActivity : BaseMvpActivity<TestPaperDetailView, TestPaperDetailPresenter>(),
    TestPaperDetailView, OnLazyClickListener, ProductDirectorAdapter.CountdownListener {

    /**
     * Filled from the launch intent extra of the same key; it stays 0 when the extra is absent,
     * and initView then skips the detail request.
     */
    @Autowired(name = "arouter_key_product_id")
    @JvmField
    var mProductId = 0
    /**
     * Filled from the "where_from_detail" intent extra, with the current value as its default.
     */
    @Autowired(name = "where_from_detail")
    @JvmField
    var mWhereFrom = 0

    /**
     * Copied from productDetail.isBuy in setProductData. 0 shows the purchase button and lets
     * btn_buy open the order page; 1 makes the page scroll to the directory after loading.
     */
    private var mBuy = 0

    /**
     * Copied from productDetail.status. In onLazyClick, collecting an uncollected product is sent
     * only when this is 1, and a toast is shown when it is 0.
     */
    private var mStatus = 0
    /**
     * 0 shows the outline icon and any other value shows the filled one. It is updated both from
     * the detail response and from collection responses.
     */
    private var isCollect = 0 //收藏状态
    /**
     * Set by the recommendation item click, and dereferenced with !! in
     * showPreCheckIsPublishResult, so that callback needs a prior click.
     */
    private var mClickRecommendBean: RecommendProduct? = null

    /**
     * Set on every directory child click before any presenter request, because lookAnalyze and
     * lookReport read it with !! when the response arrives.
     */
    private var mClickTestPaper: TestPaper? = null

    /**
     * Tab titles, kept index-aligned with views so that tab i and anchor i name the same section.
     */
    private var tabList: MutableList<String> = ArrayList()

    /**
     * Section views handed to scrollView.anchorList, in the same order as tabList.
     */
    private var views: MutableList<View> = ArrayList()
    override fun createPresenter(): TestPaperDetailPresenter {
        return TestPaperDetailsPresenter()
    }

    override fun initView() {
        // Dark status bar icons on a white bar, with top_view used as the title bar under the
        // status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.White).titleBar(R.id.top_view)
                .keyboardEnable(true).init()
        // Without an injected product id there is nothing to load, so no request is made.
        if (mProductId != 0) {
            presenter?.requestTestPaperDetail(mProductId)
        }

        // The indicator and top bar start fully transparent, matching the scrollY <= 0 state that
        // setBgAlphaChange sets later.
        magic_indicator.alpha = 0f
        top_bar.setBackgroundColor(PhoneCallHelper.instance.colorWithAlpha(R.color.White, 0))
        initListener()
    }

    /**
     * Only a successful response changes isCollect and the icon; a failure leaves both as they
     * were.
     */
    override fun showCollectionResult(collectionResult: HttpResult<CollectionProductResult>) {
        if (collectionResult.success) {
            isCollect = collectionResult.content.isCollect

            if (isCollect == 0) {
                iv_collection.setImageResource(R.mipmap.icon_collection)
            } else {
                iv_collection.setImageResource(R.mipmap.ic_collect_on)
            }
        }
    }

    override fun loginSuccess() {
        super.loginSuccess()
        // Reloading after login refreshes the user-specific fields, such as isBuy and isCollect,
        // through showTestPaperDetailCompose.
        this.presenter?.requestTestPaperDetail(mProductId)
    }

    /**
     * Recommendations arrive inside the composed detail (see setProductRecommend), so this
     * separate callback does nothing.
     */
    override fun showRecommendProductList(recommendProductResult: HttpResult<RecommendProductList>) {

    }

    /**
     * On success it opens the detail page for mClickRecommendBean's productId; on failure nothing
     * happens.
     */
    override fun showPreCheckIsPublishResult(result: HttpResult<Any>) {
        if (result.success) {
            this.let {
                ARouter.getInstance().build("/testpaperlibrary/TestPaperDetail")
                        .withInt("arouter_key_product_id", mClickRecommendBean!!.productId).greenChannel().
                        navigation(this)
            }
        }
    }

    override fun paperAnalyse(content: HttpResult<PaperAnalyseBean>) {
        // Status code 60002 shows a notice dialog and takes priority over success. Only other
        // codes that report success move on to the analysis page.
        if (content.statusCode.equals("60002")) {
            MessageDialog.show(this, "温馨提示", "部分试题需要人工批阅，请稍后再来查看报告和解析", "知道了")
        } else {
            if (content.success) {
                lookAnalyze()
            }
        }
    }

    /**
     * Same gate as paperAnalyse, but a success here passes the response content on to lookReport.
     */
    override fun getExamViewReport(content: HttpResult<ExamViewReportData>) {
        if (content.statusCode.equals("60002")) {
            MessageDialog.show(this, "温馨提示", "部分试题需要人工批阅，请稍后再来查看报告和解析", "知道了")
        } else {
            if (content.success) {
                lookReport(content.content)
            }
        }
    }

    //查看答题解析
    private fun checkAnalyze(paper: TestPaper) {
        // First step of the analysis flow: the presenter's answer returns through paperAnalyse,
        // which then calls lookAnalyze.
        this.presenter?.requestPaperAnalyse(paper.examRecordId, paper.testPaperId.toString(), "", paper.productId.toString())
    }

    //查看答题解析
    private fun lookAnalyze() {
        // Ids equal to 0 become empty strings, so the analysis page gets "" rather than "0"; a
        // blank or null examRecordId also becomes "".
        val productIdStr = if (mClickTestPaper!!.productId == 0) "" else mClickTestPaper!!.productId.toString()
        val examRecordId = if (mClickTestPaper!!.examRecordId.isNullOrBlank())
            "" else mClickTestPaper!!.examRecordId

        val questionId = ""
        val testPaperIdStr = if (mClickTestPaper!!.testPaperId == 0) "" else mClickTestPaper!!.testPaperId.toString()
        ARouter.getInstance().build("/exam/PagerExamAnalysisPageActivity")
            .withString("arouter_key_product_id", productIdStr)
            .withString("arouter_key_test_paper_id", testPaperIdStr)
            .withString("arouter_key_examrecord_id", examRecordId)
            .withString("arouter_key_question_id", questionId)
            .greenChannel().navigation()
    }

    //查看报告
    private fun checkReport(paper: TestPaper) {
        // The report request body is the JSON of a bean holding only productId and testPaperId,
        // both as strings. The reply comes back through getExamViewReport.
        val bean = ExamViewReportBean()
        bean.productId = paper.productId.toString()
        bean.testPaperId = paper.testPaperId.toString()
        val josnStr = GsonUtils.toJson(bean)
        this.presenter?.requestExamReport(josnStr)
    }

    //查看报告
    private fun lookReport(data: ExamViewReportData) {
        // Unlike lookAnalyze, which tests for == 0, this uses > 0, so negative ids also become
        // empty strings here.
        val productIdStr = if (mClickTestPaper!!.productId > 0) mClickTestPaper!!.productId.toString() else ""
        var testPaperIdStr = ""
        if (mClickTestPaper!!.testPaperId > 0) {
            testPaperIdStr = mClickTestPaper!!.testPaperId.toString()
        }
        // reportId is passed as an Int extra, while the other ids go as strings.
        val reportId = data.reportId.toInt()
        ARouter.getInstance().build("/exam/PagerExamWebActivity")
            .withString("arouter_key_product_id", productIdStr)
            .withString("arouter_key_test_paper_id", testPaperIdStr)
            .withInt("arouter_key_test_report_id", reportId)
            .greenChannel()
            .navigation()
    }

    /**
     * All data loading starts from initView, so this hook is left empty.
     */
    override fun initData() {

    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread even if the event is
     * posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeProductDetail(event: PaySuccess) {
        finish()
    }

    /**
     * Overload of the same name keyed on CancelPay; cancelling payment also closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeProductDetail(event: CancelPay) {
        finish()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(event: CommitSuccess) {
        // Reloads after a commit, so completion counts and status in the directory are refreshed.
        presenter?.requestTestPaperDetail(mProductId)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_test_paper_details
    }

    private fun initListener() {
        // All four views send clicks to this activity's onLazyClick, which dispatches by view id.
        layout_zixun.setOnClickListener(this)
        layout_collection.setOnClickListener(this)
        btn_buy.setOnClickListener(this)
        image_left.setOnClickListener(this)
    }

    /**
     * Replaced with a fresh list in setProductDirector. Because the adapter only sees a new list
     * through setNewInstance, reassigning this var alone would not update the screen.
     */
    private var mDirectorsDatas = mutableListOf<TestPaper>()

    /**
     * Lazily created on first access, including from onDestroy when the directory was never shown.
     */
    private val mDirectorAdapter by lazy {
        ProductDirectorAdapter(mDirectorsDatas)
    }

    /**
     * Replaced on each load in setProductRecommend and handed to the adapter through
     * setNewInstance, for the same reason as mDirectorsDatas.
     */
    private var mRecommendList = mutableListOf<RecommendProduct>()

    private val mRecommendProductAdapter by lazy {

        RecommendProductAdapter(mRecommendList)
    }

    /**
     * Called only when recommendList.rows is non-empty. It rebinds the RecyclerView on every load,
     * so a refresh replaces the rows instead of appending to them.
     */
    private fun setProductRecommend(bean: TestPaperDetailComposedBean) {
        val recommendData = bean.recommendList.rows
        detail_rec_recommend.let {
            // Nested scrolling is off so that the outer scrollView drives scrolling and its scroll
            // callback keeps firing.
            it.isNestedScrollingEnabled =false
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mRecommendProductAdapter
            it.isFocusable = false
            mRecommendList = mutableListOf()
            mRecommendList.addAll(recommendData)
            mRecommendProductAdapter.setNewInstance(mRecommendList)
            mRecommendProductAdapter.setOnItemClickListener(onItemClickListener)
        }
    }

    /**
     * Records the tapped recommendation in mClickRecommendBean before sending a presenter request
     * for its productId.
     */
    private val onItemClickListener = object : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Guards against indexing an empty list; position comes from the adapter, which is
            // given mRecommendList.
            if (mRecommendList.size != 0) {
                val bean = mRecommendList[position]
                mClickRecommendBean = bean
                presenter?.requestCollect(bean.productId)
            }
        }
    }

    /**
     * Fills the paper directory and sets up the click rules that decide, per paper, whether a tap
     * starts or retakes the exam, opens the analysis, or requests the report.
     */
    private fun setProductDirector(bean: TestPaperDetailComposedBean) {
        val data = bean.productDetail.testPapers
        val subjectName = bean.productDetail.subjectName
        tv_subject_list_title.text = "试卷目录「 $subjectName 」"
        detail_rec_directory.let {
            it.isNestedScrollingEnabled =false
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mDirectorAdapter
            it.isFocusable = false
            mDirectorsDatas = mutableListOf()
            mDirectorsDatas.addAll(data)
            mDirectorAdapter.setNewInstance(mDirectorsDatas)
            // isBuy is passed to the adapter's mode, and this activity is registered so
            // onCountdownFinished can reload the page.
            mDirectorAdapter.setMode(bean.productDetail.isBuy)
            mDirectorAdapter.setListener(this)
            // Only these four child views raise onItemChildClick; the branches below compare
            // view.id against them.
            mDirectorAdapter.addChildClickViewIds(R.id.ll_dotime,R.id.ll_analyze, R.id.ll_progress,R.id.ll_exam)

            mDirectorAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // adapter.data is the list given by setNewInstance, so position indexes the
                    // same papers as mDirectorsDatas.
                    val paper = adapter.data[position] as TestPaper
                    mClickTestPaper = paper
                    val id = view.id
                    val completeNum = paper.completeNum
                    val completeNumInt = if (completeNum == null || completeNum.isBlank())
                        0 else completeNum.toInt()
                    val completeRate = paper.completeRate
                    val completeRateCg = if (completeRate == null || completeRate.isBlank())

                        0.0 else completeRate.toDouble()
                    val completeStatus = paper.completeStatus
                    val isCompleteStatus = if (completeStatus == null || completeStatus.isBlank())
                        0 else completeStatus.toInt()
                    val isArtificial = paper.isartificial
                    val paperReportIds = paper.paperReportIds
                    val allowTestNum = paper.allowTestNum
                    val allowTestNumInt =
                        if (allowTestNum == null || allowTestNum.isBlank()) 0 else allowTestNum.toInt()
                    val isPresell = paper.ispresell
                    val isPresell2 = if (isPresell == null || isPresell.isBlank()) 0 else isPresell.toInt()
                    val testWay = paper.testWay
                    val testWay2 = if (testWay == null || testWay.isBlank()) 0 else testWay.toInt()
                    // testWay 0 or 1 follows attempt-count rules, and 2 or 3 follows the exam time
                    // window. Any other value, or a non-zero presell flag, makes every tap do
                    // nothing.
                    when (testWay2) {
                        0, 1 -> {
                            if (isPresell2 == 0) {
                                // Case where nothing is completed yet and the status is 1: only
                                // ll_progress responds, starting the exam with doAgain false.
                                if (completeNumInt == 0 && isCompleteStatus == 1) {
                                    if (id == R.id.ll_progress) {
                                        testNow(paper,false, paperReportIds)
                                    }
                                } else if (completeNumInt >= 1) {
                                    // Under the unlimited branch, every recognised status and rate
                                    // combination ends in the same call: ll_progress opens the
                                    // exam with doAgain true.
                                    if (allowTestNumInt == -1) {// 次数不受限制
                                        if (isCompleteStatus == 0) {
                                            if (id == R.id.ll_progress) {
                                                testNow(paper,true, paperReportIds)
                                            }
                                        } else if (isCompleteStatus == 1) {
                                            // A rate below 0.000001 counts as no progress. The
                                            // next branch covers rates strictly between 0 and 1,
                                            // and the one after it covers rates that truncate to
                                            // 1.
                                            if (completeRateCg - 0.0 < 0.000001) {
                                                if (id == R.id.ll_progress) {
                                                    testNow(paper,true, paperReportIds)
                                                }
                                            } else if (completeRateCg > 0 && completeRateCg < 1) {
                                                if (id == R.id.ll_progress) {
                                                    testNow(paper,true, paperReportIds)
                                                }
                                            } else if (completeRateCg.toInt() == 1) {
                                                if (id == R.id.ll_progress) {
                                                    testNow(paper,true, paperReportIds)
                                                }
                                            }
                                        }
                                    } else if ((allowTestNumInt >= completeNumInt) && allowTestNumInt - completeNumInt > 0) {
                                        //次数受限制
                                        if (isCompleteStatus == 0) {
                                            if (id == R.id.ll_progress) {
                                                testNow(paper,true, paperReportIds)
                                            }
                                        } else if (isCompleteStatus == 1) {
                                            if (completeRateCg - 0.0 < 0.000001) {
                                                if (id == R.id.ll_progress) {
                                                    testNow(paper,true, paperReportIds)
                                                }
                                            } else if (completeRateCg > 0 && completeRateCg < 1) {
                                                if (id == R.id.ll_progress) {
                                                    testNow(paper,true, paperReportIds)
                                                }
                                            } else if (completeRateCg.toInt() == 1) {
                                                if (id == R.id.ll_progress) {
                                                    testNow(paper,true, paperReportIds)
                                                }
                                            }
                                        }
                                    }
                                    // Reached whenever completeNum >= 1, whatever the attempt
                                    // limit. Here ll_analyze requests the report and ll_dotime
                                    // requests the analysis.
                                    if (id == R.id.ll_analyze) {
                                        checkReport(paper)
                                    }
                                    if (id == R.id.ll_dotime) {
                                        checkAnalyze(paper)
                                    }
                                }
                            }
                        }
                        2, 3 -> {
                            if (isPresell2 == 0) {
                                val startTime = paper.testStartTime
                                val endTime = paper.testEndTime
                                // Both bounds are parsed from the paper's time strings and
                                // compared with the current time in milliseconds.
                                val testStartTime = TimeUtils.string2Millis(startTime)
                                val testEndTime = TimeUtils.string2Millis(endTime)
                                val currentTime = TimeUtils.getNowMills()
                                when {
                                    currentTime < testStartTime -> {
                                        //未开始
                                        if (id == R.id.ll_exam) {
                                            // The span from now to the start is read as
                                            // milliseconds, and dividing by 1000 and 60 truncates
                                            // it to whole minutes.
                                            val testStartTimeMillis =
                                                TimeUtils.getTimeSpanByNow(
                                                    TimeUtils.string2Millis(
                                                        paper.testStartTime
                                                    ), 1
                                                )
                                            val minute =
                                                (testStartTimeMillis / 1000 / 60).toInt()
                                            // Entry opens only within five minutes of the start.
                                            // For example, 4 min 59 s gives 4 and is allowed,
                                            // while 5 min 0 s gives 5 and is not.
                                            if (minute in 0..4) {

                                                testNow(paper,false, paperReportIds)
                                            }
                                        }
                                    }
                                    testStartTime <= currentTime && testEndTime >= currentTime -> {
                                        // Within the window a first attempt can start from either
                                        // ll_exam or ll_progress, with doAgain false.
                                        if (completeNumInt == 0 && isCompleteStatus == 1) {
                                            if (id == R.id.ll_exam) {
                                                testNow(paper,false, paperReportIds)
                                            }
                                            if (id == R.id.ll_progress) {
                                                testNow(paper,false, paperReportIds)
                                            }
                                        } else if (completeNumInt >= 1) {
                                            if (id == R.id.ll_dotime) {
                                                checkAnalyze(paper)
                                            } else if (id == R.id.ll_analyze) {
                                                checkReport(paper)
                                            } else if (id == R.id.ll_progress) {
                                                // Both the incomplete and the completed status lead
                                                // to the same retake call with doAgain true.
                                                if (isCompleteStatus == 0) {
                                                    //未完成状态
                                                    testNow(paper,true, paperReportIds)
                                                } else {
                                                    testNow(paper,true, paperReportIds)
                                                }
                                            }
                                        }

                                    }
                                    currentTime > testEndTime -> {
                                        //已截止
                                        val isJoinTongkao = paper.isJoinTongkao
                                        // Parsed with the same null-or-blank-to-0 rule; values
                                        // other than 0 or 1 make every tap do nothing after the
                                        // deadline.
                                        val isJoinTongkaoInt =
                                            if (isJoinTongkao == null || isJoinTongkao.isBlank())
                                                0 else isJoinTongkao.toInt()


                                        //0 未参加， 1 参加了
                                        if (isJoinTongkaoInt == 0) {
                                            if (id == R.id.ll_progress) {
                                                //未完成状态
                                                if (isCompleteStatus == 0) {
                                                    testNow(paper,true, paperReportIds)
                                                } else {
                                                    testNow(paper,false, paperReportIds)
                                                }
                                            }
                                            // After the deadline, papers not taken in the joint
                                            // exam map ll_analyze to the analysis request. In the
                                            // joined branch below, ll_analyze requests the report
                                            // instead.
                                            if (id == R.id.ll_analyze) {
                                                checkAnalyze(paper)
                                            }
                                        } else if (isJoinTongkaoInt == 1) {
                                            if (id == R.id.ll_dotime) {
                                                checkAnalyze(paper)
                                            } else if (id == R.id.ll_analyze) {
                                                checkReport(paper)
                                            } else if (id == R.id.ll_progress) {
                                                // After the deadline an unfinished attempt reopens
                                                // with doAgain true; otherwise the exam opens with
                                                // doAgain false.
                                                if (isCompleteStatus == 0) {
                                                    testNow(paper,true, paperReportIds)
                                                } else
                                                    testNow(paper,false, paperReportIds)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

    }

    private fun setProductDesc(bean: TestPaperDetailComposedBean) {
        val productInfoHtml = bean.productDetail.productInfoHtml
        // A null or blank HTML body is replaced with a placeholder paragraph, so the WebView never
        // loads empty content.
        val str = if (productInfoHtml == null || productInfoHtml.isBlank())
            "<p>暂无简介</p>" else productInfoHtml

        // No base URL is given, so relative links in the HTML are not resolved against any host.
        web_good_desc.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
    }

    override fun showTestPaperDetailCompose(testPaperDetailCompose: TestPaperDetailComposedBean) {
        val detail = testPaperDetailCompose.productDetail
        // Fresh lists on every load mean a repeated call, such as after login or commit, does not
        // duplicate tabs or anchors.
        tabList = mutableListOf()
        views = LinkedList()
        tabList.add(getString(R.string.product))
        views.add(ll_product)
        views.add(ll_detail_desc)
        tabList.add(getString(R.string.detail))
        // Must run before the mBuy check further down, because setProductData is where mBuy is
        // assigned.
        setProductData(testPaperDetailCompose)

        //商品详情
        setProductDesc(testPaperDetailCompose)

        //试卷目录
        if (testPaperDetailCompose.productDetail.testPapers.isNotEmpty()) {
            ll_directory.visibility = View.VISIBLE
            tabList.add(getString(R.string.director))
            views.add(ll_directory)
            setProductDirector(testPaperDetailCompose)
        } else {
            ll_directory.visibility = View.GONE
        }
        // 推荐商品
        if (testPaperDetailCompose.recommendList.rows.isNotEmpty()) {
            ll_recommend.visibility = View.VISIBLE
            views.add(ll_recommend)
            tabList.add(getString(R.string.recommend))
            setProductRecommend(testPaperDetailCompose)

        } else {
            ll_recommend.visibility = View.GONE
        }

        scrollView.anchorList = views
        // The cast holds because tabList was just set to mutableListOf(), which is an ArrayList on
        // the JVM.
        scrollView.setupWithTabLayout(magic_indicator, tabList as ArrayList<String>)
        // The scroll view is shifted down by the top bar height plus the status bar height, so its
        // content starts below the overlaid header.
        val headerH =
            (PhoneCallHelper.instance.getMeasuredHeight(top_bar) + ImmersionBar.getStatusBarHeight(this)).toFloat()
        scrollView.translationY = headerH
        // The cover height is measured once here and captured by the callback, so the fade range
        // is fixed for this load.
        val coverHeight = PhoneCallHelper.instance.getMeasuredHeight(iv_product_cover).toFloat()
        scrollView.setOnScrollCallback(object : OnScrollCallback {
            override fun onScrollCallback(
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {

                setBgAlphaChange(scrollY,coverHeight)
            }

        })
        // A bought product jumps to the directory. Tab index 2 is the directory when papers exist,
        // because product and detail hold indexes 0 and 1.
        if (mBuy == 1) {
            // Posting waits until layout is done, so ll_directory.top has its laid-out value.
            scrollView.post {
                magic_indicator.onPageSelected(2)
                scrollView.scrollTo(0, ll_directory.top)
            }
        }
    }

    /**
     * Fades the header in as the page scrolls over the cover. For example, with a 600 px cover and
     * scrollY 150, the ratio is 0.25 and the background alpha is 63; the indicator becomes visible
     * above 0.2, and the back icon switches above 0.7.
     */
    private fun setBgAlphaChange(scrollY: Int, coverHeight: Float) {
        if (scrollY <= 0) {
            //滑到顶
            magic_indicator.alpha = 0f
            top_bar.setBackgroundColor(PhoneCallHelper.instance.colorWithAlpha(R.color.White, 0))
            image_left.setImageResource(R.mipmap.ic_back_blackbg)
        } else if (scrollY < coverHeight) {
            //滑动中
            val caculatedA = scrollY / coverHeight
            // The 0..1 ratio is scaled to a 0..255 colour alpha; toInt truncates, so 63.75 becomes
            // 63.
            val caculated = (255 * caculatedA).toInt()
            if (caculatedA > 0.2f) {
                magic_indicator.visibility = View.VISIBLE
            } else {
                magic_indicator.visibility = View.GONE
            }
            if (caculatedA > 0.7f) {
                image_left.setImageResource(R.mipmap.btn_return_black)
            } else {
                image_left.setImageResource(R.mipmap.ic_arrow_back_black)
            }
            magic_indicator.alpha = caculatedA
            top_bar.alpha = caculatedA
            top_bar.setBackgroundColor(PhoneCallHelper.instance.colorWithAlpha(R.color.white, caculated))
        } else {
            //滑到底部
            magic_indicator.alpha = 1f
            top_bar.alpha = 1f
            image_left.setImageResource(R.mipmap.btn_return_black)
            top_bar.setBackgroundColor(
                PhoneCallHelper.instance.colorWithAlpha(
                    R.color.white,
                    255
                )
            )
        }
    }

    /**
     * Fills the header fields from productDetail and sets mBuy, mStatus and isCollect, which the
     * click handlers and the scroll-to-directory step read later.
     */
    private fun setProductData(bean: TestPaperDetailComposedBean) {
        /**
         * 1.图片
         * 2.套卷名
         * 3.年级
         * 4.学科
         * 5.版本
         * 6.是否显示购买的
         * 7.收藏按钮
         * 8.价格
         *
         */
        val productImg = bean.productDetail.productImg
        // Image paths that do not start with "http" are turned into absolute URLs before loading.
        if (productImg.startsWith("http")) {
            ImageLoader.instance
                .loadImage(BaseApplication.context, productImg, iv_product_cover)
        } else {
            val toAbsoluteUrl = PhoneCallHelper.instance.toAbsoluteUrl(productImg)
            ImageLoader.instance
                .loadImage(BaseApplication.context, toAbsoluteUrl, iv_product_cover)
        }
        //不为空判断
        val productName = bean.productDetail.productName
        if (productName == null || productName.isBlank()) {
            tv_test_paper_name.text = getString(R.string.text_place)
        } else {
            tv_test_paper_name.text = productName
        }

        val gradeName = bean.productDetail.gradeName
        if (gradeName == null || gradeName.isBlank()) {
            tv_grade.text = getString(R.string.text_place)
        } else {
            tv_grade.text = gradeName
        }

        val iscompose = bean.productDetail.iscompose
        val composeBeans = bean.productDetail.testPapers

        if (iscompose == 1) {
            if (composeBeans.isNotEmpty()) {
                // For a composed product, the label shows the number of papers; for example, 3
                // papers gives "共3套".
                tv_subject_info.text = "套卷" + " " + "共${composeBeans.size}套"
            } else {
                tv_subject_info.text = "套卷" + " "
            }

        } else {
            tv_subject_info.text = bean.productDetail.subjectName
        }


        val years = bean.productDetail.years
        if (years == null || years.isBlank()) {
            tv_year_info.text = getString(R.string.text_place)
        } else {
            tv_year_info.text = "${years}版"
        }
        mBuy = bean.productDetail.isBuy
        mStatus = bean.productDetail.status //已上架还是下架:1：上架；0：下架
        val initBuyNum = bean.productDetail.initBuyNum
        val completeNum = bean.productDetail.completeNum
        val productPrice = bean.productDetail.productPrice
        val productOriginPrice = bean.productDetail.productOriginPrice
        // Strike-through is added to the paint's existing flags, so anti-aliasing stays set.
        tv_original_price.paint.flags = tv_original_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // Always two decimal places with at least one integer digit, so 0.0 prints as "0.00" and
        // 12.5 as "12.50".
        val df = DecimalFormat("######0.00")

        // A missing or blank price shows as ¥0.00 instead of failing.
        val finalPrice = if (productPrice == null || productPrice.isBlank()) 0.0 else productPrice.toDouble()
        val finalOriginPrice = if (productOriginPrice == null || productOriginPrice.isBlank())
            0.0 else productOriginPrice.toDouble()
        tv_current_price.text = "¥" + df.format(finalPrice)
        tv_original_price.text = "¥" + df.format(finalOriginPrice)

        // Only the not-bought state shows the price on the button; onLazyClick likewise opens the
        // order page only when mBuy is 0.
        if (mBuy == 0) {//未购买
            btn_buy.text = "¥${df.format(finalPrice)}" + "立即购买"
            btn_buy.setTextColor(getCompactColor(this, R.color.white))
            btn_buy.background = getDrawable(R.drawable.common_btn_blue_bg)
            tv_buy_and_completion_people_count.text = "${initBuyNum}人已购买"
        } else {//已购买
            tv_buy_and_completion_people_count.text = "${completeNum}人已完成"
            btn_buy.text = "已购买"
            btn_buy.setTextColor(getCompactColor(this, R.color.white))
            btn_buy.background = getDrawable(R.drawable.common_btn_dark_gray_bg)


        }
        val collect = bean.productDetail.isCollect

        // A blank flag shows the outline icon but leaves isCollect at its previous value.
        if (collect == null || collect.isBlank()) {
            iv_collection.setImageResource(R.mipmap.icon_collection)
        } else {
            isCollect = collect.toInt()
            if (isCollect == 0) {
                iv_collection.setImageResource(R.mipmap.icon_collection)
            } else {
                iv_collection.setImageResource(R.mipmap.ic_collect_on)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the directory countdowns so they cannot call back into this activity after it is
        // destroyed.
        mDirectorAdapter.cancelTimers()
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.layout_zixun -> {
                //咨询
                PhoneCallHelper.instance.requestCallPermission(this)
            }
            R.id.layout_collection -> {
                if (UserConfig.instance.isLogin) {
                    // Collecting an uncollected product requires mStatus 1, while an already
                    // collected product always sends the request. Either way, the response returns
                    // through showCollectionResult.
                    if (isCollect == 0) {

                        //未收藏
                        if (mStatus == 1) {
                            this.presenter?.requestCollectionProducts(mProductId)
                        } else if (mStatus == 0) {
                            ToastUtils.showShort("商品已下架,不可收藏")
                        }
                    } else if (isCollect == 1) {
                        //收藏状态
                        this.presenter?.requestCollectionProducts(mProductId)
                    }

                } else {
                    // Any user who is not logged in is sent to login first; after login,
                    // loginSuccess reloads the detail.
                    ARouter.getInstance().build("/mine/LoginRegister")
                        .greenChannel()
                        .navigation(mContext)
                }
            }
            R.id.btn_buy -> {
                if (UserConfig.instance.isLogin) {
                    if (mBuy == 0) {
                        //跳转到确认订单
                        ARouter.getInstance().build("/mine/ConfirmOrder")
                            .withInt("arouter_key_product_id", mProductId)
                            .withInt("arouter_key_where_from_confirm_order", 1)
                            .greenChannel()
                            .navigation(mContext)
                    }
                } else {
                    ARouter.getInstance().build("/mine/LoginRegister")
                        .greenChannel()
                        .navigation(mContext)
                }


            }
            R.id.image_left -> finish()
        }
    }

    /**
     * Opens the exam front page for one paper. doAgain tells it whether this is a retake, and it
     * is passed under the key "do_agin".
     */
    private fun testNow(paper: TestPaper, doAgain: Boolean, paperReportIds: String) {
        ARouter.getInstance().build("/exam/PagerExamFrontPageActivity")
                .withInt("arouter_key_product_id", paper.productId)
                .withInt("arouter_key_test_paper_id", paper.testPaperId)
                .withInt("arouter_key_is_artificial", paper.isartificial)
                .withString("arouter_key_paperreportid", paperReportIds)
                .withBoolean("do_agin", doAgain)
                .greenChannel()
                .navigation()
    }

/**
 * This screen shows no loading indicator, so both loading hooks are empty.
 */
override fun hideLoading() {

}

override fun showLoading() {

}

    /**
     * Loading starts from initView, so this hook does nothing.
     */
    override fun start() {

    }

    /**
     * Called by the directory adapter through the listener set in setProductDirector; reloading
     * refreshes paper states once a countdown ends.
     */
    override fun onCountdownFinished() {
        presenter?.requestTestPaperDetail(mProductId)
    }
}
