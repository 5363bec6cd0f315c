/*
 * Shows the user's paged message list, lets them open, delete or clear messages, and keeps an
 * unread-message count in sync through EventBus. Every load goes through requestMessageList(),
 * which asks the presenter for page currentPage of pageSize items; the presenter answers through
 * onMessagePage, onMessageDeleted or onMessagesCleared. The refresh listener and onMessagePage
 * share currentPage and isRefresh, which decide whether a result replaces or extends the list and
 * which loading animation is finished. A delete, a clear and an UpdateMsgList event all reset to
 * page 1, post UpDateMsgCount and reload.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import app.click.getCompactColor
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.MessageBean
import com.zalvedor.common.bean.MessageItem
import com.zalvedor.common.event.UpDateMsgCount
import com.zalvedor.common.event.UpdateMsgList
import com.zalvedor.common.widgets.RecyclerViewItemDecoration
import com.welrirel.mine.R
import app.mine.adapter.MessageAdapter
import app.mvp.contract2.MessageManagePresenter
import app.mvp.contract2.MessageManageView
import com.welrirel.mine.mvp.presenter.MineMessagePresenter

import kotlinx.android.synthetic.main.mine_activity_mine_message.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mine/MineMessage", extras = 100086)
class MineMessageActivity : BaseMvpActivity<MessageManageView, MessageManagePresenter>(), MessageManageView {

    /**
     * Sent unchanged with every request.
     */
    private var pageSize = 10
    /**
     * One-based page number; onLoadMore raises it before requesting, and a failed later page
     * lowers it back.
     */
    private var currentPage = 1
    /**
     * True after a pull-to-refresh, false after a load-more; onMessagePage reads it to pick
     * finishRefresh or finishLoadMore.
     */
    private var isRefresh: Boolean = true
    /**
     * Backing list handed to the adapter: page 1 clears and refills it, later pages append to it.
     */
    private val mDatas = mutableListOf<MessageItem>()

    /**
     * Set to the tapped row's position before the detail screen opens.
     */
    private var clickListPosition: Int = 0

    //条目分割线
    private val recyclerViewItemDecoration by lazy {
        RecyclerViewItemDecoration(this, 1, 2, getCompactColor(this, R.color.color_divider_line))
    }
    //线性布局管理器
    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    //消息列表适配器
    private val mAdapter: MessageAdapter by lazy {
        MessageAdapter(mDatas)
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White)
            .titleBar(R.id.ntb)
            .keyboardEnable(true)
            .init()
        // The right image starts the clear request; onMessagePage decides whether it is visible.
        ntb.apply {
            setLeftTitle(BaseApplication.context.resources.getString(R.string.mine_message))
            tvLeftColor = getCompactColor(this@MineMessageActivity, R.color.color_text_333)
            tvLeftSize = 17f
            setBackgroundColor(getCompactColor(this@MineMessageActivity, R.color.White))
            setLeftImagSrc(R.mipmap.btn_return_black)
            setOnLeftImageListener { finish() }
            setOnRightImagListener { //清空按钮
                presenter?.clearMessages()
            }
        }
        setupRecyclerView()
        initRefreshLayout()
    }

    /**
     * currentPage starts at 1, so the first request is for page 1.
     */
    override fun start() {
        super.start()
        requestMessageList()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_mine_message
    }

    /**
     * A failed clear leaves the list and page untouched.
     */
    override fun onMessagesCleared(result: HttpResult<Any>) {
        if (result.success) {
            currentPage = 1
            EventBus.getDefault().post(UpDateMsgCount())
            requestMessageList()
        }
    }
    /**
     * Reloads whatever page currentPage points at, without resetting it.
     */
    override fun loginSuccess() {
        requestMessageList()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
    }

    /**
     * The running animation is finished first, even when the request failed, so the spinner always
     * stops.
     */
    override fun onMessagePage(messageListResult: HttpResult<MessageBean>) {
        if (isRefresh) {
            smart_layout.finishRefresh()
        } else {
            smart_layout.finishLoadMore()
        }
        // A failed page-1 result changes nothing but the animation.
        if (currentPage == 1) {
            if (messageListResult.success) {
                mDatas.clear()
                val result = messageListResult.content.result
                if (result.isNotEmpty()) {
                    result.forEach {
                        // The clear button's icon is set if any message on page 1 has isread == 0.
                        // It is hidden below when every message is read.
                        if (it.isread == 0) {
                            ntb.setRightImagSrc(R.mipmap.ic_clear_up)
                        }
                    }
                    // Example: page 1 holding isread values 1 and 0 shows the button; values 1 and
                    // 1 hide it.
                    ntb.setRightImagVisibility(result.any { it.isread == 0 })
                    // One page in total means there is nothing more to load; for example,
                    // totalPage 3 keeps load-more on.
                    if (messageListResult.content.totalPage == 1) {
                        smart_layout.setEnableLoadMore(false)
                    } else {
                        smart_layout.setEnableLoadMore(true)
                    }
                    mDatas.addAll(result)
                    mAdapter.setList(mDatas)
                    mAdapter.notifyDataSetChanged()
                    multipleStatusView?.showContent()
                } else {
                    // An empty first page clears the adapter and shows the no-result layout in
                    // place of rows.
                    ntb.setRightImagVisibility(false)
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.common_layout_no_result)
                }
            }
        } else {
            // Later pages are appended only on success; a failed page is requested again next time.
            if (!messageListResult.success) {
                currentPage--
                return
            }
            val result = messageListResult.content.result
            // An empty later page keeps currentPage advanced, so after an empty page 3 the next
            // load-more asks for page 4.
            if (result.isEmpty()) {
                showDefaultMsg("没有更多数据啦")
            } else {
                mDatas.addAll(result)
                // With 10 rows loaded and 5 new ones, the range starts at 15 - 5 = 10 for 5 items;
                // the full refresh that follows redraws every row anyway.
                mAdapter.notifyItemRangeChanged(mDatas.size - result.size, result.size)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * A failed delete leaves the list as it is.
     */
    override fun onMessageDeleted(result: HttpResult<Any>) {
        if (result.success) {
            currentPage = 1
            EventBus.getDefault().post(UpDateMsgCount())
            requestMessageList()
        }
    }
    override fun createPresenter(): MessageManagePresenter = MineMessagePresenter()

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
    /**
     * 请求数据
     */
    private fun requestMessageList() {
        // With no presenter attached, the safe call sends no request and no callback arrives.
        presenter?.fetchMessagePage(currentPage, pageSize)
    }

    /**
     * 配置刷新加载
     */
    private fun initRefreshLayout() {
        smart_layout.setEnableRefresh(true)
        smart_layout.setEnableLoadMore(true)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                // Pull-to-refresh always restarts from the first page.
                currentPage = 1
                requestMessageList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Page is advanced before the request; a failure is rolled back in onMessagePage.
                currentPage ++
                isRefresh = false
                requestMessageList()
            }
        })
    }
    /**
     * 消息列表更新时刷新未读数量并重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDateMsgStatus(event: UpdateMsgList) {
        EventBus.getDefault().post(UpDateMsgCount())
        currentPage = 1
        requestMessageList()
    }
    /**
     * 配置RecyclerView
     */
    private fun setupRecyclerView() {
        recycler_view.apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }
        // Opens the detail screen, passing the row's userMessageId under the "message_id" key.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as MessageItem
            clickListPosition = position
            val intent = Intent(BaseApplication.context, MessageDetailActivity::class.java)
            intent.putExtra("message_id", item.userMessageId)
            startActivity(intent)
        }
        // Long-press asks for confirmation in a dialog over the top activity; only the OK button
        // sends the delete, whose outcome arrives in onMessageDeleted.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.data[position] as MessageItem
            val dialog2 = MessageDialog.show(ActivityUtils.getTopActivity() as AppCompatActivity, "提示", "确定删除该消息吗？", "确定", "取消")
                .setOnOkButtonClickListener(object : OnDialogButtonClickListener{
                    override fun onClick(
                        baseDialog: BaseDialog?,
                        v: View?
                    ): Boolean {
                        presenter?.deleteMessage(item.userMessageId)
                        return  false
                    }
                })
                .setButtonOrientation(LinearLayout.HORIZONTAL)
            // Returning true consumes the long-press so that the click listener does not fire for
            // it as well.
            return@setOnItemLongClickListener true
        }
    }

}
