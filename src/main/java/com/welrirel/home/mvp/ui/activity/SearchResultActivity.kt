/*
 * Shows product search results for a keyword passed in the intent. initView reads the intent
 * extras and sets up the list. start then calls searchProduct, which builds a Gson JSON body for
 * one of two presenter requests. Which request is used depends on whereFrom. Both result callbacks
 * funnel into setResultData, which fills the shared mDatas list that the adapter displays.
 * Clicking an item stores it in mClickProductBean and submits a record. A successful submit result
 * then opens that stored item's detail page.
 */
package com.welrirel.home.mvp.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.OnLazyClickListener
import app.click.getCompactColor
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.GetProductListPostBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.ListProductItem
import com.zalvedor.common.bean.ListProductTestLib
import com.zalvedor.common.bean.Page
import com.zalvedor.common.bean.PostRecommendExamJson
import com.welrirel.home.R
import app.product.adapter.ListProductAdapter as SearchProductAdapter
import app.mvp.contract.SubjectPresenter
import app.mvp.contract.SubjectView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welrirel.home.mvp.presenter.SearchResultPresenter

class SearchResultActivity : BaseMvpActivity<SubjectView, SubjectPresenter>(), SubjectView, OnLazyClickListener {
    //来自列表还是来自找试卷
    private var whereFrom = 0
    /**
     * Holds the last clicked item so showSubmitResult can open it once the record call returns; it
     * stays null until a click, and gotoTestPaperDetail dereferences it with !!.
     */
    private var mClickProductBean: ListProductItem? = null
    /**
     * This same list instance backs the adapter, so clear and addAll on it change what is shown,
     * and each change must be followed by an adapter notify call.
     */
    private var mDatas: MutableList<ListProductItem> = ArrayList()
    private val mAdapter by lazy { SearchProductAdapter(mDatas) }
    private val linearLayoutManager by lazy { LinearLayoutManager(mContext) }

    /**
     * pageSize and currentPage are copied into the page object of every request body.
     */
    private var pageSize = 10
    /**
     * setResultData treats page 1 as a fresh load that replaces the list, and any other page as an
     * append.
     */
    private var currentPage = 1
    /**
     * Selects whether setResultData ends the refresh layout with finishRefresh or finishLoadMore.
     */
    private var isRefresh = true
    private var searchKey = ""

    override fun initView() {
        super.initView()
        // Dark status bar text on white, with the title bar R.id.ntb placed below the status bar
        // and keyboard adjustment enabled.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.White).titleBar(R.id.ntb).keyboardEnable(true).init()

        val normalTitleBar: NormalTitleBar = findViewById(R.id.ntb)
        normalTitleBar.setLeftTitle(BaseApplication.instance.resources.getString(R.string.search_result))
        normalTitleBar.setTvLeftColor(getCompactColor(this, R.color.color_text_333))
        normalTitleBar.setTvLeftSize(17f)
        normalTitleBar.setBackgroundColor(getCompactColor(this, R.color.White))
        normalTitleBar.setLeftImagSrc(R.mipmap.btn_return_black)
        //返回按钮的点击事件
        normalTitleBar.setOnLeftImageListener(View.OnClickListener { finish() })

        // Read before initRecyclerView so start has them; a missing goto extra leaves whereFrom at
        // 0, which picks the product-list search.
        intent?.let {
            searchKey = intent.getStringExtra("intent_key_search_words")
            whereFrom = intent.getIntExtra("intent_key_goto_search", 0)
        }
        initRecyclerView()
        initListener()

    }

    override fun start() {
        //请求网络
        searchProduct(searchKey)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.home_activity_search_result
    }

    override fun createPresenter(): SubjectPresenter {
        return SearchResultPresenter()
    }

    override fun initData() {
    }

    private fun initListener() {
    }

    override fun showLoading() {

    }

    /**
     * Only a successful record submit navigates; a failure leaves the user on the list.
     */
    override fun showSubmitResult(result: HttpResult<Any>) {
        if (result.success) {
            gotoTestPaperDetail(mClickProductBean)
        }
    }

    /**
     * Builds the recommend request: stageId is always in the field list, and productName joins it
     * when the name is null or empty, so for "" the list is [stageId, productName].
     */
    private fun getRecommend(productName: String?) {
        val fields: MutableList<String> = ArrayList()
        val fOut = JsonKit(fields)
        val gBuilder = GsonBuilder()
        gBuilder.setExclusionStrategies(fOut)
        val gson = gBuilder.create()
        val body = PostRecommendExamJson()
        val page = Page()
        page.setCurrentPage(currentPage)
        page.setPageSize(pageSize)
        body.setPage(page)
        fields.add("stageId")
        // Uses length, so a name of only spaces is set on the body here, while searchProduct lists
        // such a name for isBlank.
        if (productName == null || productName.length == 0) {
            fields.add("productName")
        } else {
            body.setProductName(productName)
        }
        val jsonData =gson.toJson(body)
        presenter?.loadProductTest(jsonData)
    }

    /**
     * Opens the detail route with the product id and where_from_detail 4; a null productBean
     * throws at the !! dereference.
     */
    private fun gotoTestPaperDetail(productBean: ListProductItem?) {
        val isBuy = productBean!!.isBuy
        val productId = productBean.productId
        val build = ARouter.getInstance().build("/testpaperlibrary/TestPaperDetail").withInt("arouter_key_product_id", productId)
                .withInt("where_from_detail", 4)
        build.greenChannel().navigation(mContext)
    }

    /**
     * 初始化recycler_view相关内容
     */
    private fun initRecyclerView() {
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mAdapter
        //设置item的内部点击事件
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The item is taken from the adapter's own data at the clicked position and cast
                // to ListProductItem.
                val product = adapter.data[position] as ListProductItem
                mClickProductBean = product
                //记录点击行为页面
                presenter?.submitRecord(product.productId)
            }
        })
    }

    private fun search(postParams: String) {
        this.presenter?.searchProduct(postParams)
    }

    /**
     * whereFrom 0 sends the product-list search; any other value sends the recommend request
     * instead.
     */
    private fun searchProduct(productName: String?) {
        //找试卷调用
        if (whereFrom == 0) {
            val fields: MutableList<String> = ArrayList()
            val fOut = JsonKit(fields)
            val gBuilder = GsonBuilder()
            gBuilder.setExclusionStrategies(fOut)
            val gson = gBuilder.create()
            val body1 = GetProductListPostBean()
            // Only productName and page are ever set on body1; every other named field is added to
            // the fields list.
            fields.add("difficulty")
            if (productName == null || productName.isBlank()) {
                fields.add("productName")
            } else {
                body1.setProductName(productName)
            }

            //范围值
            fields.add("priceStart")
            //范围值
            fields.add("priceEnd")
            fields.add("gradeId")
            fields.add("subjectId")
            fields.add("versionId")
            fields.add("testType")
            fields.add("testPaperType")
            fields.add("year")
            fields.add("orderStr")
            fields.add("orderType")
            val page1 = GetProductListPostBean.PageBean()
            page1.setCurrentPage(currentPage)
            page1.setPageSize(pageSize)
            body1.setPage(page1)
            val jsonData = gson.toJson(body1)
            search(jsonData)
            //其它界面跳转过来的试题
        } else {
            getRecommend(productName)
        }
    }

    override fun onLazyClick(v: View) {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun hideLoading() {
    }

    override fun showSearchResult(resultlist: HttpResult<ListProductTestLib>) {
        setResultData(resultlist)
    }

    override fun showProductTest(resultlist: HttpResult<ListProductTestLib>) {
        setResultData(resultlist)
    }

    /**
     * First ends whichever refresh layout indicator isRefresh selects, then updates the list for
     * the current page.
     */
    private fun setResultData(resultlist: HttpResult<ListProductTestLib>) {
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
        }
        // mDatas is cleared before success is checked, so a failed first page leaves the backing
        // list empty.
        if (currentPage == 1) {
            mDatas.clear()
            if (resultlist.success) {
                val rows = resultlist.content.rows
                if (!rows.isEmpty()) {
                    // A single total page turns off load-more, since there is nothing further to
                    // fetch.
                    if (resultlist.content.totalPage == 1) {
                        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(false)
                    }
                    mDatas.addAll(rows)
                    // i is the index of the first new row; with 10 rows already present and 10
                    // added, i is 10 and rows 10 to 19 are notified before the full refresh.
                    val i = mDatas.size - rows.size
                    mAdapter.notifyItemRangeChanged(i, rows.size)
                    mAdapter.notifyDataSetChanged()
                } else {
                    //显示无数据
                    findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableRefresh(true)
                    //显示无数据
                    findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(false)
                    // Clears the adapter and shows the no-result layout in its place.
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.common_layout_no_result)

                }
            }
        } else {
            // Later pages read content.rows without checking success; an empty page only shows the
            // "no more data" message.
            val rows = resultlist.content.rows
            if (rows.isEmpty()) {
                showDefaultMsg("没有更多数据啦")
            } else {
                mDatas.addAll(rows)
                val i = mDatas.size - rows.size
                mAdapter.notifyItemRangeChanged(i, rows.size)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
