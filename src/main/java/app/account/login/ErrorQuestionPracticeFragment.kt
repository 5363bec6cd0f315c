/*
 * Lists the user's wrong-question practice records in a paged, pull-to-refresh list where each
 * record appears as a createTime header row followed by its own row. loadPractice builds a JSON
 * request from the keyword, pageNo and pageSize and hands it to the presenter, and
 * onErrorPracticeLoaded replaces sectionList on page 1 and appends to it on later pages.
 * searchPractice and the refresh listener set pageNo and searchKey before loading, and load-more
 * reuses searchKey. Tapping a row's analyze area opens the wrong-question analysis screen for that
 * record.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.ErrorPracticeAdapter
import com.google.gson.GsonBuilder
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import app.mvp.contract2.ErrorPracticePresenter
import app.mvp.contract2.ErrorPracticeView
import app.res.color4.LayoutRes
import app.res.color4.ViewIds
import app.ui.base.BasePresenterFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.ErrorQuestionPracticeBean
import com.zalvedor.common.bean.ErrorQuestionPracticeItem
import com.zalvedor.common.bean.ErrorQuestionPracticeSection
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.PostErrorQuestionPracticeJson
import com.welrirel.mine.mvp.presenter.ErrorQuestionPracticePresenter
import kotlinx.android.synthetic.main.mine_fragment_error_question_practice.*

class ErrorQuestionPracticeFragment : BasePresenterFragment<ErrorPracticeView, ErrorPracticePresenter>(),
        ErrorPracticeView {

    companion object {
        fun newInstance(type: Int): ErrorQuestionPracticeFragment {
            val fragment = ErrorQuestionPracticeFragment()
            val bundle = Bundle()
            bundle.putInt("answer_question_record_type_key", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(mContext)
    }
    private var pageSize = 10
    private var pageNo=1
    private var isRefresh: Boolean = true
    private var searchKey: String? = null

    // A flat list of header and item sections that the adapter is built from; each record adds two
    // entries.
    private var sectionList = ArrayList<ErrorQuestionPracticeSection>()

    private val adapter: ErrorPracticeAdapter by lazy {
        ErrorPracticeAdapter(LayoutRes.mine_error_question_practice_recycle_header,
                LayoutRes.mine_error_question_practice_recycle_item, sectionList)
    }



    override fun initView(view: View) {
        super.initView(view)
        // arguments!! means the fragment must come from newInstance, or it throws here.
        val practiceRecordType = arguments!!.getInt("answer_question_record_type_key")
        //初始化RecyclerView
        setupRecyclerView()
        //初始化刷新控件
        setupRefreshLayout()
    }

    // The first load starts at page 1 with no keyword, whatever searchKey holds.
    override fun loadData() {
        pageNo=1
        loadPractice(null)
    }

    override fun getLayoutId(): Int {
        return LayoutRes.mine_fragment_error_question_practice
    }

    override fun createPresenter(): ErrorPracticePresenter {
        return ErrorQuestionPracticePresenter()
    }

    override fun showContent() {
    }

    override fun hideLoading() {
    }


    /** A search starts again from page 1, and later pages keep its keyword. */
    fun searchPractice(keyword: String?) {
        pageNo = 1
        searchKey = keyword
        loadPractice(keyword)
    }

    /**
     * 加载错题练习
     */
    fun loadPractice(keyword: String?) {
        val skipFields = ArrayList<String>()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setExclusionStrategies(JsonKit(skipFields))
        val gson = gsonBuilder.create()
        val fetchErrorQuestionPracticePostJson = PostErrorQuestionPracticeJson()
        // A null or blank keyword is sent as "": null?.isBlank() is null, and null != false is
        // true; only a non-blank keyword is sent as typed.
        if (keyword?.isBlank() != false) {
            fetchErrorQuestionPracticePostJson.keyword = ""
        } else {
            fetchErrorQuestionPracticePostJson.keyword = keyword
        }
        // skipFields stays empty here, and stageId and subjectId are always sent as "".
        fetchErrorQuestionPracticePostJson.pageNo = pageNo
        fetchErrorQuestionPracticePostJson.pageSize = pageSize
        fetchErrorQuestionPracticePostJson.stageId = ""
        fetchErrorQuestionPracticePostJson.subjectId = ""
        val jsonString = gson.toJson(fetchErrorQuestionPracticePostJson)
        presenter?.fetchErrorPractice(jsonString)
    }

    /**
     * 将ErrorQuestionPracticeItem列表转换成ErrorQuestionPracticeSection的列表
     */
    private fun buildSections(list: List<ErrorQuestionPracticeItem>): ArrayList<ErrorQuestionPracticeSection> {
        // Each record becomes a header built from its createTime, then an item wrapping the
        // record, e.g. 3 records give 6 sections in the order H1, I1, H2, I2, H3, I3.
        val resultList = ArrayList<ErrorQuestionPracticeSection>()
        list.forEach {
            resultList.add(ErrorQuestionPracticeSection(true,it.createTime))
            resultList.add(ErrorQuestionPracticeSection(false,it))
        }
        return resultList
    }

    /**
     * 回调
     */
    override fun onErrorPracticeLoaded(myErrorPracticeRecord: HttpResult<ErrorQuestionPracticeBean>) {
        if(isRefresh){
            smart_layout.finishRefresh()
        }else{
            smart_layout.finishLoadMore()
        }

        // Page 1 clears the sections before success is checked, so a failed first page ends with
        // an empty list and no empty view.
        if(pageNo ==1){
            sectionList.clear()
            adapter.notifyDataSetChanged()
            if(myErrorPracticeRecord.success){
                val list = myErrorPracticeRecord.content.result

                if(list.isNotEmpty()){
                    // A single total page turns load-more off; e.g. 8 records at pageSize 10 leave
                    // nothing for page 2.
                    if(myErrorPracticeRecord.content.totalPage==1){
                        smart_layout.setEnableLoadMore(false)
                    }else{
                        smart_layout.setEnableLoadMore(true)
                    }
                    val convertList = buildSections(list)
                    sectionList.addAll(convertList)

                    adapter.setList(sectionList)
                    adapter.notifyDataSetChanged()
                }else{
                    //显示空数据视图
                    smart_layout.setEnableOverScrollBounce(true)
                    smart_layout.setEnableLoadMore(false)
                    adapter.setList(null)
                    adapter.setEmptyView(LayoutRes.common_layout_no_result)
                }
            }
        }else{
            // A failed later page rolls pageNo back, so the next pull-up asks for the same page
            // again.
            if(!myErrorPracticeRecord.success){
                pageNo--
                return
            }
            val list = myErrorPracticeRecord.content.result
            if(list.isEmpty()){
                // An empty later page also rolls pageNo back and turns load-more off, so no more
                // empty pages are requested.
                pageNo--
                smart_layout.setEnableLoadMore(false)
                showMessageToast("没有更多数据啦")
            }else{
                val convertList = buildSections(list)
                sectionList.addAll(convertList)

                adapter.setList(sectionList)
                adapter.notifyDataSetChanged()
            }
        }

    }

    // A stateless singleton that reads all it needs from the clicked section and holds no fragment
    // reference. Header rows are ignored, and only taps on ll_analyze navigate, passing recordId
    // as a string.
    object AnalyzeClickListener: OnItemChildClickListener {

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.data[position] as ErrorQuestionPracticeSection
            val id = view.id
            if(!item.isHeader){
                val item2=item.any as ErrorQuestionPracticeItem
                when(id){
                    ViewIds.ll_analyze->{
                        ARouter.getInstance().build("/exam/PagerExamAnalysisWrongTestActivity")
                                .withString("arouter_key_recordId", item2.recordId.toString())
                                .greenChannel()
                                .navigation()
                    }
                }
            }
        }
    }

    /**
     * 设置adapter
     */
    private fun setupRecyclerView() {
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = adapter
        recycler_view.itemAnimator = DefaultItemAnimator()

        // Child taps reach AnalyzeClickListener only for views registered here.
        adapter.addChildClickViewIds(ViewIds.ll_analyze)
        //item子控件的点击事件
        adapter.setOnItemChildClickListener(AnalyzeClickListener)
    }

    private fun setupRefreshLayout() {
        smart_layout.setEnableOverScrollBounce(true)
        smart_layout.setEnableLoadMore(true)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                isRefresh = false
                loadPractice(searchKey)
            }

            // Refresh drops searchKey, so it shows the unfiltered list, while load-more keeps
            // paging with the last search.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo=1
                isRefresh = true
                searchKey = null
                loadPractice(null)
            }

        })
    }

    override fun onDestroyView() {
        // Detaches the lazily created linearLayoutManager, which outlives the view; without this,
        // attaching it to the RecyclerView of a recreated view throws, because a LayoutManager may
        // belong to only one RecyclerView at a time.
        recycler_view?.layoutManager = null
        super.onDestroyView()
    }
}
