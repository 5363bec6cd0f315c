/*
 * Settings screen that shows the signed-in student's avatar, account name, school line and app
 * version, and turns taps on six rows into navigation, a logout confirmation or a version check.
 * Profile data goes through the presenter: refreshUserInfo and UpDatePersonInfoSuccess events call
 * loadStudentInfo, and the reply comes back in onStudentInfo, which fills the views through
 * setUserInfo. The version check shows a wait dialog, and onAppVersion closes it, then either
 * opens the upgrade dialog or says the app is current. Confirming logout calls the presenter's
 * logout, and onUpdateDone clears the local session and closes the screen. An InstallApk event
 * hands a downloaded package to installApk.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ActivityUtils
import com.devkit.util.app.AppInfoUtil
import app.module.UserConfig
import app.gzip.AppUpgrader
import app.gzip.ImageLoader
import app.gzip.PhoneCallHelper
import app.res.color4.ColorResources
import app.res.color4.DrawableIds
import app.res.color4.LayoutRes
import app.res.color4.StringResources
import app.res.color4.ViewIds
import app.mvp.contract2.StudentPresenter2
import app.mvp.contract2.StudentVersionView
import app.click.OnLazyClickListener
import app.click.getCompactColor
import app.click.showToast

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.util.TextInfo
import com.kongzue.dialog.v3.MessageDialog
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.bean.LogOutSuccess
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.AppVersion
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.StudentInfo
import com.zalvedor.common.event.InstallApk
import com.zalvedor.common.event.UpDatePersonInfoSuccess
import com.zalvedor.common.widgets.CircleImageView
import com.welrirel.mine.mvp.presenter.SettingPresenter

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, with the extras integer attached to the route.
 */
@Route(path = "/mine/Setting", extras = 100086)
class SettingActivity : BaseMvpActivity<StudentVersionView, StudentPresenter2>(), StudentVersionView, OnLazyClickListener {


    override fun attachLayoutRes() = LayoutRes.mine_activity_setting

    /**
     * Only a successful result acts; on failure nothing happens and the screen stays open. Login
     * status and UserConfig are cleared before LogOutSuccess is posted, so any subscriber runs
     * after the local session is already gone.
     */
    override fun onUpdateDone(result: HttpResult<Any>) {
        if (result.success) {
            val text = getString(StringResources.login_out_success)
            showToast(this, text)
            setLoginStatus(false)
            UserConfig.getInstance().reset()
            EventBus.getDefault().post(LogOutSuccess())
            finish()
        }
    }

    override fun initData() {

    }

    /**
     * The profile is requested here, since initData is left empty.
     */
    override fun initData2() {
        super.initData2()
        refreshUserInfo()

    }

    /**
     * Returns the given activity's presenter, or null if none is attached; the logout dialog's OK
     * callback reaches the presenter through this.
     */
    fun getActivityPresenter(activity: SettingActivity): StudentPresenter2? {
        return activity.presenter
    }

    /**
     * This call is asynchronous and the answer arrives in onStudentInfo; with a null presenter it
     * does nothing.
     */
    override fun refreshUserInfo() {
        presenter?.loadStudentInfo()
    }

    fun changePersonalInfo(v: View) {
        val intent = Intent(BaseApplication.context, PersonalInfoActivity::class.java)
        ActivityUtils.startActivity(intent)
    }

    fun checkAppVersion(v: View){
        // The wait dialog stays up until onAppVersion calls TipDialog.dismiss() when the reply
        // arrives.
        val text = getString(StringResources.check_app_version_loading)
        WaitDialog.show(this, text)
        presenter?.checkAppVersion(1)
    }

    override fun createPresenter()= SettingPresenter()

    fun gotoAboutUsPage(v: View) {
        val intent = Intent(BaseApplication.context, AboutUsActivity::class.java)
        ActivityUtils.startActivity(intent)
    }

    fun gotoLogoutAccountPage(v: View) {
        startActivity(Intent(BaseApplication.context, LogoutAccountActivity::class.java))
    }

    /**
     * Every row routes to onLazyClick below, so any ID added here also needs a branch there.
     */
    fun bindClickListeners() {
        findViewById<View>(ViewIds.layout_personal_info).setOnClickListener(this)
        findViewById<View>(ViewIds.layout_about_us).setOnClickListener(this)
        findViewById<View>(ViewIds.layout_login_out).setOnClickListener(this)
        findViewById<View>(ViewIds.layout_modify_pwd).setOnClickListener(this)
        findViewById<View>(ViewIds.layout_check_new_version).setOnClickListener(this)
        findViewById<View>(ViewIds.layout_logout_account).setOnClickListener(this)
    }

    override fun attachPresenter() {
        // View setup runs here, after the presenter is attached: status bar style, then the title
        // bar with a back arrow that finishes, then the current version label, then the row
        // listeners.
        super.attachPresenter()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorResources.White)
                .titleBar(ViewIds.ntb)
                .keyboardEnable(true)
                .init()
        val titlebar = findViewById<NormalTitleBar>(ViewIds.ntb)
        titlebar.setLeftTitle(BaseApplication.context.getResources().getString(StringResources.setting))
        titlebar.setTvLeftColor(getCompactColor(this, ColorResources.color_text_333))
        titlebar.setTvLeftSize(17.0F)
        titlebar.setBackgroundColor(getCompactColor(this,ColorResources.White))
        titlebar.setLeftImagSrc(DrawableIds.btn_return_black)
        titlebar.setOnLeftImageListener { v ->
            finish()
        }
        val versionName = AppInfoUtil.getVersionName()
        val tvVersionCode = findViewById<TextView>(ViewIds.tv_current_version_name)
        tvVersionCode.text = "当前版本V"+versionName
        bindClickListeners()
    }

    /** 退出登录按钮点击事件  */
    fun loginOut(v: View) {
        // The dialog is shown on whatever activity is on top, cast to AppCompatActivity.
        val activity = ActivityUtils.getTopActivity() as AppCompatActivity
        val buttonTextInfo = TextInfo()
        val buttonTextInfo2 = TextInfo()
        val buttonTextInfo3 = TextInfo()
        val context = mContext
        // The text colours and message size are set only when mContext is non-null; otherwise the
        // dialog keeps its default styling.
        if(context != null){
            buttonTextInfo.setFontColor(getCompactColor(context, ColorResources.color_text_333))
            buttonTextInfo2.setFontColor(getCompactColor(context, ColorResources.app_color))
            buttonTextInfo3.setFontColor(getCompactColor(context, ColorResources.color_text_333))
            buttonTextInfo3.setFontSize(16)
        }
         val dialog= MessageDialog.show(activity, "提示", "你确定退出登录吗？", "确定", "取消")
                .setMessageTextInfo(buttonTextInfo3)
                .setButtonTextInfo(buttonTextInfo)
                .setButtonPositiveTextInfo(buttonTextInfo2)
                .setOnOkButtonClickListener { baseDialog, v ->
                   getActivityPresenter(this)?.logout()
                    false
                }
        dialog.setButtonOrientation(LinearLayout.HORIZONTAL);
    }

    override fun onStudentInfo(result: HttpResult<StudentInfo?>) {
        // Only a successful reply fills the views, and its content is treated as non-null.
        if(result.success){
            setUserInfo(result.content!!)
        }
    }

    fun setUserInfo(info: StudentInfo) {
        val avatar = info.headImg
        ImageLoader.instance.loadAvatar(BaseApplication.context, PhoneCallHelper.toAbsoluteUrl(avatar), findViewById<CircleImageView>(ViewIds.iv_avatar))
        val name = info.username
        val tvAccount = findViewById<TextView>(ViewIds.tv_account)
        tvAccount.text = name
        val stringBuilder = StringBuilder()
        val schoolId = info.schoolId
        // A blank or null schoolId shows the "please fill in" prompt instead of a school line.
        if(schoolId.isNullOrBlank()){
            val text = getString(StringResources.please_fill_in_information)
            stringBuilder.append(text)
            val tvClass = findViewById<TextView>(ViewIds.tv_class)
            tvClass.visibility = View.VISIBLE
        }else {
            val tvClass = findViewById<TextView>(ViewIds.tv_class)
            tvClass.visibility = View.VISIBLE
            // Parts are joined with no separator, and blank stage or class names are skipped. For
            // example, school "A", stage "B" and no class give "AB".
            stringBuilder.append(info.schoolName)
            val stage = info.stageName
            if(!stage.isNullOrBlank()){
                stringBuilder.append(info.stageName)
            }
            val className = info.className

            if(!className.isNullOrBlank()){
                stringBuilder.append(info.className)
            }

        }

       // tv_class is made visible in both branches, and its text is set once here from the built
       // string.
       val tvClass = findViewById<TextView>(ViewIds.tv_class)
        tvClass.text = stringBuilder.toString()

    }

    override fun onAppVersion(appVersion: HttpResult<AppVersion?>) {
        TipDialog.dismiss()
        // The upgrade dialog needs three things: a successful reply, a non-empty url and a server
        // code higher than the installed one. For example, server 12 against installed 11 opens
        // it, while 11 against 11 shows the up-to-date message. A successful reply with an empty
        // url only closes the wait dialog.
        if(appVersion.success){
            val url = appVersion.content!!.url
            val appVersionCode = appVersion.content!!.appVersionCode
            if(url.isNotEmpty()){
                if (appVersionCode > AppInfoUtil.getVersionCode()) {
                    AppUpgrader.getInstance(mContext, appVersion.content).showUpgradeDialog()
                } else {
                    MessageDialog.show(this,"检测新版本","已是最新版本","知道了")
                }
            }

        }else{
            MessageDialog.show(this,"检测新版本","已是最新版本","知道了")
        }
    }


    /**
     * 安装应用
     * @param file 安装包文件
     */
    fun installApk(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri =
                FileProvider.getUriForFile(BaseApplication.context, "com.zalvedor.evaluation.fileprovider", file)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            startActivityForResult(intent, 0x14A)
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivityForResult(intent, 0x14A)
        }
    }






    /**
     * Both view callbacks do nothing; progress for the version check is shown with WaitDialog in
     * checkAppVersion.
     */
    override fun showContent() {
    }

    override fun hideLoading() {
    }

    override fun useEventBus() = true

    override fun onLazyClick(v: View) {
        // Each branch matches one ID bound in bindClickListeners. The password row starts its
        // screen inline rather than through a helper.
        when (v.id) {
            ViewIds.layout_personal_info -> {
                changePersonalInfo(v)
            }
            ViewIds.layout_about_us -> {
                gotoAboutUsPage(v)
            }
            ViewIds.layout_login_out -> {
                loginOut(v)
            }
            ViewIds.layout_modify_pwd -> {
                val intent = Intent(BaseApplication.context, ModifyPwdActivity::class.java)
                startActivity(intent)
            }
            ViewIds.layout_check_new_version -> {
                checkAppVersion(v)
            }
            ViewIds.layout_logout_account -> {
                gotoLogoutAccountPage(v)
            }
        }
    }

    //此方法在主线程执行，不要有耗时操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: InstallApk) {
        // This runs on the main thread, and installApk only builds an intent and starts it.
        val apkFile = msg.apkFile
         installApk(apkFile)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDateStudentInfo(msg: UpDatePersonInfoSuccess) {
        // Re-fetches the profile so that onStudentInfo redraws the avatar, name and school line
        // with the updated data.
        presenter?.loadStudentInfo()
    }
}
