/*
 * Shows the user's test records as a paged, searchable list with pull-to-refresh and load-more.
 * Each request starts in getTestHistoryList, which turns the keyword and page into a JSON body and
 * passes it to the presenter; the reply comes back through onTestHistory, which fills the shared
 * datas list behind the adapter. The currentPage, isRefresh and searchKeyWords fields are set
 * before every request, and onTestHistory reads them to decide whether to replace or append.
 * Tapping a record either checks its analysis report (fetchPaperAnalyse, then onPaperAnalyse, then
 * lookAnalyze, which reads clickedItem) or opens the exam page through testNow.
 */
package com.welrirel.mine.mvp.ui.activity

import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.click.getCompactColor
import app.click.showToast
import app.click.OnLazyClickListener
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.v3.MessageDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.GetProductListPostBean.PageBean as Page
import com.zalvedor.common.bean.PaperAnalyseBean
import com.zalvedor.common.bean.PostTestHistoryJson
import com.zalvedor.common.bean.TestHistoryBean
import com.zalvedor.common.bean.TestHistoryItem
import com.zalvedor.common.bean.TestHistorySection
import com.zalvedor.common.event.CommitSuccess
import com.welrirel.mine.R
import app.mine.adapter.TestHistoryAdapter as TestHistorySectionAdapter
import app.mvp.contract2.TestHistoryPresenter
import app.mvp.contract2.TestHistoryView
import com.welrirel.mine.mvp.presenter.ExamRecordPresenter

import kotlinx.android.synthetic.main.mine_activity_mine_test_history.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this router path; it is the view side of the test-history presenter and handles
 * the search box's editor actions and clear button.
 */
@Route(path = "/mine/MineTestHistory", extras = 100086)
class MineTestHistoryActivity : BaseMvpActivity<TestHistoryView, TestHistoryPresenter>(),
        TestHistoryView, OnLazyClickListener, TextView.OnEditorActionListener, EditTextShowPsdAndClear.OnClearCallBack {
    private var searchEditText: EditTextShowPsdAndClear?=null
    /**
     * Set on every tapped record row before its branch runs, and read with a non-null assertion by
     * lookAnalyze, so an analysis result is only handled after a row tap.
     */
    private var clickedItem: TestHistoryItem? = null
    private var pageSize: Int = 10
    /**
     * One-based page number; load-more increments it before the request, and onTestHistory rolls
     * it back if a later page fails.
     */
    private var currentPage: Int = 1
    /**
     * Tells onTestHistory whether to end the refresh or the load-more animation.
     */
    private var isRefresh: Boolean = true
    /**
     * The last keyword sent, so load-more keeps asking for the same filter; requests passing null
     * clear it.
     */
    private var searchKeyWords: String? = null
    /**
     * Holds two sections per record (header then item) and is the list the adapter is built on.
     */
    private var datas: ArrayList<TestHistorySection> = ArrayList()
    private val adapter by lazy {
        TestHistorySectionAdapter(R.layout.mine_test_history_recycle_header, R.layout.mine_test_history_recycle_item, datas)
    }
    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_mine_test_history
    }

    /**
     * Ends the matching indicator first, so the spinner stops even when the response fails and the
     * list is left untouched.
     */
    override fun onTestHistory(myMyExamResult: HttpResult<TestHistoryBean>) {
        if (isRefresh) {
            smart_layout.finishRefresh()
        } else {
            smart_layout.finishLoadMore()
        }
        // Page 1 replaces the whole list; later pages append, and a failed one is requested again
        // next time.
        if (currentPage == 1) {
            // A failed first page changes nothing: the old rows stay and currentPage stays 1.
            if (myMyExamResult.success) {
                datas.clear()
                var examList = myMyExamResult.content.rows
                if (examList.isNotEmpty()) {
                    // Load-more is only offered when the server reports more than one page, e.g.
                    // totalPage 3 keeps it on and totalPage 1 turns it off.
                    if (myMyExamResult.content.totalPage == 1) {
                        smart_layout.setEnableLoadMore(false)
                    } else {
                        smart_layout.setEnableLoadMore(true)
                    }
                    datas.addAll(convertData(examList))
                    adapter.setList(datas)
                    adapter.notifyDataSetChanged()
                } else {
                    smart_layout.setEnableOverScrollBounce(true)
                    smart_layout.setEnableLoadMore(false)
                    // An empty first page clears the rows and shows the no-result layout in their
                    // place.
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.common_layout_no_result)
                }
            }
        } else {
            if (!myMyExamResult.success) {
                currentPage--
                return
            }
            var examList = myMyExamResult.content.rows
            // An empty later page only shows a toast; currentPage is not rolled back, so the next
            // load-more asks for the page after it.
            if (examList.isEmpty()) {
                showToast("没有更多数据啦")
            } else {
                datas.addAll(convertData(examList))
                adapter.setList(datas)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPaperAnalyse(content: HttpResult<PaperAnalyseBean>) {
        // This status code shows a dialog and does not open the report; any other successful reply
        // opens it, and a failed one does nothing.
        if (content.statusCode == "60002") {
            //报告时间未出来
            MessageDialog.show(this, "温馨提示", "部分试题需要人工批阅，请稍后再来查看报告和解析", "知道了")
        } else if (content.success) {
            lookAnalyze()
        }
    }

    override fun createPresenter(): TestHistoryPresenter {
        return ExamRecordPresenter()
    }

    /**
     * searchEditText must be assigned before initListener runs, because the listener setup
     * dereferences it with a non-null assertion.
     */
    override fun initView() {
        super.initView()
        //设置 Toolbar
        val NtbHead: NormalTitleBar = findViewById(R.id.ntb)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.White).titleBar(R.id.ntb).init();
        NtbHead.setLeftTitle(BaseApplication.instance.resources.getString(R.string.test_history))
        NtbHead.setTvLeftColor(getCompactColor(this,R.color.color_text_333))
        NtbHead.setTvLeftSize(17f)
        NtbHead.setBackgroundColor(getCompactColor(this,R.color.White))
        NtbHead.setLeftImagSrc(R.drawable.btn_return_black)
        NtbHead.setOnLeftImageListener(View.OnClickListener {
            finish()
        })
        searchEditText = findViewById(R.id.et_search_content)
        searchEditText?.let {
            it.hideEyes(true)
            it.setEditHint(getString(R.string.please_input_search_key))
            it.setInputType(InputType.TYPE_CLASS_TEXT)
            it.setEditHintColor(getCompactColor(this,R.color.color_fb3))
            it.setTextSize(16f)
            it.setImeOption(EditorInfo.IME_ACTION_SEARCH)
        }
        initRecyclerView()
        initListener()
    }

    /**
     * Consumes only the keyboard's search action; any other action returns false so the default
     * handling still applies.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        //判断是否是搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
           checkSearchKeyWords(textView?.text.toString())
            return true
        }
        return false
    }

    /**
     * A non-empty keyword restarts from page 1. A whitespace-only keyword such as "  " passes this
     * check, but getTestHistoryList treats it as blank and sends no name filter.
     */
    fun checkSearchKeyWords(keyWords: String) {
        if (keyWords.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(searchEditText!!.et)
            currentPage = 1
            isRefresh = true
            getTestHistoryList(keyWords)
        } else {
            showToast(getString(R.string.search_key_is_notempty))
            searchEditText!!.et.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                imeOptions = EditorInfo.IME_ACTION_SEARCH
            }
        }
    }
    //进入页面直接获取列表数据
    override fun start() {
        super.start()
        // The first load is unfiltered and uses the default page 1 and isRefresh true.
        getTestHistoryList(null)
    }

    /**
     * Only the search button is handled; checkSearchKeyWords repeats the empty check, so the toast
     * here is the only difference for an empty box.
     */
    override fun onLazyClick(v: View) {
        val content = searchEditText!!.text
        when(v.id){
            R.id.tv_search ->{
                if (content.isNotEmpty()) {
                    //执行查询
                    checkSearchKeyWords(searchEditText!!.text)
                } else {
                    showToast(this, getString(R.string.search_key_is_notempty))
                }
            }
            else ->{}
        }

    }

    override fun loginSuccess() {
        // Reloads unfiltered using whatever page and refresh state are currently held.
        getTestHistoryList(null)
    }

    /**
     * Clearing the search box returns to the unfiltered first page.
     */
    override fun onTextClear() {
        currentPage = 1
        isRefresh = true
        getTestHistoryList(null)
    }

    /**
     * Gives every record its own date header. For example, two records A and B become four
     * sections: header(A.createTime), A, header(B.createTime), B, even when both dates match.
     */
    fun convertData(examList: List<TestHistoryItem>): ArrayList<TestHistorySection> {
        val list = ArrayList<TestHistorySection>()
        for (i in examList.indices) {
            list.add(TestHistorySection(true, examList[i].createTime))
            list.add(TestHistorySection(false, examList[i]))
        }
        return list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProductList(refreshProduct: CommitSuccess) {
        currentPage = 1
        isRefresh = true
        getTestHistoryList(null)
    }

    /**
     * 从服务端获取测试记录列表
     */
    fun getTestHistoryList(testPaperName: String?) {
        // Stored before the request is built, so a later load-more repeats this filter.
        searchKeyWords = testPaperName
        val list = ArrayList<String>()
        val sBuilder = GsonBuilder()
        sBuilder.setExclusionStrategies(JsonKit(list))
        val builder = sBuilder.create()
        val smJson = PostTestHistoryJson()
        when {
            // For a null, empty or blank name, the field name is added to the exclusion list
            // handed to JsonKit instead of setting the field.
            testPaperName != null && !testPaperName.isBlank() -> smJson.testPaperName = testPaperName
            else -> list.add("testPaperName")
        }
        // The page is taken from the current state, e.g. after two load-mores the body asks for
        // page 3 with 10 rows.
        val page = Page()
        page.currentPage = currentPage
        page.pageSize = pageSize
        smJson.page = page
        val requestBody = builder.toJson(smJson)
        // With no presenter attached, no request is sent and onTestHistory is never called.
        presenter?.fetchTestHistory(requestBody)
    }

    /**
     * 为方法绑定点击事件
     */
    fun initListener() {
        tv_search.setOnClickListener(this)
        searchEditText!!.et.setOnEditorActionListener(this)
        searchEditText!!.setOnClearListener(this)
        // Load-more starts enabled and is only switched off by the first page's reply.
        smart_layout.setEnableOverScrollBounce(true)
        smart_layout.setEnableLoadMore(true)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                currentPage = 1
                val paraMap: MutableMap<String, Any> = LinkedHashMap()
                paraMap["pageNum"] = 1
                paraMap["pageSize"] = pageSize
                // Pull-to-refresh reloads the unfiltered first page and clears searchKeyWords,
                // even if text is still in the search box.
                getTestHistoryList(null)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onTestHistory decrements it again if this page
                // fails.
                currentPage++
                isRefresh = false
                getTestHistoryList(searchKeyWords)
            }
        })
    }

    fun initRecyclerView() {
        //创建布局管理
        recycler_view.layoutManager = linearLayoutManager
        //创建适配器，并且设置
        recycler_view.adapter = adapter
        //条目变换动画
        recycler_view.itemAnimator = DefaultItemAnimator()
        //设置item的监听事件,也可以单独给某个控件设置点击事件
        adapter.addChildClickViewIds(R.id.btn_test_now, R.id.test_progress)
        // Only the two registered child views reach this handler, and the header rows are skipped.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter!!.data[position] as TestHistorySection
            val id = view.id
            if (!item.isHeader) { //忽略头部 item
                var testHistory = item.any as TestHistoryItem
                clickedItem = testHistory
                val rateStr = testHistory.rate
                val status = testHistory.status
                // A missing or blank rate counts as 0.0, which selects the start-test branch.
                val rate = if (rateStr == null || rateStr.isBlank()) {
                    0.0
                } else {
                    rateStr.toDouble()
                }
                //  若status == 0，点击查看报告解析；否则根据rate和点击的控件进入测试
                when (status) {
                    0 -> {
                        if (id == R.id.btn_test_now) {
                            checkAnalyze(testHistory)
                        }
                    }
                    else -> {
                        // R.id.test_progress 为显示进度条的区域，若0 < rate < 1，表示已经测试过一部分，故为继续测试
                        when {
                            rate <= 0.00 -> {
                                if (id == R.id.btn_test_now) {
                                    testNow(testHistory)
                                }
                            }
                            rate > 0.00 && rate < 1 -> {
                                if (id == R.id.test_progress) {
                                    testNow(testHistory)
                                }
                            }
                            rate >= 1 -> {
                                if (id == R.id.btn_test_now) {
                                    testNow(testHistory)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The ids are sent as strings with an empty third argument; the reply arrives in
     * onPaperAnalyse.
     */
    fun checkAnalyze(item: TestHistoryItem) {
        presenter?.fetchPaperAnalyse(item.examRecordId.toString(), item.testPaperId.toString(), "", item.productId.toString())
    }

    /**
     * Reads the last tapped record. An id of 0 is sent as an empty string, e.g. productId 0 gives
     * "" while 12 gives "12".
     */
    fun lookAnalyze() {
        val product_id = clickedItem!!.productId
        val examRecord_id = clickedItem!!.examRecordId
        val test_paper_id = clickedItem!!.testPaperId
        val examRecordIdStr = if (examRecord_id == 0) "" else examRecord_id.toString()
        val testPaperIdStr = if (test_paper_id == 0) "" else test_paper_id.toString()
        val productIdStr = if (product_id == 0) "" else product_id.toString()
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance().build("/exam/PagerExamAnalysisPageActivity").withString("arouter_key_product_id", productIdStr)
                .withString("arouter_key_test_paper_id", testPaperIdStr)
                .withString("arouter_key_examrecord_id", examRecordIdStr)
                .withString("arouter_key_question_id", "")
                .greenChannel()
                .navigation()
    }

    /**
     * Unlike lookAnalyze, these ids are passed as ints, so 0 is sent as 0.
     */
    fun testNow(item: TestHistoryItem) { //跳转试卷首页,传入参数为 产品id和试卷id等
        ARouter.getInstance().build("/exam/PagerExamFrontPageActivity").withInt("arouter_key_product_id", item.productId)
                .withInt("arouter_key_test_paper_id", item.testPaperId)
                .withInt("arouter_key_is_artificial", item.isartificial)
                .withString("arouter_key_paperreportid", item.paperReportIds)
                .greenChannel()
                .navigation()
    }

    override fun initData() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Left empty, so the refresh layout's own indicators are the only loading feedback.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
