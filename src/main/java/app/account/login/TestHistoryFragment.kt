/*
 * Shows a paged, searchable list of test records, each record preceded by a header row holding its
 * creation time. Each request is built as JSON with Gson and sent through the presenter. Replies
 * arrive in onTestHistory, which replaces the list for page 1 and appends for later pages.
 * currentPage, isRefresh and searchName are shared by the refresh and load-more listener,
 * searchHistory and onTestHistory, so each reply is read against the values set before its
 * request. Tapping a record either asks for its paper analysis, which onPaperAnalyse follows by
 * opening the analysis screen for selectedItem, or opens the paper front page directly.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.mine.adapter.TestHistoryAdapter
import app.mvp.contract2.TestHistoryPresenter
import app.mvp.contract2.TestHistoryView
import app.ui.base.BasePresenterFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.GsonBuilder
import com.kongzue.dialog.v3.MessageDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.GetProductListPostBean.PageBean as Page
import com.zalvedor.common.bean.PaperAnalyseBean
import com.zalvedor.common.bean.PostTestHistoryJson
import com.zalvedor.common.bean.TestHistoryBean
import com.zalvedor.common.bean.TestHistoryItem
import com.zalvedor.common.bean.TestHistorySection
import com.welrirel.mine.mvp.presenter.ExamRecordPresenter

class TestHistoryFragment : BasePresenterFragment<TestHistoryView, TestHistoryPresenter>(), TestHistoryView {
    /**
     * Every request asks for this many records per page.
     */
    private var pageSize = 10
    /**
     * Page numbers start at 1. Load-more increments this, and a failed later page steps it back.
     */
    private var currentPage = 1
    /**
     * Tells onTestHistory whether to finish the refresh spinner or the load-more spinner.
     */
    private var isRefresh = true
    /**
     * Keeps the last search so load-more fetches further pages with the same filter. A refresh
     * clears it.
     */
    private var searchName: String? = null
    /**
     * The adapter is built lazily around the same sections list that onTestHistory fills. Because
     * of this, changing sections in place and notifying is enough to update the view.
     */
    private val mAdapter: TestHistoryAdapter by lazy { TestHistoryAdapter(R.layout.mine_test_history_recycle_header, R.layout.mine_test_history_recycle_item, sections) }
    private var sections: ArrayList<TestHistorySection> = ArrayList()
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(mContext) }
    /**
     * Set on tap and read later by openAnalysisPage, once the presenter's analysis reply has
     * arrived.
     */
    private var selectedItem: TestHistoryItem? = null
    override fun getLayoutId(): Int {
        return  R.layout.mine_fragment_exam_record
    }

    override fun createPresenter(): TestHistoryPresenter? {
        return ExamRecordPresenter()
    }

    private fun requestReport(item: TestHistoryItem) {
        // Ids are sent as strings, with an empty third argument.
        presenter?.fetchPaperAnalyse(item.examRecordId.toString(), item.testPaperId.toString(), "", item.productId.toString())
    }


    /**
     * 转换对象类型
     *
     */
    private fun toSections(list: MutableList<TestHistoryItem>): ArrayList<TestHistorySection> {
        // Each record becomes two rows: a header built from createTime, then the record itself.
        // For example, two records give four rows (header, item, header, item), even when the
        // times are equal.
        val sectionList = ArrayList<TestHistorySection>()
        for (item in list) {
            sectionList.add(TestHistorySection(true, item.createTime))
            sectionList.add(TestHistorySection(false, item))
        }
        return sectionList
    }

    companion object {
        /**
         * @param answerQuestionRecordTypeKey record type stored in the arguments
         * @return A new instance of fragment TestHistoryFragment.
         */
        fun newInstance(answerQuestionRecordTypeKey: Int): TestHistoryFragment {
            val answerQuestionFragment = TestHistoryFragment()
            val args = Bundle()
            // The same key is read back in initView.
            args.putInt("answer_question_record_type_key", answerQuestionRecordTypeKey)
            answerQuestionFragment.arguments = args
            return answerQuestionFragment
        }
    }

    /**
     * Builds the history request for the current page. A null or blank name puts "testPaperName"
     * in the list handed to the JsonKit exclusion strategy; otherwise the name is set on the body.
     * For example, page 3 sends currentPage 3 with pageSize 10.
     */
    private fun requestHistory(testPaperName: String?) {
        val arrays: MutableList<String> = ArrayList()
        val gson = GsonBuilder().setExclusionStrategies(JsonKit(arrays)).create()
        val json = PostTestHistoryJson()
        if (testPaperName.isNullOrBlank())
            arrays.add("testPaperName")
        else
            json.testPaperName = testPaperName
        val page = Page()
        page.currentPage = currentPage
        page.pageSize = pageSize
        json.page = page
        val postJson = gson.toJson(json)
        presenter?.fetchTestHistory(postJson)
    }

    private fun bindListeners() {
        // Both listeners go through requestHistory, and the answer arrives in onTestHistory.
        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
        refresh.setEnableOverScrollBounce(true)
        refresh.setEnableLoadMore(true)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Goes back to page 1 with no filter, so onTestHistory clears the list before filling
            // it.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                isRefresh = true
                currentPage = 1
                searchName = null
                requestHistory(null)
            }

            // Keeps searchName so the next page follows the current search.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                currentPage++
                isRefresh = false
                requestHistory(searchName)
            }
        })
    }

    private fun initRecyclerView() {
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = mAdapter
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // Child clicks are reported only for the views registered here.
        mAdapter.addChildClickViewIds(R.id.ll_progress)
        mAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val item1 = adapter.data[position] as TestHistorySection
            val id = view.id
                if (!item1.isHeader) {
                    val item = item1.any as TestHistoryItem
                    selectedItem =item
                    val rate = item.rate
                    val status: Int = item.status
                    val dRate = if (rate.isNullOrBlank()) {
                        0.0
                    } else {
                        rate.toDouble()
                    }
                    // Status 0 asks for the analysis report. The reply goes to onPaperAnalyse.
                    if (status == 0) {
                        if (id == R.id.ll_progress) {
                            requestReport(item)
                        }
                    } else {
                        // Any other status opens the front page, whatever the rate. For example,
                        // rate "0.5" takes the middle branch and reaches the same screen.
                        if (dRate <= 0) {
                            if (id == R.id.ll_progress) {
                                openPaperFrontPage(item)
                            }
                        } else if (dRate > 0 && dRate < 1) {
                            if (id == R.id.ll_progress) {
                                openPaperFrontPage(item)
                            }
                        } else if (dRate >= 1) {
                            if (id == R.id.ll_progress) {
                                openPaperFrontPage(item)
                            }
                        }
                    }
                }
            })


    }

    /**
     * Needs selectedItem to have been set by a tap. Each id of 0 becomes an empty string; for
     * example, productId 12 becomes "12" and 0 becomes "".
     */
    private fun openAnalysisPage() {
        val item =selectedItem
        val productId = if (item!!.productId ==0) {
            ""
        } else {
            item.productId.toString()
        }

        val examRecordId = if (item.examRecordId==0) {
            ""
        } else {
            item.examRecordId.toString()
        }

        val testPaperId = if (item.testPaperId==0) {
            ""
        } else {
            item.testPaperId.toString()
        }

        // ARouter's greenChannel skips route interceptors. The question id is always sent empty.
        ARouter
                .getInstance().build("/exam/PagerExamAnalysisPageActivity")
                .withString("arouter_key_product_id", productId)
                .withString("arouter_key_test_paper_id", testPaperId)
                .withString("arouter_key_examrecord_id", examRecordId)
                .withString("arouter_key_question_id", "")
                .greenChannel()
                .navigation()
    }

     /**
      * Starts again from page 1, so onTestHistory clears the list instead of appending.
      */
     fun searchHistory(testPaperName:String) {
        // Sets page 1 and the filter before building the body, the same way requestHistory does,
        // so later load-more calls keep this name.
        currentPage = 1
        searchName = testPaperName
        val arrays: MutableList<String> = ArrayList()
        val gson = GsonBuilder().setExclusionStrategies(JsonKit(arrays)).create()
        val json = PostTestHistoryJson()
        if (testPaperName.isBlank())
            arrays.add("testPaperName")
        else
            json.testPaperName = testPaperName
        val page = Page()
        page.currentPage = currentPage
        page.pageSize = pageSize
        json.page = page
        val postJson = gson.toJson(json)
        presenter?.fetchTestHistory(postJson)
    }


    private fun openPaperFrontPage(item: TestHistoryItem) {
        // Passes ids as ints plus the report id string, unlike the analysis route, which sends
        // strings.
        ARouter.getInstance()
                .build("/exam/PagerExamFrontPageActivity")
                .withInt("arouter_key_product_id", item.productId)
                .withInt("arouter_key_test_paper_id", item.testPaperId)
                .withInt("arouter_key_is_artificial", item.isartificial)
                .withString("arouter_key_paperreportid", item.paperReportIds)
                .greenChannel()
                .navigation()
    }

    override fun initView(view: View) {
        super.initView(view)
        arguments!!.getInt("answer_question_record_type_key")
        // Both setups call requireView, so they depend on the view passed to initView existing.
        initRecyclerView()
        bindListeners()
    }

    override fun onPaperAnalyse(content: HttpResult<PaperAnalyseBean>) {
        // For this status code a dialog is shown and the analysis screen is not opened.
        if (content.statusCode == "60002") {
            MessageDialog.show(ActivityUtils.getTopActivity() as AppCompatActivity, "温馨提示", "部分试题需要人工批阅，请稍后再来查看报告和解析", "知道了")
            return

        }
        // On success, the screen opens for the record stored at tap time.
        if (content.success) {
            openAnalysisPage()
        }
    }

    override fun loadData() {
        // The first load has no name filter.
        requestHistory(null)
    }



    fun onDataUpdateSucess() {

    }

    override fun onTestHistory(myMyExamResult: HttpResult<TestHistoryBean>) {
        // The spinner is finished before any result check, so it stops even on failure.
        if (isRefresh)
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
        else
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
        // On page 1 the list is cleared first. Load-more stays enabled unless totalPage is 1; for
        // example, totalPage 3 keeps it on.
        if (currentPage == 1) {
            sections.clear()
            mAdapter.notifyDataSetChanged()
            if (myMyExamResult.success) {
                val list = myMyExamResult.content.rows
                if (!list.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(myMyExamResult.content.totalPage != 1)
                    val sectionList = toSections(list)
                    sections.addAll(sectionList)
                    mAdapter.setList(sections)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // An empty first page turns off load-more and shows the no-result layout.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableOverScrollBounce(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(false)
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.common_layout_no_result)
                }
            }
        } else {
            // A failed later page steps the counter back so the next load-more asks for it again.
            // For example, page 3 fails, the counter drops to 2, and the next attempt requests 3.
            if (!myMyExamResult.success) {
                currentPage--
                return
            }
            val list = myMyExamResult.content.rows
            // An empty later page only shows a toast. The list and currentPage stay as they are.
            if (list.isEmpty()) {
                showMessageToast("没有更多数据啦")
            } else {
                val sectionList = toSections(list)
                sections.addAll(sectionList)
                mAdapter.setList(sections)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    public override fun hideLoading() {
    }

    public override fun showContent() {
    }

    override fun onDestroyView() {
        // The lazy layout manager lives as long as the fragment, while the view does not.
        // Detaching it here lets a recreated RecyclerView take it, since a LayoutManager cannot be
        // attached to two RecyclerViews.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = null
        super.onDestroyView()
    }
}
