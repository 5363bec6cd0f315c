/*
 * Searches for schools, either by a typed keyword or by a region passed in from the previous
 * screen, and lists the matches for the user to pick. initView reads the intent extras, sets up
 * the search field and list, then calls initSearch, which builds a parameter map for the
 * presenter's querySchools; the answer comes back through showSchools. The shared searchType field
 * (1 for keyword, 2 for region) decides whether the result header shows and which tip row appears.
 * Picking a row closes this screen and SchoolListActivity and posts the chosen SchoolBean on
 * EventBus. The manual-entry dialog instead sends a typed name to saveSchool, whose reply arrives
 * in showSaveResult.
 */
package com.welrirel.mine.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.click.OnLazyClickListener
import app.click.clickWithTrigger
import app.click.getCompactColor

import com.jakewharton.rxbinding2.widget.RxTextView
import com.orhanobut.logger.Logger

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.bean.ChooseCityBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.SchoolBean
import com.zalvedor.common.widgets.RecyclerViewItemDecoration
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import app.mine.adapter.SchoolAdapter
import app.mvp.contract2.SchoolPresenter
import app.mvp.contract2.SchoolView
import com.welrirel.mine.mvp.presenter.SearchSchoolActivityPresenter

import org.greenrobot.eventbus.EventBus

@Route(path = "/mine/MineSearchSchool",extras = 100086)
class SearchSchoolActivityActivity : BaseMvpActivity<SchoolView, SchoolPresenter>(), SchoolView,OnLazyClickListener, TextView.OnEditorActionListener {
    /**
     * Initial keyword from the intent; it is also passed to the adapter for highlighting in each
     * result set, even after a later search with different text.
     */
    private var keyWords: String? = null
    /**
     * Region chosen on the previous screen; when present it switches the screen to region search
     * (searchType 2).
     */
    private var chooseCityBean: ChooseCityBean? = null
    private var searchEditText: EditTextShowPsdAndClear?=null

    /**
     * Readable region label built in initSearch and shown in the region tip row; it stays null
     * when no region was passed.
     */
    private var chooseCityInfo:StringBuilder?=null

    /**
     * Reassigned with a fresh filtered list on every non-empty result, so the adapter gets the new
     * list through setNewData rather than through this reference.
     */
    private var schoolList = mutableListOf<SchoolBean>()

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val recyclerViewItemDecoration by lazy {
        RecyclerViewItemDecoration(this, 1, 2, getCompactColor(R.color.color_divider_line))
    }
     private val mAdapter by lazy {
        SchoolAdapter(schoolList)
    }

    /**
     * Every keyword search, whether from the keyboard or the search button, resets this to 1, so
     * region mode only lasts until the first manual search.
     */
    private var searchType=1//1:根据关键词搜索 2：根据城市搜索

    override fun showLoading() {}
    override fun hideLoading() {}

    override fun useEventBus()=true

    override fun initData() {}

    override fun start() {}

    override fun initView() {
        super.initView()
        if(intent!=null){
            // The intent may carry a keyword, a region, both, or neither; initSearch still runs
            // with whatever is present.
            keyWords = intent.getStringExtra("intent_search_key_word")
            chooseCityBean=intent.getSerializableExtra("intent_search_choose_city") as ChooseCityBean?
        }

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.White)
                .titleBar(R.id.layout_search_top_bar)
                .keyboardEnable(true)
                .init()

        searchEditText=findViewById(R.id.et_search_content)
        searchEditText?.let {
            it.hideEyes(true)
            it.setEditHint(getString(R.string.please_input_search_key))
            it.setMaxLength(40)
            it.setInputType(InputType.TYPE_CLASS_TEXT)
            it.setEditHintColor(getCompactColor(R.color.color_fb3))
            it.setTextSize(16f)
            it.setImeOption(EditorInfo.IME_ACTION_SEARCH)
            // A region wins over a keyword here: with both extras, the keyword is not put in the
            // field, although initSearch still sends it as searchName.
            if(chooseCityBean!=null){
                searchType=2
            }else{
                searchType=1
                if(keyWords.isNullOrEmpty().not()){
                    it.text=keyWords
                }
            }
        }

        initRecyclerview()

        initListener()
        initSearch()

    }

    override fun createPresenter(): SchoolPresenter = SearchSchoolActivityPresenter()

    private fun initListener(){
        findViewById<ImageButton>(R.id.image_left).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        // The editor listener goes on the inner EditText, because the keyboard search action is
        // raised there and not on the wrapper widget.
        searchEditText!!.et.setOnEditorActionListener(this)
    }

    private fun initRecyclerview(){

        // Applies the lazily built layout manager, adapter and one divider decoration; this runs
        // once from initView.
        findViewById<RecyclerView>(R.id.recycler_view_search_school_result).run {
            layoutManager = linearLayoutManager
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(recyclerViewItemDecoration)

        }
        mAdapter.setHighlightEnabled(true)
        // A tap finishes SchoolListActivity and this activity, then posts the tapped bean so an
        // EventBus subscriber can take the chosen school.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val schoolBean=adapter.data[position] as SchoolBean
            ActivityUtils.finishActivity(SchoolListActivity::class.java)
            finish()
            EventBus.getDefault().post(schoolBean)
        }
    }

    /**
     * Builds the first query from the intent extras, for example province and city names with no
     * district: the params are province and city, and chooseCityInfo is the province name followed
     * by the city name.
     */
    private fun initSearch(){
        val params= mutableMapOf<String, Any?>()
        params.clear()
        if(keyWords.isNullOrEmpty().not()){
            params["searchName"]=keyWords!!
        }
        chooseCityBean?.let {
            chooseCityInfo= StringBuilder().apply {
                this.append(it.provinceName)
                // The province id is always sent with a region, but city is added only when a city
                // name exists, and district only when a district name also exists.
                params["province"]=it.provinceId
                if(it.cityNameName.isNullOrEmpty().not()){
                    this.append(it.cityNameName)
                    if(it.districtName.isNullOrEmpty().not()){
                        params["city"]=it.cityId
                        params["district"]=it.districtId
                        this.append(it.districtName)
                    }else{
                        params["city"]=it.cityId
                    }
                }
            }

            Logger.d("initSearch->$chooseCityInfo")
        }
        // With neither a keyword nor a region, the map is empty and the query is sent without
        // filters.
        searchSchoolByKeyWords(params)
    }

    /**
     * 手動填寫學校
     */
    @SuppressLint("CheckResult")
    private fun manualInputSchool(){
        // Toggles the soft keyboard before the bottom sheet opens; the dismiss listener below
        // hides it again for the dialog's field.
        KeyboardUtils.toggleSoftInput()
        // The dialog is attached to the top activity, which is the activity that shows it.
        val dialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setContentView(R.layout.mine_dialog_fill_info)
                .setOtherCanDissmiss(true)
                .fromBottom(true)
                .setWidthFullScreen()
                .setAnimation(R.style.dialog_from_bottom_anim)
                .show()
       val title:TextView=dialog.getView(R.id.title)
        val close:ImageView=dialog.getView(R.id.iv_close_dialog)
        val etDialogContent:EditTextShowPsdAndClear=dialog.getView(R.id.et_content)
        val commitBtn:Button=dialog.getView(R.id.common_btn)

        title.text=getString(R.string.fill_in_school)
        etDialogContent.hideEyes(true)
        etDialogContent.setEditHint(getString(R.string.please_fill_in_school))
        etDialogContent.setTextSize(14f)
        etDialogContent.setMaxLength(40)
        etDialogContent.setInputType(InputType.TYPE_CLASS_TEXT)
        etDialogContent.et.isFocusable = true
        etDialogContent.et.isFocusableInTouchMode = true
        etDialogContent.et.requestFocus()
        etDialogContent.et.imeOptions=EditorInfo.IME_ACTION_SEARCH

        dialog.setDismissListener(object : AlertDialog.DismissListener {
            override fun onDismiss() {
                KeyboardUtils.hideSoftInput(etDialogContent.et)
            }
        })
        close.setOnClickListener {
            dialog.dismiss()
        }

        commitBtn.setText(R.string.commit)
        commitBtn.setTextColor(getCompactColor(R.color.White))
        // Recolours the commit button as the text changes: gray while empty, blue once any text is
        // typed. The observable sends the current text on subscribe, so the button starts gray.
        RxTextView.textChanges(etDialogContent.et).subscribe {
            if(TextUtils.isEmpty(it)){
                commitBtn.background=getDrawable(R.drawable.common_btn_gray_bg)
            }else{
                commitBtn.background=getDrawable(R.drawable.common_btn_blue_bg)
            }
        }
        commitBtn.setOnClickListener {
            val schoolName=etDialogContent.text
            // Only a non-empty name closes the dialog and is saved; the server's reply is handled
            // in showSaveResult.
            if(schoolName.isNotEmpty()){
                dialog.dismiss()
                presenter?.saveSchool(schoolName)
            }else showDefaultMsg(getString(R.string.search_key_is_notempty))

        }
    }

    /**
     * Single point where queries reach the presenter; the map keys are searchName, province, city
     * and district.
     */
    private fun searchSchoolByKeyWords(params:Map<String,Any?>){
        Logger.d("searchSchoolByKeyWords->$params")
        presenter?.querySchools(params)
    }

    /**
     * A failed response changes nothing on screen. A successful one either fills the list or shows
     * the empty view and the manual-entry tip.
     */
    override fun showSchools(schoolList: HttpResult<List<SchoolBean>>) {
        if(schoolList.success){
            if(schoolList.content.isNotEmpty()){
                findViewById<RecyclerView>(R.id.recycler_view_search_school_result).background=getDrawable(R.drawable.dialog_mine_fill_info_bg)
                if(searchType==1){
                    findViewById<TextView>(R.id.tv_result).visibility=View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.tv_result).visibility=View.GONE
                }
                setSearchTips(false)
                this.schoolList= mutableListOf()
                schoolList.content.indices.forEach {
                    val item= schoolList.content[it]
                    // Rows with an empty name or a schoolId of 0 are dropped. For example, three
                    // rows where one has id 0 leave two rows in the list.
                    if(item.schoolName!!.isNotEmpty() && item.schoolId != 0){
                        this.schoolList.add(item)
                    }
                }
                mAdapter.setKeyword(keyWords)
                mAdapter.setNewData(this.schoolList)
            }else{
                findViewById<RecyclerView>(R.id.recycler_view_search_school_result).background=null
                // Clearing the data lets the adapter show the no-result layout set on the next
                // line.
                mAdapter.setList(null)
                mAdapter.setEmptyView(R.layout.common_layout_search_no_result)

                setSearchTips(true)
                findViewById<TextView>(R.id.tv_result).visibility=View.GONE
            }
        }
    }

    /**
     * Styles and handles the clickable "manual input" text in the keyword tip: tapping it opens
     * the manual-entry dialog.
     */
    inner class ManualInputSpan(context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            manualInputSchool()
        }
        override fun updateDrawState(ds: TextPaint) {
            ds.color = mContext.resources.getColor(R.color.color_f4e)
            // The link text uses the theme colour with no underline.
            ds.isUnderlineText = false //去掉下划线
        }
    }
    /**
     * searchType picks the layout: keyword mode shows the text with the clickable span, and region
     * mode shows the region label, which is clickable as a whole.
     */
    private fun setSearchTips(isShowtip:Boolean){
            if(searchType==1){
                findViewById<RelativeLayout>(R.id.layout_search_by_city_tips).visibility=View.GONE
                findViewById<LinearLayout>(R.id.layout_search_by_keywords_tips).visibility=View.VISIBLE
                val builder=SpannableString("没有找到相关学校？点击这里" + " 手动输入")
                // The prompt is 18 characters long, so the range 13 to 18 covers the final part:
                // the space and the four characters that make up "手动输入".
                builder.setSpan(ManualInputSpan(mContext), 13, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.tv_search_tips).run {
                    text=builder
                    // Without LinkMovementMethod, the TextView would not pass taps to the
                    // ClickableSpan.
                    movementMethod= LinkMovementMethod.getInstance()//very important
                    highlightColor=Color.TRANSPARENT//设置点击后的颜色为透明
                }
            }else{
                findViewById<LinearLayout>(R.id.layout_search_by_keywords_tips).visibility=View.GONE
                findViewById<RelativeLayout>(R.id.layout_search_by_city_tips).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_search_by_city_tips).text=chooseCityInfo.toString()

                findViewById<TextView>(R.id.tv_search_by_city_tips).clickWithTrigger{
                    manualInputSchool()
                }
            }
    }



    /**
     * The keyboard's search key runs a keyword search. Unlike the search button, this path does
     * not check for empty text.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(actionId){
            EditorInfo.IME_ACTION_SEARCH->{
                searchType=1
                KeyboardUtils.hideSoftInput(this)
                val searchKey="${v?.text}"
                val params= mutableMapOf<String, Any?>()
                params.clear()
                params["searchName"]=searchKey
                searchSchoolByKeyWords(params)

                // Returning true consumes the search action; other actions return false so the
                // default handling still applies.
                return true
            }
        }

        return false
    }

    /**
     * These clicks come through OnLazyClickListener, registered in initListener for the back
     * button and the search text.
     */
    override fun onLazyClick(v: View) {
        when(v.id){
            R.id.image_left->finish()
            R.id.tv_search->{
                val editStr=searchEditText!!.text
                // The search button only queries when the field has text; otherwise it shows the
                // "please input a search key" message.
                if(editStr.isNullOrEmpty().not()){
                    searchType=1
                    val params= mutableMapOf<String, Any?>()
                    params.clear()
                    params["searchName"]=editStr
                    searchSchoolByKeyWords(params)
                }else showDefaultMsg(getString(R.string.please_input_search_key))
            }
        }
    }


    override fun attachLayoutRes()=R.layout.mine_activity_search_school


    /**
     * The result's msg is shown whether the save succeeded or not.
     */
    override fun showSaveResult(addSchoolResult: HttpResult<Any>) {
        if(addSchoolResult.success){
            showDefaultMsg(addSchoolResult.msg)
        }else showDefaultMsg(addSchoolResult.msg)

    }
}
