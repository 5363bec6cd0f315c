/*
 * Shows the graded analysis of one question inside a fragment: a single-choice question, or a
 * true/false question when its type id is 4. The question bean arrives through the fragment
 * arguments. initView must bind the views before loadData runs, and loadData then drives
 * everything. It builds the reference answer, marks options as correct (status 1) or wrongly
 * chosen (status 2), and fills in the user's answer, the result badge, the score and the knowledge
 * points. When the question has audio, a play button steps through stop, playing and pause states
 * on the shared AudioPlayer singleton, behind a storage permission request. onDestroyView pauses
 * the player and drops its callback.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.R
import app.exam.adapter.ChoiceAnalysisAdapter
import app.exam.adapter.JudgeAnalysisAdapter
import app.exam.adapter.KnowledgePointAdapter
import app.exam.contract.PlainPresenter
import app.exam.helper.AudioPlayer
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.JudgeBean
import com.zalvedor.common.bean.OptionBean
import com.zalvedor.common.bean.PaperAnalyseBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAnalysisSingleChoiceQuestionsPresenter

/**
 * 说明：单选 考试分析
 */
class ExamAnalysisSingleChoiceFragment : BasePresenterFragment<Any, PlainPresenter>(), BaseView {

    companion object {
        /**
         * Packs the two indexes and the question bean into the arguments bundle. loadData reads
         * the bean back under the same StaticSave key, so the bean must be Serializable.
         */
        fun newInstance(i: Int, j: Int, examQueryPaperInfoNodeListQuestionListBean: PaperAnalyseBean.NodeListBean.QuestionListBean): ExamAnalysisSingleChoiceFragment {
            val mFragment = ExamAnalysisSingleChoiceFragment()
            val bundle = Bundle()
            bundle.putInt("i", i)
            bundle.putInt("j", j)
            bundle.putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN, examQueryPaperInfoNodeListQuestionListBean)
            mFragment.arguments = bundle
            return mFragment
        }
    }

    /**
     * audioEnabled and remainingPlays are fixed vals, so the click handler's checks always see
     * true and 3.
     */
    val audioEnabled = true
    /**
     * Holds one of the StaticSave STATUS_ constants once playback has been touched. togglePlayback
     * dispatches on it, and onDestroyView compares it with STATUS_STOP.
     */
    private var playStatus = 0
    private var duration = 0
    /**
     * Default source; loadData replaces it with the question's own audio URL whenever that URL is
     * not empty.
     */
    private var audioUrl = "http://music.163.com/song/media/outer/url?id=97325.mp3"
    val remainingPlays = 3
    private var progressBar: ProgressBar? = null
    private var playOrPauseIcon: ImageView? = null
    private var audioLayout: RelativeLayout? = null

    private lateinit var questionWebView: WebviewHeader
    private lateinit var analysisWebView: WebviewHeader
    private lateinit var knowledgePointsRecycler: RecyclerView
    private lateinit var yourAnswerView: TextView
    private lateinit var referenceAnswerView: TextView
    private lateinit var scoreView: TextView
    private lateinit var rightOrNotView: TextView
    private  var optionRecycler: RecyclerView? = null
    /**
     * Set only in loadData from the arguments. Most reads use safe calls, but several !!
     * dereferences later throw if the question or one of its lists is null.
     */
    private var question : PaperAnalyseBean.NodeListBean.QuestionListBean? = null
    private var questionTypeId = 0
    /**
     * Receives the key of every option whose key occurs in the reference answer, during
     * initSingleChoiceQuestions.
     */
    private var selectedKeys = mutableListOf<String>()
    /**
     * userAnswerText and standardAnswerText start empty and are built by appending. Both must be
     * filled before the option routines and showAnswerResult read them.
     */
    private var userAnswerText = ""
    private var standardAnswerText = ""
    private var judgeOptions = mutableListOf<JudgeBean>()

    override fun createPresenter(): PlainPresenter {
        return ExamAnalysisSingleChoiceQuestionsPresenter()
    }

    private fun bindPlayButton() {
        // This listener is attached only when loadData finds an audio URL. Each tap asks for
        // permissions first, and only a grant reaches togglePlayback.
        playOrPauseIcon?.setOnClickListener {
            if (!audioEnabled) {
                // 语音操作禁用时，不执行任何操作
                return@setOnClickListener
            }

            if (remainingPlays > 0) {
                requestStoragePermission()
            } else {
                ToastUtils.showShort(context?.resources?.getString(R.string.most_play_three))
            }
        }
    }

    /**
     * 切换音频播放状态
     */
    private fun togglePlayback() {
        // If playStatus matches none of the three constants, a tap does nothing.
        when (playStatus) {
            StaticSave.STATUS_PLAYING -> pausePlayback() // 如果正在播放，则暂停音频
            StaticSave.STATUS_PAUSE -> resumePlayback() // 如果已暂停，则继续播放音频
            StaticSave.STATUS_STOP -> startPlayback() // 如果已停止，则开始播放音频
        }
    }

    private fun loadQuestionTitle(questionTitle: String?) {
        questionWebView.loadDataWithBaseURL(null, questionTitle, "text/html", "UTF-8", null)
    }

    /**
     * 暂停音频播放
     */
    private fun pausePlayback() {
        playStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }

    /**
     * 开始音频播放
     */
    private fun startPlayback() {
        // 设置播放按钮状态
        val playViewHelper = PlayViewHelper()
        // The icon is set from the status as it stands now. The status only becomes playing once
        // the player reports a duration, not when play is called.
        playViewHelper.setPlayButtonState(remainingPlays, playStatus, playOrPauseIcon)

        // 开始播放音频
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(current: Int, percent: Int) {
                // 更新音频播放进度
                progressBar?.progress = current
            }

            // The reported duration also becomes the progress bar's max, so the positions passed
            // to onProgress fill the bar in proportion.
            override fun onDuration(duration: Int) {
                // 设置音频播放状态
                playStatus = StaticSave.STATUS_PLAYING
                val playViewHelper = PlayViewHelper()
                playViewHelper.setPlayButtonState(remainingPlays, playStatus, playOrPauseIcon)

                // 更新音频播放总时长
                this@ExamAnalysisSingleChoiceFragment.duration = duration
                progressBar?.max = this@ExamAnalysisSingleChoiceFragment.duration
            }

            // Resetting to the stop state means the next tap goes through startPlayback again and
            // plays from the start.
            override fun onFinish(flag: Boolean) {
                // 重置音频播放进度
                PlayViewHelper().resetProgress(progressBar)
                playStatus = StaticSave.STATUS_STOP
                // 设置播放按钮状态
                PlayViewHelper().setPlayButtonState(remainingPlays, playStatus, playOrPauseIcon)
            }
        })

        // 播放音频
        AudioPlayer.getInstance().play(audioUrl, true)
    }

    /**
     * 继续音频播放
     */
    private fun resumePlayback() {
        // 设置播放按钮图标为播放图标
        playOrPauseIcon?.setImageResource(R.mipmap.ic_play_off)
        // 继续播放音频
        AudioPlayer.getInstance().resume()
        playStatus = StaticSave.STATUS_PLAYING // 设置音频播放状态为播放中
    }

    /**
     * 请求存储权限
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // Both storage permissions are requested in one call; RxPermissions emits true only when
        // all requested permissions are granted.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { aBoolean ->
                if (aBoolean) {
                    togglePlayback()
                } else {
                    // mContext!! throws if the fragment has no context when the result arrives.
                    // Pressing OK in the dialog quits the app through PermissionDialogListener.
                    val message = String.format(mContext!!.resources.getString(R.string.permission_denied_forever_message), AppUtils.getAppName())

                    val showDialog = MessageDialog.show(ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请",
                        message, "确定", "取消")
                        .setOnOkButtonClickListener(PermissionDialogListener)

                    showDialog.setButtonOrientation(0)
                }
            }
    }

    /**
     * 显示答案正误状态
     * @param text 显示的文本内容
     * @param resId 答案正误状态的资源ID
     * @param iconResId 答案正误状态的图标资源ID
     * @param textColor 答案正误状态的文本颜色
     */
    private fun showResultStatus(
        text: String?, resId: Int, iconResId: Int, textColor: Int
    ) {
        rightOrNotView.text = text
        rightOrNotView.setTextColor(textColor)
        rightOrNotView.setBackgroundResource(resId)
        // setCompoundDrawables draws a drawable only within the bounds it already has, so its
        // minimum size is set here first; with zero bounds the icon would not show.
        val drawable = resources.getDrawable(iconResId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // 设置文本的左侧图标
        rightOrNotView.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 显示答案结果
     */
    private fun showAnswerResult() {
        // 获取答案状态
        val status = question?.status

        // Runs after the option routines have filled userAnswerText, so "--" appears only when the
        // user gave no answer.
        if (TextUtils.isEmpty(userAnswerText)) {
            userAnswerText = "--"
        }
        yourAnswerView.text = userAnswerText
        // Status 1, 2 and 3 pick the right, wrong and partly right badges. Any other value leaves
        // the badge as the layout defines it. Each getColor(...)!! throws if the fragment has no
        // context.
        if (status == 1) { // 答案正确
            showResultStatus(
                context?.resources?.getString(R.string.answer_rightl),
                R.drawable.exam_analysis_answer_right_shape,
                R.mipmap.pic_right_green_small,
                context?.resources?.getColor(R.color.color_ff16c315)!!
            )
        } else if (status == 2) { // 答案错误
            showResultStatus(
                context?.resources?.getString(R.string.answer_wrongl),
                R.drawable.exam_analysis_answer_wrong_shape,
                R.mipmap.pic_wrong_red_small,
                context?.resources?.getColor(R.color.color_ffdb0003)!!
            )
        } else if (status == 3) { // 答案部分正确
            showResultStatus(
                context?.resources?.getString(R.string.answer_half),
                R.drawable.exam_analysis_answer_half_shape,
                R.mipmap.pic_answer_half_small,
                context?.resources?.getColor(R.color.color_fff86c2c)!!
            )
        }
    }

    /**
     * 初始化判断题选项
     */
    private fun initJudgeQuestions() {
        // Clearing first keeps the list at exactly two options if this routine runs again.
        judgeOptions.clear() // 清空判断题选项列表
        for (i in 0..1) { // 循环创建判断题选项
            val bean = JudgeBean()
            if (i == 0) { // 第一个选项：键名 "A"，内容为“正确”
                bean.key = "A"
                bean.`val` = resources.getString(R.string.right)
            } else { // 第二个选项：键名 "B"，内容为“错误”
                bean.key = "B"
                bean.`val` = resources.getString(R.string.wrong)
            }
            judgeOptions.add(bean) // 将选项添加到判断题选项列表中
        }

        // 根据标准答案设置选项的选中状态
        if (standardAnswerText == "T") {
            // 如果标准答案为 "T"，则选中第一个选项，并将标准答案设置为 "A"
            judgeOptions[0].isSelected = true
            // standardAnswerText was concatenated from every stdAnswer entry, so only a result of
            // exactly "T" selects A. Rewriting it to the option key is why referenceAnswerView
            // later shows A or B rather than T.
            standardAnswerText = "A"
        } else {
            // 如果标准答案不是 "T"，则选中第二个选项，并将标准答案设置为 "B"
            judgeOptions[1].isSelected = true
            standardAnswerText = "B"
        }
        val userAnswer = question?.userAnswer // 获取用户答案列表
        // Only the first user answer counts. A value other than exactly "T", null included, maps
        // to B. Because userAnswerText starts empty, it ends up as the single letter A or B.
        if (userAnswer != null && userAnswer.size > 0) { // 如果用户答案列表不为空，则取第一个答案
            val answerBean = userAnswer[0]
            // 将用户答案转换为选项键名，追加到用户答案文本中
            userAnswerText += when {
                !answerBean.`val`.equals("T") -> "B" // 如果用户回答不是 "T"，则键名为 "B"
                else -> "A" // 否则键名为 "A"
            }
        }
        // Example: reference T and user F give standardAnswerText "A" and userAnswerText "B", so A
        // gets status 1 and B gets status 2. With no user answer, userAnswerText stays empty and
        // no option gets status 2.
        for (i in judgeOptions.indices) { // 循环判断题选项列表中的每个选项
            val bean = judgeOptions[i]
            when {
                standardAnswerText==bean.key -> bean.status = 1  // 如果该选项是标准答案，则设置选项的状态为 1
                userAnswerText==bean.key && standardAnswerText!=bean.key -> {
                    // 如果用户答案等于当前选项，但是标准答案不等于当前选项，则设置选项的状态为 2
                    bean.status = 2
                }
            }
        }
        // The adapter receives the same list whose selection and status flags were just set.
        val judgeAnalysisAdapter = JudgeAnalysisAdapter(
            R.layout.exam_judge_questions,
            judgeOptions
        ) // 创建一个适配器，用于展示判断题选项
        //解决局部刷新闪烁现象
        val defaultItemAnimator=optionRecycler?.itemAnimator
        if (defaultItemAnimator!=null){
            defaultItemAnimator.changeDuration = 0
        }
        judgeAnalysisAdapter.setHasStableIds(true) // 设置ID稳定性
        optionRecycler?.adapter = judgeAnalysisAdapter // 将适配器设置为 RecyclerView 的列表适配器
    }

    /**
     * 初始化知识点列表
     */
    private fun initKnowledgePoints() {
        // The knowledge point list gets its own vertical layout manager, separate from the option
        // list's.
        val layoutManager = LinearLayoutManager(getContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        knowledgePointsRecycler.layoutManager = layoutManager

        val knowledgePointAdapter = KnowledgePointAdapter(
            R.layout.exam_knowledge_points_item,
            question?.questionKnowledgeRelList
        )
        knowledgePointsRecycler.adapter = knowledgePointAdapter
    }

    private fun initSingleChoiceQuestions() {
        //init option ui
        val optionList: List<OptionBean?>? = question?.option
        val userAnswer = question?.userAnswer
        // All user answer values are joined without separators, for example entries A and C give
        // "AC".
        if (userAnswer != null && userAnswer.size > 0) {
            for (i in userAnswer.indices) {
                val answerBean = userAnswer[i]
                userAnswerText = userAnswerText + answerBean.`val`
            }
        }
        // A null option list throws through !!, and so does an option with a null key on the next
        // line.
        for (i in 0 until optionList?.size!!) {
            val option = optionList?.get(i)
            // Matching is a substring test on the joined strings. Example: reference "AC" and user
            // "AB" give A and C status 1 and selected, B status 2, and any other option untouched.
            if (standardAnswerText.contains(option?.key!!)) {
                option.isSelected = true
                option.status = 1
                selectedKeys.add(option.key)
            }
            if (standardAnswerText.contains(option.key)) {

            } else if (userAnswerText.contains(option.key!!)) {
                option.status = 2
            }
        }
        // The adapter gets the same option objects just marked, so it shows those flags.
        val choiceAnalysisAdapter = ChoiceAnalysisAdapter(R.layout.exam_single_choice_questions, question?.option)
        //解决局部刷新闪烁现象
        val defaultItemAnimator=optionRecycler?.itemAnimator
        if (defaultItemAnimator!=null){
            defaultItemAnimator.changeDuration = 0
        }
        choiceAnalysisAdapter.setHasStableIds(true)
        optionRecycler?.adapter = choiceAnalysisAdapter
    }

    private fun showScore() {
        // The StaticSave.doAgain flag replaces the score line with a fixed message. Otherwise the
        // question's point is followed by the formatted score string.
        if (StaticSave.doAgain) {
            scoreView.text = context?.resources?.getString(R.string.marking_is_not_supported)
        } else {
            scoreView?.text = question?.point.toString() + context?.resources?.getString(
                R.string.analysis_subject_score,
                question?.score.toString()
            )
        }
    }

    /**
     * Each cast throws if its id is missing or names a view of a different type.
     */
    override fun initView(view: View) {
        super.initView(view)
        //question title
        questionWebView = view.findViewById<View>(R.id.webView) as WebviewHeader
        //option
        optionRecycler = view.findViewById<View>(R.id.recycler_view) as RecyclerView
        //answer and score info
        referenceAnswerView = view.findViewById<View>(R.id.tv_reference_answer) as TextView
        yourAnswerView = view.findViewById<View>(R.id.tv_your_answer) as TextView
        scoreView = view.findViewById<View>(R.id.tv_score_of_this_question) as TextView
        rightOrNotView = view.findViewById<View>(R.id.tv_right_or_not) as TextView
        //analysis
        analysisWebView = view.findViewById<View>(R.id.webView_answer_analysis) as WebviewHeader
        //knowledgePoints
        knowledgePointsRecycler = view.findViewById<View>(R.id.knowledge_points_recycleview) as RecyclerView

        optionRecycler?.setVisibility(View.VISIBLE)

        playOrPauseIcon = view.findViewById<View>(R.id.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(R.id.progress_sk) as ProgressBar
        audioLayout = view.findViewById<View>(R.id.rl_common_audio) as RelativeLayout
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun loadData() {
        val bundle = arguments
        if (bundle != null) {
            bundle.getInt("i")
            bundle.getInt("j")
            // The nullable cast leaves question null when the key is absent, rather than throwing
            // here.
            question = bundle.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN) as PaperAnalyseBean.NodeListBean.QuestionListBean?
        }
        // The audio block and click binding exist only for questions with a non-empty audio URL.
        // audioLayout!! relies on initView having run.
        if (!TextUtils.isEmpty(question?.questionAudioUrl)) { // Check if audio URL is not empty
            audioLayout!!.visibility = View.VISIBLE // Show audio layout
            audioUrl = question?.questionAudioUrl!! // Set audio URL
            bindPlayButton() // Bind play button to audio playback
        }
        loadQuestionTitle(question?.questionTitle)
        showScore()

        WebViewConfigurer.setupWebView(question?.analysis, analysisWebView) //analysis

        //reference answer
        val stdAnswer = question?.stdAnswer
        // A null stdAnswer throws here. Values are appended to whatever standardAnswerText already
        // holds.
        for (i1 in 0 until stdAnswer?.size!!) {
            val answerBean = stdAnswer[i1]
            val answerVal = answerBean.`val`
            standardAnswerText += answerVal
        }
        // A null type id throws. The value 4 selects the true/false routine; every other value
        // uses the choice routine.
        questionTypeId = question?.questionTypeId!!
        val layoutManager = LinearLayoutManager(getContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        optionRecycler!!.layoutManager = layoutManager
        if (questionTypeId == 4) {//judge question
            initJudgeQuestions()
        } else {//single choice
            initSingleChoiceQuestions()
        }
        // Set after the option routine because the true/false path rewrites the reference answer
        // into an option key.
        referenceAnswerView.text=standardAnswerText
        // Must follow the option routine, which is where userAnswerText gets filled.
        showAnswerResult()
        initKnowledgePoints()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_analysis_single_choice_questions
    }

    override fun hideLoading() {}

    override fun showContent() {}

    override fun onDestroyView() {
        // A stopped player needs no cleanup. Otherwise the player is paused and its callback
        // cleared, so progress and finish events no longer write to this fragment's views.
        if (playStatus != StaticSave.STATUS_STOP) {
            AudioPlayer.getInstance().pause()
            AudioPlayer.getInstance().setCallback(null)
            playStatus = StaticSave.STATUS_STOP
        }
        super.onDestroyView()
    }

    /**
     * Used as the OK handler of the permission-denied dialog.
     */
    private object PermissionDialogListener : OnDialogButtonClickListener {
        override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
            // Quits the whole app when OK is pressed, then returns false.
            AppUtils.exitApp()
            return false
        }

    }

}
