/*
 * Shows one subject's two-level knowledge-point tree as a collapsible checklist and builds a
 * comma-separated string of the checked leaf ids. The subject id is read from the fragment
 * arguments in initView, and loadData asks the presenter for the tree with it. The presenter
 * replies through onKnowledgeTree, which fills knowledgeTree. The expand and check flags on those
 * beans are the only lasting state. Each provider callback (title tap, parent check-all, child
 * check) changes those flags and then calls refreshNodes, which rebuilds every adapter node from
 * the beans.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.knowledge.FirstKnowledgeProvider
import app.mine.adapter.knowledge.KnowledgeTreeAdapter
import app.mine.adapter.knowledge.SecondKnowledgeProvider
import app.mvp.contract2.KnowledgePresenter
import app.mvp.contract2.KnowledgeView
import app.res.color4.LayoutRes
import app.res.color4.ViewIds
import app.ui.base.BasePresenterFragment
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.KnowLedgeChildren
import com.zalvedor.common.bean.KnowLedgeParent
import com.zalvedor.common.bean.konwledgetree.FirstKnowledgeNode
import com.zalvedor.common.bean.konwledgetree.SecondKnowledgeNode
import com.zalvedor.common.widgets.CenterCheckBox
import com.welrirel.mine.mvp.presenter.KnowledgePointsQuestionPresenter
import kotlinx.android.synthetic.main.mine_fragment_knowledge_points_question.*

class KnowledgePointsQuestionFragment : BasePresenterFragment<KnowledgeView, KnowledgePresenter>(),
    KnowledgeView,
    FirstKnowledgeProvider.OnParentCheckAllCallback,
    FirstKnowledgeProvider.OnParentTitleClickListener,
    SecondKnowledgeProvider.OnChildCheckedCallback {
    private val mAdapter by lazy {
        KnowledgeTreeAdapter()
    }
    private val linearLayoutManager by lazy { LinearLayoutManager(mContext) }

    // Its beans' isExpand and isChecked flags survive every rebuild; getCheckedIdsString reads the
    // same beans.
    private val knowledgeTree = mutableListOf<KnowLedgeParent>()
    // Rebuilt on each refresh; the adapter is handed this same list instance.
    private val nodes = mutableListOf<BaseNode>()
    // True only until the first refreshNodes call finishes; it decides whether expansion comes
    // from defaults or from bean.isExpand.
    private var firstLoad = true

    // Stays -1 until initView reads the argument; Bundle.getInt gives 0 if the key is absent.
    private var subjectId = -1
    override fun createPresenter(): KnowledgePresenter {
        return KnowledgePointsQuestionPresenter()
    }

    override fun getLayoutId() = LayoutRes.mine_fragment_knowledge_points_question
    override fun initView(rootView: View) {
        super.initView(rootView)
        arguments!!.getInt("draw_question_type_key")
        subjectId = arguments!!.getInt("extra_key_subject_id")
        initRecyclerView()
    }

    override fun loadData() {
        presenter?.fetchKnowledgeTree(subjectId)
    }

    /**
     * 请求数据成功 加载数据
     */
    override fun onKnowledgeTree(knowledgeTree: List<KnowLedgeParent>) {

        // An empty or null result returns early, so the tree already on screen stays as it was.
        if (knowledgeTree.isNullOrEmpty()) {

            return
        }
        // The list is replaced, but addAll keeps references to the presenter's beans, so flag
        // changes land on those same objects.
        this.knowledgeTree.clear()
        this.knowledgeTree.addAll(knowledgeTree)
        refreshNodes(this.knowledgeTree)
    }

    /**
     * 重新组装数据 可折叠的布局
     */
    private fun refreshNodes(list: List<KnowLedgeParent>) {
        nodes.clear()
        mAdapter.setList(null)
        list.forEachIndexed { index, bean ->
            val secondNodes = mutableListOf<BaseNode>()
            // Starts true and turns false at the first unchecked child, so a parent counts as
            // checked only when every child is; children [checked, unchecked] give an unchecked
            // parent.
            var secondChecked = true
            // A parent with null or empty children gets no node and is not shown at all.
            if (!bean.children.isNullOrEmpty()) {
                bean.children.forEach {
                    val secondNode = SecondKnowledgeNode(null, it)
                    if (!it.isChecked) {
                        secondChecked = false
                    }
                    secondNodes.add(secondNode)
                }

                // On first load only index 0 opens: with three parents, the first is expanded and
                // the other two collapsed. Writing bean.isExpand keeps that on later rebuilds.
                if (firstLoad) {
                    if (index == 0) {
                        val fristNode = FirstKnowledgeNode(secondNodes, bean)
                        bean.isExpand = true
                        bean.isChecked = secondChecked
                        fristNode.isExpanded = bean.isExpand
                        nodes.add(fristNode)
                    } else {
                        val fristNode = FirstKnowledgeNode(secondNodes, bean)
                        bean.isExpand = false
                        bean.isChecked = secondChecked
                        fristNode.isExpanded = bean.isExpand
                        nodes.add(fristNode)
                    }

                } else {
                    // Later rebuilds take expansion from bean.isExpand, as set by
                    // onParentTitleClick.
                    val fristNode = FirstKnowledgeNode(secondNodes, bean)
                    fristNode.isExpanded = bean.isExpand
                    bean.isChecked = secondChecked
                    nodes.add(fristNode)
                }

            }
        }
        mAdapter.setList(nodes)
        mAdapter.notifyDataSetChanged()
        // Cleared only after a rebuild that had data, because an empty response returned before
        // reaching here.
        firstLoad = false
    }

    // Joins the ids of checked children of every parent in tree order: checked ids 3 and 7 give
    // "3,7", and no checked child gives "".
    fun getCheckedIdsString(): String {

        val stringBuilder = StringBuilder()
        val list = mutableListOf<String>()
        list.clear()

        if (knowledgeTree.isNullOrEmpty()) {
            return stringBuilder.toString()
        }

        knowledgeTree.forEachIndexed { index, bean ->
            if (!bean.children.isNullOrEmpty()) {
                bean.children.forEach {
                    if (it.isChecked) {
                        list.add(it.id.toString())
                    }
                }
            }
        }
        if (list.isNotEmpty()) {
            list.forEach { id ->
                run {
                    stringBuilder.append(id)
                    stringBuilder.append(",")
                }
            }
            val idStr = stringBuilder.toString()
            // The list is non-empty here, so at least one trailing comma exists to drop.
            return idStr.substring(0, idStr.length - 1)
        } else {
            return stringBuilder.toString()
        }
    }

    /**
     * 初始化recyclerview
     */
    private fun initRecyclerView() {

        val manager = LinearLayoutManager(mContext)
        recycler_view.run {
            layoutManager = manager
            adapter = mAdapter
        }
        // The !! throws NullPointerException if the adapter exposes a null provider.
        mAdapter.firstProvider!!.setParentTitleClickListener(this)
        mAdapter.firstProvider!!.setParentCheckAllCallback(this)
        mAdapter.secondProvider!!.setOnChildCheckedCallback(this)
    }

    companion object {

        /**
         * @param questionType 抽题类型
         * @param subjectid 科别Id
         */
        fun newInstance(
            questionType: Int,
            subjectid: Int,
        ): KnowledgePointsQuestionFragment {
            // These keys must match the ones initView reads.
            val fragment = KnowledgePointsQuestionFragment()
            fragment.arguments = Bundle().apply {
                putInt("draw_question_type_key", questionType)
                putInt("extra_key_subject_id", subjectid)
            }
            return fragment
        }
    }

    override fun onParentTitleClick(
        adapter: BaseNodeAdapter,
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {

        // The tapped node is matched to its bean by parent id, because the nodes are recreated on
        // every refresh and only the beans persist.
        val firstKnowledgeNode = data as FirstKnowledgeNode
        Logger.d("位置position：->$position==点击位置展开or收缩==>${firstKnowledgeNode.isExpanded}")
        knowledgeTree.forEachIndexed { index, bean ->
            run {
                if (firstKnowledgeNode.parent.id == bean.id) {
                    // Stores the inverse of the node's current state: an expanded node sets
                    // isExpand false and shows collapsed after the rebuild.
                    bean.isExpand = !firstKnowledgeNode.isExpanded
                }
            }
        }
        refreshNodes(knowledgeTree)
    }

    override fun onParentCheckAll(
        adapter: BaseNodeAdapter,
        helper: BaseViewHolder,
        data: BaseNode
    ) {
        val firstKnowledgeNode = data as FirstKnowledgeNode
        // The checkbox's state is read from the view after the click and copied to the parent and
        // to all of its children.
        val first_knowledge_checkBox =
            helper.getView<CenterCheckBox>(ViewIds.cb_first_knowledge)
        knowledgeTree.forEachIndexed { index, parent ->
            run {
                if (firstKnowledgeNode.parent.id == parent.id) {
                    parent.isChecked = first_knowledge_checkBox.isChecked
                    if (!parent.children.isNullOrEmpty()) {
                        parent.children.forEach {
                            it.isChecked = first_knowledge_checkBox.isChecked
                        }
                    }
                }
            }
        }
        // The rebuild recomputes the parent's isChecked from its children, which now all agree
        // with it.
        refreshNodes(knowledgeTree)
    }

    override fun onChildChecked(
        adapter: BaseNodeAdapter,
        helper: BaseViewHolder,
        data: BaseNode
    ) {
        val secondKnowledgeNode = data as SecondKnowledgeNode
        val second_knowledge_checkBox =
            helper.getView<CenterCheckBox>(ViewIds.cb_second_knowledge)
        knowledgeTree.forEachIndexed { index, parent ->
            run {
                if (!parent.children.isNullOrEmpty()) {
                    parent.children.forEach {
                        // Matching is by child id across all parents, so the same id under several
                        // parents is updated everywhere.
                        if (secondKnowledgeNode.children.id == it.id) {
                            it.isChecked = second_knowledge_checkBox.isChecked
                        }
                    }
                }
            }
        }
        // The rebuild recomputes each parent's check, so unchecking one child also unchecks its
        // parent.
        refreshNodes(knowledgeTree)
    }

    override fun showContent() {

    }

    override fun hideLoading() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
