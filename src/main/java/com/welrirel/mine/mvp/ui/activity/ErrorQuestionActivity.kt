/*
 * Shows one subject's wrong questions as tabs grouped by question type, with keyword search,
 * multi-select delete and an entry to a practice screen. start(), and loginSuccess() as well,
 * build a JSON request for the first page of the subject and pass it to the presenter.
 * showErrorQuestions then fills questionTypeList with an all tab plus one tab per distinct type
 * id, binds the pager adapter and builds the tab strip. Search, clear, delete, select-all and
 * checkbox toggling go to the ErrorQuestionFragment at mCurrentIndex in the adapter's fragment
 * list, so that index has to follow the visible page.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast
import com.blankj.utilcode.util.ActivityUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.bean.ErrorQuestionListBean
import com.zalvedor.common.bean.ErrorSubject
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.JsonKit
import com.zalvedor.common.bean.PostGetMarkListJson
import com.zalvedor.common.bean.QuestionTypeBean
import com.welrirel.mine.R
import app.mine.adapter.QuestionTypePagerAdapter as ErrorQuestionPagerAdapter
import app.mvp.contract2.ErrorQuestionPresenter3
import app.mvp.contract2.ErrorQuestionView2
import com.welrirel.mine.mvp.presenter.ErrorQuestionPresenter
import app.account.login.ErrorQuestionFragment

import kotlinx.android.synthetic.main.mine_activity_error_question.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/mine/MineErrorQuestionList", extras = 100086)
class ErrorQuestionActivity:BaseMvpActivity<ErrorQuestionView2,
        ErrorQuestionPresenter3>(),ErrorQuestionView2,OnLazyClickListener,TextView.OnEditorActionListener,
    EditTextShowPsdAndClear.OnClearCallBack{
    /**
     * Read from the intent in initView; its name and id feed the title, the tab beans, the request
     * and the practice intent, so a missing extra makes those !! dereferences throw.
     */
    private var subjectBean:ErrorSubject?=null
    private var mIsShowSection:Boolean = false
    private var commonNavigator:CommonNavigator?=null//顶部tab导航栏
    private var mCurrentIndex:Int = 0//当前页面下标
    private var etSearchContent:EditTextShowPsdAndClear?=null
    /**
     * Passed unchanged to DrawQuestionActivity; stays -1 when the extra is absent.
     */
    private var mPeriodId:Int = -1 //章节id
    /**
     * The first entry is the all tab with id 0 and the rest are distinct types. The adapter is
     * built over this same list, so clearing and refilling it changes the pager's pages.
     */
    private val  questionTypeList:MutableList<QuestionTypeBean> = ArrayList()
    /**
     * Lazy, so it is created on first use once supportFragmentManager exists; it is built only
     * once, and later loads reuse it with the refilled list.
     */
    private val viewPagerAdapter: ErrorQuestionPagerAdapter by lazy {
        ErrorQuestionPagerAdapter(questionTypeList,supportFragmentManager)
    }
    override fun initView() {
        super.initView()
        super.initView()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.layout_top_bar)
                .keyboardEnable(true)
                .init()
        if(intent!=null){
            subjectBean = intent.getSerializableExtra("error_question_subject") as ErrorSubject?
            mPeriodId = intent.getIntExtra("extra_key_period_id",-1)
            mIsShowSection = intent.getBooleanExtra("extra_key_is_show_section",false)
        }
        etSearchContent = findViewById(R.id.et_search_content)
        etSearchContent?.apply {
            hideEyes(true)
            setEditHint(getString(R.string.please_input_search_key))
            setInputType(0x01)//设置显示内容类型
            setEditHintColor(getCompactColor(this@ErrorQuestionActivity, R.color.color_fb3))
            setTextSize(16f)
            setImeOption(EditorInfo.IME_ACTION_SEARCH)
        }
        // The practice entry is shown only when the caller passed the show-section flag as true.
        if(mIsShowSection){
            layout_practice_error.visibility = (View.VISIBLE)
        }else{
            layout_practice_error.visibility = (View.GONE)
        }
        // This runs before initListener registers the checked-change listener, so it sets the
        // initial non-manage state without running that listener.
        cb_right.isChecked = (false)
        tv_back.text = "错题列表(${subjectBean!!.subjectName})"
        initListener()
        // The navigator gets its adapter only in showErrorQuestions, after data arrives.
        commonNavigator = CommonNavigator(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_error_question;
    }

    override fun initData() {
    }

    override fun loginSuccess() {
        super.loginSuccess()
        getErrorQuestionList()
    }

    /**
     * 搜索错题集
     */
    private fun searchErrorList(keyWords:String){
        // Looks up the fragment for the current tab by index, so it depends on the adapter already
        // holding fragments from a successful load.
        val fragment = viewPagerAdapter.fragments[mCurrentIndex] as ErrorQuestionFragment
        fragment?.searchQuestions(keyWords)
    }
    private fun initListener(){
        tv_search.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        cb_check_all.setOnClickListener(this)
        layout_practice_error.setOnClickListener(this)
        etSearchContent!!.et.setOnEditorActionListener(this)
        etSearchContent!!.setOnClearListener(this)
        image_left.setOnClickListener(this)
        // Checked means manage mode: the select-all row and delete button appear, the label
        // switches to the done text and the fragment shows checkboxes. Select-all is cleared so
        // each entry into manage mode starts with nothing selected.
        cb_right.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if(buttonView.isChecked){//管理点击事件
                    layout_check_all.visibility = View.VISIBLE
                    cb_right.text = "完成"
                    cb_right.visibility = View.VISIBLE
                    tv_delete.visibility = View.VISIBLE
                    isShowCheckbox(true)
                    cb_check_all.isChecked = (false)
                }else{
                    layout_check_all.visibility = View.GONE
                    cb_right.text = "管理"
                    cb_right.visibility = View.VISIBLE
                    tv_delete.visibility = View.GONE
                    isShowCheckbox(false)
                }
            }

        })
        // Switching tabs empties the search box and leaves manage mode. If cb_right was checked,
        // unchecking it also fires the listener above, which repeats the same hide steps.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                Log.i("test","onPageSelected-->>$position")
                super.onPageSelected(position)
                etSearchContent!!.text = ""
                cb_right.isChecked = (false)
                layout_check_all.visibility = View.GONE
                cb_right.text = "管理"
                cb_right.visibility = View.VISIBLE
                tv_delete.visibility = View.GONE
                isShowCheckbox(false)
                mCurrentIndex = position
            }
        })
    }

    private fun isShowCheckbox(isShow:Boolean){
        val fragment = viewPagerAdapter.fragments[mCurrentIndex] as ErrorQuestionFragment
        fragment?.setShowCheckBox2(isShow)
    }
    /**
     * 重置管理布局
     */
    fun resetLayout(){
        cb_right.isChecked = false
        layout_check_all.visibility =  View.GONE
        cb_right.text = "管理"
        cb_right.visibility = View.VISIBLE
        tv_delete.visibility = View.GONE
        isShowCheckbox(false)
    }

    override fun start() {
        getErrorQuestionList()
    }

    override fun showLoading() {
    }

    /**
     * Clearing the search box searches the current tab again with an empty keyword.
     */
    override fun onTextClear() {
        val fragment = viewPagerAdapter.fragments[mCurrentIndex] as ErrorQuestionFragment
        fragment?.searchQuestions("");
    }

    override fun hideLoading() {
    }

    override fun createPresenter(): ErrorQuestionPresenter3 {
        return ErrorQuestionPresenter()
    }

    /**
     * In this class it is called only with true, after a non-empty result. The false branch keeps
     * the search bar visible only while the search box holds non-blank text.
     */
    private fun setTopBarView(visible:Boolean){
        if(visible){
            layout_search_top_bar.visibility = View.VISIBLE
            cb_right.visibility = View.VISIBLE
            cb_right.text = "管理"
            tv_delete.visibility = View.GONE
        }else{//显示正常topbar
            if(etSearchContent!!.text?.isBlank() == false){//当前搜索内容不为空
                layout_search_top_bar.visibility = View.VISIBLE
            }else{
                layout_search_top_bar.visibility = View.GONE
            }
            cb_right.visibility = View.GONE
            cb_right.text = "完成"
            tv_delete.visibility = View.GONE
        }
    }

    /**
     * 显示错题
     */
    override fun showErrorQuestions(result: HttpResult<ErrorQuestionListBean>) {
        // A failed or empty result leaves the existing tabs and pager unchanged.
        if(result.success){
            val result2 = result.content.result
            if(!result2.isEmpty()){
                setTopBarView(true)
                questionTypeList.clear()
                // The all tab uses type id 0 and carries the subject id like every other tab.
                val item = QuestionTypeBean(0,"全部",subjectBean!!.subjectId)
                questionTypeList.add(item)
                // Deduplicates by questionTypeId and keeps the first name seen for each id. For
                // example, items with type ids 3, 1 and 3 yield two tabs after the all tab.
                // Because HashMap iteration order is not insertion order, those tabs need not
                // follow the order of the response.
                val mHashMap = HashMap<Int,QuestionTypeBean>()
                for (i in result2){
                    if(!mHashMap.containsKey(i.questionTypeId)){
                        val bean = QuestionTypeBean(i.questionTypeId,i.questionTypeName,subjectBean!!.subjectId)
                        mHashMap[i.questionTypeId] = bean
                    }
                }
                for (entry in mHashMap){
                    questionTypeList.add(entry.value)
                }
                viewPager.adapter =  viewPagerAdapter
                // A limit equal to the tab count keeps every page's fragment attached instead of
                // destroying it when it scrolls out of range.
                viewPager.offscreenPageLimit = questionTypeList.size
                // A new navigator adapter is built on each successful load; it reads
                // questionTypeList live for its count and titles.
                commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return questionTypeList.size
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator? {
                        val indicator = LinePagerIndicator(context)
                        indicator.mode = LinePagerIndicator.MODE_EXACTLY
                        // All indicator sizes are given in dp and converted to pixels for the
                        // current display.
                        indicator.yOffset =  UIUtil.dip2px(context, 5.0).toFloat()
                        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                        indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()//指示器宽度
                        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()//indicator圆角
                        indicator.startInterpolator = AccelerateInterpolator()
                        indicator.endInterpolator = DecelerateInterpolator(2.0f)
                        indicator.setColors(Color.parseColor("#4E6FEC"))//indicator颜色
                        return indicator
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                        colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_text_333) // 设置Title未选中时的文字颜色
                        colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.app_color)//设置Title选中时的文字颜色
                        // Each tab title is the questionName of the bean at the same index as its
                        // page.
                        colorTransitionPagerTitleView.text = questionTypeList[index].questionName
                        colorTransitionPagerTitleView.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                // The index is set after switching pages, so the reset in
                                // onPageSelected runs against the page left rather than the
                                // tapped one.
                                viewPager.currentItem = (index)
                                mCurrentIndex = index
                            }

                        })
                        // Every tab has a fixed width of 80dp, whatever the length of its title.
                        colorTransitionPagerTitleView.width = UIUtil.dip2px(context, 80.0)
                        return colorTransitionPagerTitleView
                    }
                }
                magic_indicator.navigator = commonNavigator
                // Binding forwards pager scroll and selection events to the indicator, so the tab
                // strip follows page swipes.
                ViewPagerHelper.bind(magic_indicator, viewPager)
            }
        }
    }

    override fun showDeleteResult(result: HttpResult<Any>) {
    }

    /**
     * Only the keyboard's search action is handled and consumed; returning false lets any other
     * action fall through to default handling.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if(actionId==EditorInfo.IME_ACTION_SEARCH){
            checkSearchKeyWords(textView?.text.toString())
            true
        }else{
            false
        }

    }

    /**
     * 检测搜索关键字
     */
    private fun checkSearchKeyWords(keyWords:String){
        // An empty keyword shows a message and puts focus back on the field with the search
        // action, and no search runs.
        if(keyWords.isNotEmpty()){
            KeyboardUtils.hideSoftInput(etSearchContent!!.et)
            searchErrorList(keyWords)
        }else{
            showDefaultMsg(getString(R.string.search_key_is_notempty))
            etSearchContent!!.et.apply {
                this.isFocusable = true
                this.isFocusableInTouchMode = true
                this.requestFocus()
                setImeOptions(EditorInfo.IME_ACTION_SEARCH)
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onLazyClick(v: View) {
        // Read before the when, because only the search-button branch uses it.
        val searchKey: CharSequence = etSearchContent!!.text
        when (v.id) {
            R.id.tv_delete//删除错题
            -> {
                       deleteErrorQuestion()
            }
            R.id.image_left//返回
            -> finish()
            R.id.cb_check_all//全部选中
            -> checkAllListener()
            R.id.tv_search//搜索按钮
            -> {
                // The empty case is checked here as well as in checkSearchKeyWords; a non-empty
                // key is passed on and checked again there.
                if(searchKey.isEmpty()){//为空
                    showToast(this,getString(R.string.search_key_is_notempty))
                }else{//搜索内容不为空
                    checkSearchKeyWords(etSearchContent!!.text)
                }
            }
            //练习错题
            R.id.layout_practice_error
            -> {
                // The practice screen receives the subject id and the period id passed to this
                // screen, which is -1 when none was given.
                val intent = Intent(getContext(),DrawQuestionActivity::class.java)
                Log.i("test","subjectBean-->>"+subjectBean!!.subjectId)
                intent.putExtra("extra_key_subject_id", subjectBean!!.subjectId)
                intent.putExtra("extra_key_period_id", mPeriodId)
                ActivityUtils.startActivity(intent)
            }
            else ->{

            }
        }
    }
    /**
     * 删除错题
     */
    private fun deleteErrorQuestion(){
        val fragment = viewPagerAdapter.fragments[mCurrentIndex] as ErrorQuestionFragment
        // Deletion is left to the current fragment; showDeleteResult in this class has an empty
        // body.
        fragment?.deleteSelected()
    }
    /**
     * 全选/反选
     */

    private fun checkAllListener(){
        val fragment = viewPagerAdapter.fragments[mCurrentIndex] as ErrorQuestionFragment
        // Uses the checkbox state after the click has toggled it, so checking selects every item
        // and unchecking clears them.
        fragment?.setAllChecked(cb_check_all.isChecked)
    }
    /**
     * 获取错题列表
     */
    private fun getErrorQuestionList(){
        // The names "keyword" and "questionType" are added to this same list object after it is
        // handed to JsonKit for Gson's exclusion strategy.
        val skipNames = ArrayList<String>()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setExclusionStrategies(JsonKit(skipNames))
        val gson = gsonBuilder.create()
        val markListJson = PostGetMarkListJson()
        skipNames.add("keyword")
        skipNames.add("questionType")
        markListJson.subjectId = subjectBean!!.subjectId//科目Id
        // Always asks for the first page of 10 items; nothing in this class requests later pages.
        markListJson.pageNo = 1//页面数字
        markListJson.pageSize = 10 //每页条目数
        val postJson = gson.toJson(markListJson)
        // mPresenter is accessed with a safe call, so no request is sent while it is null.
        mPresenter?.loadErrorQuestions(postJson)
    }
}
