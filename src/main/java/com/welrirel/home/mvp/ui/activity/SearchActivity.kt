/*
 * Search entry screen: it sets up a clearable text field for search input, shows the soft keyboard
 * 200 ms after setup, and sends submitted keywords to SearchResultActivity. A keyword arrives from
 * the keyboard's search action, the search button or a history chip. Each one is saved through the
 * presenter and forwarded with the whereFrom value read from the launching Intent. On every resume
 * the presenter is asked to load history. showHistory rebuilds up to ten clickable chips and
 * mirrors them in datas, and the delete icon clears both after confirmation.
 */
package com.welrirel.home.mvp.ui.activity

import android.content.Intent
import android.os.Handler
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils

import com.welrirel.home.R

import app.mvp.contract.SearchPresenter2
import app.mvp.contract.SearchView

import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.MessageDialog
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.welrirel.home.bean.SearchHistoryBean
import com.welrirel.home.mvp.presenter.SearchPresenter

import kotlinx.android.synthetic.main.home_activity_search.*

/**
 * @description 搜索主页
 */
@Route(path = "/home/Search")
class SearchActivity : BaseMvpActivity<SearchView, SearchPresenter2>(), SearchView,
    OnLazyClickListener,
    TextView.OnEditorActionListener {

    // Holds the history entries last shown, at most ten; the delete icon opens its dialog only
    // while this is non-empty.
    private val datas = ArrayList<SearchHistoryBean>()
    private var etSearchContent: EditTextShowPsdAndClear? = null
    // Defaults to 0 when the launching Intent lacks the extra, and is forwarded unchanged under
    // the same key.
    private var whereFrom: Int = 0 // 从哪个目标界面跳转过来

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White)
            .titleBar(R.id.layout_search_top_bar)
            .keyboardEnable(true)
            .init()
        // Looked up once here; later code dereferences it with !!, so this must succeed before
        // initListener and the delayed keyboard call run.
        etSearchContent = findViewById(R.id.et_search_content)
        etSearchContent?.run {
            hideEyes(true) //隐藏眼睛图标
            setEditHint(getString(R.string.please_input_search_key)) //EditText Hint
            setInputType(InputType.TYPE_CLASS_TEXT) //输入类型
            setEditHintColor(getCompactColor(this@SearchActivity, R.color.color_fb3)) //设置Hint的字体颜色
            setTextSize(16f) //设置字体大小
            setImeOption(EditorInfo.IME_ACTION_SEARCH) //设置软键盘“搜索”按钮
        }
        intent?.apply {
            whereFrom = intent.getIntExtra("intent_key_goto_search", 0)
        }
        /**
         * 打开软键盘
         */
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // Runs 200 ms after initView on the thread that created the Handler.
                KeyboardUtils.showSoftInput(etSearchContent!!.et)
            }
        }, 200)
        // Called last because it dereferences etSearchContent, which is assigned above.
        initListener()

    }

    override fun attachLayoutRes(): Int = R.layout.home_activity_search

    override fun createPresenter(): SearchPresenter2 = SearchPresenter()

    private fun initListener() {
        etSearchContent!!.et.setOnEditorActionListener(this)
        // The back arrow only finishes; nothing is saved.
        image_left.setOnClickListener { finish() }
        // The activity is the listener, so taps arrive in onLazyClick.
        tv_search.setOnClickListener(this)
        iv_delete.setOnClickListener(this)
    }

    /**
     * 检查搜索的关键字是否符合要求
     * 如果为空，提示用户重新输入：不能为空
     */
    private fun checkSearchKeyWords(keyWords: String) {
        // An empty string takes the else branch; a string of spaces is not empty and is searched
        // as typed, untrimmed.
        if (keyWords.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(etSearchContent!!.et)
            gotoSearchResult(keyWords)
        } else {
            //出现提示，
            showDefaultMsg(getString(R.string.search_key_is_notempty))
            //输入框重新获得焦点
            etSearchContent!!.et.run {
                // Focus is restored so the user can type again right away, and the search action
                // is set again on the inner EditText.
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                imeOptions = EditorInfo.IME_ACTION_SEARCH
            }
        }
    }


    /**
     * 跳转到搜索结果详情页
     */
    private fun gotoSearchResult(keyWords: String) {
        //保存记录
        presenter?.saveHistory(keyWords)
        // This activity stays in the back stack, so returning from results runs onResume and
        // reloads history including this keyword.
        startActivity(Intent(this, SearchResultActivity::class.java).apply {
            putExtra("intent_key_search_words", keyWords) //搜索关键字
            putExtra("intent_key_goto_search", whereFrom)
        })
    }

    // Only the search action is consumed (true); any other action returns false so default
    // handling continues.
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            checkSearchKeyWords(view?.text.toString())
            return true
        }
        return false
    }

    override fun onLazyClick(v: View) {
        // Reads the wrapper's text, whereas onEditorAction reads the TextView that fired; an empty
        // value here only shows a toast and does not refocus.
        val keyWords = etSearchContent!!.text
        when (v.id) {
            R.id.tv_search -> {
                if (keyWords.isNotEmpty()) {
                    gotoSearchResult(keyWords)
                } else {
                    showToast(this, getString(R.string.search_key_is_notempty))
                }
            }
            R.id.iv_delete -> {
                //删除历史记录
                if (datas.isNotEmpty()) {
                    // With no chips shown, tapping the icon does nothing.
                    ensureDeleteHistory()
                }
            }
        }
    }

    private fun ensureDeleteHistory() {
        // The dialog is attached to whichever activity is on top, not necessarily this one.
        val activity = ActivityUtils.getTopActivity()
        var tipInfo = TextInfo()
        var btInfo = TextInfo()
        // tipInfo colours the dialog's buttons and btInfo then gives the positive button its own
        // colour.
        mContext.let { ctx ->
            tipInfo.setFontColor(getCompactColor(ctx, R.color.color_text_333))
            btInfo.setFontColor(getCompactColor(ctx, R.color.app_color))
        }
        var dialog = MessageDialog.show(
            activity as AppCompatActivity,
            "提示", "确定清空搜索历史吗？",
            "确定",
            "取消"
        )
            .setButtonTextInfo(tipInfo)
            .setButtonPositiveTextInfo(btInfo)
            .setOnOkButtonClickListener { baseDialog, v ->
                clearHistory()
                false
            }
        // Places the two buttons side by side.
        dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
    }

    // Clears both the local mirror and the stored history, then hides the same views as the empty
    // branch of `showHistory`.
    private fun clearHistory() {
        datas.clear()
        presenter?.clearHistory()
        flow_layout.visibility = View.GONE
        layout_search.visibility = View.GONE
    }

    // Runs on first start and on every return, so history saved by a search appears when coming
    // back.
    override fun onResume() {
        super.onResume()
        //加载历史记录
        presenter?.loadHistory()
    }

    /**
     * 显示最近搜索历史
     */
    override fun showHistory(historyBeans: MutableList<SearchHistoryBean>) {
        // Old chips are removed first so repeated calls do not stack duplicates.
        flow_layout.removeAllViewsInLayout()
        if (!historyBeans.isNullOrEmpty()) {
            layout_search.visibility = View.VISIBLE
            flow_layout.visibility = View.VISIBLE
            // Example: 15 entries give size 10 and the first ten in list order are kept; 4 entries
            // give 4.
            val size = if (historyBeans.size > 10) {
                10
            } else {
                historyBeans.size
            }
            // datas is replaced wholesale to match the chips built below.
            datas.clear()
            for (i in 0 until size) {
                datas.add(historyBeans[i])
            }
            for (item in datas) {
                // Inflated with flow_layout as parent for layout params but not attached; addView
                // below attaches it.
                val historyItem = LayoutInflater.from(BaseApplication.context).inflate(
                    R.layout.item_search_history,
                    flow_layout, false
                )
                val tvWords = historyItem.findViewById<TextView>(R.id.tv_search_words)
                tvWords.text = item.key
                flow_layout.addView(historyItem)
                // The listener reads the chip's text at click time rather than holding the bean.
                historyItem.setOnClickListener(HistoryItemClickListener(tvWords,this))
            }
        } else {
            // A null or empty list hides both the section and the chip container.
            layout_search.visibility = View.GONE
            flow_layout.visibility = View.GONE
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun start() {
    }

    // A nested, non-inner class, so it keeps the activity as an explicit reference; it can still
    // call the private gotoSearchResult.
    class HistoryItemClickListener(private var tvWord: TextView, private val activity: SearchActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Skips the empty check; the trimmed chip text is saved to history again and opens the
            // result screen.
            activity.gotoSearchResult(tvWord.text.toString().trim())
        }
    }

}
