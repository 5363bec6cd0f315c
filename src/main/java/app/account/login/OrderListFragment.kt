/*
 * Shows one tab's orders as a paged list, with pull-to-refresh, load-more, order cancelling and
 * opening an order's detail screen. The tab comes in through the fragment arguments and must be
 * read in initView before any request, because loadOrders turns its index into the orderStatus
 * filter. Refresh, load-more, cancel results, login refreshes and payment events all build a page
 * map and go through loadOrders to the presenter. The presenter answers through showOrderList or
 * showResult. pageNum, isRefresh and orderList are shared state that these paths set before a
 * request and read when the reply arrives.
 */
package app.account.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.click.getCompactColor
import app.mvp.contract2.OrderListPresenter
import app.mvp.contract2.OrderListView
import app.mine.adapter.OrderAdapter
import app.ui.base.BasePresenterFragment
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.MessageDialog
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.common.bean.CommonTabBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.OrderListBean
import com.zalvedor.common.bean.OrderListItem
import com.zalvedor.common.event.PayOccupationalOrientationTestSuccess
import com.zalvedor.common.event.PayReportSuccess
import com.zalvedor.common.event.PaySuccess
import com.welrirel.mine.mvp.presenter.MineOrderPresenter
import com.welrirel.mine.mvp.ui.activity.OrderDetailActivity
import com.welrirel.mine.mvp.ui.activity.ReportOrderDetailActivity
import kotlinx.android.synthetic.main.mine_fragment_mine_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : BasePresenterFragment<OrderListView, OrderListPresenter>(), OrderListView {

    /**
     * Filled only from the arguments in initView; loadOrders dereferences it with !!, so no
     * request may be made before initView runs.
     */
    private var currentTab: CommonTabBean? = null
    /**
     * Sent as pageSize on every request, so each page holds at most 10 orders.
     */
    private var pageSize: Int = 10
    /**
     * One-based page counter; page 1 means "replace the list", any higher value means "append".
     */
    private var pageNum: Int = 1
    /**
     * Set by the gesture that started a request so that showOrderList stops the matching
     * indicator, refresh or load-more.
     */
    private var isRefresh: Boolean = true
    private val orderList: MutableList<OrderListItem> = mutableListOf()
    private val linearLayoutManagerDelegate = lazy { LinearLayoutManager(activity) }
    private val adapterDelegate = lazy { OrderAdapter(orderList) }

    /**
     * Row taps themselves do nothing; only the child buttons registered in initRecyclerView act.
     */
    private object NoopItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = Unit
    }

    companion object {
        /**
         * The tab is stored under "order_current_tab", the same key initView reads back.
         */
        fun newInstance(mCurrentTabBean: CommonTabBean): OrderListFragment {
            return OrderListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("order_current_tab", mCurrentTabBean)
                }
            }
        }
    }

    override fun createPresenter(): OrderListPresenter {
        return MineOrderPresenter()
    }

    //请求订单状态列表
    private fun loadOrders(map: MutableMap<String, Any>) {
        // Tab index 1, 2 and 3 map to orderStatus 0, 1 and 2 (e.g. index 2 sends 1); any other
        // index leaves orderStatus out of the map.
        when (currentTab!!.index) { //当前的tab 对应到接口里的orderStatus
            1 -> map["orderStatus"] = 0
            2 -> map["orderStatus"] = 1
            3 -> map["orderStatus"] = 2
        }
        presenter?.fetchOrderList(map)
    }

    //显示订单列表
    override fun showOrderList(orderListResult: HttpResult<OrderListBean>) {
        // Stops whichever indicator the current request started, before the result is checked, so
        // it also stops on failure.
        if (isRefresh) {
            smart_layout.finishRefresh()
        } else {
            smart_layout.finishLoadMore()
        }

        // On page 1 the old rows are cleared first; if the request failed, the list stays empty
        // and no empty view is set.
        if (pageNum == 1) {
            orderList.clear()
            getAdapter().notifyDataSetChanged()
            if (orderListResult.success) {
                val currentPageData = orderListResult.content.result
                if (currentPageData.isNotEmpty()) {
                    // A single-page result turns off load-more until the next pull-to-refresh
                    // turns it back on.
                    if (orderListResult.content.totalPage == 1) { //只有一页没有更多数据
                        smart_layout.setEnableLoadMore(false)
                    }
                    orderList.addAll(currentPageData)
                    // The new range starts at the old size; e.g. 10 rows plus a page of 10 gives
                    // start 10, count 10.
                    getAdapter().notifyItemRangeChanged(orderList.size - currentPageData.size, currentPageData.size)
                    getAdapter().notifyDataSetChanged()
                } else {
                    // An empty first page shows the no-result layout and turns off load-more.
                    smart_layout.setEnableOverScrollBounce(true)
                    smart_layout.setEnableLoadMore(false)
                    getAdapter().setList(null)
                    getAdapter().setEmptyView(R.layout.common_layout_no_result)
                }
            }
        } else {
            // onLoadMore already advanced pageNum, so a failed page is stepped back and the same
            // page is requested next time.
            if (!orderListResult.success) {
                pageNum--
                return
            }
            val currentPageData = orderListResult.content.result
            // An empty later page only shows a toast; pageNum keeps the advanced value and
            // load-more stays on.
            if (currentPageData.isEmpty()) {
                showMessageToast("没有更多数据啦")
            } else {
                orderList.addAll(currentPageData)
                getAdapter().notifyItemRangeChanged(orderList.size - currentPageData.size, currentPageData.size)
                getAdapter().notifyDataSetChanged()
            }
        }
    }

    //初始化刷新组件
    private fun initRefreshLayout() {
        smart_layout.setEnableOverScrollBounce(true)
        smart_layout.setEnableLoadMore(true)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                // Turns load-more back on, since an earlier single-page or empty result may have
                // turned it off.
                smart_layout.setEnableLoadMore(true)
                pageNum = 1
                val map = mutableMapOf<String, Any>()
                map["pageNum"] = 1
                map["pageSize"] = pageSize
                loadOrders(map)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request; showOrderList steps it back if the request fails.
                pageNum++
                isRefresh = false
                val map = mutableMapOf<String, Any>()
                map["pageNum"] = pageNum
                map["pageSize"] = pageSize
                loadOrders(map)
            }
        })
    }

    //初始化订单列表
    private fun initRecyclerView() {
        recycler_view.layoutManager = getLinearLayoutManager()
        recycler_view.adapter = getAdapter()
        getAdapter().setOnItemClickListener(NoopItemClickListener)
        // Only these three buttons reach the child click listener below.
        getAdapter().addChildClickViewIds(R.id.btn_cancel_order, R.id.btn_pay_now, R.id.btn_order_detail)
        getAdapter().setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The row is read from the adapter's data at the clicked position.
                val orderListItem = adapter.data[position] as OrderListItem
                when (view.id) {
                    R.id.btn_cancel_order -> {
                        // The dialog is built on whatever activity is on top, which must be an
                        // AppCompatActivity or the cast throws.
                        val currentActivity = ActivityUtils.getTopActivity()
                        val btnApprovedTextInfo = TextInfo()
                        val btnCanceledInfo = TextInfo()
                        // If mContext is null the buttons keep the dialog library's default
                        // colours.
                        mContext?.apply {
                            btnApprovedTextInfo.fontColor = this.getCompactColor(R.color.color_text_333)
                            btnCanceledInfo.fontColor = this.getCompactColor(R.color.app_color)
                        }
                        MessageDialog.show(currentActivity as AppCompatActivity, "提示", "确定取消该订单吗？", "确定", "取消")
                            .setButtonTextInfo(btnApprovedTextInfo)
                            .setButtonPositiveTextInfo(btnCanceledInfo)
                            .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                    // Only the OK button cancels, by order id; the presenter's
                                    // reply comes back in showResult.
                                    presenter?.cancelOrder(orderListItem.orderId)
                                    return false
                                }
                            }).setButtonOrientation(LinearLayout.HORIZONTAL)
                    }
                    R.id.btn_pay_now, R.id.btn_order_detail -> {
                        //按订单类型打开对应的订单详情页
                        when (orderListItem.orderType) {
                            // Types 0 and 1 open the order detail with type 1, and type 5 opens it
                            // with type 2.
                            0, 1, 5 -> {
                                val intent = Intent(BaseApplication.context, OrderDetailActivity::class.java)
                                intent.putExtra("order_no", orderListItem.orderNo)
                                if (orderListItem.orderType == 0 || orderListItem.orderType == 1) {
                                    intent.putExtra("intent_key_order_type", 1)
                                } else {
                                    intent.putExtra("intent_key_order_type", 2)
                                }
                                startActivity(intent)
                            }
                            // Report types map as 3 or 4 to 1, 7 to 3, 8 to 5 and 6 to 2; any type
                            // not listed here, e.g. 2, opens nothing.
                            3, 4, 6, 7, 8 -> {
                                val intent = Intent(BaseApplication.context, ReportOrderDetailActivity::class.java) //报告类型
                                intent.putExtra("order_no", orderListItem.orderNo)
                                when (orderListItem.orderType) {
                                    3, 4 -> {
                                        intent.putExtra("intent_key_order_type", 1)
                                    }
                                    7 -> {
                                        intent.putExtra("intent_key_order_type", 3)
                                    }
                                    8 -> {
                                        intent.putExtra("intent_key_order_type", 5)
                                    }
                                    else -> {
                                        intent.putExtra("intent_key_order_type", 2)
                                    }
                                }
                                startActivity(intent)

                            }
                        }
                    }

                }
            }
        })
    }

    //初始化
    override fun initView(view: View) {
        super.initView(view)
        // Must run before initRecyclerView and initRefreshLayout start any request, since
        // loadOrders needs the tab.
        currentTab = arguments?.getSerializable("order_current_tab") as CommonTabBean?
        initRecyclerView()
        initRefreshLayout()
    }

    override fun loadData() {
        // Unlike loadDefaultData, this leaves pageNum and the current rows as they are.
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = 1 //第一页
        map["pageSize"] = pageSize //页面大小
        loadOrders(map)
    }

    override fun hideLoading() {
    }

    override fun showContent() {
    }

    override fun getLayoutId() = R.layout.mine_fragment_mine_order

    override fun onDestroyView() {
        // The layout manager is kept in a lazy field and reused when the view is rebuilt, and
        // RecyclerView rejects a layout manager still attached to another view, so it is detached
        // here first.
        recycler_view?.layoutManager = null
        super.onDestroyView()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
    }

    //取消订单
    override fun showResult(cancelOrderResult: HttpResult<Any>) {
        if (cancelOrderResult.success) {
            showMessageToast(cancelOrderResult.msg)
            // A successful cancel reloads from page 1 so the changed order shows its new state; on
            // failure nothing is reloaded.
            loadDefaultData()
        }
    }

    //默认请求第一页
    private fun loadDefaultData() {
        // Resets to page 1 and empties the rows before asking, so the reply replaces the list.
        pageNum = 1
        orderList.clear()
        getAdapter().notifyDataSetChanged()
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = 1 //第一页
        map["pageSize"] = pageSize //页面大小
        loadOrders(map)
    }

    //只是支付成功的广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderList(event: PaySuccess) {
        // All three payment events do the same full reload from page 1, on the main thread.
        refreshList()
    }

    override fun onLoginRefresh() {
        super.onLoginRefresh()
        // After the base class handles the login change, the list is reloaded from page 1.
        loadDefaultData()
    }


    //支付报告的成功广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderList(event: PayReportSuccess) {
        refreshList()
    }

    //支付职业取向的成功广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderList(event: PayOccupationalOrientationTestSuccess) {
        refreshList()
    }

    private fun refreshList() {
        // The safe call skips the indicator work when an event arrives while the view is gone; the
        // reload below still runs.
        smart_layout?.apply {
            // Stops any indicator still running from the last gesture, then turns load-more and
            // bounce back on for the new first page.
            if (isRefresh) {
                smart_layout.finishRefresh()
            } else {
                smart_layout.finishLoadMore()
            }
            smart_layout.setEnableOverScrollBounce(true)
            smart_layout.setEnableLoadMore(true)
        }
        // isRefresh is left as it was, so showOrderList stops the same kind of indicator when this
        // reply arrives.
        pageNum = 1
        orderList.clear()
        getAdapter().notifyDataSetChanged()
        val map = mutableMapOf<String, Any>()
        map["pageNum"] = 1 //第一页
        map["pageSize"] = pageSize //页面大小
        loadOrders(map)
    }

    private fun getLinearLayoutManager(): LinearLayoutManager {
        // Built on first use, then the same instance is reused for the fragment's life.
        return linearLayoutManagerDelegate.value
    }

    private fun getAdapter(): OrderAdapter {
        // Built once around orderList, so the methods here change that list and then notify this
        // adapter.
        return adapterDelegate.value
    }

}
