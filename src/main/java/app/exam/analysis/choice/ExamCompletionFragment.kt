/*
 * Shows one fill-in-the-blank exam question and collects its answers, its limited audio plays and
 * up to three answer photos. onLazyLoad reads the question from the arguments that newInstance
 * packed, then builds completeAnswers and the parallel answerBeans, the uploaded image list and
 * the comma-joined imageIds, and finally wires the two RecyclerViews. A photo travels from the
 * take-photo click through the camera permission request, launchCamera, onActivityResult and
 * compression to the presenter upload, and the result returns in showUploadedImages. Audio clicks
 * pass through the storage permission request to dispatchPlayState, which drives the shared
 * AudioPlayer according to playStatus. Answer edits, image changes and counted plays end in
 * postJudgeEvent, which posts the current state on EventBus.
 */
package app.exam.analysis.choice

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.DrawableIds2
import app.anim.LayoutRes
import app.anim.StringIds
import app.anim.ViewIds
import app.exam.adapter.FillBlankAdapter
import app.exam.adapter.UploadImageAdapter
import app.exam.contract.UploadImagePresenter
import app.exam.contract.UploadImageView
import app.exam.helper.AudioPlayer
import app.exam.helper.BlankLabelGenerator
import app.exam.helper.FilePathResolver
import app.exam.helper.FileProviderUtil
import app.exam.helper.ImagePreviewLauncher
import app.exam.helper.ImageUtils
import app.exam.helper.PlayViewHelper
import app.exam.helper.StoragePathHelper
import app.exam.helper.WebViewConfigurer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import app.ui.base.BasePresenterFragment
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.AnswerBean
import com.zalvedor.common.bean.AnswerBeanForComplete
import com.zalvedor.common.bean.ExamChildBean
import com.zalvedor.common.bean.UploadAnswerImgBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.event.JudgeAnswerEvent
import com.zalvedor.evaluation.exam.mvp.presenter.ExamCompletionForFuHePresenter
import io.reactivex.functions.Consumer
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Hosts one question page and acts as the UploadImageView of an ExamCompletionForFuHePresenter,
 * receiving upload results through showUploadedImages.
 */
class ExamCompletionFragment : BasePresenterFragment<UploadImageView, UploadImagePresenter>(), UploadImageView, View.OnClickListener {

    /**
     * Plays still allowed: set in onLazyLoad as playCount minus audioPlayCount, and decremented
     * once per counted start in onDuration, never below zero.
     */
    var remainingPlayCount: Int = 0
    /**
     * Time of the last onDuration callback, used to ignore duration callbacks that arrive within
     * one second of the previous one.
     */
    var lastTickTime = 0L
    /**
     * One entry per blank, keyed by index and mirroring the values in completeAnswers;
     * postJudgeEvent sends this list.
     */
    var answerBeans: MutableList<AnswerBean>? = ArrayList()
    /**
     * Blanks shown in the hand-answer list; FillBlankAdapter is constructed over this list.
     */
    private var completeAnswers: MutableList<AnswerBeanForComplete>? = ArrayList()
    var photoAdapter: UploadImageAdapter? = null
    private  var webviewHeader: WebviewHeader? = null
    private  var photoRecyclerView: RecyclerView? = null
    private  var handAnswerRecyclerView: RecyclerView? = null
    private var takePhotoLayout: LinearLayout? = null
    private  var leftCountTextView:TextView? = null
    private  var  audioLayout: RelativeLayout? = null
    private  var imageFile: File? = null
    /**
     * Output Uri handed to the camera and read back in handleCameraResult; if it is a MediaStore
     * row, it is deleted when the capture does not return OK.
     */
    private var imageUri: Uri? = null
    private var imagePath: String? = null
    private var cachedViews: HashMap<Any, Any>? = null
    private  var playPauseImageView: ImageView? = null
    private  var progressBar: ProgressBar? = null
    private var sectionIndex = 0
    private var itemIndex = 0
    private var extraIndex = 0
    private var childBean: ExamChildBean? = null
    /**
     * Holds one of StaticSave.STATUS_STOP, STATUS_PAUSE or STATUS_PLAYING once set;
     * dispatchPlayState picks the next audio action from it.
     */
    private var playStatus: Int = 0
    private var maxProgress: Int = 0
    /**
     * Replaced by the question's audio url in onLazyLoad when the question has one.
     */
    private var audioUrl:String = "http://music.163.com/song/media/outer/url?id=97325.mp3"
    /**
     * Images attached to this answer and shown by photoAdapter; the take-photo and camera-result
     * paths only proceed while it holds fewer than three.
     */
    private var uploadedImages: MutableList<UploadAnswerImgBean>? = mutableListOf()
    /**
     * Scratch list refilled by showUploadedImages before its items are appended to uploadedImages.
     */
    private var newImages: MutableList<UploadAnswerImgBean>? = mutableListOf()
    /**
     * Paths for the current capture; compressImagePaths rewrites each entry in place to its
     * compressed copy before upload.
     */
    private var imagePaths = mutableListOf<String>()
/**
 * Blank labels from BlankLabelGenerator; for question type 5 the first answerNum labels become the
 * blank keys.
 */
private  var answerKeys:List<String>? = null
    /**
     * Checked first by the play button; while false, clicks do nothing.
     */
    var canPlay:Boolean = true

    override fun createPresenter(): UploadImagePresenter {
        return ExamCompletionForFuHePresenter()
    }
    /**
     * Posts the judge event only while StaticSave.isExamEnabled is true; it is used after an image
     * is deleted.
     */
    fun judgeIfEnabled(position:Int){
        if(!StaticSave.isExamEnabled){
            return
        }
        postJudgeEvent(position)
    }
    /**
     * Comma-joined ids of uploadedImages sent with each judge event; for example, ids 12 and 15
     * give 12,15 once the leading comma is stripped.
     */
    private var imageIds:String = ""
    companion object {
        /**
         * Packs the three indices under keys i, j and k plus the question bean; onLazyLoad reads
         * them back under the same keys, so both places must change together.
         */
        fun newInstance(sectionIndex: Int, itemIndex: Int, extraIndex: Int, examQueryPaperInfoNodeListQuestionListBean: ExamChildBean): ExamCompletionFragment {
            val fragment = ExamCompletionFragment()
            val args = Bundle().apply {
                putInt("i", sectionIndex)
                putInt("j", itemIndex)
                putInt("k", extraIndex)
                putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN, examQueryPaperInfoNodeListQuestionListBean)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * True on API 29 and above; selects the MediaStore capture path and FilePathResolver for
     * reading the result.
     */
    private val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    /**
     * Inserts an empty image row and returns its Uri, or null when there is no context or the
     * insert returns null. When called from launchCamera the mounted check has already passed, so
     * the external collection is used there.
     */
    fun createMediaUri(): Uri? {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } else {
            context?.contentResolver?.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
        }
    }
    override fun getLayoutId(): Int {
        return LayoutRes.fragment_exam_completion_for_fu_he
    }

    /**
     * Binds the views used later; clicks on the take-photo layout are routed to onClick.
     */
    override fun initView(view: View) {
        super.initView(view)
        webviewHeader = view.findViewById<View>(ViewIds.webView) as WebviewHeader
        val vdhlinearlayout = view.findViewById<View>(ViewIds.vdhlinearlayout) as NestedScrollView
        val tvTakePhotoAnswer = view.findViewById<View>(ViewIds.tv_take_photo_to_answer) as TextView

        photoRecyclerView = view.findViewById<View>(ViewIds.recycler_view_photo) as RecyclerView
        takePhotoLayout = view.findViewById<View>(ViewIds.ll_take_photo) as LinearLayout
        handAnswerRecyclerView = view.findViewById<View>(ViewIds.recycler_view_answer_by_hand) as RecyclerView
        takePhotoLayout?.setOnClickListener(this)
        playPauseImageView = view.findViewById<View>(ViewIds.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(ViewIds.progress_sk) as ProgressBar
        leftCountTextView = view.findViewById<View>(ViewIds.tv_left_count) as TextView
        audioLayout = view.findViewById<View>(ViewIds.rl_common_audio) as RelativeLayout
    }
    fun isSdCardMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
    /**
     * Prepares an output Uri for a full-size capture and starts the camera with request code 4;
     * nothing happens when external storage is not mounted. Android 10 and up gets an empty
     * MediaStore row, below API 24 a FileProvider Uri for imageFile, and API 24 to 28 a MediaStore
     * row whose DATA column points at imageFile, which first needs the write-storage permission.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun launchCamera() {
        val apiVersion = Build.VERSION.SDK_INT
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (isSdCardMounted()) {
            // 创建保存图片的文件
            imageFile = File(Environment.getExternalStorageDirectory(), "${System.currentTimeMillis()}.png")
            if (isAndroidQ) {
                // Android 10 及以上使用 MediaStore 创建 Uri
                imageUri = createMediaUri()
            } else {
                if (apiVersion < 24) {
                    imageUri = FileProviderUtil.getUriForFile(getContext(), imageFile)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                } else {
                    // Android 7.0 到 Android 9 使用 MediaStore
                    val values = ContentValues(1).apply {
                        put(MediaStore.Images.Media.DATA, imageFile?.absolutePath)
                    }
                    // 检查权限
                    if (ContextCompat.checkSelfPermission(getContext()!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Without write permission the capture is abandoned here and no activity
                        // starts.
                        ToastUtils.showShort("请开启存储权限")
                        return
                    }
                    imageUri = context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
            }

            // Set for every branch; the below-24 branch has already put the same value.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

            // 授予 URI 访问权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Request code 4 is the code that onActivityResult matches.
            startActivityForResult(intent, 4)
        }
    }

    /**
     * Resolves a file system path for the capture Uri. A null scheme or the file scheme returns
     * uri.path, the content scheme reads the DATA column of the first row, and any other scheme
     * gives null. The path also stays null when the cursor has no row or no DATA column.
     */
    fun getPathFromUri(uri: Uri?): String? {
        var path: String? = null
        if (uri == null) return null
        if (uri.scheme == null) {  // 直接使用 URI
            path = uri.path
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            // 文件协议直接返回路径
            path = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            // 内容协议需要查询获取真实路径
            context?.contentResolver?.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.apply {
                if (this != null) {
                    if (this.moveToFirst()) {
                        val columnIndex = this.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (columnIndex > -1) {
                            path = this.getString(columnIndex)
                        }
                    }
                    this.close()
                }
            }
        }
        return path
    }

    /**
     * 设置音频播放控制按钮
     */
    private fun setupPlayButton() {
        // Draws the remaining count and the button state before any click.
        refreshTopViews()
        playPauseImageView?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
   if(canPlay){
    // Starting from stopped needs a remaining play, but pausing or resuming is allowed even at
    // zero; for example, a count of 0 while playing still pauses.
    if(remainingPlayCount>0 || playStatus != StaticSave.STATUS_STOP){
        requestStoragePermission()
    }else{
        ToastUtils.showShort(getContext()?.getResources()?.getString(StringIds.most_play_three))
    }
   }
            }

        })


    }
    /**
     * Toggles audio by playStatus: playing pauses, paused resumes, and stopped starts a new play.
     * It is reached from the button only after the storage permission is granted.
     */
    fun dispatchPlayState() {
        when (playStatus) {
            StaticSave.STATUS_PLAYING -> pauseAudio()
            StaticSave.STATUS_PAUSE -> resumeAudio()
            StaticSave.STATUS_STOP -> startAudio()
        }
    }
    /**
     * 暂停音频
     */
    private fun pauseAudio() {
        playStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }

    /**
     * 开始播放音频
     */
    private fun startAudio() {
        // The callbacks are set before play is called, so they are in place when playback starts
        // reporting.
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(current: Int, duration: Int) {
                progressBar?.setProgress(current)
            }

            // Treated as the start of a play. Callbacks less than one second after the previous
            // one are ignored, because lastTickTime is refreshed on every call: calls at 0 ms and
            // 500 ms count once, and a call after a further 2 s gap counts again.
            override fun onDuration(max: Int) {
                StaticSave.ISFUHEPLAYING = false
                if (System.currentTimeMillis() - lastTickTime > 1000) {
                    // 真正过了 1 秒，才处理
                    playStatus = StaticSave.STATUS_PLAYING
                    // The guard keeps the count from going negative.
                    if (remainingPlayCount > 0) {
                        remainingPlayCount--   // 这里才执行 -1
                    }
                    refreshTopViews()
                    maxProgress = max
                    progressBar?.max = maxProgress
                    // Position 0 reports the new play count to listeners.
                    postJudgeEvent(0)
                }
                lastTickTime = System.currentTimeMillis()
            }

            // On finish the bar resets, status returns to stopped and the button shows whether any
            // plays remain.
            override fun onFinish(success: Boolean) {
                PlayViewHelper().resetProgress(progressBar)
                playStatus = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(remainingPlayCount, playStatus, playPauseImageView)

            }
        })
        AudioPlayer.getInstance().play(audioUrl, true)
    }
    /**
     * Fills all state from the arguments, and does nothing when arguments are missing; a null
     * question bean fails at the play-count subtraction. The steps run in order: play count, audio
     * controls, title, blanks, saved answers, answerBeans, photo visibility, images, and then the
     * adapters, which need the lists already built.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onLazyLoad() {
        if(arguments != null){
            sectionIndex = arguments!!.getInt("i")
            itemIndex = arguments!!.getInt("j")
            extraIndex = arguments!!.getInt("k")
            childBean = arguments?.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN) as ExamChildBean?
            remainingPlayCount = childBean!!.playCount - childBean!!.audioPlayCount
            // Audio controls appear only for a non-empty audio url; otherwise the layout keeps its
            // XML visibility.
            if(!TextUtils.isEmpty(childBean?.questionAudioUrl)){
                 audioLayout!!.visibility = View.VISIBLE
                  audioUrl =  childBean?.questionAudioUrl!!
                setupPlayButton()
            }
            WebViewConfigurer.setupWebView(childBean?.questionTitle, webviewHeader)
            val answerCount = childBean?.answerNum
            answerKeys =   BlankLabelGenerator.INSTANCE.buildLabels(answerCount)// 初始化完成填空集合
            val type = childBean?.questionTypeId
            val userAnswers = childBean?.userAnswer
            // Any type other than 5, including null, gets one blank with an empty key; type 5 gets
            // answerNum blanks keyed by label. With type 5 and an answerNum of 0, the list is left
            // as it was.
            if(type == null ||type!=5){
                completeAnswers?.clear()
                val complete = AnswerBeanForComplete()
                complete.key = ""
                complete.`val` = ""
                completeAnswers?.add(complete)
            }else{
                // answerNum must be non-null for type 5 at this point.
                val count = childBean?.answerNum!!

                if (count > 0) {
                    completeAnswers?.clear()
                    for (i in 0..count - 1) {
                        val complete = AnswerBeanForComplete()
                        complete.key = answerKeys?.get(i)
                        complete.`val` = ""
                        completeAnswers?.add(complete)
                    }
                }
            }
            // Saved answers fill blanks by index, so userAnswers must not be longer than
            // completeAnswers.
            if(userAnswers!=null &&userAnswers.size>0){
                for (i in 0..userAnswers.size - 1) {
                    completeAnswers?.get(i)?.`val` = userAnswers[i].`val`
                }
            }
            // answerBeans is rebuilt with integer keys 0 to n-1 in the same order; for example,
            // three blanks give keys 0, 1 and 2.
            answerBeans?.clear()
            for (i in 0..completeAnswers?.size!! - 1) {
                val bean = AnswerBean()
                bean.key = i
                bean.`val` = completeAnswers?.get(i)?.`val`
                answerBeans?.add(bean)
            }


            val photograph = childBean?.photograph
            // Only an explicit 0 hides the photo button; null or any other value shows it.
            if(photograph!=null && photograph==0){// 不允许拍照
              takePhotoLayout?.visibility = View.GONE

            }else{
                takePhotoLayout?.visibility = View.VISIBLE
            }
            val imageLists = childBean?.imageList
            uploadedImages?.clear()
            imageIds = ""
            // Each id is appended after a comma, so ids 12 and 15 give ,12,15; the answer, delete
            // and upload handlers remove the leading comma.
            if(imageLists!=null&&imageLists.size>0){
                for (i in 0..imageLists.size - 1){
                    val imageBean = UploadAnswerImgBean()
                    imageBean.imagePath = imageLists[i].imagePath
                    imageBean.imageId = imageLists[i].id
                    uploadedImages?.add(imageBean)
                    imageIds = imageIds +","+imageLists.get(i).id
                }
            }
            // The adapters are created last, over the lists just filled.
            setupPhotoList()
            setupHandAnswerList()
        }

    }

    /**
     * 恢复音频播放
     */
    private fun resumeAudio() {
        playPauseImageView?.setImageResource(DrawableIds2.ic_play_off)
        AudioPlayer.getInstance().resume()
        playStatus = StaticSave.STATUS_PLAYING
    }
    /**
     * Asks for camera and both storage permissions; RxPermissions emits true only when all are
     * granted, which leads to launchCamera. Otherwise a dialog formatted with the app name is
     * shown on the top activity, and its OK button exits the app.
     */
    @SuppressLint("CheckResult")
    fun requestCameraPermission() {
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(Consumer {
            if (it) {
                // 拍照
                launchCamera()
            } else {
                val content = String.format(
                    mContext!!.resources
                        .getString(StringIds.permission_denied_forever_message),
                    AppUtils.getAppName()
                )
                val dialog = MessageDialog.show(
                    ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请",
                    content, "确定", "取消"
                ) .setOnOkButtonClickListener(CameraDeniedDialogListener)
                dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
            }
        })
    }
    /**
     * Same flow for audio with only the storage permissions: a grant leads to dispatchPlayState,
     * and a denial leads to the dialog whose OK button exits the app.
     */
    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(Consumer {
            if (it) {
                dispatchPlayState()
            } else {
                val content = String.format(
                    mContext!!.resources
                        .getString(StringIds.permission_denied_forever_message),
                    AppUtils.getAppName()
                )
                val dialog = MessageDialog.show(
                    ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请",
                    content, "确定", "取消"
                ) .setOnOkButtonClickListener(StorageDeniedDialogListener)
                dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
            }
        })
    }
    /**
     * 设置手写答案列表
     */
    private fun setupHandAnswerList() {
        // The adapter edits completeAnswers; the listener below copies each change into
        // answerBeans at the same index and posts it.
        val handAnswerLayoutManager = LinearLayoutManager(getContext())
        handAnswerLayoutManager.orientation = LinearLayoutManager.VERTICAL
        handAnswerRecyclerView?.setLayoutManager(handAnswerLayoutManager)
        val handAnswerAdapter = FillBlankAdapter(LayoutRes.exam_complete_by_hand, completeAnswers)
        handAnswerRecyclerView?.adapter = handAnswerAdapter
         handAnswerAdapter.setOnAnswerChangedListener(object :FillBlankAdapter.OnAnswerChangedListener{
             override fun onAnswerChanged(position: Int, answer: String?) {
                 // Only the entry whose index equals position is updated; a position past the end
                 // changes nothing.
                 for(i in 0..answerBeans?.size!! - 1){
                     if(position == i){
                         val answerBean = answerBeans?.get(i)
                         answerBean?.`val` = answer
                     }
                 }
                 // Strips a leading comma left by onLazyLoad before the event carries imageIds.
                 if(imageIds.contains(",")){
                     imageIds = imageIds.removePrefix(",")
                 }

                     // Every edit posts, carrying the edited blank's position.
                     postJudgeEvent(position)

             }
         })
    }
    /**
     * 刷新顶部视图
     */
    private fun refreshTopViews() {
        // Both helpers read remainingPlayCount and playStatus, so call this after changing either.
        PlayViewHelper().setPlayCountText(getContext(),leftCountTextView, remainingPlayCount)
        PlayViewHelper().setPlayButtonState(remainingPlayCount,playStatus,playPauseImageView)
    }
    /**
     * 设置照片列表
     */
    private fun setupPhotoList() {
        // Lays the photos out three per row in a vertical grid.
        val photoLayoutManager = androidx.recyclerview.widget.GridLayoutManager(getContext(), 3)
        // 设置每排显示三个
        photoLayoutManager.spanCount = 3
        photoLayoutManager.orientation = LinearLayoutManager.VERTICAL
        photoRecyclerView?.layoutManager = photoLayoutManager
        photoAdapter = UploadImageAdapter(LayoutRes.exam_complete_photo,uploadedImages)
        photoRecyclerView?.adapter = photoAdapter
        photoAdapter?.setOnImageActionListener(object : UploadImageAdapter.OnImageActionListener {  // 添加监听器
            // Removes the item, then rebuilds imageIds from the remaining images. For example,
            // deleting the first of 12, 15 and 20 gives 15,20, and an empty list leaves an empty
            // string.
            override fun onDelete(position: Int) {//更新图片ids然后更新list
              uploadedImages?.removeAt(position)
                imageIds = ""
                if(uploadedImages!=null && uploadedImages?.size!!>0) {
                    for (i in 0..uploadedImages?.size!! - 1) {
                        val bean = uploadedImages?.get(i)
                        imageIds = imageIds + "," + uploadedImages?.get(i)!!.imageId

                    }
                    if (imageIds.contains(",")) {
                        imageIds = imageIds.removePrefix(",")
                    }
                }
                photoAdapter?.notifyDataSetChanged()
                // Posts only while the exam is enabled, using the deleted image's index as the
                // position.
                judgeIfEnabled(position)
            }
            override fun onPreview(position: Int) {
                ImagePreviewLauncher.openImagePreview(getContext(), uploadedImages, position)
            }
        })
    }
    /**
     * A successful request 4 goes to handleCameraResult. Any other result for request 4 deletes a
     * MediaStore row inserted before the capture, so no empty row remains; FileProvider Uris are
     * left alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //相机拍照返回
       if ( Activity.RESULT_OK == resultCode &&requestCode ==4){
           handleCameraResult(data)
       } else if (requestCode == 4 && imageUri != null && imageUri?.authority == MediaStore.AUTHORITY) {
           context?.contentResolver?.delete(imageUri!!, null, null)
           imageUri = null
       }
    }

    /**
     * Resolves the capture's path with FilePathResolver on Android 10 and up, and with
     * getPathFromUri below that. It then compresses and uploads the image while fewer than three
     * are attached. A null path ends silently, and any exception shows the take-photo failure
     * toast. The intent data is not read, because the camera wrote to imageUri.
     */
    private fun handleCameraResult(data: Intent?) {
        try {
            if (isAndroidQ) {
                imagePath = FilePathResolver.getFilePath(getContext(), imageUri)
            } else {
                imagePath = getPathFromUri(imageUri)
            }
            if(imagePath==null)
                return
            imagePaths.clear()
            imagePaths.add(imagePath!!)
            if (uploadedImages != null && uploadedImages?.size!! < 3) {
                compressImagePaths()
                uploadAnswerImages(imagePaths)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(getContext()?.getResources()?.getString(StringIds.take_photo_failure))
        }
    }
    /**
     * Replaces each path with a re-saved copy under the StoragePathHelper directory with the same
     * file name. Bitmaps that getBitmapSize reports above 1,048,576 bytes are first compressed to
     * fit that size, and smaller ones are re-saved as decoded. A file that cannot be decoded fails
     * at bitmap!! and lands in the catch of handleCameraResult.
     */
    private fun  compressImagePaths(){
        for(i in 0 until imagePaths.size){
            val imgPath = imagePaths[i]
            var bitmap = BitmapFactory.decodeFile(imgPath)
            if(ImageUtils.getBitmapSize(bitmap) > 1 * 1024 * 1024) {
                bitmap = ImageUtils.compressToFit(
                    BitmapFactory.decodeFile(imgPath), (1 * 1024 * 1024).toDouble()
                )
            }
            // The last path segment keeps the file name; for example, /a/b/123.png is saved as
            // 123.png in the new directory.
            val pathArray = imgPath.split("/".toRegex()).toTypedArray()
            val file =   ImageUtils.saveBitmapToFile(bitmap!!,
                StoragePathHelper.getStoragePath(
                    getContext(),
                    1
                ).toString()+"/"+pathArray[pathArray.size - 1]
            )
            val imgPathNew = file.absolutePath //获取文件路径

            // 关键：复制 EXIF
            ImageUtils.copyExifTags(imgPath, imgPathNew)
            imagePaths[i] = file.absolutePath
        }

    }
    /**
     * The take-photo click is refused when the exam is disabled, when photograph is 0, or when
     * three images are already attached; otherwise it asks for camera permission.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.ll_take_photo -> {
                if(!StaticSave.isExamEnabled){
                    return
                }
                // 判断是否支持拍照
                if(childBean?.photograph!=null &&childBean?.photograph == 0){
                    ToastUtils.showShort(getContext()?.getResources()?.getString(StringIds.no_camera))
                    return
                }
                // 判断已选图片数量,最多允许三张
                if(uploadedImages!=null && uploadedImages?.size!!<3){
                    requestCameraPermission()
                }else{
                    ToastUtils.showShort(getContext()?.getResources()?.getString(StringIds.most_three_image))
                }

            }
        }
    }
    /**
     * Empties uploadedImages when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        uploadedImages?.clear()
    }
    /**
     * 上传答案图片
     */
    fun uploadAnswerImages(imgStrs: List<String>) {
        val context = ActivityUtils.getTopActivity()
        // Each file becomes an image/jpg body keyed by a string that puts a filename attribute
        // after the part name file. Files with the same name share one key, so only the last of
        // them is kept.
        val params = LinkedHashMap<String, RequestBody>()
        for (i in imgStrs) {
            val file =   File(i)
            val requestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
            params["file\"; filename=\"" + file.name] = requestBody
        }
        // 上传图片
        childBean?.questionId?.let { presenter?.uploadAnswerImages(params, it) }
    }
    // 发送选项改变事件
    fun postJudgeEvent(position:Int) {
        // Packs the question's indices i, j and k, the changed position, the current answers and
        // imageIds into the event for EventBus subscribers.
        val judgeAnswerEvent =JudgeAnswerEvent()
        judgeAnswerEvent.i = sectionIndex
        judgeAnswerEvent.j = itemIndex
        judgeAnswerEvent.k = extraIndex
        judgeAnswerEvent.position = position
        judgeAnswerEvent.answerBeans = answerBeans
        judgeAnswerEvent.imageId = imageIds
        // audioPlayCount is filled only for questions with an audio url and counts plays used; for
        // example, playCount 3 with 1 play left reports 2.
        if(childBean!!.questionAudioUrl!=null){
            judgeAnswerEvent.audioPlayCount = childBean!!.playCount - remainingPlayCount
        }
        LogUtils.d("audioPlayCount:"+judgeAnswerEvent.audioPlayCount+"count:"+remainingPlayCount)
        EventBus.getDefault().post(judgeAnswerEvent)
    }
    /**
     * Appends each returned id after a comma, adds the beans to uploadedImages, then strips a
     * leading comma: 12 plus new id 20 gives 12,20, and empty plus 20 gives 20. It posts with
     * position 0 afterwards.
     */
    override fun showUploadedImages(content: List<UploadAnswerImgBean>) {
        // 除了刚刚上传的图片id之外,其它图片id已经在成员变量中
        newImages?.clear()
        for(i in 0..content.size - 1){
            imageIds = imageIds+","+content.get(i).imageId
            newImages?.add(content.get(i))
        }
        uploadedImages?.addAll(newImages!!)
        photoAdapter?.notifyDataSetChanged()
        if(imageIds.contains(",")){
            imageIds = imageIds.removePrefix(",")
        }
        postJudgeEvent(0)
    }

    override fun hideLoading() {

    }

    /**
     * Clears cachedViews when it exists; onDestroyView calls this.
     */
    override fun clearViewCache() {
        if (cachedViews != null) {
            cachedViews!!.clear()
        }
    }


    override fun loadData() {

    }

    override fun showContent() {
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
