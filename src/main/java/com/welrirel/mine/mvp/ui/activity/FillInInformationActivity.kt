/*
 * Drives the profile-completion screen where a student fills in real name, ID number, student
 * number, school, grade level and class. On start the presenter fetches the student record, and
 * onStudentInfo renders it into the rows. Each row tap goes through onLazyClick, which does one of
 * three things: opens a bottom input dialog, opens another screen, or asks the presenter for the
 * school's stage list and shows a grade picker. Every change becomes a small map of fields sent
 * through presenter.saveStudentInfo, and onStudentSaved refetches the record so the rows refresh.
 * School and class choices arrive as SchoolBean and ClassBean events on the main thread; the skip
 * text, the back key and the bottom button all leave through goBackHome. The studentInfo field is
 * set only by a successful fetch, so the grade, class-screen and school-event paths check it is
 * initialized before reading it.
 */
package com.welrirel.mine.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.text.method.NumberKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.orhanobut.logger.Logger
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.bean.LoginSuccess
import app.click.OnLazyClickListener
import app.click.clickWithTrigger
import app.click.getCompactColor
import app.click.getCompactDrawable
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.ClassBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.SchoolBean
import com.zalvedor.common.bean.Stage
import com.zalvedor.common.bean.StageAndLevelBean
import com.zalvedor.common.bean.StageLevelSection
import com.zalvedor.common.bean.StudentInfo
import app.module.UserConfig
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import app.mine.adapter.ReviewStageAdapter
import app.mvp.contract2.StudentPresenterQuery
import app.mvp.contract2.StudentQueryView
import com.welrirel.mine.mvp.presenter.FillInInformationPresenter

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * Routed by ARouter at the given path; the activity is both the MVP view that receives presenter
 * callbacks and the lazy click listener for every row and the bottom button.
 */
@Route(path = "/mine/MineFillInformation", extras = 100086)
class FillInInformationActivity :
    BaseMvpActivity<StudentQueryView, StudentPresenterQuery>(),
    StudentQueryView,
    OnLazyClickListener {

    /**
     * Flat list backing the grade picker: convertData rebuilds it as header rows, each followed by
     * its stage rows, and the adapter is built over this same list instance.
     */
    private val gradeLevelDatas = ArrayList<StageLevelSection>()

    /**
     * 年级
     */
    private val mGradeLevelSectionAdapter by lazy {
        // Created on first use in chooseGradeLevel, so one adapter instance is reused each time
        // the picker opens.
        ReviewStageAdapter(
            R.layout.mine_grade_level_dialog_recycle_header,
            R.layout.mine_grade_level_dialog_recycle_content, gradeLevelDatas
        )
    }

    /**
     * 学生
     */
    private lateinit var studentInfo: StudentInfo

    override fun attachLayoutRes(): Int = R.layout.mine_activity_fill_in_information
    override fun useEventBus() = true
    /**
     * The presenter created here answers fetchStudentInfo, fetchStageAndLevel and saveStudentInfo
     * through the onStudentInfo, onStageLevels and onStudentSaved callbacks below.
     */
    override fun createPresenter() = FillInInformationPresenter()

    /**
     * Styles the status bar and title bar, relabels the shared bottom button as the completion
     * action, then wires row clicks; initListener runs last because it looks the views up by id.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White)
            .titleBar(R.id.ntb)
            .keyboardEnable(true)
            .init()
        findViewById<NormalTitleBar>(R.id.ntb).apply {
            setLeftTitle(BaseApplication.instance.resources.getString(R.string.fill_in_information))
            setTvLeftColor(this@FillInInformationActivity.getCompactColor(R.color.color_text_333))
            setTvLeftSize(17F)
            setRightTextColor(this@FillInInformationActivity.getCompactColor(R.color.color_text_333))
            setRightTitle(BaseApplication.instance.resources.getString(R.string.jump_over))
            setRightTitleVisibility(true)
            setBackVisibility(false)
            setBackgroundColor(this@FillInInformationActivity.getCompactColor(R.color.White))
            // The right-hand skip text leaves the screen the same way as the back key and the
            // bottom button.
            setOnRightTextListener {
                goBackHome()
            }
        }
        findViewById<Button>(R.id.common_btn).apply {
            setText(R.string.complete)
            background =
                this@FillInInformationActivity.getCompactDrawable(R.drawable.btn_login_blue)
            setTextColor(this@FillInInformationActivity.getCompactColor(R.color.White))
        }
        initListener()
    }

    override fun initData() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Loads the student record; the result arrives in onStudentInfo, which fills the rows and sets
     * studentInfo.
     */
    override fun start() {
        presenter?.fetchStudentInfo()
    }

    /**
     * Builds the picker rows from the server list, then opens a bottom dialog with a three-column
     * grid; picking a stage saves it and closes the dialog.
     */
    fun chooseGradeLevel(listStageResult: List<StageAndLevelBean>) {
        convertData(listStageResult)
        // ActivityUtils.getTopActivity() supplies the dialog context, so the dialog attaches to
        // whichever activity is in front.
        val dialog =
            AlertDialog.Builder(ActivityUtils.getTopActivity()).setContentView(R.layout.mine_dialog_choose_grade)
                .setOtherCanDissmiss(true)
                .fromBottom(true)
                .setWidthFullScreen()
                .setAnimation(R.style.dialog_from_bottom_anim)
                .show()
        val layoutRoot = dialog.getView<LinearLayout>(R.id.layout_choose_grade)
        val closeView = dialog.getView<ImageView>(R.id.iv_close_dialog)
        val recyclerView = dialog.getView<RecyclerView>(R.id.recycler_view_grade)

        val layoutParams = layoutRoot.layoutParams
        val screenHeight = ScreenUtils.getScreenHeight()
        layoutParams.width = ScreenUtils.getScreenWidth()
        // Integer division runs first: a 1920 px screen gives 1920 / 4 = 480, times 3 = 1440 px,
        // and a 1923 px screen also gives 1440 because the remainder is dropped.
        layoutParams.height = screenHeight / 4 * 3
        layoutRoot.layoutParams = layoutParams

        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.adapter = mGradeLevelSectionAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()

        closeView.setOnClickListener(DialogDismissClickListener(dialog))
        // The handler is set again on every call so that it dismisses the dialog opened by this
        // call.
        mGradeLevelSectionAdapter.setOnItemClickListener { adapter, view, position ->
            val map = mutableMapOf<String, Any>()
            map.clear()
            val item = adapter.data[position] as StageLevelSection
            // Only content rows built in convertData hold a Stage; header rows hold the period
            // name, so a tap on a header row is ignored.
            val stage = item.any as? Stage ?: return@setOnItemClickListener
            map["periodId"] = stage.periodId
            map["stageId"] = stage.stageId
            // Choosing a grade clears the class by sending classId 0, because a class is only
            // offered once a stage is set.
            map["classId"] = 0
            presenter?.saveStudentInfo(map)
            dialog.dismiss()
        }
    }

    /**
     * 转换数据
     *
     * @param listStageResult
     */
    fun convertData(listStageResult: List<StageAndLevelBean>) {
        // Clearing first stops repeated opens from stacking old rows on top of new ones.
        gradeLevelDatas.clear()
        if (listStageResult.isNotEmpty()) {
            for (stageAndLevelBean in listStageResult) {
                // Each period adds a header row carrying only its name, then one content row per
                // stage; for example, two periods with 2 and 0 stages give header, stage, stage,
                // header.
                gradeLevelDatas.add(StageLevelSection(true, stageAndLevelBean.periodName))
                if (stageAndLevelBean.stage.isNotEmpty()) {
                    for (stage in stageAndLevelBean.stage) {
                        // Each stage gets its parent periodId written in place, so the item-click
                        // handler can send both periodId and stageId from the stage alone.
                        stage.periodId = stageAndLevelBean.periodId
                        gradeLevelDatas.add(StageLevelSection(false, stage))
                    }
                }
            }
        }
        // Hands the adapter the same list instance it was built with so it shows the rebuilt rows.
        mGradeLevelSectionAdapter.setNewData(gradeLevelDatas)
    }

    // fillType: 2 real name, 3 nickname, 4 ID number, 5 student number
    @SuppressLint("CheckResult")
    fun fillInTheInfo(fillType: Int, dialogTitle: String, inputHint: String) {
        // Opens the keyboard before showing the input dialog; KeyboardDismissListener hides it
        // again however the dialog is dismissed.
        KeyboardUtils.toggleSoftInput()
        val dialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
            .setContentView(R.layout.mine_dialog_fill_info)
            .setOtherCanDissmiss(true)
            .fromBottom(true)
            .setWidthFullScreen()
            .setAnimation(R.style.dialog_from_bottom_anim)
            .show()

        val title = dialog.getView<TextView>(R.id.title)
        val closeView = dialog.getView<ImageView>(R.id.iv_close_dialog)
        val etContent = dialog.getView<EditTextShowPsdAndClear>(R.id.et_content)
        val commitBtn = dialog.getView<Button>(R.id.common_btn)
        val tvTips = dialog.getView<TextView>(R.id.tv_tips)

        title.text = dialogTitle
        etContent.hideEyes(true)
        etContent.setEditHint(inputHint)
        etContent.setTextSize(14F)
        // Length caps per type: real name 10, ID number 18, student number 19; any other type
        // keeps the field's default input type and length.
        when (fillType) {
            2 -> {
                etContent.setMaxLength(10)
                etContent.setInputType(InputType.TYPE_CLASS_TEXT)
            }
            4 -> {
                etContent.setInputType(InputType.TYPE_CLASS_TEXT)
                // ID entry swaps in myKeyListener so only characters from its accepted set can be
                // typed.
                etContent.getEt().keyListener = myKeyListener
                etContent.setMaxLength(18)
            }
            5 -> {
                etContent.setMaxLength(19)
                etContent.setInputType(InputType.TYPE_CLASS_TEXT)
            }
        }
        // Focus is requested so that typing goes straight into the field shown with the keyboard.
        etContent.getEt().isFocusable = true
        etContent.getEt().isFocusableInTouchMode = true
        etContent.getEt().requestFocus()
        dialog.setDismissListener(KeyboardDismissListener(etContent))
        closeView.setOnClickListener(DialogCloseClickListener(dialog))
        commitBtn.text = getString(R.string.commit)
        commitBtn.setTextColor(getCompactColor(R.color.White))
        // Re-checks the text on every change, including the initial value emitted on subscribe. It
        // only recolors the commit button and shows or hides the tip; it does not block the click,
        // which is validated again below.
        RxTextView.textChanges(etContent.getEt()).subscribe { charSequence ->
            if (TextUtils.isEmpty(charSequence)) {
                tvTips.visibility = View.GONE
                commitBtn.background = getDrawable(R.drawable.common_btn_gray_bg)
            } else {
                when (fillType) {
                    2 -> if (RegexUtils.isMatch(
                            "^[\\u4e00-\\u9fa5a-zA-Z]+$",
                            charSequence
                        )
                    ) {
                        tvTips.visibility = View.GONE
                        commitBtn.background = getDrawable(R.drawable.common_btn_blue_bg)
                    } else {
                        commitBtn.background = getDrawable(R.drawable.common_btn_gray_bg)
                        tvTips.visibility = View.VISIBLE
                        tvTips.text = getString(R.string.real_name_error)
                    }
                    5 -> if (RegexUtils.isMatch(
                            "^[a-zA-Z0-9]+$",
                            charSequence
                        )
                    ) {
                        tvTips.visibility = View.GONE
                        commitBtn.background = getDrawable(R.drawable.common_btn_blue_bg)
                    } else {
                        commitBtn.background = getDrawable(R.drawable.common_btn_gray_bg)
                        tvTips.visibility = View.VISIBLE
                        tvTips.text = getString(R.string.nick_stu_id_error)
                    }
                    3 -> if (RegexUtils.isMatch(
                            "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$",
                            charSequence
                        )
                    ) {
                        tvTips.visibility = View.GONE
                        commitBtn.background = getDrawable(R.drawable.common_btn_blue_bg)
                    } else {
                        commitBtn.background = getDrawable(R.drawable.common_btn_gray_bg)
                        tvTips.visibility = View.VISIBLE
                        tvTips.text = getString(R.string.nick_name_error)
                    }
                    // ID numbers use the exact 18-digit check. While the input is under 18
                    // characters the tip stays hidden, so a half-typed number is not flagged: 17
                    // characters give a gray button and no tip, while 18 failing characters show
                    // the red error.
                    4 -> if (RegexUtils.isIDCard18Exact(
                            charSequence
                        )
                    ) {
                        tvTips.visibility = View.GONE
                        commitBtn.background = getDrawable(R.drawable.common_btn_blue_bg)
                    } else {
                        commitBtn.background = getDrawable(R.drawable.common_btn_gray_bg)
                        if (etContent.getText().length == 18) {
                            tvTips.visibility = View.VISIBLE
                            tvTips.text = getString(R.string.id_card_number_error)
                            tvTips.setTextColor(getCompactColor(R.color.color_text_red))
                        } else {
                            tvTips.visibility = View.GONE
                        }
                    }
                    else -> commitBtn.background = getDrawable(R.drawable.common_btn_blue_bg)
                }
            }
        }

        // Commit repeats the same checks because the button stays clickable while gray. A failing
        // non-empty entry does nothing and leaves the dialog open with its tip; only empty input
        // shows a message.
        commitBtn.clickWithTrigger {
            val content = etContent.getText()
            if (content.isNotEmpty()) {
                when (fillType) {
                    2 -> if (RegexUtils.isMatch(
                            "^[\\u4e00-\\u9fa5a-zA-Z]+$",
                            content
                        )
                    ) {
                        // Dismissing first fires KeyboardDismissListener, then updateStudentInfo
                        // builds and sends the save.
                        dialog.dismiss()
                        updateStudentInfo(fillType, content, tvTips)
                    }
                    5 -> if (RegexUtils.isMatch(
                            "^[a-zA-Z0-9]+$",
                            content
                        )
                    ) {
                        dialog.dismiss()
                        updateStudentInfo(fillType, content, tvTips)
                    }
                    3 -> if (RegexUtils.isMatch(
                            "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$",
                            content
                        )
                    ) {
                        dialog.dismiss()
                        updateStudentInfo(fillType, content, tvTips)
                    }
                    4 -> if (RegexUtils.isIDCard18Exact(
                            content
                        )
                    ) {
                        dialog.dismiss()
                        updateStudentInfo(fillType, content, tvTips)
                    }
                    else -> {
                        dialog.dismiss()
                        updateStudentInfo(fillType, content, tvTips)
                    }
                }
            } else {
                showDefaultMsg(getString(R.string.commit_content_is_not_empty))
            }
        }
    }

    /**
     * Runs after the initial fetch and after each successful save; a failed result leaves
     * studentInfo and all rows unchanged. Blank fields show a please-fill or please-choose
     * placeholder.
     */
    override fun onStudentInfo(studentInfoResult: HttpResult<StudentInfo>) {
        if (studentInfoResult.success) {
            studentInfo = studentInfoResult.content
            findViewById<TextView>(R.id.tv_real_name).text = if (studentInfo.realName.isNullOrBlank()) {
                getString(R.string.please_fill_in)
            } else {
                studentInfo.realName
            }
            findViewById<TextView>(R.id.tv_id_number).text = if (studentInfo.idCard.isNullOrBlank()) {
                getString(R.string.please_fill_in)
            } else {
                studentInfo.idCard
            }
            findViewById<TextView>(R.id.tv_learn_number).text = if (studentInfo.stuNo.isNullOrBlank()) {
                getString(R.string.please_fill_in)
            } else {
                studentInfo.stuNo
            }
            // The grade text joins period and stage names with no separator, so period "A" and
            // stage "B" give "AB". It is shown only when periodName is present; otherwise the row
            // shows the placeholder.
            var level = StringBuilder()
            if (!studentInfo.periodName.isNullOrBlank()) {
                level.append(studentInfo.periodName)
            }
            if (!studentInfo.stageName.isNullOrBlank()) {
                level.append(studentInfo.stageName)
            }
            findViewById<TextView>(R.id.tv_school_name).text = if (studentInfo.schoolName.isNullOrBlank()) {
                getString(R.string.please_choose)
            } else {
                studentInfo.schoolName
            }
            findViewById<TextView>(R.id.tv_grade_level).text = if (studentInfo.periodName.isNullOrBlank()) {
                getString(R.string.please_choose)
            } else {
                level.toString()
            }
            findViewById<TextView>(R.id.tv_class).text = if (studentInfo.className.isNullOrBlank()) {
                getString(R.string.please_choose)
            } else {
                studentInfo.className
            }
            // Blank username and phone fall back to the text_empty string before being cached in
            // UserConfig.
            val name = if (studentInfo.username.isNullOrBlank()) {
                getString(R.string.text_empty)
            } else {
                studentInfo.username
            }
            val phone = if (studentInfo.telephone.isNullOrBlank()) {
                getString(R.string.text_empty)
            } else {
                studentInfo.telephone
            }
            UserConfig.getInstance().setUsername(name)
            UserConfig.getInstance().setUserPhone(phone)
        }

    }

    /**
     * Shared exit for the skip text, the back key and the bottom button: hides the keyboard, opens
     * LoginAndRegisterActivity, finishes this screen and posts a LoginSuccess event.
     */
    fun goBackHome() {
        KeyboardUtils.hideSoftInput(findViewById<NormalTitleBar>(R.id.ntb))
        ActivityUtils.startActivity(LoginAndRegisterActivity::class.java)
        finish()
        EventBus.getDefault().post(LoginSuccess())
    }

    /**
     * Receives a chosen class on the main thread and saves only a changed classId; ids are
     * compared as strings because studentInfo holds them as strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseClass(event: ClassBean) {
        val map = mutableMapOf<String, Any>()
        if (studentInfo.classId != event.classId.toString()) {
            map["classId"] = event.classId
            presenter?.saveStudentInfo(map)
        }
    }

    /**
     * A new school invalidates grade and class, so period, stage and class are reset to 0 along
     * with the new schoolId; if the record is not loaded yet, the change is always sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseSchoolSuccess(event: SchoolBean) {
        val map = mutableMapOf<String, Any>()
        if (!::studentInfo.isInitialized || studentInfo.schoolId != event.schoolId.toString()) {
            map["schoolId"] = event.schoolId
            map["periodId"] = 0
            map["stageId"] = 0
            map["classId"] = 0
            presenter?.saveStudentInfo(map)
        }
    }


    /**
     * Routes the six rows and the bottom button to onLazyClick through this activity's
     * OnLazyClickListener.
     */
    fun initListener() {
        findViewById<LinearLayout>(R.id.layout_real_name).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_ID_number).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_learn_number).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_choose_school).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_choose_grade_level).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_choose_class).setOnClickListener(this)
        findViewById<Button>(R.id.common_btn).setOnClickListener(this)
    }

    /**
     * 保存学生信息
     */
    fun updateStudentInfo(fill_information_type: Int, text: String?, tvIdTips: TextView?) {
        // Builds a one-field map for the given type; for type 4 it also shows or hides the error
        // tip on the view passed in.
        val map = mutableMapOf<String, Any>()
        map.clear()
        when (fill_information_type) {
            2 -> if (text != null) {
                map["realName"] = text
            }
            // Accepts a 15-digit, a loose 18-digit or an exact 18-digit ID; on failure idCard is
            // left out of the map and the tip shows the red error.
            4 -> if (RegexUtils.isIDCard15(
                    text
                ) || RegexUtils.isIDCard18(
                    text
                ) || RegexUtils.isIDCard18Exact(
                    text
                )
            ) {
                if (text != null) {
                    map["idCard"] = text
                }
                tvIdTips?.visibility = View.GONE
            } else {
                tvIdTips?.visibility = View.VISIBLE
                tvIdTips?.text = getString(R.string.id_card_number_error)
                tvIdTips?.setTextColor(getCompactColor(R.color.color_text_red))
            }
            5 -> if (text != null) {
                map["stuNo"] = text
            }
        }
        Logger.d("updateStudentInfo->$map")
        // The save result comes back through onStudentSaved, which refetches the record.
        presenter?.saveStudentInfo(map)
    }

    /**
     * The back key is consumed by returning true and leaves through goBackHome instead of the
     * default finish, so back always goes to LoginAndRegisterActivity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                goBackHome()
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Rows for types 2, 4 and 5 open the input dialog with their title and hint; the other rows
     * navigate or fetch.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.layout_real_name -> {
                val title = getString(R.string.fill_in_real_name)
                val inputHint = getString(R.string.please_fill_in_real_name)
                fillInTheInfo(2, title, inputHint)
            }
            R.id.layout_ID_number -> {
                val title = getString(R.string.fill_in_id_number)
                val inputHint = getString(R.string.please_fill_in_id_number)
                fillInTheInfo(4, title, inputHint)
            }
            R.id.layout_learn_number -> {
                val title = getString(R.string.fill_in_learn_number)
                val inputHint = getString(R.string.please_fill_in_learn_number)
                fillInTheInfo(5, title, inputHint)
            }
            R.id.layout_choose_school -> startActivity(
                Intent(
                    BaseApplication.instance,
                    SchoolListActivity::class.java
                )
            )
            R.id.layout_choose_grade_level -> {
                // Grade choice needs a loaded record with a school id; the stage list request's
                // result arrives in onStageLevels.
                if (!::studentInfo.isInitialized || studentInfo.schoolId.isNullOrEmpty()) {
                    showDefaultMsg(getString(R.string.please_first_fill_in_school))
                } else {
                    presenter?.fetchStageAndLevel(studentInfo.schoolId!!)
                }
            }
            R.id.layout_choose_class -> {
                // Class choice needs a stage; the whole record goes to ChooseClassActivity under
                // the intent_key_student_info extra.
                if (!::studentInfo.isInitialized || studentInfo.stageId.isNullOrEmpty()) {
                    showDefaultMsg(getString(R.string.please_first_fill_in_grade_level))
                } else {
                    val intent = Intent(BaseApplication.instance, ChooseClassActivity::class.java)
                    intent.putExtra("intent_key_student_info", studentInfo)
                    startActivity(intent)
                }
            }
            // The bottom completion button saves nothing itself, because each field is saved as
            // soon as it is entered.
            R.id.common_btn -> goBackHome()
        }
    }

    /**
     * Opens the grade picker only for a successful, non-empty list; otherwise the tap has no
     * visible effect.
     */
    override fun onStageLevels(listStageResult: HttpResult<List<StageAndLevelBean>>) {
        if (listStageResult.success && listStageResult.content.isNotEmpty()) {
            chooseGradeLevel(listStageResult.content)
        }
    }

    /**
     * 学生信息保存回调
     */
    override fun onStudentSaved(result: HttpResult<Any>) {
        // A successful save triggers a fresh fetch so onStudentInfo redraws the rows with server
        // values; a failed save changes nothing on screen.
        if (result.success) {
            presenter?.fetchStudentInfo()
        }
    }

    /**
     * Key listener for ID entry. It reports plain text input, and its accepted characters are read
     * from the id_card_number_rule string resource each time getAcceptedChars is called.
     */
    private val myKeyListener = object : NumberKeyListener() {
        override fun getInputType(): Int {
            return EditorInfo.TYPE_CLASS_TEXT
        }

        override fun getAcceptedChars(): CharArray {
            return getString(R.string.id_card_number_rule).toCharArray()
        }
    }

}
