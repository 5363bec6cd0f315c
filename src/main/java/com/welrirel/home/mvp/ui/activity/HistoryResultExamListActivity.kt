/*
 * Shows a paged, pull-to-refresh list of exam products filtered by a chosen stage, loading each
 * page through the presenter and rendering the reply in showProductTest. The refresh layout's
 * listener and the stage popup change currentPage and isRefresh, then call getRecommend, which
 * serialises the paging and filter state to JSON. Tapping a row stores it in clickProductBean and
 * asks the presenter to submit a record. Only a successful reply in showSubmitResult opens that
 * product's detail page through ARouter, so the stored row must be set before that reply arrives.
 */
package com.welrirel.home.mvp.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.ListProductItem
import com.zalvedor.common.bean.ListProductTestLib
import com.zalvedor.common.bean.Page
import com.zalvedor.common.bean.PostRecommendExamJson
import com.zalvedor.common.bean.StageListItem
import com.zalvedor.common.widgets.CustomPopWindow
import com.welrirel.home.R
import app.product.adapter.ListProductAdapter as RecommendExamListAdapter
import app.adapter.StageAdapter
import app.mvp.contract.ProductTestPresenter
import app.mvp.contract.ProductTestView
import com.welrirel.home.mvp.presenter.HistoryResultExamListPresenter
import app.click.OnLazyClickListener
import kotlinx.android.synthetic.main.activity_history_result_exam_list.*

class HistoryResultExamListActivity :
    BaseMvpActivity<ProductTestView, ProductTestPresenter>(),
    ProductTestView,
    OnLazyClickListener {
    private var pageSize = 10
    // Page 1 replaces the list in showProductTest, and any higher page is appended to it.
    private var currentPage = 1
    // Chooses whether showProductTest stops the refresh spinner or the load-more spinner.
    private var isRefresh = true
    // Stays empty in this class, so getRecommend drops productName from the request.
    private var productName = ""
    private var popWindow: CustomPopWindow? = null
    // Set on a row tap and read when the submit reply arrives. gotoTestPaperDetail uses !! on it,
    // so it must not be null by then.
    private var clickProductBean: ListProductItem? = null
    var stageList = mutableListOf<StageListItem>()
    // This same instance becomes the first entry of stageList in initStageData, so it starts out
    // as the checked stage.
    var mChooseStage = StageListItem("高一上", true, 19)
    private var datas = mutableListOf<ListProductItem>()
    private val linearLayoutManager by lazy { LinearLayoutManager(mContext) }
    // The adapter wraps datas itself, so each change to datas is followed by a notify call.
    private val mAdapter by lazy { RecommendExamListAdapter(datas) }

    // Requests whatever currentPage holds, so the stage popup resets it to 1 before calling this.
    override fun start() {
        getRecommend()
    }

    override fun showSubmitResult(submitRecord: HttpResult<Any>) {
        if (submitRecord.success) {
            gotoTestPaperDetail(clickProductBean)
        }
    }

    // Stops the matching spinner first, so it stops whether the reply succeeded or not.
    override fun showProductTest(productTestLib: HttpResult<ListProductTestLib>) {
        if (isRefresh) {
            smart_layout?.finishRefresh()
        } else {
            smart_layout?.finishLoadMore()
        }
        if (currentPage == 1) {
            datas.clear()
            mAdapter.notifyDataSetChanged()
            if (productTestLib.success) {
                val tempList = productTestLib.content.rows
                if (tempList.isNotEmpty()) {

                    // With one page of results, load-more is turned off. With totalPage 3 it stays
                    // on so pages 2 and 3 can be fetched.
                    if (productTestLib.content.totalPage == 1) {
                        smart_layout.setEnableLoadMore(false)
                    } else {
                        smart_layout.setEnableLoadMore(true)
                    }
                    datas.addAll(tempList)
                    // The index where the new rows begin. With 10 old rows and 10 new ones,
                    // positionStart is 20 - 10 = 10.
                    val positionStart = datas.size - tempList.size
                    mAdapter?.notifyItemRangeChanged(positionStart, tempList.size)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // An empty first page clears the adapter and shows the no-result layout.
                    // Refresh stays available to retry.
                    smart_layout?.setEnableRefresh(true)
                    smart_layout?.setEnableLoadMore(false)
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.common_layout_no_result)
                }
            }
        } else {
            if (!productTestLib.success) {
                // Rolls the page back after a failed load-more, so the next onLoadMore asks for
                // the same page again. For example, 2 goes to 3, the call fails, and the page
                // returns to 2.
                currentPage--
                return
            }
            val tempList = productTestLib.content.rows
            if (tempList.isEmpty()) {
                showDefaultMsg("没有更多数据啦")
            } else {
                datas.addAll(tempList)
                val positionStart = datas.size - tempList.size
                mAdapter.notifyItemRangeChanged(positionStart, tempList.size)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun createPresenter(): ProductTestPresenter = HistoryResultExamListPresenter()

    override fun attachLayoutRes(): Int = R.layout.activity_history_result_exam_list

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        // Dark status-bar text on a white bar, with layout_search_top_bar padded as the title bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.White)
            .titleBar(R.id.layout_search_top_bar).keyboardEnable(true).init()
        // The list and its listeners are set up first. stageList is filled before any tap on
        // tv_choose_grade can open the popup.
        initRecyclerView()
        initListener()
        initStageData()
    }

    // Builds a new popup on each call and drops it below the top bar. Tapping view_bottom or
    // touching outside it closes it.
    private fun chooseStage(stage: StageListItem) {
        val popView = LayoutInflater.from(mContext).inflate(R.layout.pop_layout_choose_stage, null)
        val bottomView = popView?.findViewById<View>(R.id.view_bottom)
        val recyclerView = popView?.findViewById<RecyclerView>(R.id.recycler_view_stage)

        // 创建并显示popWindow
        popWindow = CustomPopWindow.PopupWindowBuilder(this)
            .setView(popView)
            .enableOutsideTouchableDissmiss(true)
            .setAnimationStyle(R.style.dialog_from_top_anim)
            ?.create()
        bottomView?.setOnClickListener { view -> popWindow?.dissmiss() }
        popWindow?.showAsDropDown(layout_search_top_bar, 0, 0)

        val mLayoutManager = LinearLayoutManager(mContext)
        // This loop only sets the check mark on. The click handler below clears every other entry.
        for (item in stageList) {
            if (item.stageId == stage.stageId) {
                item.isChecked = true
            }
        }
        val stageAdapter = StageAdapter(stageList)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.adapter = stageAdapter
        recyclerView?.itemAnimator = DefaultItemAnimator()
        stageAdapter.notifyDataSetChanged()
        stageAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // stageIds 20 to 24 are distinct, and 19 belongs to the current mChooseStage. So
                // after this loop exactly one entry is checked, matching mChooseStage.
                val chooseStage = adapter.data[position] as StageListItem
                mChooseStage = chooseStage
                currentPage = 1
                for (item in stageList) {
                    item.isChecked = item.stageId == chooseStage.stageId
                }
                tv_choose_grade.text = chooseStage.stageName
                start()
                popWindow?.dissmiss()
            }
        })
    }

    override fun useEventBus(): Boolean = true

    private fun getRecommend() {
        // The list is handed to JsonKit as an exclusion strategy. It is filled before toJson runs,
        // which happens only after the productName check.
        val ignoreProperties = mutableListOf<String>()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setExclusionStrategies(JsonKit(ignoreProperties))
        val gson = gsonBuilder.create()
        val postRecommendExamJson = PostRecommendExamJson()
        val page = Page()
        page.currentPage = currentPage
        page.pageSize = pageSize
        postRecommendExamJson.page = page
        postRecommendExamJson.stageId = mChooseStage.stageId
        if (productName.isNullOrEmpty()) {
            ignoreProperties.add("productName")
        } else {
            postRecommendExamJson.productName = productName
        }
        val json = gson.toJson(postRecommendExamJson)
        // The reply comes back through showProductTest.
        presenter?.loadProductTest(json)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    private fun gotoTestPaperDetail(testPaperBean: ListProductItem?) {
        // Throws if no row was stored. It routes with the product id and the source flag 4, and
        // greenChannel skips ARouter interceptors.
        val productId = testPaperBean!!.productId
        ARouter.getInstance().build("/testpaperlibrary/TestPaperDetail")
            .withInt("arouter_key_product_id", productId)
            .withInt("where_from_detail", 4)
            .greenChannel().navigation(this)
    }

    private fun initListener() {
        image_left.setOnClickListener(this)
        tv_choose_grade.setOnClickListener(this)
        ll_exam_search.setOnClickListener(this)
        smart_layout.setEnableRefresh(true)
        smart_layout.setEnableLoadMore(true)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // A refresh always starts over from page 1.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                isRefresh = true
                currentPage = 1
                getRecommend()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. showProductTest lowers it again if that
                // page fails.
                currentPage++
                isRefresh = false
                getRecommend()
            }
        })
    }

    private fun initRecyclerView() {
        recycler_view?.apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
            mAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val listItem = adapter.data[position] as ListProductItem
                    // The row is kept for showSubmitResult. Navigation happens only after
                    // submitRecord reports success.
                    clickProductBean = listItem
                    presenter?.submitRecord(listItem.productId)
                }
            })
        }
    }

    // Rebuilds the six stages with ids 19 to 24. Only the first one, mChooseStage, starts checked.
    private fun initStageData() {
        stageList.clear()
        stageList.add(mChooseStage)
        val highGradeDown = StageListItem("高一下", false, 20)
        val tgirdGradeUp = StageListItem("高二上", false, 21)
        val tgirdGradeDown = StageListItem("高二下", false, 22)
        val fourthGradeUp = StageListItem("高三上", false, 23)
        val fourthGradeDown = StageListItem("高三下", false, 24)
        stageList.add(highGradeDown)
        stageList.add(tgirdGradeUp)
        stageList.add(tgirdGradeDown)
        stageList.add(fourthGradeUp)
        stageList.add(fourthGradeDown)
    }

    // Back closes the screen and the grade label opens the stage popup. The search bar starts
    // SearchActivity with intent_key_goto_search set to 1.
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.image_left -> finish()
            R.id.tv_choose_grade -> chooseStage(mChooseStage)
            R.id.ll_exam_search -> {
                val intent = Intent(mContext, SearchActivity::class.java)
                intent.putExtra("intent_key_goto_search", 1)
                ActivityUtils.startActivity(intent)
            }
        }
    }
}
