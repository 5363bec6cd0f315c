/*
 * Displays the analysis of one exam question. loadData reads an ExamAnalysisChildBean from the
 * fragment arguments and fills the web header, score line, result badge, photo grid, the user's
 * answers, the standard answers and the knowledge points. initView has to run before loadData,
 * because each display step writes into the views that initView looks up. When the question
 * carries an audio URL, tapping the play view asks for storage permission and then advances the
 * playStatus state machine (stop, playing, pause), which drives the shared AudioPlayer singleton
 * through a callback. onDestroyView pauses the player and detaches that callback.
 */
package app.exam.analysis.choice

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.ColorRes
import app.anim.DrawableIds
import app.anim.DrawableIds2
import app.anim.LayoutRes
import app.anim.StringIds
import app.anim.ViewIds
import app.exam.adapter.AnswerAdapter
import app.exam.adapter.AvatarAdapter
import app.exam.adapter.KnowledgePointAdapter
import app.exam.contract.UploadViewBase
import app.exam.helper.AudioPlayer
import app.exam.helper.BlankLabelGenerator
import app.exam.helper.ImagePreviewLauncher
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.AnswerBeanForComplete
import com.zalvedor.common.bean.ExamAnalysisChildBean
import com.zalvedor.common.bean.ImageBean
import com.zalvedor.common.bean.UploadAnswerImgBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAnalysisCompletionFuHePresenter

/**
 * The presenter comes from createPresenter as an ExamAnalysisCompletionFuHePresenter.
 */
class ExamAnalysisCompletionFragment2 : BasePresenterFragment<Any, UploadViewBase>(), BaseView {
    private var headerView: WebviewHeader? = null
    private var yourAnswerRecycler: RecyclerView? = null
    private var referenceAnswerRecycler: RecyclerView? = null
    private var questionBean: ExamAnalysisChildBean? = null
    private var scoreView: TextView? = null
    private var rightOrNotView: TextView? = null
    private var knowledgePointsView: RecyclerView? = null
    private var photoRecycler: RecyclerView? = null

    private var playPauseView: ImageView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Holds StaticSave.STATUS_PLAYING, STATUS_PAUSE or STATUS_STOP once playback is used. It
     * starts at 0, and togglePlayback acts only when the value equals one of those three
     * constants.
     */
    private var playStatus: Int = 0
    private var duration: Int = 0
    /**
     * setupPlayButton lets a tap through only while this is above zero. Nothing in this class
     * changes it from 3.
     */
    private var maxPlayCount: Int = 3
    /**
     * loadData replaces this default with questionAudioUrl, and only then shows the audio layout
     * and wires the play button.
     */
    private var audioUrl: String =  "http://music.163.com/song/media/outer/url?id=97325.mp3"
    private var audioLayout: RelativeLayout? = null
    private var canPlay = true
    /**
     * imagePaths feeds the photo grid adapter. uploadImages is built in the same loop with the
     * image ids, so a grid position indexes the matching entry for the preview.
     */
    private var imagePaths: MutableList<String>? = ArrayList()
    private var uploadImages: MutableList<UploadAnswerImgBean>? = ArrayList()
    /**
     * One label per blank, built from answerNum. For question type 5, both answer lists take their
     * key from this list by position.
     */
    private var fillKeys: MutableList<String>? = ArrayList()//key 填空题的答案序号列表
    private var userAnswers: MutableList<AnswerBeanForComplete>? = ArrayList()//用户答案
    private var stdAnswers: MutableList<AnswerBeanForComplete>? = ArrayList()//正确答案
    override fun getLayoutId(): Int {
        return LayoutRes.fragment_exam_analysis_completion_fu_he
    }

    override fun createPresenter(): UploadViewBase {
        return ExamAnalysisCompletionFuHePresenter()
    }


    companion object {
        /**
         * Packs "i", "j" and the question bean into the arguments. loadData reads "i" and "j" back
         * but does not keep them.
         */
        fun newInstance(index: Int, questionPosition: Int, bean: ExamAnalysisChildBean?): ExamAnalysisCompletionFragment2 {
            val fragment = ExamAnalysisCompletionFragment2()
            val args = Bundle()
            args.putInt("i", index)
            args.putInt("j", questionPosition)
            args.putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN, bean)
            fragment.arguments = args
            return fragment
        }
    }


    override fun showContent() {
    }

    override fun hideLoading() {
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun loadData() {
        // When the fragment has no arguments, nothing is filled in and every view keeps its layout
        // defaults.
        val arguments = arguments
        if (null != arguments) {
            arguments.getInt("i")
            arguments.getInt("j")
            questionBean = arguments.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN) as ExamAnalysisChildBean?
            if (!TextUtils.isEmpty(questionBean?.questionAudioUrl)) {
                audioLayout!!.visibility = View.VISIBLE
                audioUrl = questionBean?.questionAudioUrl!!
                setupPlayButton()
            }
            WebViewConfigurer.setupWebView(questionBean?.questionTitle, headerView)
            //根据空的数量创建对应的key
            val blankNumber=questionBean?.answerNum
            // For type 5 the answer lists later call fillKeys.get(i) for each answer, so answerNum
            // must produce at least as many labels as there are standard or user answers.
            fillKeys = BlankLabelGenerator.INSTANCE.buildLabels(blankNumber)
            showScore()
            //题型为6时显示作答结果
            val questionType: Int? = questionBean?.questionTypeId
            // The badge is shown only for type 6. Status 1 maps to right, 2 to wrong and 3 to half
            // right; any other status leaves the badge as laid out.
            if (questionType == 6) {
                when (questionBean?.status) {
                    1 -> {
                        val title = context?.resources?.getString(StringIds.answer_rightl)
                        val colorId = context?.resources?.getColor(ColorRes.color_ff16c315)
                        showAnswerStatus(title, DrawableIds.exam_analysis_answer_right_shape, DrawableIds2.pic_right_green_small, colorId!!)
                    }
                    2 -> {
                        val title = context?.resources?.getString(StringIds.answer_wrongl)
                        val colorId = context?.resources?.getColor(ColorRes.color_ffdb0003)
                        showAnswerStatus(title, DrawableIds.exam_analysis_answer_wrong_shape, DrawableIds2.pic_wrong_red_small, colorId!!)
                    }
                    3 -> {
                        val title = context?.resources?.getString(StringIds.answer_half)
                        val colorId = context?.resources?.getColor(ColorRes.color_fff86c2c)
                        showAnswerStatus(title, DrawableIds.exam_analysis_answer_half_shape, DrawableIds2.pic_answer_half_small, colorId!!)
                    }
                }
            }
            // These run after fillKeys is assigned, because both answer builders read labels from
            // it.
            showPhotos()
            showUserAnswers()
            showStandardAnswers()
            showKnowledgePoints()
        }
    }

    /**
     * Rebuilds stdAnswers from questionBean.stdAnswer, copying each val and adding a label key for
     * type 5 or an empty key otherwise. An empty or null list leaves stdAnswers as it was, yet the
     * adapter is still attached. The adapter gets true here and false for the user's answers.
     */
    private fun showStandardAnswers() {
        val answerBeans = questionBean?.stdAnswer
        val questionTypeId=questionBean?.questionTypeId
        if (null != answerBeans && answerBeans.size > 0) {
            stdAnswers?.clear()
            for (i in answerBeans.indices) {
                val answerBeanForComplete = AnswerBeanForComplete()
                if (questionTypeId == 5) {
                    answerBeanForComplete.key = fillKeys?.get(i)
                } else {
                    answerBeanForComplete.key = ""
                }
                // The !! throws if questionTypeId is null while standard answers exist.
                answerBeanForComplete.questionTypeId = questionTypeId!!
                answerBeanForComplete.`val` = answerBeans[i].`val`
                stdAnswers?.add(answerBeanForComplete)
            }
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        referenceAnswerRecycler?.layoutManager = linearLayoutManager
        val answerAdapter: AnswerAdapter
        answerAdapter = AnswerAdapter(LayoutRes.exam_complete_your_answer, stdAnswers,true)
        referenceAnswerRecycler?.adapter = answerAdapter
    }

    /**
     * When StaticSave.doAgain is set, the score is replaced by a "not supported" message.
     * Otherwise point is written first, followed by the score string resource formatted with
     * score. For example, point 3 and score 5 give "3" followed by the resource filled with "5". A
     * null point is printed as "null", because toString on a nullable receiver returns that text.
     */
    private fun showScore() {
        val isHide: Boolean = StaticSave.doAgain
        if (isHide) {
            scoreView?.text = context?.resources?.getString(StringIds.marking_is_not_supported)
        } else {
            if (null != scoreView) {
                scoreView!!.text = questionBean?.point.toString() + context?.resources?.getString(StringIds.analysis_subject_score, questionBean?.score.toString())
            }
        }
    }



    /**
     * Styles the result badge with the given text, colour and background, and puts the icon on its
     * left side.
     */
    private fun showAnswerStatus(text: String?, bgResId: Int, imgResId: Int, textColor: Int) {
        rightOrNotView?.text = text
        rightOrNotView?.setTextColor(textColor)
        rightOrNotView?.setBackgroundResource(bgResId)
        val drawable = resources.getDrawable(imgResId)
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        rightOrNotView?.setCompoundDrawables(drawable, null, null, null)
    }

    private fun showKnowledgePoints() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        knowledgePointsView!!.layoutManager = linearLayoutManager
        // The knowledge point list is passed as is, and may be null.
        val adapter = KnowledgePointAdapter(LayoutRes.exam_knowledge_points_item, questionBean?.questionKnowledgeRelList)
        knowledgePointsView?.adapter = adapter
    }

    private fun showPhotos() {
        val imageList: MutableList<ImageBean>? = questionBean?.imageList
        // Only imagePaths is cleared here; uploadImages keeps growing with each call.
        imagePaths?.clear()
        if (null != imageList && imageList.size > 0) {
            for (i in imageList.indices) {
                imagePaths?.add(imageList[i].imagePath)
                val uploadAnswerImgBean = UploadAnswerImgBean()
                uploadAnswerImgBean.imagePath = imageList[i].imagePath
                uploadAnswerImgBean.imageId = imageList[i].id
                uploadImages?.add(uploadAnswerImgBean)
            }
            // A three-column vertical grid of the answer photos.
            val gridLayoutManager = GridLayoutManager(context, 3)
            gridLayoutManager.spanCount = 3
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            photoRecycler?.layoutManager = gridLayoutManager
            val avatarAdapter = AvatarAdapter(LayoutRes.exam_analysis_complete_photo, imagePaths)
            photoRecycler?.adapter = avatarAdapter
            // The tapped position is passed with uploadImages to the preview, which relies on both
            // lists lining up.
            avatarAdapter.setOnItemClickListener { _, _, position ->
                ImagePreviewLauncher.openImagePreview(context, uploadImages, position)
            }
        } else {
            // With no images, the grid is removed from the layout so it takes no space.
            photoRecycler?.visibility = View.GONE
        }
    }

    /**
     * When the user answered, each answer's val and status are copied. Otherwise one placeholder
     * is made per standard answer, showing "--" with status 2, the value loadData treats as wrong.
     * For example, three standard answers and no user answers give three "--" rows, keyed "first,
     * second, third label" for type 5.
     */
    private fun showUserAnswers() {
        val userAnswerList = questionBean?.userAnswer
        val questionTypeId=questionBean?.questionTypeId
        val stdAnswerList=questionBean?.stdAnswer
        if (null != userAnswerList && userAnswerList.isNotEmpty()) {
            userAnswers?.clear()
            for (i in userAnswerList.indices) {
                val answerBeanForComplete = AnswerBeanForComplete()
                if (questionTypeId == 5) {
                    answerBeanForComplete.key=fillKeys?.get(i)
                } else {
                    answerBeanForComplete.key = ""
                }
                answerBeanForComplete.`val`=userAnswerList.get(i).`val`
                answerBeanForComplete.questionTypeId = questionTypeId!!
                answerBeanForComplete.status=userAnswerList[i].status
                userAnswers?.add(answerBeanForComplete)
            }
        }
        //用户未作答，按标准答案数量填充占位
        else {
            userAnswers?.clear()
            val nullAnswerList=stdAnswerList
            // In the unanswered branch, stdAnswer must be non-null, because size!! throws on null.
            for(i in 0 until nullAnswerList?.size!!){
                val answerBeanForComplete = AnswerBeanForComplete()
                if (questionTypeId == 5) {
                    answerBeanForComplete.key=fillKeys?.get(i)
                } else {
                    answerBeanForComplete.key = ""
                }
                answerBeanForComplete.`val`="--"
                answerBeanForComplete.questionTypeId = questionTypeId!!
                answerBeanForComplete.status=2
                userAnswers?.add(answerBeanForComplete)
            }
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        yourAnswerRecycler?.layoutManager = linearLayoutManager
        val answerAdapter: AnswerAdapter
        answerAdapter = AnswerAdapter(LayoutRes.exam_complete_your_answer, userAnswers,false)
        yourAnswerRecycler?.adapter = answerAdapter
    }

    override fun initView(view: View) {
        super.initView(view)
        // Each cast is to a non-null type, so an id missing from the layout throws here instead of
        // leaving a null field.
        headerView = view.findViewById<View>(ViewIds.webView) as WebviewHeader
        yourAnswerRecycler = view.findViewById<View>(ViewIds.recycler_view_your_answer) as RecyclerView
        referenceAnswerRecycler = view.findViewById<View>(ViewIds.recycler_view_answer_reference_answer) as RecyclerView
        scoreView = view.findViewById<View>(ViewIds.tv_score_of_this_question) as TextView
        rightOrNotView = view.findViewById<View>(ViewIds.tv_right_or_not) as TextView
        knowledgePointsView = view.findViewById<View>(ViewIds.knowledge_points_recycleview) as RecyclerView
        photoRecycler = view.findViewById<View>(ViewIds.recycler_view_photo) as RecyclerView
        playPauseView = view.findViewById<View>(ViewIds.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(ViewIds.progress_sk) as ProgressBar
        audioLayout = view.findViewById<View>(ViewIds.rl_common_audio) as RelativeLayout
    }

    fun getMaxPlayCount(): Int {
        return this.maxPlayCount
    }

    private fun setupPlayButton() {
        // A tap passes only when isPlayEnabled is true and the count check holds. It then requests
        // permission, and the permission result calls togglePlayback.
        playPauseView?.setOnClickListener {
            if (this.isPlayEnabled()) {
                if (this.getMaxPlayCount() > 0) {
                    requestStoragePermission()
                } else {
                    ToastUtils.showShort(context?.resources?.getString(StringIds.most_play_three))
                }
            }
        }
    }

    /**
     * Playing pauses, paused resumes, stopped starts from the beginning. Any other value does
     * nothing.
     */
    private fun togglePlayback() {
        if (this.playStatus == StaticSave.STATUS_PLAYING) {
            pausePlayback()
        } else if (this.playStatus == StaticSave.STATUS_PAUSE) {
            resumePlayback()
        } else if (this.playStatus == StaticSave.STATUS_STOP) {
            startPlayback()
        }
    }

    fun isPlayEnabled(): Boolean {
        return this.canPlay
    }

    private fun pausePlayback() {
        this.playStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }

    private fun startPlayback() {
        // The button state is set before the callback is registered. playStatus only becomes
        // STATUS_PLAYING once onDuration reports the length.
        PlayViewHelper().setPlayButtonState(this.maxPlayCount, this.playStatus, this.playPauseView)
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(milliseconds: Int, percentage: Int) {
                // Progress is set in milliseconds, not percentage, because onDuration sets the
                // bar's max to the duration in the same unit.
                this@ExamAnalysisCompletionFragment2.progressBar?.progress = milliseconds
            }

            override fun onDuration(duration: Int) {
                this@ExamAnalysisCompletionFragment2.playStatus = StaticSave.STATUS_PLAYING
                PlayViewHelper().setPlayButtonState(this@ExamAnalysisCompletionFragment2.getMaxPlayCount(), this@ExamAnalysisCompletionFragment2.playStatus, this@ExamAnalysisCompletionFragment2.playPauseView)
                this@ExamAnalysisCompletionFragment2.duration = duration
                this@ExamAnalysisCompletionFragment2.progressBar?.max = this@ExamAnalysisCompletionFragment2.duration
            }

            override fun onFinish(showAd: Boolean) {
                // On finish the bar is reset and the state returns to stop, so the next tap calls
                // startPlayback again.
                PlayViewHelper().resetProgress(this@ExamAnalysisCompletionFragment2.progressBar)
                this@ExamAnalysisCompletionFragment2.playStatus = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(this@ExamAnalysisCompletionFragment2.getMaxPlayCount(), this@ExamAnalysisCompletionFragment2.playStatus, this@ExamAnalysisCompletionFragment2.playPauseView)
            }
        })

        AudioPlayer.getInstance().play(this.audioUrl, true)
    }

    private fun resumePlayback() {
        // The icon is swapped before resuming, and the state is marked playing afterwards.
        this.playPauseView?.setImageResource(DrawableIds2.ic_play_off)
        AudioPlayer.getInstance().resume()
        this.playStatus = StaticSave.STATUS_PLAYING
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // RxPermissions.request emits a single boolean that is true only when every listed
        // permission is granted.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        togglePlayback()
                    } else {
                        // On denial, a dialog names the app and its OK button opens the app's
                        // system settings page.
                        val message = String.format(mContext!!.resources.getString(StringIds.permission_denied_forever_message), AppUtils.getAppName())
                        val dialog = MessageDialog.show(ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请", message, "确定", "取消")
                                .setOnOkButtonClickListener { _, _ ->
                                    PermissionUtils.launchAppDetailsSettings()
                                    false
                                }
                        dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
                    }
                }

    }

    /**
     * AudioPlayer is a singleton that outlives this view, so it must not keep calling back into
     * views that are being destroyed.
     */
    override fun onDestroyView() {
        if (this.playStatus == StaticSave.STATUS_PLAYING) {
            AudioPlayer.getInstance().pause()
        }
        // Any state other than stop detaches the callback and resets playStatus, so a recreated
        // view starts playback from scratch.
        if (this.playStatus != StaticSave.STATUS_STOP) {
            AudioPlayer.getInstance().setCallback(null)
            this.playStatus = StaticSave.STATUS_STOP
        }
        super.onDestroyView()
    }
}
