/*
 * Hosts a two-tab screen, an exam-record list and an error-question practice list, in a ViewPager
 * with a MagicIndicator title strip, plus a search box that sends keywords to whichever tab is
 * showing. initView sets up the status bar and search field, fills the parallel tab-title and
 * fragment lists, creates the navigator, then calls initMagicIndicator and initListener in that
 * order. The page-change listener keeps mCurrentTab current, and queryDataByKeywords reads it to
 * pick the target fragment. Searches start either from the keyboard's search action
 * (onEditorAction) or from the search button (onLazyClick), and both lead to checkSearchKeyWords.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast
import app.ui.base.BaseView
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.bean.CommonTabBean
import com.welrirel.mine.R
import app.mine.adapter.TabFragmentPagerAdapter
import app.mvp.contract2.EmptyPresenter
import com.welrirel.mine.mvp.presenter.AnswerRecordPresenter
import app.account.login.ErrorQuestionPracticeFragment
import app.account.login.TestHistoryFragment as ExamRecordFragment
import kotlinx.android.synthetic.main.activity_answer_record.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * @description:考试记录 页面（展示考试历史、错题练习）
 */
class AnswerRecordActivity : BaseMvpActivity<Any, EmptyPresenter>(), BaseView, TextView.OnEditorActionListener, EditTextShowPsdAndClear.OnClearCallBack, OnLazyClickListener {

    /**
     * Tab titles, matched by index to mFragments, so entry 0 names page 0 and entry 1 names page
     * 1.
     */
    private val mTableBeans: MutableList<CommonTabBean> = ArrayList()

    /**
     * Pages in tab order; queryDataByKeywords casts index 0 and index 1 to specific fragment
     * types, so changing this order breaks those casts.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Created in initView before initMagicIndicator, which dereferences it with !!.
     */
    private var commonNavigator: CommonNavigator? = null

    /**
     * Stays null if the layout lacks the view, but initListener and the search methods use !!, so
     * the layout must provide it.
     */
    private var etSearchContent: EditTextShowPsdAndClear? = null

    //当前选中的tab
    private var mCurrentTab = 0

    public override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.layout_top)
                .init()

        image_left.setOnClickListener { finish() }

        // The search IME option set below is what makes onEditorAction receive IME_ACTION_SEARCH
        // when the keyboard's search key is pressed.
        etSearchContent = findViewById(R.id.et_search_content)
        if (etSearchContent != null) {
            etSearchContent!!.hideEyes(true)
            etSearchContent!!.setEditHint(getString(R.string.please_input_search_key))
            etSearchContent!!.setInputType(InputType.TYPE_CLASS_TEXT)
            etSearchContent!!.setEditHintColor(getCompactColor(R.color.color_fb3))
            etSearchContent!!.setTextSize(16F)
            etSearchContent!!.setImeOption(EditorInfo.IME_ACTION_SEARCH)
        }

        // The ids 0 and 1 follow the page positions used by mFragments.
        val item1 = CommonTabBean(0, "考试记录")
        val item2 = CommonTabBean(1, "错题练习")
        mTableBeans.add(item1)
        mTableBeans.add(item2)

        val testHistoryFragment = ExamRecordFragment.newInstance(1)
        //错题练习
        val errorPracticeFragment = ErrorQuestionPracticeFragment.newInstance(1)
        mFragments.add(testHistoryFragment)
        mFragments.add(errorPracticeFragment)

        commonNavigator = CommonNavigator(this)

        // Both lists must be filled before this call, because the pager adapter and getCount read
        // their sizes.
        initMagicIndicator()
        initListener()
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun onTextClear() {
    }

    override fun initData() {
    }

    override fun start() {
    }

    /**
     * Consumes only the search action by returning true; any other action returns false, so the
     * default handling still runs.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val key = textView?.text.toString()
            checkSearchKeyWords(key)
            return true
        } else {
            return false
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): EmptyPresenter {
        return AnswerRecordPresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_answer_record
    }

    private fun initListener() {
        tv_search.setOnClickListener(this)
        // Attached to the inner edit text, since the keyboard action events come from that view.
        etSearchContent!!.et.setOnEditorActionListener(this)
        etSearchContent!!.setOnClearListener(this)
        // Keeps mCurrentTab in step with swipes and with title taps, which both change the pager's
        // current item.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentTab = position
            }

        })
    }

    private fun initMagicIndicator() {
        val adapter = TabFragmentPagerAdapter(mFragments, mTableBeans, supportFragmentManager)
        viewPager.adapter = adapter
        // With two tabs the limit is 2, so every page is kept alive instead of being destroyed
        // when off screen.
        viewPager.offscreenPageLimit = mTableBeans.size


        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTableBeans.size
            }

            // Builds each title from a custom layout, with the text taken from mTableBeans[index].
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // load custom layout
                val v1 = LayoutInflater.from(context).inflate(R.layout.item_common_segment_tab, commonPagerTitleView, false)

                val tv_segment_table_title = v1.findViewById<TextView>(R.id.tv_segment_table_title)

                tv_segment_table_title.text = mTableBeans[index].title

                commonPagerTitleView.setContentView(v1)

                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selecting a title also moves the pager, and the selected title uses the
                    // darker color while the deselected one uses the lighter color.
                    override fun onSelected(index: Int, totalCount: Int) {
                        viewPager.currentItem = index
                        tv_segment_table_title.setTextColor(this@AnswerRecordActivity.getCompactColor(R.color.color_text_333))
                        tv_segment_table_title.isSelected = true
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tv_segment_table_title.isSelected = false
                        tv_segment_table_title.setTextColor(this@AnswerRecordActivity.getCompactColor(R.color.color_text_999))
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }
                })

                commonPagerTitleView.setOnClickListener { viewPager.currentItem = index }

                return commonPagerTitleView
            }

            // Returning null means no underline indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magic_indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(magic_indicator, viewPager)

    }

    /**
     * A non-empty key hides the keyboard and is dispatched. An empty key shows a message and
     * refocuses the field with the search action set again, so the user can retype and search from
     * the keyboard.
     */
    private fun checkSearchKeyWords(key: String) {
        if (key.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(etSearchContent!!.et)
            //开始搜索
            queryDataByKeywords(key)
        } else {
            val msg = getString(R.string.search_key_is_notempty)
            showDefaultMsg(msg)

            val editText = etSearchContent!!.et
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            //请求获得焦点
            editText.requestFocus()
            editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
    }


    /**
     * Any tab other than 0 goes to the practice fragment. For example, after swiping to the second
     * tab, mCurrentTab is 1, so the key goes to searchPractice on mFragments[1].
     */
    private fun queryDataByKeywords(key: String) {
        if (mCurrentTab == 0) {
            val testHistoryFragment: ExamRecordFragment = mFragments[0] as ExamRecordFragment
            testHistoryFragment.searchHistory(key)
        } else {
            val errorQuestionPracticeFragment: ErrorQuestionPracticeFragment = mFragments[1] as ErrorQuestionPracticeFragment
            errorQuestionPracticeFragment.searchPractice(key)
        }
    }

    /**
     * Only the search button is handled. An empty key shows a toast here, while a non-empty key
     * goes through checkSearchKeyWords, which checks it again before dispatching.
     */
    override fun onLazyClick(v: View) {
        val key = etSearchContent!!.text
        when (v.id) {
            R.id.tv_search -> {
                if (key.isNotEmpty()) {
                    val searchkey = etSearchContent!!.text
                    checkSearchKeyWords(searchkey)
                } else {
                    val msg = getString(R.string.search_key_is_notempty)
                    showToast(msg)
                }
            }
        }
    }

}
