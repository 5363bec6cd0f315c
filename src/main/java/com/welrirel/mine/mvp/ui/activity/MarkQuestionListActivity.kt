/*
 * Shows the marked questions of one subject as question-type tabs, with search, select-all and
 * batch delete. The subject arrives as an intent extra. Both start() and loginSuccess() send a
 * page-1 JSON request through the presenter. showMarQuestion turns the reply into
 * questionTypeList, which feeds the lazily built pager adapter and the tab navigator. Search,
 * check-all, delete and check mode are then forwarded to the fragment at mCurrentIndex, and each
 * page change leaves manage mode and clears the search text.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseMvpActivity
import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.MarQuestionBean
import com.zalvedor.common.bean.PostGetMarkListJson
import com.zalvedor.common.bean.QuestionTypeBean
import com.zalvedor.common.bean.ErrorSubject as SubjectMark
import com.welrirel.mine.R
import app.mine.adapter.QuestionTypeTabPagerAdapter as MarkQuestionPagerAdapter
import app.mvp.contract2.MarQuestionPresenter
import app.mvp.contract2.MarQuestionView
import com.welrirel.mine.mvp.presenter.MarkQuestionListPresenter
import app.account.login.MarkSubjectQuestionListFragment as MarkQuestionListFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/mine/MineMarkQuestionList", extras = 100086)
class MarkQuestionListActivity : BaseMvpActivity<MarQuestionView, MarQuestionPresenter>(),
    MarQuestionView, OnLazyClickListener,
    TextView.OnEditorActionListener, EditTextShowPsdAndClear.OnClearCallBack {

    /**
     * Read once in initView from the "mark_question_subject" extra. Later code dereferences it
     * with !!, so the activity needs that extra. The title, the request's subjectId and every
     * tab's subject id all come from it.
     */
    private var subjectBean: SubjectMark? = null
    /**
     * Created at the end of initView but given an adapter only when a non-empty result arrives.
     * showMarQuestion therefore depends on initView having run first.
     */
    private var commonNavigator: CommonNavigator? = null

    /**
     * Index of the page whose fragment receives search, check-all, delete and check-mode calls.
     * Both title clicks and onPageSelected update it.
     */
    private var mCurrentIndex = 0

    /**
     * Assigned in initView and used with !! afterwards, so it must exist in the layout under
     * et_search_content.
     */
    private var etSearchContent: EditTextShowPsdAndClear? = null

    /**
     * Tab source for both the pager adapter and the navigator adapter. After a non-empty result,
     * index 0 holds the "全部" entry with type id 0.
     */
    private val questionTypeList = mutableListOf<QuestionTypeBean>()
    override fun initData() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_mark_question_list
    }

    override fun createPresenter(): MarQuestionPresenter {
        return MarkQuestionListPresenter()
    }

    override fun initView() {
        super.initView()
        // Dark status-bar icons on a white bar, with layout_top_bar treated as the title bar that
        // the bar library pads below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White).titleBar(R.id.layout_top_bar).keyboardEnable(true)
            .init()
        if (intent != null) {
            // The nullable cast turns a missing extra into null; the !! uses below then throw, so
            // callers must pass the subject.
            subjectBean = intent.getSerializableExtra("mark_question_subject")
                    as SubjectMark?
        }

        etSearchContent = findViewById(R.id.et_search_content)

        // IME_ACTION_SEARCH here makes the keyboard's action key reach onEditorAction as a search.
        etSearchContent?.apply {
            hideEyes(true)
            setEditHint(getString(R.string.please_input_search_key))
            setInputType(InputType.TYPE_CLASS_TEXT)
            setEditHintColor(getCompactColor(R.color.color_fb3))
            setTextSize(16f)
            setImeOption(EditorInfo.IME_ACTION_SEARCH)
        }

        val cbRight = findViewById<CheckBox>(R.id.cb_right)
        // This runs before initListener attaches the checked-change listener, so it sets the
        // unchecked "管理" state without firing that listener.
        cbRight.isChecked = false

        val tv_back = findViewById<TextView>(R.id.tv_back)
        tv_back.text = "标记试题(" + subjectBean!!.subjectName + ")"

        initListener()
        // Stays empty until showMarQuestion assigns its adapter and attaches it to
        // magic_indicator.
        commonNavigator = CommonNavigator(this)
    }

    override fun loginSuccess() {
        super.loginSuccess()
        // A fresh login reloads the list with the same subject-only request as start().
        getMarkQuestionList()
    }

    override fun start() {
        getMarkQuestionList()
    }

    /**
     * Each successful result refills questionTypeList, which the pager adapter and navigator
     * both read, so tab count and titles follow its current contents.
     */
    override fun showMarQuestion(result: HttpResult<MarQuestionBean>) {
        // A failed or empty result changes nothing: the tabs, the adapter and the hidden search
        // bar stay as they were.
        if (result.success) {
            val markQuetionList = result.content.result

            if (markQuetionList.isNotEmpty()) {
                setSearchTopBarVisible(true)

                // Cleared first so a second load, such as after loginSuccess, does not append
                // duplicate tabs.
                questionTypeList.clear()
                questionTypeList.add(
                    QuestionTypeBean(
                        0,
                        "全部",
                        subjectBean!!.subjectId
                    )
                )

                // One tab per distinct questionTypeId, keeping the first name seen. For example,
                // items with type ids 3, 5, 3 give the tabs 全部, 3 and 5, three in total.
                val questionMap = HashMap<Int, QuestionTypeBean>()
                for (markQuestion in markQuetionList) {
                    if (!questionMap.containsKey(markQuestion.questionTypeId)) {
                        questionMap[markQuestion.questionTypeId] = QuestionTypeBean(
                            markQuestion.questionTypeId,
                            markQuestion.questionTypeName,
                            subjectBean!!.subjectId
                        )
                    }
                }
                // The tabs after "全部" follow HashMap iteration order, not the order of the
                // response.
                for (i in questionMap) {
                    questionTypeList.add(i.value)
                }
                // The same lazy adapter instance is reassigned on every non-empty result.
                findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
                // Keeps every tab's page alive around the current one. With three tabs the limit
                // is 3.
                findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit =
                    questionTypeList.size
                // A new navigator adapter is built for each result; getCount and getTitleView read
                // questionTypeList when the navigator asks.
                commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return questionTypeList.size
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        // MODE_EXACTLY uses the fixed 24dp lineWidth rather than the title width.
                        // The line is 3dp high with 3dp rounded corners, drawn 5dp from the edge,
                        // accelerating out and decelerating in.
                        indicator.mode = LinePagerIndicator.MODE_EXACTLY
                        indicator.yOffset = UIUtil.dip2px(context, 5.0).toFloat()
                        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                        indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                        indicator.startInterpolator = AccelerateInterpolator()
                        indicator.endInterpolator = DecelerateInterpolator(2.0f)
                        indicator.setColors(Color.parseColor("#4E6FEC"))
                        return indicator
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val colorTransitionPagerTitleView =
                            ColorTransitionPagerTitleView(context)
                        colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(context,
                            R.color.color_text_333
                        )
                        colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context,
                            R.color.app_color
                        )
                        colorTransitionPagerTitleView.text =
                            questionTypeList[index].questionName
                        colorTransitionPagerTitleView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Selecting the page also fires onPageSelected, which resets
                                // manage mode and sets mCurrentIndex too.
                                findViewById<ViewPager>(R.id.viewPager).currentItem = index
                                mCurrentIndex = index
                            }
                        })
                        // Every title is a fixed 80dp wide regardless of its text length.
                        colorTransitionPagerTitleView.width = UIUtil.dip2px(context, 80.0)
                        return colorTransitionPagerTitleView
                    }
                }
                findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
                // Binds the indicator to the ViewPager so swipes and page selections move the tab
                // line and title colours.
                ViewPagerHelper.bind(
                    findViewById(R.id.magic_indicator),
                    findViewById(R.id.viewPager)
                )
            }
        }
    }

    /**
     * Runs on click, after the CheckBox has already toggled, so its new checked state is what
     * reaches the current fragment.
     */
    private fun checkAllItems() {
        val pageAdapter = viewPagerAdapter
        val fragment = pageAdapter.getFragments()[mCurrentIndex] as MarkQuestionListFragment
        if (fragment != null) {
            val cbCheckAll = findViewById<CheckBox>(R.id.cb_check_all)
            fragment.setAllChecked(cbCheckAll.isChecked)
        }
    }

    /**
     * A blank keyword shows a message and refocuses the field with the search action. A non-empty
     * one hides the keyboard and then searches only the current tab.
     */
    private fun checkSearchKeyWords(searchKeyWords: String) {
        if (searchKeyWords.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(etSearchContent!!.getEt())
            searchMarkList(searchKeyWords)
        } else {
            showDefaultMsg(getString(R.string.search_key_is_notempty))
            etSearchContent!!.getEt().apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                imeOptions = EditorInfo.IME_ACTION_SEARCH
            }
        }
    }

    /**
     * Loading callbacks from the view contract have no visible effect here.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    /**
     * Returning true opts this activity into the base class's event bus handling.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Built on first access from questionTypeList and supportFragmentManager, and then kept for
     * the activity's lifetime.
     */
    private val viewPagerAdapter by lazy {
        MarkQuestionPagerAdapter(questionTypeList, supportFragmentManager)
    }

    private fun deleteMarkQuestion() {
        // Deletes the selected items in the visible tab only.
        val fragment = viewPagerAdapter.getFragments()[mCurrentIndex] as MarkQuestionListFragment
        if (fragment != null) fragment.deleteSelected()
    }

    private fun getMarkQuestionList() {
        // The names "keyword" and "questionType" go into the list handed to JsonKit, the Gson
        // exclusion strategy, before toJson runs. The request itself is fixed at page 1 with 10
        // items for the subject.
        val tokens = ArrayList<String>()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setExclusionStrategies(JsonKit(tokens))
        val gson = gsonBuilder.create()
        val postJson = PostGetMarkListJson()
        tokens.add("keyword")
        tokens.add("questionType")
        postJson.subjectId = subjectBean!!.subjectId
        postJson.pageNo = 1
        postJson.pageSize = 10
        val json = gson.toJson(postJson)
        val presenter = presenter
        // With no presenter attached, no request is sent and nothing is shown.
        presenter?.loadMarQuestion(json)
    }

    private fun initListener() {
        // Each plain click below goes through onLazyClick, which dispatches on the view id.
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_check_all).setOnClickListener(this)
        etSearchContent!!.getEt().setOnEditorActionListener(this)
        etSearchContent!!.setOnClearListener(this)
        findViewById<ImageButton>(R.id.image_left).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_right).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Checked means manage mode: the check-all row and delete button appear, the label
                // becomes "完成" and the current fragment enters check mode. Check-all is unchecked
                // so no earlier selection state carries over.
                if (buttonView.isChecked) {
                    findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.VISIBLE
                    findViewById<CheckBox>(R.id.cb_right).text = "完成"
                    findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                    setShowCheckbox(true)
                    findViewById<CheckBox>(R.id.cb_check_all).isChecked = false
                } else {
                    findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.GONE
                    findViewById<CheckBox>(R.id.cb_right).text = "管理"
                    findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
                    setShowCheckbox(false)
                }
            }
        })
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Order matters here. setShowCheckbox(false) runs while mCurrentIndex still points at
            // the page being left, so that page leaves check mode. Only after that does the index
            // move to the new position.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                etSearchContent!!.setText("")
                findViewById<CheckBox>(R.id.cb_right).isChecked = false
                findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.GONE
                findViewById<CheckBox>(R.id.cb_right).text = "管理"
                findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
                setShowCheckbox(false)
                mCurrentIndex = position
            }
        })
    }

    /**
     * Acts only on the fragment at mCurrentIndex; other pages keep their check mode until they are
     * selected.
     */
    private fun setShowCheckbox(isShow: Boolean) {
        val pageAdapter = viewPagerAdapter
        val fragment = pageAdapter.getFragments()[mCurrentIndex] as MarkQuestionListFragment
        if (fragment != null) fragment.setCheckMode(isShow)
    }

    /**
     * Performs the same reset as a page change, but keeps the search text and mCurrentIndex
     * unchanged.
     */
    fun resetLayout() {
        findViewById<CheckBox>(R.id.cb_right).isChecked = false
        findViewById<LinearLayout>(R.id.layout_check_all).visibility = View.GONE
        findViewById<CheckBox>(R.id.cb_right).text = "管理"
        findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        setShowCheckbox(false)
    }

    /**
     * Searches only the fragment at mCurrentIndex.
     */
    private fun searchMarkList(searchKeyWords: String?) {
        val pageAdapter = viewPagerAdapter
        val fragment = pageAdapter.getFragments()[mCurrentIndex] as MarkQuestionListFragment
        fragment?.search(searchKeyWords)
    }

    /**
     * Visible mode shows the bar in the "管理" state. Hidden mode still keeps the bar when the field
     * has text, so a search can be cleared, and it hides the manage toggle and delete button.
     */
    private fun setSearchTopBarVisible(isVisible: Boolean) {
        if (isVisible) {

            findViewById<LinearLayout>(R.id.layout_search_top_bar).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.cb_right).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.cb_right).text = "管理"
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        } else {
            if (etSearchContent!!.getText().isNullOrBlank()) {
                findViewById<LinearLayout>(R.id.layout_search_top_bar).visibility = View.GONE

            } else {
                findViewById<LinearLayout>(R.id.layout_search_top_bar).visibility = View.VISIBLE
            }
            findViewById<CheckBox>(R.id.cb_right).visibility = View.GONE
            findViewById<CheckBox>(R.id.cb_right).text = "完成"
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        }

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true to consume the search action; any other IME action falls back to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            checkSearchKeyWords(v?.text.toString())
            return true
        }
        return false
    }

    override fun onLazyClick(v: View) {
        // The text is read for every click, but only tv_search uses it. checkSearchKeyWords
        // repeats the emptiness check that this branch already did.
        val strSearch = etSearchContent!!.getText()
        when (v.id) {
            R.id.tv_delete -> deleteMarkQuestion()
            R.id.image_left -> this@MarkQuestionListActivity.finish()
            R.id.cb_check_all -> checkAllItems()
            R.id.tv_search -> if (strSearch.isNotEmpty()) {
                checkSearchKeyWords(etSearchContent!!.getText())
            } else {
                showToast(this, getString(R.string.search_key_is_notempty))
            }
        }

    }

    /**
     * Clearing the field passes null, not an empty string, to the current fragment's search.
     */
    override fun onTextClear() {
        val pageAdapter = viewPagerAdapter
        val fragment = pageAdapter.getFragments()[mCurrentIndex] as MarkQuestionListFragment
        fragment?.search(null)
    }

    /**
     * Submit results are ignored here.
     */
    override fun showSubmitResult(result: HttpResult<Any>) {

    }
}
