/*
 * Runs the feedback screen, where the user writes text, can attach one image and can give a
 * contact, then submits it all through the presenter. Tapping the photo area asks for camera and
 * storage permissions and, once they are granted, shows a bottom sheet to take or pick a picture.
 * onActivityResult passes each compressed path to upLoadImage, which shows a preview and sends the
 * file, and onImageUploaded keeps the returned server path. The submit button checks the content
 * and contact, builds a parameter map and calls saveProfile, and onProfileSaved closes the screen
 * on success. mImagePath is the shared state: blank means no image is attached, and it decides how
 * photo and delete taps behave.
 */
package com.welrirel.mine.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.click.OnLazyClickListener
import app.click.clickWithTrigger
import app.click.getCompactColor
import app.gzip.ImageLoader
import app.gzip.PictureChooser

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.v3.MessageDialog
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.UpLoadImageResult
import com.zalvedor.common.constant.Constant
import com.zalvedor.common.widgets.RoundTransformation
import com.zalvedor.common.widgets.dialog.AlertDialog
import com.welrirel.mine.R
import app.mvp.contract2.UploadPresenter
import app.mvp.contract2.UploadView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import timber.log.Timber
import com.welrirel.mine.mvp.presenter.FeedBackPresenter

import java.io.File

import kotlinx.android.synthetic.main.mine_activity_feed_back.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 *
 * 意见反馈
 *
 */
@Route(path = "/mine/MineFeedBack", extras = 100086)
class FeedBackActivity : BaseMvpActivity<UploadView, UploadPresenter>(), UploadView,
    OnLazyClickListener {

    /**
     * Server path of the uploaded image. It is set only by a successful onImageUploaded and
     * cleared only by the delete button, and it is sent as imageUrl when not blank.
     */
    private var mImagePath = ""

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)//修改状态栏的颜色
            .statusBarColor(R.color.White)
            .titleBar(R.id.ntb)
            .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
            .init()
        findViewById<NormalTitleBar>(R.id.ntb).apply {
            setLeftTitle(BaseApplication.instance.resources.getString(R.string.feed_back))
            setTvLeftColor(getCompactColor(this@FeedBackActivity, R.color.color_text_333))
            tvLeftSize = 17f
            setBackgroundColor(getCompactColor(this@FeedBackActivity, R.color.White))
            setLeftImagSrc(R.mipmap.btn_return_black)
            setOnLeftImageListener { finish() }
        }

        // The screen starts with no image, so the delete button is hidden until upLoadImage shows
        // it.
        findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
        findViewById<Button>(R.id.common_btn).text = getString(R.string.submit)
        initListener()
    }

    /**
     * On failure mImagePath stays blank, so no image is sent with the feedback, and the
     * preview from upLoadImage is cleared along with the delete button.
     */
    override fun onImageUploaded(result: HttpResult<UpLoadImageResult>) {
        TipDialog.dismiss()
        if (result.success) {
            mImagePath = result.content.imgPath.toString()
        } else {
            img_photo.setImageResource(R.mipmap.pic_add_photo)
            img_delete.visibility = View.GONE
        }
    }


    /**
     * Both the image upload and the final submit go through this presenter.
     */
    override fun createPresenter(): UploadPresenter {
        return FeedBackPresenter()
    }

    override fun initData() {
    }

    /**
     * Replaced by the picker's result list each time onActivityResult receives a photo.
     */
    private var selectedList = mutableListOf<LocalMedia>()

    /**
     * Every option dismisses the sheet before it acts. The camera and gallery options use
     * different request codes, and onActivityResult handles both of them the same way.
     */
    private fun dialogFromBottom(oneOption: String, twoOption: String, threeOption: String) {
        val dialog = AlertDialog.Builder(ActivityUtils.getTopActivity())
            .setContentView(R.layout.mine_dialog_frome_window)
            .setOtherCanDissmiss(true)
            .fromBottom(true)
            .setWidthFullScreen()
            .setAnimation(R.style.dialog_from_bottom_anim)
            .show()
        val taskoption1 = dialog.getView<TextView>(R.id.tv_option1)
        val taskoption2 = dialog.getView<TextView>(R.id.tv_option2)
        val tvCancel = dialog.getView<TextView>(R.id.tv_option3)

        taskoption1.text = oneOption
        taskoption2.text = twoOption
        tvCancel.text = threeOption
        taskoption1.clickWithTrigger{
            dialog.dismiss()
            PictureChooser.getInstance().openCamera2(
                this,
                null,
                Constant.REQUEST_CODE_TAKE_PHOTO
            )
        }
        taskoption2.clickWithTrigger{
            dialog.dismiss()
            PictureChooser.getInstance().openMultiGallery(this, null, Constant.REQUEST_CODE_TAKE_PHOTO_ITEM, 1)
        }
        tvCancel.clickWithTrigger  {
            dialog.dismiss()
        }
    }

     @SuppressLint("CheckResult")
     private fun initListener() {
        // All three views go to onLazyClick through OnLazyClickListener.
        img_photo.setOnClickListener(this)
        img_delete.setOnClickListener(this)
        common_btn.setOnClickListener(this)

        // Submit button turns blue once feedback text is entered
        RxTextView.textChanges(et_feed_content).subscribe {
            // This only changes how the button looks; it stays clickable, so onLazyClick still
            // rejects blank content. For example, "  " looks enabled here because it is not empty,
            // but it trims to blank on submit.
            if (TextUtils.isEmpty(it)) {
                common_btn.background = getDrawable(R.drawable.common_btn_gray_bg)
                findViewById<Button>(R.id.common_btn).setTextColor(getCompactColor(this,R.color.color_text_999))

            }else{
                common_btn.background = getDrawable(R.drawable.common_btn_blue_bg)
                findViewById<Button>(R.id.common_btn).setTextColor(getCompactColor(this,R.color.white))

            }
        }

    }

    @SuppressLint("CheckResult")
    private fun requestPermission() {
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    dialogFromBottom(getString( R.string.take_photo), getString( R.string.from_mobile_pictures_choose), getString(R.string.cancel))
                } else {
                    val str = getString(R.string.permission_denied_forever_message)
                    val msg = String.format(str, AppUtils.getAppName())
                    MessageDialog.show(
                        ActivityUtils.getTopActivity() as AppCompatActivity,
                        "权限申请",
                        msg,
                        "确定",
                        "取消"
                    )
                        .setOnOkButtonClickListener(PermissionDeniedDialogListener)
                        .buttonOrientation = LinearLayout.HORIZONTAL
                }
            }

    }

    /**
     * The local preview and the delete button appear before the server answers. onImageUploaded
     * then dismisses the waiting dialog and either keeps the preview or restores the placeholder.
     */
    private fun upLoadImage(compressPath: String) {
        WaitDialog.show(
            ActivityUtils.getTopActivity() as AppCompatActivity,
            getString(R.string.upLoad_img_loading)
        )
        val file = File(compressPath)
        val options = RequestOptions()
        img_delete.visibility = View.VISIBLE
        options.placeholder(R.mipmap.pic_add_photo)
            .transform(RoundTransformation(8f))
        ImageLoader.instance.loadWithOptions(mContext, compressPath, options, img_photo)
        Timber.tag(tag).d("upLoadAvatar-fileSize-->>%s", file.length())
        val requestFile = RequestBody.create(MediaType.parse("image/jpg"), file)
        // The part is named "file" and carries the file's own name with an image/jpg content type.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        presenter?.uploadImage(body)
    }


    /**
     * On failure nothing happens here, so the screen stays open with the user's input intact.
     */
    override fun onProfileSaved(result: HttpResult<Any>) {
        if (result.success) {
            showDefaultMsg("提交成功，感谢支持")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or camera does nothing, and any image already attached is kept.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO) {
                if (data != null) {
                    selectedList.clear()
                    selectedList = PictureSelector.obtainMultipleResult(data)
                    // Each returned item starts its own upload, so if several came back, whichever
                    // successful response arrived last would set mImagePath.
                    for (localMedia in selectedList) {
                        upLoadImage(localMedia.compressPath)
                    }
                }
            }
            else if (requestCode == Constant.REQUEST_CODE_TAKE_PHOTO_ITEM && data != null) {
                selectedList.clear()
                selectedList = PictureSelector.obtainMultipleResult(data)
                for (localMedia in selectedList) {
                    upLoadImage(localMedia.compressPath)
                }
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.mine_activity_feed_back
    }

    override fun onLazyClick(v: View) {
        when(v.id) {
            R.id.img_photo ->{
                // Once an image is attached, taps on it are ignored, so the user has to delete it
                // before choosing another.
                if (mImagePath.isBlank()) {
                    requestPermission()
                }
            }
            R.id.img_delete ->{
                // Delete only resets local state; nothing is sent to the server, and the next
                // submit just leaves out imageUrl.
                if (mImagePath.isNotBlank()) {
                    mImagePath = ""
                    img_photo.setImageResource(R.mipmap.pic_add_photo)
                    img_delete.visibility = View.GONE
                }
            }
            R.id.common_btn ->{
                val params = mutableMapOf<String, Any>()
                // Trimming makes whitespace-only feedback count as blank and strips padding from
                // the contact.
                val feedBackContent = et_feed_content.text.toString().trim()
                val contact = et_contact.text.toString().trim()
                if (feedBackContent.isBlank()) {
                    showDefaultMsg("请输入反馈内容")
                    return
                } else {
                    params["content"] = feedBackContent
                    // The map only carries keys with values: content always, imageUrl only after a
                    // successful upload, and contactMethod only when a contact was typed.
                    if (mImagePath.isNotBlank()) {
                        params["imageUrl"] = mImagePath
                    }
                    // The contact is optional, but if given it must be a simple mobile number, an
                    // email, or a digit run starting 1-9 with at least five digits. For example
                    // "12345" passes, while "01234" and "1234" are rejected and stop the submit.
                    if (contact.isNotBlank() && !RegexUtils.isMobileSimple(contact) && !RegexUtils.isEmail(
                            contact
                        ) && !RegexUtils.isMatch(
                            "[1-9][0-9]{4,}",
                            contact
                        )
                    ) {
                        showDefaultMsg("请正确输入联系方式")
                        return;
                    }
                    else if (contact.isNotBlank()) {
                        params["contactMethod"] = contact
                    }
                    presenter?.saveProfile(params)
                }
            }
        }
    }
    override fun useEventBus(): Boolean {
        return true
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun start() {
    }
}
