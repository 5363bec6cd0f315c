/*
 * Shows a paged, sortable list of test paper products and rebuilds its list request from three
 * inputs: the filter bean the side drawer posts over EventBus, the sort tab chosen in the top bar,
 * and the page counters. Every request body is JSON built by buildSubmitContent or loadData and
 * handed to the presenter, whose answer comes back through showTestLibProducts. There, pageIndex
 * decides between replacing and appending rows, and isRefresh decides which SmartRefreshLayout
 * animation ends. A row tap first asks the presenter for requestCollect, and the detail page opens
 * only from onCollectResult on success. The fields requestParams, filterType, the three sort
 * orders, pageIndex and isRefresh are shared state that each entry point sets before it builds a
 * request.
 */
package evaluation.testpaperlibrary.ui

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.click.OnLazyClickListener
import app.click.clickWithTrigger
import app.click.getCompactColor
import app.click.getCompactDrawable
import app.ui.base.BasePresenterFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvedor.base.bean.LogOutSuccess
import com.zalvedor.common.bean.GetProductListPostBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.ListProductItem
import com.zalvedor.common.bean.ListProductTestLib
import com.zalvedor.common.event.HasFilterOption
import com.zalvedor.common.event.OpenDrawer
import com.zalvedor.evaluation.testpaperlibrary.mvp.presenter.TestpaperlibraryPresenter
import app.gzip.PhoneCallHelper
import evaluation.testpaperlibrary.R
import app.adapter.TestPaperAdapter as TestPaperLibProductAdapter
import testpaper.detail.contract.TestLibPresenter
import testpaper.detail.contract.TestLibView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under an ARouter path so it can be built by path. The class is both the presenter's
 * view and the click listener for the top sort tabs and the search entry.
 */
@Route(path = "/testpaperlibrary/Testpaperlibrary")
class TestPaperLibraryFragment : BasePresenterFragment<TestLibView, TestLibPresenter>(), TestLibView, OnLazyClickListener {
    override fun hideLoading() {
    }

    override fun createPresenter(): TestLibPresenter {
        return TestpaperlibraryPresenter()
    }

    /**
     * Row tapped last. It is kept because onCollectResult receives only the HTTP result and needs
     * this to know which product to open. It is null until the first tap.
     */
    private var selectedProduct: ListProductItem? = null
    /**
     * Rows on screen. This list is passed to the adapter when the adapter is lazily created. After
     * that the fragment only clears it and appends to it, and each change is followed by an
     * adapter notify call.
     */
    private var products: MutableList<ListProductItem> = ArrayList()

    // Lazy init for adapter and layoutManager
    private val mAdapter: TestPaperLibProductAdapter by lazy {
        // Lazy, so the adapter is built on first use in setupRecyclerView, with the products list
        // already in place.
        TestPaperLibProductAdapter(products)
    }

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }
    /**
     * Page size sent in every request body. pageIndex is 1-based: each new query resets it to 1,
     * and each load-more raises it by one.
     */
    private var pageSize = 10
    private var pageIndex = 1
    /**
     * True for page-1 queries and false for load-more. It only chooses whether finishRefresh or
     * finishLoadMore closes the spinner.
     */
    private var isRefresh = true

    //排序1默认 2价格 3库存 4时间
    private var filterType = 1
    /**
     * Sort directions: -1 means the tab is not active, and 0 or 1 is sent as orderType. When a
     * request is built, only the direction matching filterType is read.
     */
    private var priceSortOrder = -1
    private var stockSortOrder = -1
    private var timeSortOrder = -1

    //侧滑提交的数据
    private var requestParams = GetProductListPostBean()

    /**
     * Copies only the chosen filters of bean into a new post bean and serializes it with Gson.
     * Every field left unset has its name added to jsFilterList, which is the list handed to the
     * JsonKit exclusion strategy. The sort fields come from filterType and its matching sort
     * order, not from bean, and the page block is always filled from pageIndex and pageSize.
     */
    private fun buildSubmitContent(bean: GetProductListPostBean): String {
        val productListPostBean = GetProductListPostBean()
        val jsFilterList: MutableList<String> = ArrayList()
        val pastebean = GsonBuilder()
            .setExclusionStrategies(JsonKit(jsFilterList))
            .create()
        // These five fields are never copied from the bean, so their names are always on the list.
        jsFilterList.add("difficulty")
        jsFilterList.add("priceStart")
        jsFilterList.add("priceEnd")
        jsFilterList.add("productName")
        jsFilterList.add("productTestWay")
        // The six numeric IDs follow one rule: a value above 0 is copied, and anything else adds
        // the name instead. Example: periodId 3 with gradeId 0 copies periodId and lists gradeId.
        if (bean.periodId > 0) {
            productListPostBean.periodId = bean.periodId
        } else {
            jsFilterList.add("periodId")
        }
        if (bean.gradeId > 0) {
            productListPostBean.gradeId = bean.gradeId
        } else {
            jsFilterList.add("gradeId")
        }
        if (bean.subjectId > 0) {
            productListPostBean.subjectId = bean.subjectId
        } else {
            jsFilterList.add("subjectId")
        }
        if (bean.versionId > 0) {
            productListPostBean.versionId = bean.versionId
        } else {
            jsFilterList.add("versionId")
        }
        if (bean.testType > 0) {
            productListPostBean.testType = bean.testType
        } else {
            jsFilterList.add("testType")
        }
        if (bean.testPaperType > 0) {
            productListPostBean.testPaperType = bean.testPaperType
        } else {
            jsFilterList.add("testPaperType")
        }
        // year takes three paths. Null or blank lists year. A string accepted by isNumeric, such
        // as 2021, is copied as is. Any other text is replaced by the fixed label "更早".
        val year = bean.year
        if (year == null || year.isBlank()) {
            jsFilterList.add("year")
        } else if (PhoneCallHelper.PriceFormatter.isNumeric(year)) {
            productListPostBean.year = year
        } else {
            productListPostBean.year = "更早"
        }
        // Example: filterType 2 with priceSortOrder 1 sends orderStr product_price and orderType
        // 1. filterType 1, or a sort order of -1, lists both sort fields instead.
        when (filterType) {
            1 -> {
                jsFilterList.add("orderStr")
                jsFilterList.add("orderType")
            }

            2 -> {
                // Direction 0 or 1 becomes orderType 0 or 1 on the product_price column. The stock
                // and time branches below work the same way on their own columns.
                when (priceSortOrder) {
                    0 -> {
                        productListPostBean.orderStr = "product_price"
                        productListPostBean.orderType = 0
                    }

                    1 -> {
                        productListPostBean.orderStr = "product_price"
                        productListPostBean.orderType = 1
                    }

                    -1 -> {
                        jsFilterList.add("orderStr")
                        jsFilterList.add("orderType")
                    }
                }
            }

            3 -> {
                when (stockSortOrder) {
                    0 -> {
                        productListPostBean.orderStr = "init_buy_num"
                        productListPostBean.orderType = 0
                    }

                    1 -> {
                        productListPostBean.orderStr = "init_buy_num"
                        productListPostBean.orderType = 1
                    }

                    -1 -> {
                        jsFilterList.add("orderStr")
                        jsFilterList.add("orderType")
                    }
                }
            }

            4 -> {
                when (timeSortOrder) {
                    0 -> {
                        productListPostBean.orderStr = "create_time"
                        productListPostBean.orderType = 0
                    }

                    1 -> {
                        productListPostBean.orderStr = "create_time"
                        productListPostBean.orderType = 1
                    }

                    -1 -> {
                        jsFilterList.add("orderStr")
                        jsFilterList.add("orderType")
                    }
                }
            }
        }
        // Page numbers are read from the fields, so callers must set pageIndex and isRefresh
        // before calling.
        val pageBean = GetProductListPostBean.PageBean()
        pageBean.currentPage = pageIndex
        pageBean.pageSize = pageSize
        productListPostBean.page = pageBean
        return pastebean.toJson(productListPostBean)
    }

    /**
     * Success opens the detail of the item stored by the last list tap. On failure the list is
     * fetched again with the saved filters, starting again from page 1.
     */
    override fun onCollectResult(result: HttpResult<Any>) {
        if (result.success) {
            // selectedProduct was stored by the row tap that started this collect request.
            navigateToDetail(selectedProduct)
        } else {
            // Resetting both fields makes showTestLibProducts treat the answer as a fresh first
            // page and end the refresh animation.
            isRefresh = true
            pageIndex = 1
            val content2 = buildSubmitContent(requestParams)
            presenter?.requestTestLibProducts(content2)
        }
    }

    /**
     * Runs once the view exists, because each step finds its views through requireView.
     * updateFilterTabs then draws the default tab, since filterType starts at 1.
     */
    override fun initView(view: View) {
        super.initView(view)
        setupRecyclerView()
        setupListeners()
        updateFilterTabs()
    }

    /**
     * Requests the list with no filter and no sort: every filter and sort field name is listed, so
     * only the page block comes through. It reads pageIndex as it stands and ignores
     * requestParams, so drawer filters are not applied here but stay saved for later refreshes.
     */
    override fun loadData() {
        val jsFilterList: MutableList<String> = ArrayList()
        val pastebean = GsonBuilder()
            .setExclusionStrategies(JsonKit(jsFilterList))
            .create()
        jsFilterList.add("difficulty")
        jsFilterList.add("productName")
        jsFilterList.add("priceStart")
        jsFilterList.add("priceEnd")
        jsFilterList.add("gradeId")
        jsFilterList.add("periodId")
        jsFilterList.add("subjectId")
        jsFilterList.add("versionId")
        jsFilterList.add("testType")
        jsFilterList.add("testPaperType")
        jsFilterList.add("year")
        jsFilterList.add("orderStr")
        jsFilterList.add("orderType")
        jsFilterList.add("productTestWay")
        val productListPostBean = GetProductListPostBean()
        val pageBean = GetProductListPostBean.PageBean()
        pageBean.currentPage = pageIndex
        pageBean.pageSize = pageSize
        productListPostBean.page = pageBean
        val content = pastebean.toJson(productListPostBean)
        // requestData only forwards the body to the presenter, so the answer arrives in
        // showTestLibProducts.
        requestData(content)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.testpaperlibrary_fragment_testpaperlibrary
    }

    /**
     * Receives the drawer's filter bean on the main thread. Storing it in requestParams is what
     * lets later refreshes, load-mores and tab taps repeat the same filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFilterProduct(bean: GetProductListPostBean) {
        isRefresh = true
        pageIndex = 1
        //保存缓存
        requestParams = bean
        val content = buildSubmitContent(bean)
        Log.i("test", "参数-侧滑确定--->>" + content)
        requestData(content)
    }


    /**
     * After a logout, the list is reloaded from page 1 through loadData, which sends no filters.
     * requestParams itself is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logOutSuccess(bean: LogOutSuccess) {
        isRefresh = true
        pageIndex = 1
        loadData()
    }

    /**
     * Ends whichever SmartRefreshLayout animation the last request started, chosen by isRefresh.
     */
    override fun showContent() {
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                .finishRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                .finishLoadMore()
        }
    }

    private fun requestData(content: String) {
        presenter?.requestTestLibProducts(content)
    }

    /**
     * Tabs 02 to 04 each clear the other two sort orders and toggle their own: the first tap goes
     * from -1 to 0, and later taps switch between 0 and 1. Tab 01 only sets filterType, so the
     * sort orders keep their values. Example: price at 1, then default, then price again gives
     * price 0.
     */
    override fun onLazyClick(v: View) {
        val id = v.id
        when {
            id == R.id.rl_01 -> {
                //默认
                filterType = 1
            }

            id == R.id.rl_02 -> {
                // 价格
                stockSortOrder = -1
                timeSortOrder = -1
                when (priceSortOrder) {
                    -1 -> priceSortOrder = 0
                    0 -> priceSortOrder = 1
                    1 -> priceSortOrder = 0
                }
                filterType = 2
            }

            id == R.id.rl_03 -> {
                // 库存
                priceSortOrder = -1
                timeSortOrder = -1
                when (stockSortOrder) {
                    -1 -> stockSortOrder = 0
                    0 -> stockSortOrder = 1
                    1 -> stockSortOrder = 0
                }
                filterType = 3
            }

            id == R.id.rl_04 -> {
                //时间
                priceSortOrder = -1
                stockSortOrder = -1
                when (timeSortOrder) {
                    -1 -> timeSortOrder = 0
                    0 -> timeSortOrder = 1
                    1 -> timeSortOrder = 0
                }
                filterType = 4
            }

            id == R.id.layout_search -> {
                // greenChannel skips ARouter interceptors for this jump to the search page.
                ARouter.getInstance().build("/home/Search")
                    .greenChannel().navigation(context)
            }
        }
        // Every tapped id, the search entry included, reaches this redraw and a new request built
        // from the saved drawer filters, starting again from page 1.
        updateFilterTabs()
        isRefresh = true
        pageIndex = 1
        val content = buildSubmitContent(requestParams)
        Log.i("test", "顶部筛选提交参数$content")
        requestData(content)
    }

    /**
     * Colours the filter label and swaps its icon depending on whether the drawer reports a
     * selected option. Nothing changes while the fragment has no context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setFilterAndText(isHasOption: HasFilterOption) {
        if (isHasOption.selected) {
            context?.let {
                requireView().findViewById<TextView>(R.id.tv_filter)
                    .setTextColor(getCompactColor(it, R.color.app_color))
                requireView().findViewById<ImageView>(R.id.iv_filter)
                    .setImageResource(R.mipmap.ic_filter_blue)
            }
        } else {
            context?.let {
                requireView().findViewById<TextView>(R.id.tv_filter)
                    .setTextColor(getCompactColor(it, R.color.color_text_666))
                requireView().findViewById<ImageView>(R.id.iv_filter)
                    .setImageResource(R.mipmap.ic_filter_black)
            }
        }
    }

    /**
     * Binds the lazy layout manager and adapter. The first access here is what creates the adapter
     * with products.
     */
    private fun setupRecyclerView() {
        val lib_recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_test_paper)
        lib_recyclerView.layoutManager = linearLayoutManager
        lib_recyclerView.adapter = mAdapter
        // Set the item click listener
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val selectedProduct1 =
                adapter.data[position] as ListProductItem
            // The tap only stores the row and calls requestCollect. The detail page opens from
            // onCollectResult once that result succeeds.
            this.selectedProduct = selectedProduct1
            presenter?.requestCollect(selectedProduct1.productId)
        }
    }

    /**
     * Opens the detail page by productId, with where_from_detail set to 2. The !! throws if this
     * is called before any row has been tapped.
     */
    private fun navigateToDetail(selectedProduct: ListProductItem?) {
        selectedProduct!!.isBuy
        val productId = selectedProduct.productId
        ARouter.getInstance()
            .build("/testpaperlibrary/TestPaperDetail")
            .withInt("arouter_key_product_id", productId)
            .withInt("where_from_detail", 2).greenChannel().navigation(context)
    }

    /**
     * The filter bar does not open the drawer itself; it posts OpenDrawer on EventBus. The four
     * tabs and the search entry all share onLazyClick.
     */
    private fun setupListeners() {
        val layout_filter = requireView().findViewById<LinearLayout>(R.id.layout_filter)
        layout_filter.clickWithTrigger {
            EventBus.getDefault().post(OpenDrawer())
        }
        val rl_01 = requireView().findViewById<RelativeLayout>(R.id.rl_01)
        rl_01.setOnClickListener(this)
        val rl_02 = requireView().findViewById<ConstraintLayout>(R.id.rl_02)
        rl_02.setOnClickListener(this)
        val rl_03 = requireView().findViewById<ConstraintLayout>(R.id.rl_03)
        rl_03.setOnClickListener(this)
        val rl_04 = requireView().findViewById<ConstraintLayout>(R.id.rl_04)
        rl_04.setOnClickListener(this)
        val layout_search = requireView().findViewById<LinearLayout>(R.id.layout_search)
        layout_search.setOnClickListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableOverScrollBounce(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(true)
        // Pull to refresh restarts at page 1 with the saved filters. Load more raises pageIndex
        // first so the body asks for the next page, for example going from 1 to 2.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                pageIndex = 1
                val content = buildSubmitContent(requestParams)
                Log.i("test", "参数-刷新提交参数-->>$content")
                presenter?.requestTestLibProducts(content)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                isRefresh = false
                val content = buildSubmitContent(requestParams)
                Log.i("test", "参数-加载更多-->>$content")
                presenter?.requestTestLibProducts(content)
            }
        })
    }

    /**
     * Redraws the four tabs from filterType. The active tab turns app_color and bold, and its
     * underline view becomes visible. The other tabs go back to color_text_333, normal weight and,
     * where they have one, the black arrow.
     */
    private fun updateFilterTabs() {
        val drawable01 = context?.let {
            getCompactDrawable(
                it,
                R.drawable.ic_arrow_black
            )
        }
        val selPriceDrawable = context?.let {
            getCompactDrawable(
                it,
                R.drawable.ic_arrow_up_blue
            )
        }
        val disPriceDrawable = context?.let {
            getCompactDrawable(
                it,
                R.drawable.ic_arrow_down_blue
            )
        }
        // setCompoundDrawables draws each drawable within its own bounds, so each one is given its
        // minimum size here. Without these bounds the arrows would not show.
        drawable01?.setBounds(
            0,
            0,
            drawable01.minimumWidth,
            drawable01.minimumHeight
        )
        selPriceDrawable?.setBounds(
            0,
            0,
            selPriceDrawable.minimumWidth,
            selPriceDrawable.minimumHeight
        )
        disPriceDrawable?.setBounds(
            0,
            0,
            disPriceDrawable.minimumWidth,
            disPriceDrawable.minimumHeight
        )
        when (filterType) {
            1 -> context?.let {
                requireView().findViewById<TextView>(R.id.tv_01).setTextColor(
                    getCompactColor(
                        it,
                        R.color.app_color
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_01)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                requireView().findViewById<TextView>(R.id.tv_02).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_02).setCompoundDrawables(
                    null, null, drawable01, null
                )
                requireView().findViewById<TextView>(R.id.tv_02)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_03).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_03).setCompoundDrawables(
                    null, null, drawable01, null
                )
                requireView().findViewById<TextView>(R.id.tv_03)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_04).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_04)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<View>(R.id.view01).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.view02).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view03).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view04).visibility =
                    View.INVISIBLE
            }

            2 -> context?.let {
                requireView().findViewById<TextView>(R.id.tv_01).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_01)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_02).setTextColor(
                    getCompactColor(
                        it,
                        R.color.app_color
                    )
                )
                // Direction 0 shows the down arrow and 1 shows the up arrow. -1 cannot reach this
                // point, because a price tap always leaves 0 or 1.
                when (priceSortOrder) {
                    0 -> {
                        requireView().findViewById<TextView>(R.id.tv_02)
                            .setCompoundDrawables(
                                null, null, disPriceDrawable,
                                null
                            )
                    }

                    1 -> {
                        requireView().findViewById<TextView>(R.id.tv_02)
                            .setCompoundDrawables(
                                null, null, selPriceDrawable,
                                null
                            )
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_02)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                requireView().findViewById<TextView>(R.id.tv_03).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_03).setCompoundDrawables(
                    null, null, drawable01, null
                )
                requireView().findViewById<TextView>(R.id.tv_03)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_04).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_04)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<View>(R.id.view01).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view02).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.view03).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view04).visibility =
                    View.INVISIBLE
            }

            3 -> context?.let {
                requireView().findViewById<TextView>(R.id.tv_01).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_01)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_02).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_02).setCompoundDrawables(
                    null, null, drawable01, null
                )
                requireView().findViewById<TextView>(R.id.tv_02)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_03).setTextColor(
                    getCompactColor(it, R.color.app_color)
                )
                // Same mapping as the price tab: 0 gives the down arrow and 1 the up arrow.
                when (stockSortOrder) {
                    0 -> {
                        requireView().findViewById<TextView>(R.id.tv_03)
                            .setCompoundDrawables(
                                null, null, disPriceDrawable,
                                null
                            )
                    }

                    1 -> {
                        requireView().findViewById<TextView>(R.id.tv_03)
                            .setCompoundDrawables(
                                null, null, selPriceDrawable,
                                null
                            )
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_03)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                requireView().findViewById<TextView>(R.id.tv_04).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_04)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<View>(R.id.view01).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view02).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view03).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.view04).visibility =
                    View.INVISIBLE
            }

            // The time tab only changes colour, weight and underline. No arrow is set on tv_04 in
            // any case.
            4 -> context?.let {
                requireView().findViewById<TextView>(R.id.tv_01).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_01)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_02).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_02).setCompoundDrawables(
                    null, null, drawable01, null
                )
                requireView().findViewById<TextView>(R.id.tv_02)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_03).setTextColor(
                    getCompactColor(it, R.color.color_text_333)
                )
                requireView().findViewById<TextView>(R.id.tv_03).setCompoundDrawables(
                    null, null, drawable01, null
                )
                requireView().findViewById<TextView>(R.id.tv_03)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                requireView().findViewById<TextView>(R.id.tv_04).setTextColor(
                    getCompactColor(
                        it,
                        R.color.app_color
                    )
                )
                requireView().findViewById<TextView>(R.id.tv_04)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                requireView().findViewById<View>(R.id.view01).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view02).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view03).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.view04).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. Which one happens is decided by
     * pageIndex, not by isRefresh.
     */
    override fun showTestLibProducts(resultlist: HttpResult<ListProductTestLib>) {
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                .finishRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                .finishLoadMore()
        }
        // The list is emptied before success is checked, so a failed page-1 request leaves it
        // empty.
        if (pageIndex == 1) {
            products.clear()
            mAdapter.notifyDataSetChanged()
            // When success is false, nothing is added and the load-more setting is left as it was.
            if (resultlist.success) {
                val newProducts = resultlist.content.rows
                if (!newProducts.isEmpty()) {
                    // Load more is turned off when the server reports a single page and turned on
                    // otherwise.
                    if (resultlist.content.totalPage == 1) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                            .setEnableLoadMore(false)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                            .setEnableLoadMore(true)
                    }
                    products.addAll(newProducts)
                    // After the clear, positionStart is 0. Example: ten new rows give a range
                    // starting at 0 with count 10.
                    val positionStart: Int = this.products.size - newProducts.size
                    mAdapter.notifyItemRangeChanged(positionStart, newProducts.size)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // An empty first page disables load more and shows the no-result layout in
                    // place of rows.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                        .setEnableOverScrollBounce(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_layout)
                        .setEnableLoadMore(false)
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.common_layout_no_result)
                }
            }
        } else {
            // Appends to the rows already shown. Example: 10 rows plus 10 more gives positionStart
            // 10 and count 10. An empty page shows a toast and keeps the list as it is.
            val moreProducts = resultlist.content.rows
            if (moreProducts.isEmpty()) {
                showMessageToast("没有更多数据啦")
            } else {
                products.addAll(moreProducts)
                val positionStart: Int = this.products.size - moreProducts.size
                mAdapter.notifyItemRangeChanged(positionStart, moreProducts.size)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
