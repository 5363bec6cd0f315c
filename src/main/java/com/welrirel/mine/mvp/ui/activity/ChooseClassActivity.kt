/*
 * Lists the classes for a student's school and stage and lets the user pick one or enter a new
 * class name by hand. initView reads a StudentInfo from the intent and asks the presenter for
 * classes, and the presenter answers through onClasses, which fills the adapter and shows a tip
 * line with a clickable link. Tapping a row closes the screen and posts the chosen ClassBean on
 * the default EventBus. The link opens a bottom dialog whose text is checked against a character
 * regex before createClass is sent, and onClassCreated reports the server's message.
 */
package com.welrirel.mine.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.click.getCompactColor
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.ClassBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.StudentInfo
import com.zalvedor.common.widgets.RecyclerViewItemDecoration
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import app.mine.adapter.ClassListAdapter
import app.mvp.contract2.ClassPresenter
import app.mvp.contract2.ClassView
import com.welrirel.mine.mvp.presenter.ChooseClassPresenter

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

@Route(path = "/mine/ChooseClass", extras = 100086)
class ChooseClassActivity : BaseMvpActivity<ClassView, ClassPresenter>(),
    ClassView {

    /**
     * Holds the rows shown in the list. onClasses replaces this with a new list, so the list
     * handed to the adapter at construction is not the one filled later; the adapter only sees new
     * rows through setList.
     */
    private var mDatas: MutableList<ClassBean> = mutableListOf()
    private var mStudentInfo: StudentInfo? = null

    /**
     * Built on first use. Because it is lazy, onClasses can still reach it even if it arrives
     * before initRecyclerView has run.
     */
    private val mClassListAdapter: ClassListAdapter by lazy { ClassListAdapter(mDatas) }
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val recyclerViewItemDecoration by lazy {
        RecyclerViewItemDecoration(
            this,
            LinearLayoutManager.VERTICAL,
            2,
            getCompactColor(this, R.color.color_divider_line)
        )
    }

    override fun initData() {

    }

    override fun initView() {

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White)
            .titleBar(R.id.ntb)
            .keyboardEnable(true).init()

        val titleBar = findViewById<NormalTitleBar>(R.id.ntb)

        titleBar.setLeftTitle(BaseApplication.context.resources.getString(R.string.choose_class))
        titleBar.setTvLeftColor(getCompactColor(this, R.color.color_text_333))
        titleBar.setTvLeftSize(17f)
        titleBar.setBackgroundColor(getCompactColor(this, R.color.White))
        titleBar.setLeftImagSrc(R.mipmap.btn_return_black)
        titleBar.setOnLeftImageListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@ChooseClassActivity.finish()
            }
        })
        // The nullable cast turns a missing extra into null, but an extra of another type would
        // throw ClassCastException.
        if (intent != null) {
            mStudentInfo = intent.getSerializableExtra("intent_key_student_info") as StudentInfo?
        }

        // The request is sent before the RecyclerView is wired up. This works because the adapter
        // is created lazily on whichever access comes first.
        if (mStudentInfo != null) {
            getClassList()
        }

        initRecyclerView()
        initListener()
    }

    /**
     * Reloads after login when student info was passed in.
     */
    override fun loginSuccess() {
        super.loginSuccess()
        if (mStudentInfo != null) {
            getClassList()
        }
    }

    override fun createPresenter(): ClassPresenter {
        return ChooseClassPresenter()
    }

    private fun initListener() {

    }

    private fun getClassList() {
        // If mStudentInfo is null, the safe call gives null and toString() turns it into the
        // string "null". initView and loginSuccess both check mStudentInfo before calling this.
        presenter?.fetchClasses(mStudentInfo?.schoolId.toString(), mStudentInfo?.stageId.toString())
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_class_list)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mClassListAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(recyclerViewItemDecoration)

        // The row's bean is read from the adapter's own data, so it matches whatever list setList
        // last installed.
        mClassListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                val classBean = adapter.data.get(position) as ClassBean
                // finish only schedules the close, so the post on the next line still runs.
                // Subscribers receive the ClassBean right away, while this activity is on its way
                // out.
                this@ChooseClassActivity.finish()
                EventBus.getDefault().post(classBean)
            }
        })

    }

    /**
     * 提交班级
     */
    @SuppressLint("CheckResult")
    private fun manualInputClass() {

        // The dialog is shown on the top activity from ActivityUtils rather than on this instance
        // directly.
        KeyboardUtils.toggleSoftInput()

        val dialog = AlertDialog.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            .setContentView(R.layout.mine_dialog_fill_info)
            .setOtherCanDissmiss(true)
            .fromBottom(true)
            .setWidthFullScreen()
            .setAnimation(R.style.dialog_from_bottom_anim)
            .show()

        val tvTitle = dialog.getView<TextView>(R.id.title)
        val ivCloseDialog = dialog.getView<ImageView>(R.id.iv_close_dialog)
        val etDialogContent = dialog.getView<EditTextShowPsdAndClear>(R.id.et_content)
        val commonBtn = dialog.getView<Button>(R.id.common_btn)
        val tvTips = dialog.getView<TextView>(R.id.tv_tips)
        tvTitle.text = getString(R.string.fill_in_class)
        val contentStr = getString(R.string.please_fill_in_class)
        etDialogContent.hideEyes(true)
        etDialogContent.setEditHint(contentStr)
        etDialogContent.setTextSize(14F)
        // Input is capped at 10 characters, so the regex below only ever sees 1 to 10 characters.
        etDialogContent.setMaxLength(10)
        etDialogContent.setInputType(InputType.TYPE_CLASS_TEXT)
        etDialogContent.et.isFocusable = true
        etDialogContent.et.isFocusableInTouchMode = true
        etDialogContent.et.requestFocus()
        etDialogContent.et.imeOptions = EditorInfo.IME_ACTION_SEARCH

        // Dismissing by the close icon, by outside touch or after a valid submit all pass through
        // here, so the keyboard is always hidden when the dialog goes away.
        dialog.setDismissListener(object : AlertDialog.DismissListener {
            override fun onDismiss() {
                KeyboardUtils.hideSoftInput(etDialogContent.et)
            }
        })
        ivCloseDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        commonBtn.setText(R.string.commit)
        commonBtn.setTextColor(getCompactColor(this@ChooseClassActivity, R.color.White))
        //监听编辑框的变化，输入为空或不合法时按钮置灰，合法时置蓝并隐藏提示
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etDialogContent.et).subscribe(object : Consumer<CharSequence> {
            override fun accept(text: CharSequence) {
                // Empty text only grays the button and leaves the tip as it was, so an earlier
                // error tip stays visible after the field is cleared.
                if (TextUtils.isEmpty(text)) {
                    commonBtn.background =
                        this@ChooseClassActivity.getDrawable(R.drawable.common_btn_gray_bg)
                } else if (RegexUtils.isMatch(
                        "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$",
                        text
                    )
                ) {//输入只含中文、字母或数字
                    tvTips.visibility = View.GONE
                    commonBtn.background =
                        this@ChooseClassActivity.getDrawable(R.drawable.common_btn_blue_bg)
                } else {
                    commonBtn.background =
                        this@ChooseClassActivity.getDrawable(R.drawable.common_btn_gray_bg)
                    tvTips.visibility = View.VISIBLE
                    tvTips.setText(getString(R.string.class_name_error))
                }
            }
        })
        commonBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The button stays clickable even when gray, since only its background changes.
                // That is why the same checks run again here.
                val text = etDialogContent.text
                if (text.isNotEmpty()) {
                    //班级名称正则校验
                    if (RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", text)) {
                        // The dialog is dismissed before the request goes out. If mStudentInfo is
                        // null, the dialog just closes and nothing is sent.
                        dialog.dismiss()
                        if (mStudentInfo != null) {
                            presenter?.createClass(
                                text, mStudentInfo?.schoolId.toString(), mStudentInfo?.stageId.toString()
                            )

                        }
                    } else {
                        showDefaultMsg(getString(R.string.class_name_error))
                    }
                } else {
                    showDefaultMsg(getString(R.string.search_key_is_notempty))
                }

            }
        })
    }

    //设置点击事件需要的动作
    private fun setChooseTips(isShowtip: Boolean) {
        if (isShowtip) {
            val layoutChooseTips = findViewById<LinearLayout>(R.id.layout_choose_tips)
            layoutChooseTips.visibility = View.VISIBLE

            // The string has 20 characters, so the span range 15 to 20 covers the space and the
            // last four characters. If this text is edited, the offsets must follow, or setSpan
            // will throw when the end passes the length.
            val tipText = "没有找到相关班级编号?点击这里 手动输入"
            val builder = SpannableString(tipText)
            builder.setSpan(
                MyClickText(this@ChooseClassActivity, mContext!!),
                15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tvChooseTips = findViewById<TextView>(R.id.tv_choose_tips)
            tvChooseTips.text = builder
            // Without LinkMovementMethod, the ClickableSpan would draw but never receive taps.
            tvChooseTips.movementMethod = LinkMovementMethod.getInstance()
            //背景色去掉
            tvChooseTips.highlightColor = Color.TRANSPARENT
        } else {
            val layoutChooseTips = findViewById<LinearLayout>(R.id.layout_choose_tips)
            layoutChooseTips.visibility = View.GONE
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * A response with success false leaves the list and the tip line exactly as they were.
     */
    override fun onClasses(listClassResult: HttpResult<List<ClassBean>>) {
        if (listClassResult.success) {
            // Both branches show the manual-entry tip, so the user can add a class whether or not
            // any were found.
            if (!listClassResult.content.isEmpty()) {
                setChooseTips(true)
                mDatas = arrayListOf()
                mDatas.addAll(listClassResult.content)
                mClassListAdapter.setList(mDatas)

            } else {
                setChooseTips(true)
                val layoutChooseTips = findViewById<LinearLayout>(R.id.layout_choose_tips)
                layoutChooseTips.visibility = View.VISIBLE

                // Clearing the data lets the adapter show the no-result layout that is set on the
                // next line.
                mClassListAdapter.setList(null)
                mClassListAdapter.setEmptyView(R.layout.common_layout_search_no_result)
            }
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun start() {

    }

    /**
     * Both outcomes only show the server's msg. The class list is not reloaded here, so a newly
     * created class does not appear until the next fetch.
     */
    override fun onClassCreated(addClassResult: HttpResult<Any>) {
        if (addClassResult.success) {
            showDefaultMsg(addClassResult.msg)
        } else {
            showDefaultMsg(addClassResult.msg)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_choose_class
    }


    /**
     * A click on the linked text calls back into the outer activity to open the manual-entry
     * dialog. The context argument is taken but not stored.
     */
    private class MyClickText(
        private val activity: ChooseClassActivity,
        context: Context
    ) :
        ClickableSpan() {

        override fun onClick(widget: View) {
            activity.manualInputClass()
        }

        /**
         * This recolors the link text and drops the default underline. It reads mContext from the
         * activity with !!, so that value must be set by the time the tip is drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = activity.mContext!!.resources.getColor(R.color.color_f4e)
            ds.isUnderlineText = false
        }

    }
}
