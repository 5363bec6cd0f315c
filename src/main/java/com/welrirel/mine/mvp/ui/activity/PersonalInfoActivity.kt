/*
 * Shows and edits a student's profile: avatar, real name, nickname, ID number, student number,
 * sex, school, grade level, class and phone. The screen loads the profile through the presenter in
 * start(), fills the rows in onStudentInfo and keeps the result in studentInfo, which the edit
 * paths later read. Each edit ends in presenter.saveStudentInfo with a map of changed fields. A
 * successful save posts UpDatePersonInfoSuccess and reloads the profile, so the rows show what the
 * server stored. School, class and phone changes arrive as EventBus events that start the same
 * save or reload.
 */
package com.welrirel.mine.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.orhanobut.logger.Logger
import timber.log.Timber
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.click.OnLazyClickListener
import app.click.clickWithTrigger
import app.click.getCompactColor
import app.gzip.ImageLoader
import app.gzip.PhoneCallHelper
import app.gzip.PictureChooser
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.ClassBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.SchoolBean
import com.zalvedor.common.bean.Stage
import com.zalvedor.common.bean.StageAndLevelBean
import com.zalvedor.common.bean.StageLevelSection
import com.zalvedor.common.bean.StudentInfo
import com.zalvedor.common.bean.UpLoadImageResult
import com.zalvedor.common.constant.Constant
import com.zalvedor.common.event.UpDatePersonInfoSuccess
import com.zalvedor.common.event.UpdatePhoneSuccess
import com.zalvedor.common.widgets.CircleImageView
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import app.mine.adapter.ReviewStageAdapter
import app.mvp.contract2.StudentPresenter
import app.mvp.contract2.StudentView
import com.welrirel.mine.mvp.presenter.PersonalInfoPresenter
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述: 个人信息界面
 */

@Route(path = "/mine/PersonalInfo", extras = 100086)
class PersonalInfoActivity :
    BaseMvpActivity<StudentView, StudentPresenter>(),
    StudentView, OnLazyClickListener {
    /**
     * Assigned only when onStudentInfo gets a successful result. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why fillInTheInfo, chooseSchoolSuccess and
     * the grade-level and class clicks check isInitialized first.
     */
    private lateinit var studentInfo: StudentInfo
    private var hasBindMobile = true
    private var isChooseSchool = false
    /**
     * Flat list of period headers and stage items. The adapter is built on this same list, and
     * convertData clears and refills it in place each time the picker opens.
     */
    private var gradeLevelDatas = ArrayList<StageLevelSection>()

    /**
     * Built on first use with a header layout and a content layout. The adapter is shared by every
     * grade-level dialog, so chooseGradeLevel sets its click listener again on each opening.
     */
    private val mGradeLevelSectionAdapter: ReviewStageAdapter by lazy {
        ReviewStageAdapter(R.layout.mine_grade_level_dialog_recycle_header, R.layout.mine_grade_level_dialog_recycle_content, gradeLevelDatas)
    }
    /**
     * Holds the media returned by the picture picker. onActivityResult replaces it with each new
     * result.
     */
    private var selectedList: MutableList<LocalMedia> = mutableListOf()

    /* 身份证号只允许输入 id_card_number_rule 中的字符 */
    private var myKeyListener: NumberKeyListener = object : NumberKeyListener() {
        // Typing keeps only the characters in this resource string. Any other key is dropped
        // before it reaches the field, so the ID number field cannot hold them.
        override fun getAcceptedChars(): CharArray {
            return getString(R.string.id_card_number_rule).toCharArray()
        }

        // Reports plain text input, so the soft keyboard for the ID field is a text keyboard and
        // not a numeric one.
        override fun getInputType(): Int {
            return InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * After a login completes, the profile is fetched again so the screen shows the logged-in
     * student.
     */
    override fun loginSuccess() {
        super.loginSuccess()
        start()
    }

    /**
     * 获取学生信息
     */
    override fun start() {
        // Its result comes back in onStudentInfo. onStudentSaved, updatePhoneSuccess and a failed
        // avatar upload call the same fetch to refresh the screen.
        presenter?.fetchStudentInfo()
    }

    /**
     * 学生年级、学段选择
     */
    private fun chooseGradeLevel(content: MutableList<StageAndLevelBean>) {
        // The adapter's list must be rebuilt before the dialog is wired up, so the grid shows the
        // new periods as soon as it appears.
        convertData(content)
        val dialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
            .setContentView(R.layout.mine_dialog_choose_grade)
            .setOtherCanDissmiss(true)
            .fromBottom(true)
            .setWidthFullScreen()
            .setAnimation(R.style.dialog_from_bottom_anim)
            .show()
        val layoutRight = dialog.getView(R.id.layout_choose_grade) as LinearLayout
        val ivClose = dialog.getView(R.id.iv_close_dialog) as ImageView
        val recyclerView = dialog.getView(R.id.recycler_view_grade) as RecyclerView
        val layoutParams = layoutRight.layoutParams
        val screenHeight = ScreenUtils.getScreenHeight()
        layoutParams.width = ScreenUtils.getScreenWidth()
        // The integer division runs first. For example, a 1920 px screen gives 480 × 3 = 1440 px,
        // and a 1921 px screen gives the same 1440 px.
        layoutParams.height = 3 * (screenHeight / 4)
        layoutRight.layoutParams = layoutParams
        recyclerView.adapter = mGradeLevelSectionAdapter
        // Three cells per row.
        recyclerView.layoutManager = GridLayoutManager(
            mContext,
            3
        )
        recyclerView.itemAnimator = DefaultItemAnimator()
        ivClose.setOnClickListener { dialog.dismiss() }

        // The adapter is shared, so this replaces the listener set for any earlier dialog. Clicks
        // then act on the dialog shown now.
        mGradeLevelSectionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val header = LinkedHashMap<String, Any?>()
                header.clear()
                val sectionEntity: StageLevelSection = adapter.data[position] as StageLevelSection
                // A header row only labels a period, so taps on it do nothing and the dialog stays
                // open.
                if (!sectionEntity.isHeader)  {
                    val stage = sectionEntity.any as Stage
                    // The current schoolId is sent with the new period and stage. The stage's
                    // periodId was copied onto it in convertData.
                    header["schoolId"] = studentInfo.schoolId
                    header["periodId"] = stage.periodId
                    header["stageId"] = stage.stageId
                    presenter?.saveStudentInfo(header)
                    dialog.dismiss()
                }
            }
        })
    }


    /**
     * Flattens periods into section rows. For example, [{periodName "A", stage [s1, s2]},
     * {periodName "B", stage empty}] becomes [header A, s1, s2, header B]. Empty input leaves the
     * list cleared, and the adapter still gets the empty list.
     */
    private fun convertData(content: MutableList<StageAndLevelBean>) {
        gradeLevelDatas.clear()
        if (!content.isNullOrEmpty()) {
            content.forEach {
                gradeLevelDatas.add(
                    StageLevelSection(
                        true,
                        it.periodName
                    )
                )
                if (!it.stage.isNullOrEmpty()) {
                    // Each stage gets its period's id here, because the item click builds the save
                    // request from the stage alone.
                    it.stage.forEach { stage ->
                        stage.periodId = it.periodId
                        gradeLevelDatas.add(
                            StageLevelSection(
                                false,
                                stage
                            )
                        )
                    }
                }
            }
        }
        // Hands the refilled list to the adapter so the grid refreshes.
        mGradeLevelSectionAdapter.setNewData(gradeLevelDatas)
    }

    override fun initView() {
        super.initView()
        // Dark status bar text on a white bar. The title bar view is padded under the status bar,
        // and the layout adjusts for the keyboard.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(
            R.color.White
        )
            .titleBar(R.id.ntb).keyboardEnable(
                true
            )
            .init()
        // Styles the title bar in code: left title, colors, back icon. The back icon only finishes
        // the activity.
        val titleBar = findViewById<NormalTitleBar>(R.id.ntb)
        titleBar.setLeftTitle(getString(R.string.personal_info))
        titleBar.setTvLeftColor(
            getCompactColor(
            this@PersonalInfoActivity,
            R.color.color_text_333
            )
        )
        titleBar.setTvLeftSize(17f)
        titleBar.setBackgroundColor(getCompactColor(
            this@PersonalInfoActivity,
            R.color.White
        ))
        titleBar.setLeftImagSrc(R.mipmap.btn_return_black)
        titleBar.setOnLeftImageListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                this@PersonalInfoActivity.finish()
            }
        })
        // Row listeners can only be attached after the layout views exist, so this runs at the end
        // of initView.
        initListener()
    }

    /**
     * 创建presenter
     */
    override fun createPresenter(): StudentPresenter {
        // The StudentView callbacks below (onStudentInfo, onStudentSaved, onAvatarUploaded,
        // onStageLevels) receive this presenter's results.
        return PersonalInfoPresenter()
    }

    override fun initData() {

    }

    /**
     * Opens a three-option sheet. chooseType 1 handles the avatar source: camera or gallery.
     * chooseType 6 handles sex. The third option only closes the sheet.
     */
    private fun dialogFromBottom(
        chooseType: Int,
        oneOption: String,
        twoOption: String,
        threeOption: String
    ) {
        val dialog: AlertDialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
            .setContentView(R.layout.mine_dialog_frome_window)
            .setOtherCanDissmiss(true)
            .fromBottom(true) //从底部显示
            .setWidthFullScreen()
            .setAnimation(R.style.dialog_from_bottom_anim)
            .show()
        val tv1 = dialog.getView(R.id.tv_option1) as TextView
        val tv2 = dialog.getView(R.id.tv_option2) as TextView
        val tv3 = dialog.getView(R.id.tv_option3) as TextView
        tv1.text = oneOption
        tv2.text = twoOption
        tv3.text = threeOption
        // Each handler closes the sheet before acting, so the camera, the gallery or the save
        // request starts with the sheet already gone.
        tv1.clickWithTrigger {
            dialog.dismiss()
            if (chooseType == 1) {
                // Camera results come back to onActivityResult under REQUEST_CODE_TAKE_PHOTO, and
                // gallery results under REQUEST_CODE_TAKE_PHOTO_ITEM. Both lead to upLoadAvatar.
                PictureChooser.getInstance().openCameraWithCrop(
                    this@PersonalInfoActivity, null, Constant.REQUEST_CODE_TAKE_PHOTO
                )
            } else if (chooseType == 6) {
                // The first option carries the i_am_a_girl label and saves sex "1". onStudentInfo
                // shows 1 as girl, so the two mappings agree.
                updateStudentInfo(6, "1", null)
            }
        }

        tv2.clickWithTrigger {
            dialog.dismiss()
            if (chooseType == 1) {
                PictureChooser.getInstance().openGallery2(
                    this@PersonalInfoActivity, null, Constant.REQUEST_CODE_TAKE_PHOTO_ITEM
                )
            } else if (chooseType == 6) {
                // The second option carries the i_am_a_boy label and saves sex "0". onStudentInfo
                // shows 0 as boy.
                updateStudentInfo(6, "0", null)
            }

        }

        tv3.clickWithTrigger {
            dialog.dismiss()
        }
    }


    /**
     * 学生信息回显
     */
    override fun onStudentInfo(studentInfoResult: HttpResult<StudentInfo>) {
        // An unsuccessful result changes nothing, so the rows keep their earlier text and
        // studentInfo keeps its earlier value.
        if (studentInfoResult.success) {
            studentInfo = studentInfoResult.content
            if (!studentInfo.schoolId.isNullOrBlank()) {

            }
            /*加载头像*/
            ImageLoader.instance.loadAvatar(
                mContext,
                PhoneCallHelper.toAbsoluteUrl(studentInfo.headImg),
                findViewById<CircleImageView>(R.id.iv_avatar)
            )

            // Each row follows the same rule: a blank or null field shows a prompt string,
            // otherwise the stored value.
            findViewById<TextView>(R.id.tv_real_name).text =
                if (studentInfo.realName.isNullOrBlank()) getString(R.string.please_fill_in_real_name) else studentInfo.realName
            findViewById<TextView>(R.id.tv_nick_name).text =
                if (studentInfo.nickName.isNullOrBlank()) getString(R.string.please_set_nick_name) else {
                    studentInfo.nickName
                }
            findViewById<TextView>(R.id.tv_account).text =
                if (studentInfo.username.isNullOrBlank()) getString(R.string.account) else {
                    studentInfo.username
                }
            findViewById<TextView>(R.id.tv_id_number).text =
                if (studentInfo.idCard.isNullOrBlank()) getString(R.string.please_fill_in_id_number) else {
                    studentInfo.idCard
                }
            findViewById<TextView>(R.id.tv_learn_number).text =
                if (studentInfo.stuNo.isNullOrBlank()) getString(R.string.please_fill_in_learn_number) else {
                    studentInfo.stuNo
                }
            // "0" shows boy and "1" shows girl. Any other number shows empty text. A blank value
            // shows the please_choose prompt.
            val sex = if (!studentInfo.sex.isNullOrBlank()) {
                when (Integer.parseInt(studentInfo.sex!!)) {
                    0 -> {
                        getString(R.string.boy)
                    }
                    1 -> {
                        getString(R.string.girl)
                    }
                    else -> {
                        ""
                    }
                }
            } else {
                getString(R.string.please_choose)
            }
            findViewById<TextView>(R.id.tv_sex).text = sex
            // Joins period and stage names with no separator. For example, periodName "P" and
            // stageName "S" give "PS". The row uses this text only when periodName is not blank.
            val stringBuilder = StringBuilder()
            if (!studentInfo.periodName.isNullOrBlank()) {
                stringBuilder.append(studentInfo.periodName)
            }
            if (!studentInfo.stageName.isNullOrBlank()) {
                stringBuilder.append(studentInfo.stageName)
            }
            findViewById<TextView>(R.id.tv_school_name).text =
                if (studentInfo.schoolName.isNullOrBlank()) getString(R.string.please_fill_in_school) else {
                    studentInfo.schoolName
                }
            findViewById<TextView>(R.id.tv_grade_level).text =
                if (studentInfo.periodName.isNullOrBlank()) getString(R.string.please_choose_grade_level) else {
                    stringBuilder.toString()
                }
            findViewById<TextView>(R.id.tv_class).text =
                if (studentInfo.className.isNullOrBlank()) getString(R.string.please_choose_class) else {
                    studentInfo.className
                }
            // The full number is never put on screen. Only the masked form from PhoneCallHelper is
            // shown.
            findViewById<TextView>(R.id.tv_mobile_number).text =
                if (studentInfo.telephone.isNullOrBlank()) getString(R.string.please_edit_phone_number) else {
                    PhoneCallHelper.maskPhoneNumber(studentInfo.telephone!!)
                }
        }
    }

    /**
     * 提交相关个人信息
     */
    @SuppressLint("CheckResult")
    private fun fillInTheInfo(fillType: Int, dialogTitle: String, inputHint: String) {
        // Every field's prefill reads studentInfo, so the dialog stays closed until the profile
        // has loaded.
        if (!::studentInfo.isInitialized) return
        // Brings up the keyboard together with the dialog. The dismiss listener below hides it
        // again.
        KeyboardUtils.toggleSoftInput()
        val dialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
            .setContentView(R.layout.mine_dialog_fill_info)
            .setOtherCanDissmiss(true)
            .fromBottom(true)
            .setWidthFullScreen()
            .setAnimation(R.style.dialog_from_bottom_anim)
            .show()

        val title = dialog.getView(R.id.title) as TextView
        val ivClose = dialog.getView(R.id.iv_close_dialog) as ImageView
        val edt = dialog.getView(R.id.et_content) as EditTextShowPsdAndClear
        val btn = dialog.getView(R.id.common_btn) as Button
        val tips = dialog.getView(R.id.tv_tips) as TextView
        title.text = dialogTitle
        edt.hideEyes(true)
        edt.setEditHint(inputHint)
        edt.setTextSize(14.0f)
        // fillType picks the field: 2 is real name, 3 is nickname, 4 is ID number, 5 is student
        // number. Each type sets its own length cap and prefills the current value, or text_empty
        // when that value is blank.
        when (fillType) {
            2 -> {
                edt.setInputType(InputType.TYPE_CLASS_TEXT)
                edt.setMaxLength(10)
                edt.setText(if (studentInfo.realName.isNullOrBlank()) getString(R.string.text_empty) else {
                    studentInfo.realName
                })
            }
            3 -> {
                edt.setInputType(InputType.TYPE_CLASS_TEXT)
                edt.setMaxLength(10)
                edt.setText(if (studentInfo.nickName.isNullOrBlank()) getString(R.string.text_empty) else {
                    studentInfo.nickName
                })
            }
            4 -> {
                edt.setInputType(InputType.TYPE_CLASS_TEXT)
                // Replaces the key listener after setInputType, so only the allowed ID characters
                // can be typed.
                edt.getEt().keyListener = myKeyListener
                edt.setText(if (studentInfo.idCard.isNullOrBlank()) getString(R.string.text_empty) else {
                    studentInfo.idCard
                })
                // The cap is 18 characters, matching the full-length check that the validation
                // below uses.
                edt.setMaxLength(18)
            }
            5 -> {
                edt.setInputType(InputType.TYPE_CLASS_TEXT)
                edt.setMaxLength(19)
                edt.setText(
                    if (studentInfo.stuNo.isNullOrBlank()) {
                        getString(R.string.text_empty)
                    } else {
                        studentInfo.stuNo
                    }
                )
            }
        }
        // Focus goes to the field so the keyboard opened above types into it.
        edt.getEt().isFocusable = true
        edt.getEt().isFocusableInTouchMode = true
        edt.getEt().requestFocus()

        // Hides the keyboard on every dismissal: close icon, outside tap or a successful submit.
        dialog.setDismissListener(object : AlertDialog.DismissListener {
            override fun onDismiss() {
                KeyboardUtils.hideSoftInput(edt.getEt())
            }
        })

        ivClose.setOnClickListener { dialog.dismiss() }
        btn.text = getString(R.string.commit)
        btn.setTextColor(getCompactColor(
            this@PersonalInfoActivity,
            R.color.White
        ))

        // RxBinding emits the current text as soon as it subscribes, so the button color and tips
        // already match the prefilled value. The subscription is never disposed, so it lasts as
        // long as the EditText.
        RxTextView.textChanges(edt.getEt()).subscribe { charSequence: CharSequence? ->
            when {
                TextUtils.isEmpty(charSequence) -> {
                    tips.visibility = View.GONE
                    btn.background = getDrawable(R.drawable.common_btn_gray_bg)
                }
                else -> {
                    when (fillType) {
                        2 -> {
                            if (RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z]+$", charSequence.toString())) {
                                tips.visibility = View.GONE
                                btn.background = getDrawable(R.drawable.common_btn_blue_bg)
                            } else {
                                btn.background = getDrawable(R.drawable.common_btn_gray_bg)
                                tips.visibility = View.VISIBLE
                                tips.text = getString(R.string.real_name_error)
                            }
                        }
                        // Nicknames accept the same characters plus digits.
                        3 -> {
                            if (RegexUtils.isMatch(
                                    "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$",
                                    charSequence.toString()
                                )
                            ) {
                                tips.visibility = View.GONE
                                btn.background = getDrawable(R.drawable.common_btn_blue_bg)
                            } else {
                                btn.background = getDrawable(R.drawable.common_btn_gray_bg)
                                tips.visibility = View.VISIBLE
                                tips.text = getString(R.string.nick_name_error)
                            }
                        }
                        // Student numbers accept Latin letters and digits only.
                        5 -> {
                            if (RegexUtils.isMatch("^[a-zA-Z0-9]+$", charSequence.toString())) {
                                tips.visibility = View.GONE
                                btn.background = getDrawable(R.drawable.common_btn_blue_bg)
                            } else {
                                btn.background = getDrawable(R.drawable.common_btn_gray_bg)
                                tips.visibility = View.VISIBLE
                                tips.text = getString(R.string.nick_stu_id_error)
                            }
                        }
                        // No error text appears while the number is still being typed. The red tip
                        // shows only once 18 characters fail the exact check, and the button stays
                        // gray until the check passes.
                        4 -> {
                            if (RegexUtils.isIDCard18Exact(charSequence.toString())) {
                                tips.visibility = View.GONE
                                btn.background = getDrawable(R.drawable.common_btn_blue_bg)
                            } else {
                                btn.background = getDrawable(R.drawable.common_btn_gray_bg)
                                if (edt.text.length == 18) {
                                    tips.visibility = View.VISIBLE
                                    tips.text = getString(R.string.id_card_number_error)
                                    tips.setTextColor(getCompactColor(
                                        this@PersonalInfoActivity,
                                        R.color.color_text_red
                                    ))
                                } else {
                                    tips.visibility = View.GONE
                                }
                            }
                        }
                        else -> {
                            // With no validation for other types, any non-empty text enables the
                            // button.
                            btn.background = getDrawable(R.drawable.common_btn_blue_bg)
                        }
                    }
                }
            }
        }

        // The click runs the same checks again. Input that fails keeps the dialog open and sends
        // nothing, and the tips row still shows the last error from the watcher.
        btn.clickWithTrigger {
            val s = edt.text
            if (s.isNotEmpty()) {
                when (fillType) {
                    2 -> {
                        if (RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z]+$", s)) {
                            dialog.dismiss()
                            // 修改真实姓名
                            updateStudentInfo(fillType, s, tips)
                        }
                    }
                    3 -> {
                        if (RegexUtils.isMatch("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$", s)) {
                            dialog.dismiss()
                            // 修改昵称
                            updateStudentInfo(fillType, s, tips)
                        }
                    }
                    5 -> {
                        if (RegexUtils.isMatch("^[a-zA-Z0-9]+$", s)) {
                            dialog.dismiss()
                            // 修改学号
                            updateStudentInfo(fillType, s, tips)
                        }
                    }
                    4 -> {
                        if (RegexUtils.isIDCard18Exact(s)) {
                            dialog.dismiss()
                            // 提交身份证号
                            updateStudentInfo(fillType, s, tips)
                        }
                    }
                    else -> {
                        // Other fill types are submitted without validation.
                        dialog.dismiss()
                        updateStudentInfo(fillType, s, tips)
                    }
                }
            } else {
                // An empty field shows a toast, and the dialog stays open.
                showDefaultMsg(getString(R.string.commit_content_is_not_empty))
            }
        }
    }

    /**
     * 绑定班级成功后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseClass(event: ClassBean) {
        // Saves only when the chosen class differs from the stored one. The event's classId is
        // compared as a string with studentInfo.classId. The stored school, period and stage are
        // sent along with the new class.
        val map = LinkedHashMap<String, Any?>()
        if (studentInfo.classId != event.classId.toString()) {
            map["classId"] = event.classId
            map["schoolId"] = studentInfo.schoolId
            map["periodId"] = studentInfo.periodId
            map["stageId"] = studentInfo.stageId
            presenter?.saveStudentInfo(map)
        }
    }

    /**
     * 修改手机号码成功后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePhoneSuccess(event: UpdatePhoneSuccess) {
        // A phone change on another screen is picked up by reloading the whole profile.
        val map = LinkedHashMap<String, Any?>()
        presenter?.fetchStudentInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chooseSchoolSuccess(event: SchoolBean) {
        val map = LinkedHashMap<String, Any?>()
        // Saves the school when the profile has not loaded yet or when the schoolId differs. A
        // re-pick of the same school sends nothing. Only schoolId is sent.
        if (!::studentInfo.isInitialized || studentInfo.schoolId != event.schoolId.toString()) {
            map["schoolId"] = event.schoolId
            presenter?.saveStudentInfo(map)
        }
    }

    /**
     * 设置监听器
     */
    private fun initListener() {
        // All rows route through onLazyClick, the OnLazyClickListener callback this activity
        // implements.
        findViewById<LinearLayout>(R.id.layout_change_avatar).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_real_name).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_nick_name).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_ID_number).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_learn_number).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_sex).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_school).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_grade_level).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_class).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layout_bind_mobile).setOnClickListener(this)
    }

    @SuppressLint("CheckResult")
    private fun requestPermission() {
        // RxPermissions emits one boolean for the whole request. It is true only when camera,
        // write-storage and read-storage are all granted.
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted: Boolean ->
            if (granted)
            {
                val titleOne = getString(R.string.take_photo)
                val titleTwo = getString(R.string.from_mobile_pictures_choose)
                val titleThree = getString(R.string.cancel)
                // Type 1 makes the sheet offer camera or gallery for the avatar.
                dialogFromBottom(1, titleOne, titleTwo, titleThree)
            } else {
                // 无权限申请弹窗
                val permissionDeniedForeverMessage: String = String.format(getString(R.string.permission_denied_forever_message), AppUtils.getAppName())
                // When any permission is refused, this dialog explains that and offers the app's
                // settings page through DismissMessageButtonListener.
                val currentActivity = ActivityUtils.getTopActivity() as AppCompatActivity
                MessageDialog.show(
                    currentActivity,
                    "权限申请",
                    permissionDeniedForeverMessage,
                    "确定",
                    "取消"
                ).setOnOkButtonClickListener(
                    DismissMessageButtonListener
                ).buttonOrientation =
                    LinearLayout.HORIZONTAL
            }
        }
    }

    private object DismissMessageButtonListener :
        OnDialogButtonClickListener {
        /**
         * The OK button opens this app's system settings screen, where the user can grant the
         * permissions by hand.
         */
        override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
            PermissionUtils.launchAppDetailsSettings()
            return false
        }
    }

    /**
     * The wait dialog stays open until the upload result arrives.
     */
    private fun upLoadAvatar(compressPath: String?) {
        // The wait dialog opens on the activity currently on top. onAvatarUploaded closes it.
        val currentActivity = ActivityUtils.getTopActivity() as AppCompatActivity
        WaitDialog.show(currentActivity, getString(R.string.upLoad_avatar_loading))
        val file = File(compressPath)

        // Shows the local file at once as a preview. If the upload fails, onAvatarUploaded reloads
        // the profile to restore the stored avatar.
        ImageLoader.instance.loadAvatar(
            mContext, compressPath, findViewById<CircleImageView>(R.id.iv_avatar)
        )
        Timber.tag(tag).d("upLoadAvatar-fileSize-->>%s", file.length())
        // Sends the file as a multipart part named "file" with type image/jpg, whatever the file's
        // actual format.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/jpg"), file)

        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        presenter?.uploadAvatar(body)
    }

    /**
     * 提交修改的学生信息
     */
    private fun updateStudentInfo(fillType: Int, inputContent: String?, tvTips: TextView?) {
        // Builds a one-field map whose key depends on fillType. For example, fillType 3 with "Tom"
        // sends {nickname=Tom}.
        val map = LinkedHashMap<String, Any?>()
        map.clear()
        when (fillType) {
            2 -> {
                if (inputContent != null) {
                    map["realName"] = inputContent
                }
            }
            3 -> {
                if (inputContent != null) {
                    map["nickname"] = inputContent
                }
            }
            4 -> {
                // A 15-digit, 18-digit or exactly validated 18-digit ID is accepted. On a match
                // the tip is hidden. Otherwise the red error tip is shown and no idCard key is
                // added.
                if (RegexUtils.isIDCard15(inputContent) || RegexUtils.isIDCard18(inputContent) || RegexUtils.isIDCard18Exact(inputContent)) {
                    if (inputContent != null) {
                        map["idCard"] = inputContent
                    }
                    tvTips?.visibility = View.GONE
                } else {
                    tvTips?.visibility = View.VISIBLE
                    tvTips?.text = getString(R.string.id_card_number_error)
                    tvTips?.setTextColor(getCompactColor(this@PersonalInfoActivity, R.color.color_text_red))
                }
            }
            5 -> {
                if (inputContent != null) {
                    map["stuNo"] = inputContent
                }
            }
            6 -> {
                if (inputContent != null) {
                    // The sex sheet passes "1" or "0", which are sent as integers.
                    map["sex"] = Integer.parseInt(inputContent)
                }
            }
        }
        Logger.d("updateStudentInfo->${map}")
        presenter?.saveStudentInfo(map)
    }

    /**
     * Runs first so it happens on both outcomes. On success, UpDatePersonInfoSuccess goes out and
     * the avatar shows the server's image path.
     */
    override fun onAvatarUploaded(result: HttpResult<UpLoadImageResult>) {
        TipDialog.dismiss()
        if (result.success) {
            EventBus.getDefault().post(UpDatePersonInfoSuccess())
            ImageLoader.instance.loadAvatar(
                mContext,
                PhoneCallHelper.toAbsoluteUrl(result.content.imgPath),
                findViewById<CircleImageView>(R.id.iv_avatar)
            ) } else {
            // Reloading the profile puts the stored avatar back in place of the local preview.
            presenter?.fetchStudentInfo()
        }
    }

    /**
     * Only RESULT_OK results are handled. Cancelled pickers do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO) {
                if (data != null) {
                    // The old list is cleared, then replaced by the picker's result.
                    selectedList.clear()
                    selectedList = PictureSelector.obtainMultipleResult(data)
                    // Each returned item starts its own upload, using its compressed file path.
                    for (media in selectedList) {
                        // 上传头像
                        upLoadAvatar(media.compressPath)
                    }
                }
            } else if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO_ITEM) {
                if (data != null) {
                    selectedList.clear()
                    selectedList = PictureSelector.obtainMultipleResult(data)
                    for (media in selectedList) {
                        // 上传头像
                        upLoadAvatar(media.compressPath)
                    }
                }
            }
        }
    }

    /**
     * Maps each row to its action. Text fields open fillInTheInfo, sex and avatar open bottom
     * sheets, and school, class and phone open other screens.
     */
    override fun onLazyClick(v: View) {
        val id = v.id
        if (id == R.id.layout_change_avatar) {
            requestPermission()
        } else if (id == R.id.layout_real_name) {
            fillInTheInfo(
                2,
                getString(R.string.fill_in_real_name),
                getString(R.string.please_fill_in_real_name)
            )
        } else if (id == R.id.layout_nick_name) {
            fillInTheInfo(
                3,
                getString(R.string.fill_in_nick_name),
                getString(R.string.please_fill_in_nick_name)
            )
        } else if (id == R.id.layout_ID_number) {
            fillInTheInfo(
                4,
                getString(R.string.fill_in_id_number),
                getString(R.string.please_fill_in_id_number)
            )
        } else if (id == R.id.layout_learn_number) {
            fillInTheInfo(
                5,
                getString(R.string.fill_in_learn_number),
                getString(R.string.please_fill_in_learn_number)
            )
        } else if (id == R.id.layout_sex) {
            dialogFromBottom(
                6,
                getString(R.string.i_am_a_girl),
                getString(R.string.i_am_a_boy),
                getString(R.string.cancel)
            )
        } else if (id == R.id.layout_school) {
            /**
             * 打开学校列表界面。
             */
            startActivity(Intent(BaseApplication.context, SchoolListActivity::class.java))
        } else if (id == R.id.layout_grade_level) {
            // Grade levels are loaded per school, so a school must be stored first. The result
            // arrives in onStageLevels.
            if (::studentInfo.isInitialized && !studentInfo.schoolId.isNullOrEmpty()) {
                presenter?.fetchStageAndLevel(studentInfo.schoolId!!)
            } else {
                showDefaultMsg(getString(R.string.please_first_fill_in_school))
            }
        } else if (id == R.id.layout_class) {
            // A class can be chosen only after a stage is set. The loaded StudentInfo is passed to
            // the class screen under "intent_key_student_info".
            if (::studentInfo.isInitialized && !studentInfo.stageId.isNullOrEmpty()) {
                // 选择班级
                val intent = Intent(
                    BaseApplication.context,
                    ChooseClassActivity::class.java
                )
                intent.putExtra("intent_key_student_info", studentInfo)
                startActivity(intent)
            } else {
                showDefaultMsg(getString(R.string.please_first_fill_in_grade_level))
            }
        } else if (id == R.id.layout_bind_mobile) {
            // This flag is initialised to true and gates the phone-change screen.
            if (hasBindMobile) {
                /**
                 * 打开修改手机号界面
                 */
                startActivity(
                    Intent(
                        BaseApplication.context,
                        ModifyPhoneStep1Activity::class.java
                    )
                )
            }
        }
    }

    /**
     * 学生年级段成功 设置至recyclerView里
     */
    override fun onStageLevels(listStageResult: HttpResult<MutableList<StageAndLevelBean>>) {
        // The grade picker opens only for a successful, non-empty list. Otherwise the click has no
        // visible effect.
        if (listStageResult.success) {
            if (listStageResult.content.isNotEmpty()) {
                chooseGradeLevel(listStageResult.content)
            }
        }
    }

    /**
     * 是否使用EventBus
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_personal_info
    }

    override fun showLoading() {
    }

    /**
     * 隐藏LoadingView
     */
    override fun hideLoading() {
    }

    /**
     * 修改个人信息结果回调
     */
    override fun onStudentSaved(result: HttpResult<Any>) {
        // A failed save changes nothing on screen. A successful one notifies other screens, then
        // refetches so the rows show what the server stored.
        if (result.success) {
            EventBus.getDefault().post(UpDatePersonInfoSuccess())
            /**
             * 更新个人信息
             */
            presenter?.fetchStudentInfo()
        }
    }
}
