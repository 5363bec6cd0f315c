/*
 * Shows a paged, searchable list of marked questions for one subject and lets the user tick and
 * delete them. initView reads the QuestionTypeBean from the arguments and wires the list and the
 * refresh layout, and loadData starts the first fetch. Refresh, load-more, search and delete all
 * change pageNo, isRefresh and currentKeyWord, then call fetchQuestions, which sends a JSON
 * request through the presenter. The presenter's answers come back in showMarQuestion and
 * showSubmitResult, which fill the shared questions list and tell the adapter. The host activity
 * calls setCheckMode, setAllChecked, deleteSelected and search.
 */
package app.account.login

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.MarkQuestionAdapter
import app.mvp.contract2.MarQuestionPresenter
import app.mvp.contract2.MarQuestionView
import app.res.color4.LayoutRes
import app.res.color4.ViewIds
import app.ui.base.BasePresenterFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.GsonBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.MarQuestion
import com.zalvedor.common.bean.MarQuestionBean
import com.zalvedor.common.bean.PostGetMarkListJson
import com.zalvedor.common.bean.QuestionTypeBean
import com.zalvedor.common.event.UpdateMarkList
import com.welrirel.mine.mvp.presenter.MarkQuestionListPresenter
import com.welrirel.mine.mvp.ui.activity.MarkQuestionListActivity
import org.greenrobot.eventbus.EventBus

class MarkSubjectQuestionListFragment :
    BasePresenterFragment<MarQuestionView, MarQuestionPresenter>(), MarQuestionView {
    /**
     * Set only from the arguments in initView; fetchQuestions dereferences it with !!, so the
     * fragment must be created through newInstance.
     */
    private var questionType: QuestionTypeBean? = null
    private var pageSize = 10
    /**
     * One-based page index: refresh and search reset it to 1, load-more raises it, and a failed
     * later page lowers it again.
     */
    private var pageNo = 1
    /**
     * Chooses which indicator showMarQuestion stops: true finishes the refresh, false finishes
     * load-more.
     */
    private var isRefresh = true
    /**
     * The last search term, reused by refresh, load-more and the reload after a delete so paging
     * keeps the same filter.
     */
    private var currentKeyWord: String? = ""
    /**
     * The adapter wraps this same list, so every change here must be followed by a notify call on
     * markQuestionAdapter.
     */
    private val questions: MutableList<MarQuestion> = ArrayList()
    val markQuestionAdapter by lazy { MarkQuestionAdapter(questions) }

    override fun createPresenter(): MarQuestionPresenter = MarkQuestionListPresenter()

    override fun initView(rootView: View) {
        super.initView(rootView)
        questionType = arguments?.getSerializable(QUSETION_TYPE_KEY) as QuestionTypeBean?
        setupRecyclerView()
        setupRefreshLayout()
    }

    override fun loadData() {
        // A blank keyword is left out of the request, so the first page is unfiltered.
        fetchQuestions("")
    }

    override fun getLayoutId() = LayoutRes.mine_fragment_mark_question_list

    override fun hideLoading() {

    }

    override fun showContent() {

    }

    /**
     * 全选
     */
    fun setAllChecked(checked: Boolean) {
        questions.forEach { it.isChecked = checked }
        markQuestionAdapter.notifyDataSetChanged()
    }

    /**
     * 删除
     */
    fun deleteSelected() {
        // Joins the ids of ticked questions with commas, e.g. ticked ids 5 and 9 give "5,9".
        val sbIds = StringBuilder()
        questions.forEachIndexed { index, markQuestion ->
            if (markQuestion.isChecked) {
                if (sbIds.isNotEmpty()) sbIds.append(",")
                sbIds.append(markQuestion.questionId)
            }
        }
        if (sbIds.isNotBlank()) {
            Log.i("test", "delete-->>$sbIds")
            // The list is reloaded in showSubmitResult, not here.
            presenter?.submitMarQuestion(sbIds.toString())
        } else showMessageToast("请先勾选")
    }

    fun fetchQuestions(keyWord: String?) {
        // names of the fields that are left out of the request JSON
        val exclusionFields = ArrayList<String>()
        val jsonKit = JsonKit(exclusionFields)
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setExclusionStrategies(jsonKit)
        val gson = gsonBuilder.create()

        val post = PostGetMarkListJson().apply {
            // Throws if the fragment has no QuestionTypeBean argument.
            subjectId = this@MarkSubjectQuestionListFragment.questionType!!.subjectId
            // Fields named in exclusionFields are added before toJson runs, so a blank keyword is
            // dropped from the JSON rather than sent empty.
            if (keyWord.isNullOrBlank())
                exclusionFields.add("keyword")
            else keyword = keyWord
            // A questionType of 0 is left out of the request; any other value is sent.
            if (this@MarkSubjectQuestionListFragment.questionType!!.questionType == 0)
                exclusionFields.add("questionType")
            else questionType = this@MarkSubjectQuestionListFragment.questionType!!.questionType
            pageNo = this@MarkSubjectQuestionListFragment.pageNo
            pageSize = this@MarkSubjectQuestionListFragment.pageSize
        }
        val request = gson.toJson(post)
        presenter?.loadMarQuestion(request)
    }

    private fun setupRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(ViewIds.smart_layout)
            .run {
                setEnableOverScrollBounce(true)
                setEnableLoadMore(true)
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        // Load-more asks for the next page, e.g. pageNo 1 becomes 2.
                        isRefresh = false
                        pageNo++
                        fetchQuestions(currentKeyWord)
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        isRefresh = true
                        pageNo = 1
                        fetchQuestions(currentKeyWord)
                    }
                })
            }
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = markQuestionAdapter.apply {
            setOnItemClickListener(QuestionDetailNavigator)
            addChildClickViewIds(ViewIds.cb_check)
            // The checkbox writes its state straight into the model and sends no notify, because
            // the view already shows the new state.
            setOnItemChildClickListener { _, view, position ->
                if (view is CheckBox) {
                    val bool = view.isChecked()
                    questions[position].isChecked = bool
                }
            }
        }
        recyclerView.adapter = adapter
    }

    fun setCheckMode(isCheckMode: Boolean) {
        // Entering check mode clears all ticks; leaving it only hides the boxes and keeps
        // isChecked values.
        if (isCheckMode) {
            questions.forEach {
                it.isShowCheckBox = true
                it.isChecked = false
            }
        } else questions.forEach {
            it.isShowCheckBox = false
        }
        markQuestionAdapter.notifyDataSetChanged()
    }

    fun search(keyWord: String?) {
        // A null keyword is ignored, but an empty string is stored and starts a fresh unfiltered
        // search from page 1.
        if (keyWord != null) {
            currentKeyWord = keyWord
            isRefresh = true
            pageNo = 1
            fetchQuestions(keyWord)
        }
    }

    override fun showMarQuestion(markQuestionBeanResult: HttpResult<MarQuestionBean>) {
        val smartLayout = requireView().findViewById<SmartRefreshLayout>(ViewIds.smart_layout)
        if (isRefresh) smartLayout.finishRefresh()
        else smartLayout.finishLoadMore()
        // Page 1 replaces the whole list; other pages append to it.
        if (pageNo == 1) {
            questions.clear()
            markQuestionAdapter.notifyDataSetChanged()
            if (markQuestionBeanResult.success) {
                (activity as MarkQuestionListActivity).resetLayout()
                val result = markQuestionBeanResult.content.result
                if (result.isNotEmpty()) {
                    // Load-more stays enabled unless the server reports one page in total, e.g.
                    // totalPage 1 disables it.
                    smartLayout.setEnableLoadMore(markQuestionBeanResult.content.totalPage != 1)
                    questions.addAll(result)
                    // Index of the first new row, e.g. 10 old rows plus 10 new gives 20 - 10 = 10,
                    // so rows 10 to 19 change.
                    val curSize = questions.size - result.size
                    markQuestionAdapter.notifyItemRangeChanged(curSize, result.size)
                    markQuestionAdapter.notifyDataSetChanged()
                } else {
                    smartLayout.setEnableOverScrollBounce(true)
                    smartLayout.setEnableLoadMore(false)
                    // With no results the adapter is emptied and shows the no-result layout
                    // instead.
                    markQuestionAdapter.setList(null)
                    markQuestionAdapter.setEmptyView(LayoutRes.common_layout_no_result)
                }
            }
        } else {
            // A failed later page rolls pageNo back, e.g. 3 returns to 2, so the next load-more
            // asks for page 3 again.
            if (!markQuestionBeanResult.success) {
                pageNo--
                return
            }
            val result2 = markQuestionBeanResult.content.result
            if (result2.isEmpty()) showMessageToast("没有更多数据啦")
            else {
                questions.addAll(result2)
                val curSize = questions.size - result2.size
                markQuestionAdapter.notifyItemRangeChanged(curSize, result2.size)
                markQuestionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * After a successful delete the list reloads from page 1 with the current keyword, and
     * UpdateMarkList is posted on the default EventBus.
     */
    override fun showSubmitResult(httpResult: HttpResult<Any>) {
        if (httpResult.success) {
            isRefresh = true
            pageNo = 1
            fetchQuestions(currentKeyWord)
            EventBus.getDefault().post(UpdateMarkList())
        }
    }

    object QuestionDetailNavigator : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Reads from the adapter's own data, which for this fragment is the questions list.
            val markQuestion = adapter.data[position] as MarQuestion
            ARouter.getInstance().build("/exam/PagerExamMarkQuestionDetailsActivity")
                .withString("arouter_key_question_id", markQuestion.questionId)
                .withInt("arouter_key_test_paper_id", markQuestion.testPaperId)
                .greenChannel().navigation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val QUSETION_TYPE_KEY = "question_type_bean"

        /**
         * Stores the bean under QUSETION_TYPE_KEY, which initView reads back.
         */
        fun newInstance(questionType: QuestionTypeBean): MarkSubjectQuestionListFragment {
            return MarkSubjectQuestionListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(QUSETION_TYPE_KEY, questionType)
                }
            }
        }
    }
}
