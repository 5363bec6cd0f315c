/*
 * Shows the user's collection list as a paged, searchable RecyclerView with a manage mode for
 * selecting and deleting several items at once. Start, pull-to-refresh, load-more, search, clear,
 * delete and an EventBus event all go through getCollectionList, which builds a JSON body holding
 * a Page and an optional productName and passes it to the presenter. The presenter answers through
 * onMyCollection, onCollectionCancelled and onCollectionAdded. These methods share currentPage,
 * isRefresh, searchKeyWords and mDatas, so the paging fields must be set before each request is
 * sent.
 */
package com.welrirel.mine.mvp.ui.activity

import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.bean.CollectionItem
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.MyCollectionBean
import com.zalvedor.common.bean.Page
import com.zalvedor.common.bean.PostCollectionJson
import com.zalvedor.common.event.UpdateCollectionList
import com.welrirel.mine.R
import app.mine.adapter.CollectionAdapter as MineCollectionListAdapter
import app.mvp.contract2.MyCollectionPresenter
import app.mvp.contract2.MyCollectionView
import com.welrirel.mine.mvp.presenter.MineCollectionPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own presenter view, lazy click handler, IME action listener and clear-button
 * callback for the search field, so every user action and network result comes back to methods of
 * this one class.
 */
@Suppress("UNCHECKED_CAST", "PrivatePropertyName", "LocalVariableName", "RedundantModalityModifier", "RemoveRedundantNullCheck")
@Route(path = "/mine/MineCollectionList", extras = 100086)
class MineCollectionActivity : BaseMvpActivity<MyCollectionView, MyCollectionPresenter>(), MyCollectionView,
    OnLazyClickListener,
    TextView.OnEditorActionListener, EditTextShowPsdAndClear.OnClearCallBack {

    /**
     * Item whose addCollection request is in flight; onCollectionAdded reads it to open the detail
     * screen, so it must be set before that call.
     */
    private var mClickProductBean: CollectionItem? = null
    private var etSearchContent: EditTextShowPsdAndClear? = null
    private var pageSize = 10
    /**
     * 1-based page to request. Load-more increments it before sending, and a failed later page
     * decrements it again.
     */
    private var currentPage = 1
    /**
     * Decides whether onMyCollection stops the refresh indicator or the load-more indicator. Only
     * onRefresh sets it to true and only onLoadMore sets it to false; searches leave it as it was.
     */
    private var isRefresh = true
    /**
     * Last productName sent, reused by onLoadMore so later pages keep the same filter.
     */
    private var searchKeyWords: String? = null
    /**
     * Rows loaded so far, in server order: cleared when page 1 arrives and appended to for later
     * pages.
     */
    private val mDatas = mutableListOf<CollectionItem>()
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter by lazy { MineCollectionListAdapter(mDatas) }

    override fun attachLayoutRes(): Int = R.layout.activity_mine_collection

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollectionList(event: UpdateCollectionList) {
        // Another screen's change to collections reloads page 1 without a name filter.
        currentPage = 1
        start()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White)
            .titleBar(R.id.layout_top_bar)
            .keyboardEnable(true)
            .init()
        // Starts outside manage mode. This runs before initListener attaches the change listener,
        // so it does not trigger the manage-mode toggle.
        findViewById<CheckBox>(R.id.cb_right).isChecked = false
        etSearchContent =
            findViewById<EditTextShowPsdAndClear>(R.id.et_search_content)?.apply {
                hideEyes(true)
                setEditHint(getString(R.string.please_input_search_key))
                inputType = InputType.TYPE_CLASS_TEXT
                setEditHintColor(getCompactColor(this@MineCollectionActivity, R.color.color_fb3))
                setTextSize(16f)
                // IME_ACTION_SEARCH makes the keyboard's action key reach onEditorAction with that
                // id.
                setImeOption(EditorInfo.IME_ACTION_SEARCH)
            }
        initRecyclerView()
        initListener()
    }

    /**
     * Loads without a filter at whatever page currentPage holds.
     */
    override fun start() {
        getCollectionList(null)
    }

    override fun initData() {}

    override fun hideLoading() {}

    override fun showLoading() {}

    /**
     * 获取收藏列表
     */
    private fun getCollectionList(productName: String?) {
        // Remembered so onLoadMore can repeat the same filter.
        searchKeyWords = productName
        // 只传递有值的对象
        val _jsonKeys = mutableListOf<String>()
        val gson = GsonBuilder().run {
            setExclusionStrategies(JsonKit(_jsonKeys))
            create()
        }
        val postJson = PostCollectionJson().apply {
            // A null or blank name adds "productName" to the key list passed to JsonKit instead of
            // setting the field. For example, "" and "  " are both sent like null.
            if (productName.isNullOrBlank()) {
                _jsonKeys.add("productName")
            } else {
                this.productName = productName
            }
        }
        // The request uses whatever currentPage holds. Pull-to-refresh, searches, deletions, clears
        // and events reset it to 1.
        val page = Page()
        page.currentPage = currentPage
        page.pageSize = pageSize
        postJson.page = page
        val jsonText = gson.toJson(postJson)
        // The list is not changed here; it is updated only when the presenter calls
        // onMyCollection.
        presenter?.fetchMyCollection(jsonText)
    }



    override fun onMyCollection(myCollectionResult: HttpResult<MyCollectionBean>) {
        // Keeps the select-all row in step with manage mode, since a reload can arrive while
        // manage mode is on or off.
        if (findViewById<CheckBox>(R.id.cb_right).isChecked) {
            findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.GONE
        }
        if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
        }

        // Page 1 replaces the list. The list is cleared before success is checked, so a failed
        // first page leaves the list empty without showing the empty view.
        if (currentPage == 1) {
            mDatas.clear()
            mAdapter.notifyDataSetChanged()
            if (myCollectionResult.success) {
                val rows = myCollectionResult.content.rows
                if (rows.isNotEmpty()) {
                    // Load-more stays on unless the server reports a single page. For example,
                    // totalPage 3 keeps it enabled.
                    findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(myCollectionResult.content.totalPage != 1)
                    // Rows arriving in manage mode get checkboxes, and they start checked when
                    // select-all is on, so the selection still covers every loaded row.
                    if (findViewById<CheckBox>(R.id.cb_right).isChecked) {
                        rows.forEach {

                            it.isShowCheckBox = true
                            if (findViewById<CheckBox>(R.id.cb_check_all).isChecked) {
                                it.isChecked = true
                            }
                        }
                    }
                    mDatas.addAll(rows)
                    // Index of the first new row. For example, 10 rows already loaded plus 10 new
                    // rows gives 20 - 10 = 10, so positions 10 to 19 are notified.
                    val rangeStart = mDatas.size - rows.size
                    mAdapter.notifyItemRangeChanged(rangeStart, rows.size)
                    mAdapter.notifyDataSetChanged()
                    setTopBarView(true)
                } else {
                    // No results: load-more is turned off, the empty layout is shown, and the top
                    // bar shows only as much as setTopBarView(false) allows.
                    findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableOverScrollBounce(true)
                    findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(false)
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.common_layout_no_result)
                    setTopBarView(false)
                }
            }
        } else {
            // Undoes the increment from onLoadMore. For example, if page 3 fails, currentPage goes
            // back to 2 and the next load-more asks for page 3 again.
            if (!myCollectionResult.success) {
                currentPage--
                return
            }
            val rows = myCollectionResult.content.rows
            // An empty later page only shows a message. currentPage stays advanced and load-more
            // stays enabled.
            if (rows.isNullOrEmpty()) {
                //摇摇头没有更多数据了
                showDefaultMsg("没有更多数据啦")
            } else {
                if (findViewById<CheckBox>(R.id.cb_right).isChecked) {
                    rows.forEach {
                        it.isShowCheckBox = true
                        if (findViewById<CheckBox>(R.id.cb_check_all).isChecked) {
                            it.isChecked = true
                        }
                    }
                }
                mDatas.addAll(rows)
                val rangeStart = mDatas.size - rows.size
                mAdapter.notifyItemRangeChanged(rangeStart, rows.size)
                mAdapter.notifyDataSetChanged()
                setTopBarView(true)
            }
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        etSearchContent!!.et.setOnEditorActionListener(this)
        etSearchContent!!.setOnClearListener(this)
        findViewById<ImageButton>(R.id.image_left).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_check_all).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableOverScrollBounce(true)
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(true)
        // Entering manage mode shows a checkbox on every loaded row and unchecks all rows and
        // select-all. Leaving it hides the checkboxes but keeps each row's isChecked value. Rows
        // loaded later are handled in onMyCollection.
        findViewById<CheckBox>(R.id.cb_right).setOnCheckedChangeListener { buttonView, isChecked ->
            // 如果isChecked是true就是选中状态，false就是没选中
            if (buttonView.isChecked) { //选中状态
                findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.VISIBLE
                findViewById<CheckBox>(R.id.cb_right).text = "完成"
                findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                for (i in mDatas) {
                    i.isShowCheckBox = true
                    i.isChecked = false
                    findViewById<CheckBox>(R.id.cb_check_all).isChecked = false
                }
            } else {//未选中状态
                findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.GONE
                findViewById<CheckBox>(R.id.cb_right).text = "管理"
                findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
                for (i in mDatas) {
                    i.isShowCheckBox = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // 下拉刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh passes null, which drops any search filter even if the search
                // box still has text.
                currentPage = 1
                isRefresh = true
                getCollectionList(null)
            }

            // 上拉加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onMyCollection rolls it back if the response
                // fails.
                currentPage++
                isRefresh = false
                getCollectionList(searchKeyWords)
            }

        })
    }


    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = linearLayoutManager
            adapter = this@MineCollectionActivity.mAdapter
        }.also {
            // Only items with status 1 can be opened. The item is stored and addCollection is sent
            // first; navigation happens only in onCollectionAdded after that call succeeds.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val clickProductBean = adapter.data[position] as CollectionItem
                if (clickProductBean.status == 1) {
                    mClickProductBean = clickProductBean
                    presenter?.addCollection(clickProductBean.productId)
                } else {
                    ToastUtils.showShort("商品已下架")
                }
            }
            // Writes the checkbox state back into mDatas at the same position, which relies on
            // adapter positions matching mDatas indices.
            mAdapter.addChildClickViewIds(R.id.cb_check)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                when (view) {
                    is CheckBox -> {
                        val status = view.isChecked
                        mDatas[position].isChecked = status
                    }
                }
            }
        }
    }

    /**
     * Called with true when rows are shown and with false for an empty first page. When false, the
     * search bar stays visible only if the search box has text, so a search with no results can
     * still be edited or cleared.
     */
    private fun setTopBarView(isShow: Boolean) {
        if (isShow) {
            findViewById<LinearLayout>(R.id.layout_search_top_bar).visibility = View.VISIBLE
            if (findViewById<CheckBox>(R.id.cb_right).isChecked) {
                findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
                findViewById<CheckBox>(R.id.cb_right).text = "完成"
                findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
            } else {
                findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
                findViewById<CheckBox>(R.id.cb_right).text = "管理"
                findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
            }
        } else {
            if (etSearchContent!!.text.isNullOrBlank()) {
                findViewById<LinearLayout>(R.id.layout_search_top_bar).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.layout_search_top_bar).visibility = View.VISIBLE
            }
            findViewById<CheckBox>(R.id.cb_right).visibility = View.GONE
            findViewById<CheckBox>(R.id.cb_right).text = "完成"
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        }
    }

    /**
     * Returning true consumes the search action; any other action id is passed on to the default
     * handling.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            checkSearchKeyWords(textView?.text.toString())
            return true
        }
        return false
    }

    override fun onLazyClick(v: View) {
        when {
            // When the search text is blank, the clicks dispatch as below, except for tv_search.
            // Text such as "  " is blank but not empty, so it is still passed to
            // checkSearchKeyWords. There it passes the non-empty check, and getCollectionList then
            // sends it without a productName.
            etSearchContent!!.text.isNullOrBlank() -> {
                if (v.id == R.id.tv_delete) {
                    deleteCollection()
                } else if (v.id == R.id.image_left) {
                    finish()
                } else if (v.id == R.id.cb_check_all) {
                    checkAllListener()
                } else if (v.id == R.id.tv_search) {
                    if (etSearchContent!!.text.isNotEmpty()) {
                        checkSearchKeyWords(etSearchContent!!.text)
                    } else {
                        showToast(this, getString(R.string.search_key_is_notempty))
                    }
                }
            }
            v.id == R.id.tv_delete -> {
                deleteCollection()
            }
            v.id == R.id.image_left -> {
                finish()
            }
            v.id == R.id.cb_check_all -> {
                checkAllListener()
            }
            v.id == R.id.tv_search -> {
                checkSearchKeyWords(etSearchContent!!.text)
            }
        }
    }

    /**
     * 删除选中的收藏
     */
    private fun deleteCollection() {
        // Collects the productId of every checked row, in list order.
        val selectIds = arrayListOf<Int>()
        for (i in mDatas) {
            if (i.isChecked) {
                selectIds.add(i.productId)
            }
        }
        if (!selectIds.isNullOrEmpty()) {
            val selectIdArray = selectIds.toTypedArray()
            // Sent as a JSON array of ids, for example [12,34].
            val json = GsonUtils.toJson(selectIds)
            Log.i("test", "json-->>$json")
            presenter?.cancelCollection(json)
        } else {
            // Nothing is checked, so no request is sent.
            showDefaultMsg("请先勾选")
        }
    }

    //全选接口
    private fun checkAllListener() {
        // Copies the select-all box state onto every loaded row, whether it is checked or
        // unchecked.
        for (i in mDatas) {
            i.isChecked = findViewById<CheckBox>(R.id.cb_check_all).isChecked
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun checkSearchKeyWords(keyWords: String) {
        // A non-empty keyword restarts at page 1 with the filter. An empty one shows a hint and
        // moves focus back to the field with the search action set.
        if (keyWords.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(etSearchContent!!.et)
            currentPage = 1
            getCollectionList(keyWords)
        } else {
            showDefaultMsg(getString(R.string.search_key_is_notempty))
            etSearchContent!!.et.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                imeOptions = EditorInfo.IME_ACTION_SEARCH
            }
        }
    }

    override fun onTextClear() {
        // Clearing the field reloads page 1 without a filter.
        currentPage = 1
        getCollectionList(null)
    }

    /**
     * 单击查看试卷
     */
    private fun gotoTestPaperDetail(clickProductBean: CollectionItem?) {
        // Needs a non-null item; onCollectionAdded passes mClickProductBean, which the item click
        // sets just before addCollection. greenChannel skips ARouter interceptors for this
        // navigation.
        val clickProductId = clickProductBean!!.productId
        ARouter.getInstance().build("/testpaperlibrary/TestPaperDetail")
            .withInt("arouter_key_product_id", clickProductId)
            .withInt("where_from_detail", 3)
            .greenChannel().navigation(this)
    }

    override fun onCollectionCancelled(result: HttpResult<Any>) {
        // After a successful delete, page 1 is reloaded with "". Because that string is blank, the
        // reload is unfiltered, and searchKeyWords becomes "", so later pages are unfiltered too.
        // On failure nothing changes and the selections stay as they are.
        if (result.success) {
            currentPage = 1
            getCollectionList("")
        }
    }

    override fun onCollectionAdded(result: HttpResult<Any>) {
        // Opens the detail screen only when the addCollection call succeeds.
        if (result.success) {
            gotoTestPaperDetail(mClickProductBean)
        }
    }

    override fun createPresenter(): MyCollectionPresenter = MineCollectionPresenter()
}
