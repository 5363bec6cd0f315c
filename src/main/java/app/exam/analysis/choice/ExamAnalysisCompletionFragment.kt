/*
 * Shows a read-only analysis of one fill-in answer question. It reads a serialized question from
 * the fragment arguments, renders the title in a web view, and fills recycler lists with the
 * user's answers, the reference answers, the attached photos and the knowledge points, plus a
 * score line. loadData drives every setup step in a fixed order, and the blank labels are built
 * first because both answer lists index into them. An optional audio clip plays through the shared
 * AudioPlayer singleton behind a storage permission request. playStatus tracks a stop, play and
 * pause cycle that onDestroyView winds back to stop.
 */
package app.exam.analysis.choice

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.DrawableIds2
import app.anim.LayoutRes
import app.anim.StringIds
import app.anim.ViewIds
import app.exam.adapter.AnswerAdapter
import app.exam.adapter.AvatarAdapter
import app.exam.adapter.KnowledgePointAdapter
import app.exam.contract.ListPresenterBase
import app.exam.helper.AudioPlayer
import app.exam.helper.BlankLabelGenerator
import app.exam.helper.ImagePreviewLauncher
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.blankj.utilcode.util.AppUtils
import com.zalvedor.common.bean.AnswerBeanForComplete
import com.zalvedor.common.bean.PaperAnalyseBean.NodeListBean.QuestionListBean
import com.zalvedor.common.bean.UploadAnswerImgBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAnalysisCompletionPresenter

class ExamAnalysisCompletionFragment : BasePresenterFragment<Any, ListPresenterBase>(), BaseView {
    private lateinit var scoreText: TextView
    private lateinit var knowledgePointsView: RecyclerView
    private lateinit var photoList: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var playButton: ImageView
    private lateinit var audioLayout: RelativeLayout
    private var question: QuestionListBean? = null

    /**
     * Holds one of StaticSave's STATUS_ constants. togglePlayback reacts only to those three
     * values, and onDestroyView treats any value other than STATUS_STOP as active playback.
     */
    private var playStatus = 0
    /**
     * Set from the player's onDuration callback and also applied as the progress bar maximum, so
     * progress values fall between 0 and this length.
     */
    private var duration = 0

    private lateinit var webView: WebviewHeader

    private lateinit var referenceAnswerList: RecyclerView
    private lateinit var yourAnswerList: RecyclerView

    /**
     * Filled in the same loop and order as uploadImages. The grid adapter shows these paths, and a
     * tapped position therefore indexes the matching entry in uploadImages for the preview.
     */
    private var imagePaths: MutableList<String> = mutableListOf()
    private var uploadImages = mutableListOf<UploadAnswerImgBean>()

    //填空空串
    private var answerKeys: List<String> = arrayListOf()

    //用户的答案
    private var userAnswers = mutableListOf<AnswerBeanForComplete>()

    //标准答案
    private var stdAnswers = mutableListOf<AnswerBeanForComplete>()

    /**
     * A val fixed at true, so the isClickable check in the play button listener always passes as
     * written.
     */
    private val clickable = true

        /**
         * Replaced in loadData only when the question carries a non-empty audio URL, which is also
         * the only case where the play button gets a listener.
         */
        private var audioUrl = "http://music.163.com/song/media/outer/url?id=97325.mp3"

    /**
     * Read through getMaxPlays to gate the play button and passed to PlayViewHelper when it draws
     * the button state.
     */
    private var maxPlays = 3

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_exam_analysis_completion
    }

    override fun createPresenter(): ListPresenterBase {
        return ExamAnalysisCompletionPresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        webView = view.findViewById<View>(ViewIds.webView) as WebviewHeader
        yourAnswerList = view.findViewById<View>(ViewIds.recycler_view_your_answer) as RecyclerView

        referenceAnswerList = view.findViewById<View>(ViewIds.recycler_view_answer_reference_answer) as RecyclerView

        scoreText = view.findViewById<View>(ViewIds.tv_score_of_this_question) as TextView

        knowledgePointsView = view.findViewById<View>(ViewIds.knowledge_points_recycleview) as RecyclerView

        photoList = view.findViewById<View>(ViewIds.recycler_view_photo) as RecyclerView

        playButton = view.findViewById<View>(ViewIds.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(ViewIds.progress_sk) as ProgressBar
        audioLayout = view.findViewById<View>(ViewIds.rl_common_audio) as RelativeLayout
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun loadData() {
        // With no arguments nothing is read or bound, and the views keep their layout defaults.
        val arguments = this.arguments
        if (arguments != null) {
            // Keys match those written by newInstance; getInt returns 0 when a key is absent.
            val quesType: Int = arguments.getInt("i")
            val questionIndex: Int = arguments.getInt( "j")
            // The cast is to a nullable type, so a missing entry leaves question null and every
            // later setup sees null fields through safe calls.
            question = arguments.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN) as QuestionListBean?;
            WebViewConfigurer.setupWebView(question?.questionTitle,webView)
            // TextUtils.isEmpty is true for both null and "", so the audio row is shown and wired
            // only for a real URL; otherwise it keeps its layout visibility.
            if (!TextUtils.isEmpty(question?.questionAudioUrl)) {
                audioLayout.visibility = View.VISIBLE
                audioUrl = question?.questionAudioUrl!!
                setupPlayButton()
            }
            val answerNum = question?.answerNum
            // Must run before setupYourAnswers and setupReferenceAnswers, because rows of question
            // type id 5 take answerKeys[i] by position.
            answerKeys = BlankLabelGenerator.INSTANCE.buildLabels(answerNum)


            setupScoreText()
            //照片
            setupPhotoList()
            //你的答案
            setupYourAnswers()
            //参考答案
            setupReferenceAnswers()
            //知识点
            setupKnowledgePoints()
        }
    }


    private fun setupPlayButton() {
        playButton?.setOnClickListener {
            if (!isClickable()) {
                return@setOnClickListener
            }
            // Click path: clickable gate, then the play limit check, then the permission request,
            // whose grant leads to togglePlayback.
            if (getMaxPlays() > 0) {
                requestStoragePermissions()
            } else {
                ToastUtils.showShort(context?.resources?.getString(StringIds.most_play_three))
            }
        }
    }

    private fun togglePlayback() {
        // Maps the current state to an action: playing pauses, paused resumes, stopped starts
        // afresh; any other value does nothing.
        if (playStatus == StaticSave.STATUS_PLAYING) {
            pausePlayback()
        } else if (playStatus == StaticSave.STATUS_PAUSE) {
            resumePlayback()
        } else if (playStatus == StaticSave.STATUS_STOP) {
            startPlayback()
        }
    }

    fun getMaxPlays(): Int {
        return maxPlays
    }

    fun isClickable(): Boolean {
        return clickable
    }

    private fun pausePlayback() {
        playStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }


    private fun startPlayback() {
        // Draws the button before any callback arrives, while playStatus still holds the stopped
        // value.
        PlayViewHelper().setPlayButtonState(maxPlays, playStatus, playButton)
        // Installs a new callback on the singleton for each fresh start. onDuration moves the
        // state to playing, and onFinish always returns it to stopped, whatever the success flag.
        AudioPlayer.getInstance().setCallback(
            object : AudioPlayer.PlayerCallback {
                override fun onProgress(
                    progress: Int,
                    percent: Int,
                ) {
                    progressBar?.progress = progress
                }

                override fun onDuration(duration: Int) {
                    playStatus = StaticSave.STATUS_PLAYING
                    PlayViewHelper().setPlayButtonState(getMaxPlays(), playStatus, playButton)
                    // The qualified this is needed because the callback parameter named duration
                    // shadows the field.
                    this@ExamAnalysisCompletionFragment.duration = duration
                    progressBar?.max = duration
                }

                override fun onFinish(success: Boolean) {
                    PlayViewHelper().resetProgress(progressBar)
                    playStatus = StaticSave.STATUS_STOP
                    PlayViewHelper().setPlayButtonState(getMaxPlays(), playStatus, playButton)
                }
            })
        AudioPlayer.getInstance().play(audioUrl, true)
    }

    private fun resumePlayback() {
        // Resuming sets the icon directly instead of going through PlayViewHelper, then updates
        // the state after the player call.
        playButton?.setImageResource(DrawableIds2.ic_play_off)
        AudioPlayer.getInstance().resume()
        playStatus = StaticSave.STATUS_PLAYING
    }


    /**
     * 申请权限
     */

    @SuppressLint("CheckResult")
    private fun requestStoragePermissions() {
        // Bound to this fragment. request emits a single Boolean that is true only when both
        // storage permissions are granted.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { hasPermission: Boolean ->
                if (hasPermission) {
                    togglePlayback()
                } else {
                    // The string resource holds a format placeholder, which is filled with the
                    // application name.
                    val format = String.format(
                        mContext!!.resources
                            .getString(StringIds.permission_denied_forever_message),
                        AppUtils.getAppName())
                    val activity = ActivityUtils.getTopActivity() as AppCompatActivity
                    // The OK button is handled by the shared PermissionDialogClickListener object,
                    // which opens this app's system settings page.
                    val dialog = MessageDialog.show(activity, "权限申请", format, "确定", "取消").setOnOkButtonClickListener(PermissionDialogClickListener)
                    dialog.setButtonOrientation(0)
                }
            }
    }


    private fun setupKnowledgePoints() {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        knowledgePointsView.layoutManager = manager
        // The adapter receives the knowledge list as is, which may be null when the question has
        // none.
        val adapter = KnowledgePointAdapter(LayoutRes.exam_knowledge_points_item, question?.questionKnowledgeRelList)
        knowledgePointsView.adapter = adapter
    }

    private fun setupPhotoList() {
        val images = question?.imageList

        imagePaths.clear()

        uploadImages.clear()


        // A null or empty image list hides the photo grid entirely, and no adapter is attached.
        if (images != null && images.size > 0) {
            for (i in 0..images.size - 1) {
                imagePaths.add(images[i].imagePath)

                val book = UploadAnswerImgBean()
                book.imagePath = images[i].imagePath
                book.imageId = images[i].id

                uploadImages.add(book)
            }
            // Photos are laid out three per row in a vertically scrolling grid.
            val manager = GridLayoutManager(context, 3)
            manager.spanCount = 3
            manager.orientation = RecyclerView.VERTICAL
            photoList.layoutManager = manager
            val adapter = AvatarAdapter(LayoutRes.exam_analysis_complete_photo, imagePaths)
            photoList.adapter = adapter

            adapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    ImagePreviewLauncher.openImagePreview(context, uploadImages, position)
                }

            })

        } else {
            photoList.visibility = View.GONE
        }
    }

    //参考答案
    private fun setupReferenceAnswers() {
        val stdAnswer = question?.stdAnswer

        val questionTypeId = question?.questionTypeId
        // stdAnswers is rebuilt only when standard answers exist; the adapter is attached either
        // way, so an empty list renders no rows.
        if (stdAnswer != null && stdAnswer.size > 0) {
            stdAnswers.clear()
            for (i in 0..stdAnswer.size - 1) {
                val newType: AnswerBeanForComplete = AnswerBeanForComplete()
                // Only type id 5 gets a blank label. For example, three standard answers of type 5
                // get answerKeys[0], [1] and [2], while any other type gets "" for each row.
                if (questionTypeId != null && questionTypeId.toInt() == 5) {
                    newType.key = answerKeys[i]
                } else {
                    newType.key = ""
                }
                newType.questionTypeId = questionTypeId!!.toInt()
                newType.setVal(stdAnswer[i].getVal())
                stdAnswers.add(newType)
            }
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        referenceAnswerList.layoutManager = manager

        // The final flag is true here and false for the user's list, which is how the one adapter
        // class tells the two lists apart.
        val adapter = AnswerAdapter(LayoutRes.exam_complete_your_answer, stdAnswers, true)
        referenceAnswerList.adapter = adapter
    }

    private fun setupScoreText() {
        // When the global doAgain flag is set, a not-supported message replaces the score.
        if (StaticSave.doAgain) {
            scoreText.text = context?.resources?.getString(StringIds.marking_is_not_supported)
        } else {
            // Concatenates the earned point with the formatted total. Point 3 and score 5 give "3"
            // followed by the resource string formatted with "5", and a null point shows as
            // "null".
            scoreText?.text = (question?.point).toString() + context?.resources?.getString(StringIds.analysis_subject_score, question?.score.toString()
            )
        }
    }

    private fun setupYourAnswers() {
        val userAnswer = question?.userAnswer
        val questionTypeId = question?.questionTypeId
        val stdAnswer = question?.stdAnswer

        // With a user answer, each row copies its value and status. Without one, placeholder rows
        // are generated from the standard answers.
        if (userAnswer != null && userAnswer.size > 0) {
            userAnswers.clear()
            for (i in 0..userAnswer.size - 1) {

                val newType: AnswerBeanForComplete = AnswerBeanForComplete()
                if (questionTypeId != null && questionTypeId.toInt() == 5) {
                    newType.key = answerKeys[i]
                } else {
                    newType.key = ""
                }
                newType.setVal(userAnswer[i].getVal())
                newType.questionTypeId = questionTypeId!!.toInt()
                newType.status = userAnswer[i].status

                userAnswers.add(newType)
            }
        } else {
            userAnswers.clear()
            // One placeholder per standard answer, valued "--", so both answer lists have the same
            // number of rows.
            for (i in 0..stdAnswer!!.size - 1) {
                val newType: AnswerBeanForComplete = AnswerBeanForComplete()
                if (questionTypeId != null && questionTypeId.toInt() == 5) {
                    newType.key = answerKeys[i]
                } else {
                    newType.key = ""
                }
                newType.setVal("--")
                newType.questionTypeId = questionTypeId!!.toInt()

                // The placeholder status depends only on whether the question has photos: 4 if it
                // does, 2 if not.
                if (question?.imageList != null && question?.imageList!!.size > 0) {
                    newType.status = 4
                } else {
                    newType.status = 2
                }
                userAnswers.add(newType)
            }
        }
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        yourAnswerList.layoutManager = manager

        val adapter = AnswerAdapter(LayoutRes.exam_complete_your_answer, userAnswers, false)
        yourAnswerList.adapter = adapter
    }

    /**
     * Required by BaseView; this screen has no content or loading state to toggle.
     */
    override fun showContent() {}
    override fun hideLoading() {}


    override fun onDestroyView() {
        // Touches the player only when it is not stopped. Clearing the callback keeps later
        // progress or finish events from reaching this fragment's views after they are destroyed.
        if (playStatus != StaticSave.STATUS_STOP) {
            AudioPlayer.getInstance().pause()
            AudioPlayer.getInstance().setCallback(null)
            playStatus = StaticSave.STATUS_STOP
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Packs the two ints and the question under the same keys that loadData reads back.
         */
        fun newInstance(
            i: Int,
            j: Int,
            examQueryPaperInfoNodeListQuestionListBean: QuestionListBean,
        ): ExamAnalysisCompletionFragment {
            val fragment = ExamAnalysisCompletionFragment()
            val args = Bundle()
            args.putInt("i", i)
            args.putInt("j", j)
            args.putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN, examQueryPaperInfoNodeListQuestionListBean)
            fragment.arguments = args
            return fragment
        }
    }
}
