/*
 * Shows one subject's wrong-answer questions as a paged, pull-to-refresh list in which the host
 * can show checkboxes, check all, search and delete the checked rows. The QuestionTypeBean from
 * newInstance supplies the subject and question type, and loadQuestions turns them, with pageNo,
 * pageSize and any keyword, into JSON for the presenter. showErrorQuestions replaces the list when
 * pageNo is 1 and appends to it otherwise, so each caller must set pageNo before loading.
 * errorQuestionItems is the list the adapter is built from, and check state is both written to it
 * and read from it.
 */
package app.account.login

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.ErrorQuestionAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.mvp.contract2.ErrorQuestionPresenter3
import app.mvp.contract2.ErrorQuestionView2
import app.res.color4.LayoutRes
import app.res.color4.ViewIds
import app.ui.base.BasePresenterFragment
import com.zalvedor.common.bean.ErrorQuestionItem
import com.zalvedor.common.bean.ErrorQuestionListBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.PostGetMarkListJson
import com.zalvedor.common.bean.QuestionTypeBean
import com.zalvedor.common.event.UpdateErrorList
import com.welrirel.mine.mvp.presenter.ErrorQuestionPresenter
import com.welrirel.mine.mvp.ui.activity.ErrorQuestionActivity
import kotlinx.android.synthetic.main.mine_fragment_error_question.*
import org.greenrobot.eventbus.EventBus

class ErrorQuestionFragment : BasePresenterFragment<ErrorQuestionView2, ErrorQuestionPresenter3>() , ErrorQuestionView2{

    companion object {
        /**
         * Stores the bean under the same key initView reads; a fragment created without this
         * factory has no questionType, and every load then throws on questionType!!.
         */
        fun newInstance(questionType: QuestionTypeBean): ErrorQuestionFragment {
            val fragment = ErrorQuestionFragment()
            val bundle = Bundle()
            bundle.putSerializable("question_type_bean",questionType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var questionType: QuestionTypeBean ?= null
    private var pageSize = 10
    /**
     * A 1-based page index: load-more raises it before requesting, while refresh, search and a
     * successful delete set it back to 1, and that value is what makes showErrorQuestions clear
     * the list.
     */
    private var pageNo = 1
    /**
     * Chooses whether showErrorQuestions finishes the refresh or the load-more animation; only the
     * refresh listener sets it, so search and delete keep whatever value the last gesture left.
     */
    private var isRefresh: Boolean = true
    private var currentKeyword: String? = null

    private val errorQuestionItems:MutableList<ErrorQuestionItem> = ArrayList()
    private val adapter:ErrorQuestionAdapter by lazy {
        ErrorQuestionAdapter(errorQuestionItems)
    }

    override fun initView(view: View) {
        super.initView(view)
        questionType = arguments?.getSerializable("question_type_bean") as QuestionTypeBean?

        setupRecyclerView()
        setupRefreshLayout()
    }

    override fun loadData() {
        loadQuestions("")
    }

    override fun getLayoutId(): Int {
        return LayoutRes.mine_fragment_error_question
    }

    override fun createPresenter(): ErrorQuestionPresenter3 = ErrorQuestionPresenter()

    /**
     * 全选
     */
    fun setAllChecked(checked:Boolean){
        errorQuestionItems.forEach {
            it.isChecked = checked
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Showing the boxes also clears every check, so a new selection starts empty; hiding them
     * leaves isChecked as it was.
     */
    fun setShowCheckBox2(showCheckbox: Boolean){
        if(showCheckbox){
            errorQuestionItems.forEach{
                it.isShowCheckBox = true
                it.isChecked = false
            }
        }else{
            errorQuestionItems.forEach{
                it.isShowCheckBox = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Joins the ids of checked rows with commas, e.g. checked ids 12 and 15 give "12,15"; with
     * nothing checked it shows a toast and sends no request.
     */
    fun deleteSelected(){
        //拼接字符串
        val sb = StringBuilder()
        errorQuestionItems.forEachIndexed { index, item->
            if(item.isChecked){
                if(sb.isNotEmpty()){
                    sb.append(",")
                }
                sb.append(item.questionId)
            }
        }
        val str = sb.toString()
        if(!str.isBlank()){
            Log.i("test","delete-->>${sb}")
            presenter?.deleteErrorQuestion(sb.toString())
        }else{
            showMessageToast("请先勾选")
        }

    }

    /**
     * Only a successful reply reloads page 1 with the keyword cleared and posts UpdateErrorList; a
     * failed reply changes nothing on screen.
     */
    override fun showDeleteResult(result: HttpResult<Any>) {
        if(result.success){
            //刷新页面
            pageNo = 1
            currentKeyword = null
            loadQuestions("")
            //发送UpdateErrorList事件
            EventBus.getDefault().post(UpdateErrorList())
        }
    }

    /**
     * 外部搜索时
     */
    fun searchQuestions(keyword: String?){
        pageNo = 1
        currentKeyword = keyword
        loadQuestions(keyword)
    }

    /**
     * Builds the request body for one page: subjectId always, keyword only when non-blank,
     * questionType only when it isn't 0, plus the current pageNo and pageSize.
     */
    private fun loadQuestions(keyword: String?){
        val skipFields = ArrayList<String>()
        val gsonBuilder = GsonBuilder()
        // skipFields is given to JsonKit before any name is added; the names added below go into
        // this same list instance, not a copy.
        gsonBuilder.setExclusionStrategies(JsonKit(skipFields))
        val gson = gsonBuilder.create()

        val getMarkRecordPostJson = PostGetMarkListJson()
        getMarkRecordPostJson.subjectId = questionType!!.subjectId
        if(keyword.isNullOrBlank()){
            skipFields.add(PostGetMarkListJson::keyword.name)
        }else{
            getMarkRecordPostJson.keyword = keyword
        }
        //questionType为0时不传该字段
        if(questionType!!.questionType==0){
            skipFields.add(PostGetMarkListJson::questionType.name)
        }else{
            getMarkRecordPostJson.questionType = questionType!!.questionType
        }

        getMarkRecordPostJson.pageNo = pageNo
        getMarkRecordPostJson.pageSize = pageSize
        val jsonString = gson.toJson(getMarkRecordPostJson)
        presenter?.loadErrorQuestions(jsonString)

    }

    override fun showErrorQuestions(result: HttpResult<ErrorQuestionListBean>) {

        if(isRefresh){
            smart_layout.finishRefresh()
        }else{
            smart_layout.finishLoadMore()
        }

        // Page 1 empties the list before success is checked, so a failed first page ends with an
        // empty list and no empty view.
        if(pageNo==1){
            errorQuestionItems.clear()
            adapter.notifyDataSetChanged()
            if(result.success){
                (activity as ErrorQuestionActivity).resetLayout()

                val list = result.content.result
                if(list.isNotEmpty()){
                    // A single total page turns load-more off, e.g. 7 results at pageSize 10;
                    // otherwise pulling up asks for page 2.
                    if(result.content.totalPage==1){
                        smart_layout.setEnableLoadMore(false)
                    }else{
                        smart_layout.setEnableLoadMore(true)
                    }
                    errorQuestionItems.addAll(list)
                    // Start of the appended range: with 20 rows already shown and 10 new ones, the
                    // size becomes 30 and oldSize is 20.
                    val oldSize = errorQuestionItems.size-list.size
                    adapter.notifyItemRangeChanged(oldSize,list.size)
                    adapter.notifyDataSetChanged()
                }else{
                    smart_layout.setEnableOverScrollBounce(true)
                    smart_layout.setEnableLoadMore(false)
                    adapter.setList(null)
                    adapter.setEmptyView(LayoutRes.common_layout_no_result)
                }
            }

        }else{
            // A failed later page rolls pageNo back, so the next pull-up asks for the same page
            // again.
            if(!result.success){
                pageNo--
                return
            }
            val list = result.content.result
            if(list.isEmpty()){
                showMessageToast("没有更多数据啦")
            }else{
                errorQuestionItems.addAll(list)
                val oldSize = errorQuestionItems.size-list.size
                adapter.notifyItemRangeChanged(oldSize,list.size)
                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun onLoginRefresh() {
        super.onLoginRefresh()
        loadQuestions("")
    }


    /**
     * Opens the analysis screen for one question through an ARouter path, passing the exam record
     * id as a string; greenChannel skips ARouter interceptors.
     */
    private fun navigateToAnalysis(item: ErrorQuestionItem) {
        ARouter.getInstance().build("/exam/PagerExamAnalysisOncePageActivity")
                .withString("arouter_key_examrecord_id", item.examRecordId.toString())
                .withString("arouter_key_question_id", item.questionId).greenChannel().navigation()
    }

    /**
     * 页面操作
     */
    private fun setupRecyclerView() {
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ErrorQuestionItem
            navigateToAnalysis(item)
        }
        //CheckBox的点击事件
        adapter.addChildClickViewIds(ViewIds.cb_check)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            val item = adapter.data[position] as ErrorQuestionItem
            if(id == ViewIds.cb_check && view is CheckBox){
                //同步勾选状态到数据
                val isChecked = view.isChecked
                // Writes the box's new state back by position into errorQuestionItems, the list
                // that deleteSelected and setAllChecked read, so adapter rows and this list must
                // stay in the same order.
                errorQuestionItems[position].isChecked = isChecked
            }
        }
    }

    private fun setupRefreshLayout() {

        smart_layout.setEnableOverScrollBounce(true)
        smart_layout.setEnableLoadMore(true)

        // Load-more keeps currentKeyword and asks for the next page; refresh keeps the keyword too
        // but restarts at page 1.
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                isRefresh = false
                loadQuestions(currentKeyword)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                isRefresh = true
                loadQuestions(currentKeyword)
            }

        })
    }

    override fun showContent() {
    }

    override fun hideLoading() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
