/*
 * Lets the user answer one fill-in-the-blank exam question by typing into blanks, attaching up to
 * three photos and playing a question audio clip a limited number of times. onLazyLoad reads the
 * question from the arguments, builds the blank rows and the parallel answer list, collects any
 * existing images and their ids, and wires two RecyclerViews. Blank edits, photo deletions,
 * finished uploads and each counted playback all end in submitAnswer, which posts a
 * JudgeAnswerEvent carrying the indices, answers, joined image ids and plays used. Camera capture
 * and playback both go through a runtime permission request first. onLazyLoad dereferences views
 * that initView looks up, so initView must have run before it.
 */
package app.exam.analysis.choice

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.anim.DrawableIds2
import app.anim.LayoutRes
import app.anim.StringIds
import app.anim.ViewIds
import app.exam.adapter.FillBlankAdapter
import app.exam.adapter.UploadImageAdapter
import app.exam.contract.UploadAnswerPresenter
import app.exam.contract.UploadAnswerView
import app.exam.helper.AudioPlayer
import app.exam.helper.BlankLabelGenerator
import app.exam.helper.FilePathResolver
import app.exam.helper.FileProviderUtil
import app.exam.helper.ImagePreviewLauncher
import app.exam.helper.ImageUtils
import app.exam.helper.PlayViewHelper
import app.exam.helper.StoragePathHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BasePresenterFragment

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.AnswerBean
import com.zalvedor.common.bean.AnswerBeanForComplete
import com.zalvedor.common.bean.ImageBean
import com.zalvedor.common.bean.QuestionListBean
import com.zalvedor.common.bean.UploadAnswerImgBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.event.JudgeAnswerEvent
import com.zalvedor.evaluation.exam.mvp.presenter.ExamCompletionPresenter
import com.zalvedor.evaluation.exam.mvp.ui.view.VDHCompleteLinearLayout

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * 考试填空题作答片段
 */
class ExamCompletionFragment2 : BasePresenterFragment<UploadAnswerView, UploadAnswerPresenter>(), UploadAnswerView,
    View.OnClickListener {
    /**
     * Path of the last captured photo as resolved in handleCameraResult; null means resolution
     * failed and the capture is dropped.
     */
    private var imagePath: String? = null
    /**
     * On API 29 and above, the camera target is a MediaStore row and its path is resolved with
     * FilePathResolver rather than getPathFromUri.
     */
    private val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    /**
     * Timestamped file chosen in openCamera; below API 29 it gives the FileProvider target or the
     * DATA column of the inserted row.
     */
    private var cameraFile: File? = null
    /**
     * Camera output target; onActivityResult deletes it if the capture did not return RESULT_OK
     * and it is a MediaStore entry.
     */
    private var imageUri: Uri? = null
    private var completeLayout: VDHCompleteLinearLayout? = null
    private var webviewHeader: WebviewHeader? = null
    private var photoAdapter: UploadImageAdapter? = null
    private var handAnswerAdapter: FillBlankAdapter? = null
    private var takePhotoLayout: LinearLayout? = null
    private var leftCountText: TextView? = null
    /**
     * Time of the last onDuration callback; a gap of more than 1000 ms between callbacks marks a
     * new counted play.
     */
    private var lastProgressTime: Long = 0
    /**
     * Plays left, set in onLazyLoad as playCount minus audioPlayCount and decremented once per
     * counted play, never below 0.
     */
    private var remainingPlayCount: Int = 0
    private var photoRecyclerView: RecyclerView? = null
    private var handRecyclerView: RecyclerView? = null
    private var audioLayout: RelativeLayout? = null
    /**
     * Local photo paths for the current upload; handleCameraResult leaves one entry in it and
     * compressImages rewrites that entry in place.
     */
    private var pathList = ArrayList<String>()
    private var cachedViews: HashMap<Any, Any>? = null
    private var playButton: ImageView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Question position taken from argument "i" and echoed into every posted event.
     */
    private var questionIndex = 0
    /**
     * Taken from argument "j" and echoed into every posted event.
     */
    private var paperIndex = 0
    private var question: QuestionListBean? = null
    /**
     * Starts at 0 and is compared against the StaticSave status constants to choose pause, resume
     * or start.
     */
    private var playStatus: Int = 0
    private var audioDuration = 0
    /**
     * Images attached to the answer; the photo adapter holds this same list, and capture is
     * refused once it has 3 entries.
     */
    private var uploadImages = mutableListOf<UploadAnswerImgBean>()
    private var newImages = mutableListOf<UploadAnswerImgBean>()
    /**
     * Ids of the attached images joined with commas, built by prefixing each id with a comma and
     * then stripping the first comma.
     */
    private var imageIds = ""
    /**
     * Rows shown by the fill-blank adapter, each with a label key and the typed value.
     */
    private var fillBlanks = mutableListOf<AnswerBeanForComplete>()
    /**
     * Blank labels from BlankLabelGenerator for the question's answer count; used as keys when the
     * type id is 5.
     */
    private var answerKeys = mutableListOf<String>()
    private var canPlayAudio = true
    private var audioUrl = "http://music.163.com/song/media/outer/url?id=97325.mp3"
    /**
     * The answers that are posted; keyed by blank index, unlike fillBlanks, which is keyed by
     * label.
     */
    private var completeAnswers = mutableListOf<AnswerBean>()
    /**
     * Rebuilds completeAnswers from fillBlanks with integer keys 0..n-1, so two blanks holding "x"
     * and "" become (0,"x") and (1,"").
     */
    private fun fillCompleteAnswers() {
        completeAnswers.clear()
        for (i in fillBlanks.indices) {
            val bean = AnswerBean()
            bean.setKey(i)
            bean.setVal(fillBlanks[i].getVal())
            completeAnswers.add(bean)
        }
    }

    /**
     * For each path: decode the file, and if ImageUtils reports more than 1024*1024, decode it
     * again and compress it to fit that size. The result is saved under storage path 1 with the
     * same file name, EXIF tags are copied from the source, and the entry is replaced, so
     * ".../DCIM/a.png" becomes "<storage>/a.png".
     */
    private fun compressImages() {
        for (i in pathList.indices) {
            val path = pathList[i]
            var bitmap = BitmapFactory.decodeFile(path)
            LogUtils.d("size", "压缩前：${ImageUtils.getBitmapSize(bitmap)}")
            if (ImageUtils.getBitmapSize(bitmap) > 1024 * 1024) {
                bitmap = ImageUtils.compressToFit(BitmapFactory.decodeFile(path), (1024 * 1024).toDouble())
            }
            // The last segment after "/" is the original file name reused for the compressed copy.
            val strs = path.split("/".toRegex())
                .toTypedArray()
            val file = ImageUtils.saveBitmapToFile(
                bitmap!!,
                StoragePathHelper.getStoragePath(context, 1).toString() + "/" + strs[strs.size - 1]
            )
            LogUtils.d("size", "压缩后：" + file.length())
            ImageUtils.copyExifTags(path, file.absolutePath)
            pathList[i] = file.absolutePath
        }
    }

    /**
     * Inserts an empty image row into the external table when storage is mounted, else into the
     * internal table; returns null when the fragment has no context.
     */
    private fun createMediaUri(): Uri? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } else {
            context?.contentResolver?.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
        }
    }

    override fun createPresenter(): UploadAnswerPresenter {
        return ExamCompletionPresenter()
    }

    override fun showContent() {

    }

    override fun hideLoading() {

    }

    /**
     * Posts only while StaticSave.isExamEnabled is true; used after a photo deletion.
     */
    private fun submitAnswerIfEnabled(position: Int) { if (StaticSave.isExamEnabled) { submitAnswer(position) } }

    override fun clearViewCache() {
        cachedViews?.clear()
    }

    /**
     * Acts only when external storage is mounted; otherwise nothing is launched. API 29+ targets a
     * fresh MediaStore row, below API 24 a FileProvider uri for cameraFile, and in between a row
     * whose DATA column points at cameraFile, which first needs write permission. The result
     * returns to onActivityResult under request code 4.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun openCamera() {
        val currentVersion = Build.VERSION.SDK_INT
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (isExternalStorageMounted()) {
            cameraFile = File(Environment.getExternalStorageDirectory(), System.currentTimeMillis().toString() + ".png")
            if (isAndroidQ) { //Android 10使用图片Uri加载
                imageUri = createMediaUri() } else if (currentVersion < Build.VERSION_CODES.N) {
                imageUri = FileProviderUtil.getUriForFile(context, cameraFile)
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            } else {
                val contentValues = ContentValues(1)
                contentValues.put(MediaStore.Images.Media.DATA, cameraFile?.absolutePath)
                if (ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) { ToastUtils.showShort("请开启存储权限")
                    // Without write permission no row is inserted and the camera is not launched.
                    return
                }
                imageUri = context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
            // All branches set EXTRA_OUTPUT and grant read and write on the uri so the camera app
            // can write the full image there.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(openCameraIntent, 4)
        }
    }

    private fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * Returns the live list, so callers see later edits made through the blank listener.
     */
    fun getCompleteAnswers(): List<AnswerBean> { return completeAnswers}

    fun isCanPlayAudio(): Boolean { return canPlayAudio }

    override fun getLayoutId(): Int { return LayoutRes.fragment_exam_completion }

    private fun setupWebView(questionText: String?) {
        WebViewConfigurer.setupWebView(questionText, webviewHeader)
    }

    /**
     * Restores the question from the arguments and rebuilds all state: play count, audio row, web
     * header, blank rows, saved answers, images and the photo row.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onLazyLoad() {
        arguments?.let {
            questionIndex = it.getInt("i")
            paperIndex = it.getInt("j")
            question = (it.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEAN) as QuestionListBean?)
            // Plays left = allowed minus already used; e.g. playCount 3 and audioPlayCount 1 leave
            // 2.
            remainingPlayCount = (question?.getPlayCount()?.minus(question?.getAudioPlayCount()!!))!!
            // The audio row is shown and the play button wired only when the question has an audio
            // URL.
            if (!TextUtils.isEmpty(question?.getQuestionAudioUrl())) { audioLayout!!.visibility = View.VISIBLE
                audioUrl = question?.getQuestionAudioUrl()!!
                setupPlayButton()
            }
            setupWebView(question?.getQuestionTitle())
            val answerNum: Int? = question?.getAnswerNum()
            answerKeys = BlankLabelGenerator.INSTANCE.buildLabels(answerNum)
            val questionTypeId = question?.getQuestionTypeId()
            val answer = question?.getUserAnswer()
            // Any type id other than 5, including null, gets a single blank with an empty key and
            // value.
            if (questionTypeId == null || questionTypeId != 5) {
                fillBlanks.clear()
                val completeBean = AnswerBeanForComplete()
                completeBean.setKey("")
                completeBean.setVal("")
                fillBlanks.add(completeBean)
            } else {
                val answerSize = answerNum
                // Type 5 gets one blank per answer, keyed by label; with answerNum 0 the list is
                // left as it was.
                if (answerSize!! > 0) {
                    fillBlanks.clear()
                    for (i in 0 until answerSize) {
                        val completeBean = AnswerBeanForComplete()
                        completeBean.setKey(answerKeys[i])
                        completeBean.setVal("")
                        fillBlanks.add(completeBean)
                    }
                }
            }
            // Saved answers are copied by index, answer i into blank i, so the saved list must not
            // be longer than the blank list.
            if (answer != null) {
                if (answer.size > 0) {
                    for (i in answer.indices) { fillBlanks[i].setVal(answer[i].getVal()) }
                }
            }
            // Must follow the copy above so the posted answers start with the saved values.
            fillCompleteAnswers()
            val imgs: List<ImageBean>? = question?.getImageList()
            uploadImages.clear()
            // Rebuilt with a leading comma per id, so ids 7 and 9 give ",7,9".
            imageIds = ""
            if (imgs != null && imgs.size > 0) {
                for (i in imgs.indices) {
                    val imgBean = UploadAnswerImgBean()
                    imgBean.setImagePath(imgs[i].getImagePath())
                    imgBean.setImageId(imgs[i].getId())
                    uploadImages.add(imgBean)
                    imageIds += "," + imgs[i].getId()
                }
            }
            val photoGraph = question?.getPhotograph()
            // Only a photograph value of exactly 0 hides the camera row; null or any other value
            // shows it.
            if (photoGraph != null && photoGraph == 0) { takePhotoLayout?.visibility = View.GONE
            } else { takePhotoLayout?.visibility = View.VISIBLE }
            setupPhotoList()
            setupHandAnswerList()
        }
    }

    fun getRemainingPlayCount(): Int {
        return remainingPlayCount
    }

    fun getPhotoAdapter(): UploadImageAdapter? {
        return photoAdapter
    }

    fun getLastProgressTime(): Long {
        return lastProgressTime
    }

    /**
     * Null or file schemes return the uri path; content uris return the DATA column of the first
     * row from the resolver; any other scheme returns null.
     */
    private fun getPathFromUri(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null)
            data = uri.path
        else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor: Cursor = context?.contentResolver?.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)!!
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    fun getCompleteLayout(): VDHCompleteLinearLayout? {
        return completeLayout
    }

    /**
     * Looks up every view the fragment later dereferences; the casts fail if the layout lacks one
     * of these ids.
     */
    override fun initView(view: View) {
        super.initView(view)
        completeLayout = view.findViewById<View>(ViewIds.vdhlinearlayout) as VDHCompleteLinearLayout
        webviewHeader = view.findViewById<View>(ViewIds.webView) as WebviewHeader
        val takePhotoToAnswer = view.findViewById<View>(ViewIds.tv_take_photo_to_answer) as TextView
        photoRecyclerView = view.findViewById<View>(ViewIds.recycler_view_photo) as RecyclerView
        takePhotoLayout = view.findViewById<View>(ViewIds.ll_take_photo) as LinearLayout
        handRecyclerView = view.findViewById<View>(ViewIds.recycler_view_answer_by_hand) as RecyclerView
        takePhotoLayout?.setOnClickListener(this)
        playButton = view.findViewById<View>(ViewIds.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(ViewIds.progress_sk) as ProgressBar
        leftCountText = view.findViewById<View>(ViewIds.tv_left_count) as TextView
        audioLayout = view.findViewById<View>(ViewIds.rl_common_audio) as RelativeLayout
    }

    /**
     * Refreshes the count text and button state before attaching the tap handler.
     */
    private fun setupPlayButton() {
        updateCounters()
        // A tap only acts if audio is allowed and plays remain or a play is under way. Storage
        // permission is requested before every toggle.
        playButton?.setOnClickListener { if (isCanPlayAudio()) {if (getRemainingPlayCount() > 0 || playStatus != StaticSave.STATUS_STOP) {
            requestStoragePermission() } else { ToastUtils.showShort(context?.resources?.getString(StringIds.most_play_three)) }}}
    }

    /**
     * PLAYING pauses, PAUSE resumes and STOP starts a new play; any other status value does
     * nothing.
     */
    private fun togglePlayback() {
        when (playStatus) {
            StaticSave.STATUS_PLAYING -> {
                pausePlayback()
            }
            StaticSave.STATUS_PAUSE -> resumePlayback()
            StaticSave.STATUS_STOP -> startPlayback()
        }
    }

    private fun pausePlayback() {
        playStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }

    /**
     * Registers the callback before calling play so no early event is missed.
     */
    private fun startPlayback() {
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(position: Int, duration: Int) {
                progressBar?.progress = position
            }

            override fun onDuration(duration: Int) {
                // Callbacks arriving less than a second apart count once, since every callback
                // refreshes the timestamp; calls at 0, 500 and 1200 ms count only the first.
                if (System.currentTimeMillis() - getLastProgressTime() > 1000) {
                    playStatus = StaticSave.STATUS_PLAYING
                    if (getRemainingPlayCount() > 0) {
                        setRemainingPlayCount(getRemainingPlayCount() - 1)
                    }
                    updateCounters()
                    audioDuration = duration
                    progressBar?.max = audioDuration
                    // Posts the new play total; position 0 is passed.
                    submitAnswer(0)
                }
                setLastProgressTime(System.currentTimeMillis())
            }

            // Runs whether or not playback succeeded, resetting progress and returning to STOP so
            // the next tap starts over.
            override fun onFinish(isSuccess: Boolean) {
                PlayViewHelper().resetProgress(progressBar)
                playStatus = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(getRemainingPlayCount(), playStatus, playButton)
            }
        })
        AudioPlayer.getInstance().play(audioUrl, true)
    }

    /**
     * Swaps the button image before resuming and marks the status as playing.
     */
    private fun resumePlayback() {
        playButton?.setImageResource(DrawableIds2.ic_play_off)
        AudioPlayer.getInstance().resume()
        playStatus = StaticSave.STATUS_PLAYING
    }

    /**
     * All three permissions must be granted to open the camera; otherwise a dialog offers the app
     * settings page.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    openCamera()
                } else {
                    val message = String.format(mContext!!.resources.getString(StringIds.permission_denied_forever_message), AppUtils.getAppName())
                    val dialog = MessageDialog.show(ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请", message, "确定", "取消")
                        .setOnOkButtonClickListener(CameraDenyListener)
                    dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
                }
            }
    }

    /**
     * The dialog's OK handler, which opens this app's system settings page.
     */
    object CameraDenyListener:  OnDialogButtonClickListener {
        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean { PermissionUtils.launchAppDetailsSettings()
            return false
        }
    }

    /**
     * Gates every playback toggle behind read and write storage permission, with the same settings
     * dialog on refusal.
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    togglePlayback()
                } else {
                    val message = String.format(mContext!!.resources.getString(StringIds.permission_denied_forever_message), AppUtils.getAppName())
                    val dialog = MessageDialog.show(ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请", message, "确定", "取消")
                        .setOnOkButtonClickListener(StorageDenyListener)
                    dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
                }
            }
    }

    object StorageDenyListener: OnDialogButtonClickListener { override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean { PermissionUtils.launchAppDetailsSettings()
        return false
    }}

    /**
     * Lists the blanks vertically; the adapter holds fillBlanks itself, and edits are copied into
     * completeAnswers.
     */
    private fun setupHandAnswerList() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        handRecyclerView?.layoutManager = layoutManager
        handAnswerAdapter = FillBlankAdapter(LayoutRes.exam_complete_by_hand, fillBlanks)
        handRecyclerView?.adapter = handAnswerAdapter
        handAnswerAdapter?.setOnAnswerChangedListener(object : FillBlankAdapter.OnAnswerChangedListener {
            override fun onAnswerChanged(position: Int, content: String?) {
                // Edits made while the exam is disabled are neither stored nor posted.
                if (!StaticSave.isExamEnabled) { return }
                // Sets the entry at position; a position outside the list changes nothing but is
                // still posted.
                for (i in 0 until getCompleteAnswers().size) {
                    if (position == i) {
                        getCompleteAnswers()[i].setVal(content)
                    }
                }
                if (imageIds.startsWith(",")) { imageIds = imageIds.removePrefix(",") }
                submitAnswer(position)
            }
        })
    }

    /**
     * Updates the remaining-count text and the play button image from remainingPlayCount and
     * playStatus.
     */
    private fun updateCounters() {
        PlayViewHelper().setPlayCountText(context, leftCountText, remainingPlayCount)
        PlayViewHelper().setPlayButtonState(remainingPlayCount, playStatus, playButton)
    }

    /**
     * Request code 4 is the camera; a failed or cancelled capture removes the placeholder
     * MediaStore row so no empty image entry is left.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode &&
            requestCode == 4) { handleCameraResult(data) } else if (requestCode == 4 && imageUri?.authority == MediaStore.AUTHORITY) {
            context?.contentResolver?.delete(imageUri!!, null, null)
            imageUri = null }
    }

    /**
     * Resolves the photo path, replaces pathList with it, and compresses and uploads only while
     * fewer than 3 images are attached. Any exception in these steps shows a failure toast
     * instead.
     */
    private fun handleCameraResult(data: Intent?) {
        try {
            imagePath = if (isAndroidQ) { FilePathResolver.getFilePath(context, imageUri) } else { getPathFromUri(imageUri)
            }
            if (imagePath == null) { return }
            pathList.clear()
            pathList.add(imagePath!!)
            if (uploadImages.size < 3) {
                compressImages()
                uploadImages(pathList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(context?.resources?.getString(StringIds.take_photo_failure))
        }
    }

    /**
     * Only the take-photo row is handled: ignored while the exam is disabled, refused when
     * photographs are set to 0 or 3 images are already attached, otherwise permissions are
     * requested.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.ll_take_photo -> {
                if (!StaticSave.isExamEnabled) { return }
                if (question?.getPhotograph() != null && question?.getPhotograph() == 0) { ToastUtils.showShort(context?.resources?.getString(StringIds.no_camera))
                } else { if (uploadImages.size < 3) { requestCameraPermission() } else { ToastUtils.showShort(context?.resources?.getString(StringIds.most_three_image)) } }
            }
        }
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Clears the attached-image list, which the photo adapter also holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        uploadImages.clear()
    }

    /**
     * Used by the playback callback to count a play.
     */
    fun setRemainingPlayCount(newCount: Int) { this.remainingPlayCount = newCount }

    fun setLastProgressTime(newTime: Long) { this.lastProgressTime = newTime }

    /**
     * Three-column grid of attached images; the adapter holds uploadImages itself, so edits here
     * only need a notify.
     */
    private fun setupPhotoList() {
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanCount = 3
        layoutManager.orientation = RecyclerView.VERTICAL
        photoRecyclerView?.layoutManager = layoutManager
        photoAdapter = UploadImageAdapter(LayoutRes.exam_complete_photo, uploadImages)
        photoRecyclerView?.adapter = photoAdapter
        // 设置操作监听
        photoAdapter?.setOnImageActionListener(object : UploadImageAdapter.OnImageActionListener {
            // Rebuilds imageIds from the remaining images without a leading comma, e.g. remaining
            // 7 and 9 give "7,9", and an empty list gives "".
            override fun onDelete(position: Int) {
                // 删除图片操作
                uploadImages.removeAt(position)
                imageIds = ""
                if (uploadImages.size > 0) {
                    for (i in uploadImages.indices) { imageIds += "," + uploadImages[i].getImageId() }
                    if (imageIds.startsWith(",")) { imageIds = imageIds.removePrefix(",") }
                }
                getPhotoAdapter()?.notifyDataSetChanged()
                submitAnswerIfEnabled(position)
            }

            override fun onPreview(position: Int) {
                // 预览图片操作
                ImagePreviewLauncher.openImagePreview(context, uploadImages, position)
            }
        })
    }

    /**
     * Presenter callback with the uploaded image beans; appends their ids, e.g. "7" plus 9 gives
     * "7,9" and "" plus 9 gives ",9" then "9". Posts without the isExamEnabled check used for
     * deletions.
     */
    override fun showUploadedImages(content: List<UploadAnswerImgBean>) {
        newImages.clear()
        for (i in content.indices) {
            imageIds += "," + content[i].getImageId()
            newImages.add(content[i])
        }
        uploadImages.addAll(newImages)
        if (imageIds.startsWith(",")) { imageIds = imageIds.removePrefix(",")
        }
        submitAnswer(0)
        getPhotoAdapter()?.notifyDataSetChanged()
    }

    /**
     * Builds one multipart body per file, keyed so the part header carries the file name.
     * LinkedHashMap keeps file order, and two files with the same name collapse into one entry.
     */
    private fun uploadImages(imgStrs: List<String>) {
        val activity = ActivityUtils.getTopActivity()
        //RequestBody的集合
        val params: MutableMap<String, RequestBody> = LinkedHashMap()
        params.clear()
        for (i in imgStrs.indices) {
            val file = File(imgStrs[i])
            val requestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
            params["file\"; filename=\"" + file.name] = requestBody
        }
        presenter?.uploadAnswerImages(params, question?.getQuestionId())
        Log.i("tag", question?.getQuestionId())
    }

    /**
     * Posts the full answer state; question must already be set by onLazyLoad. When the question
     * has audio, plays used = playCount minus remaining, e.g. 3 allowed and 1 left report 2.
     */
    private fun submitAnswer(position: Int) {
        val event = JudgeAnswerEvent()
        event.setI(questionIndex)
        event.setJ(paperIndex)
        event.setPosition(position)
        event.setCompleteAnswerList(completeAnswers)
        event.setImageId(imageIds)
        val audioUrl = question!!.getQuestionAudioUrl()
        if (audioUrl != null) {
            val audioPlayCount: Int? = question!!.getPlayCount()
            val count: Int = audioPlayCount!! - getRemainingPlayCount()
            event.setAudioPlayCount(count)
        }
        LogUtils.d("audioPlayCount:${event.getAudioPlayCount()}" + "count:${getRemainingPlayCount()}")
        EventBus.getDefault().post(event)
    }

    /**
     * Packs the arguments under the same keys that onLazyLoad reads back.
     */
    companion object Factory{
    fun newInstance(
        i: Int,
        j: Int,
        examQueryPaperInfoNodeListQuestionListBean: QuestionListBean
    ): ExamCompletionFragment2 {
        val fragment = ExamCompletionFragment2()
        val bundle = Bundle()
        bundle.putInt("i", i)
        bundle.putInt("j", j)
        bundle.putSerializable(
            StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEAN,
            examQueryPaperInfoNodeListQuestionListBean
        )
        fragment.arguments = bundle
        return fragment
    }
    }
}
