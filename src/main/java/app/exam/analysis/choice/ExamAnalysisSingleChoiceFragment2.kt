/*
 * Shows the analysis of one objective question, either a choice question or a true/false question,
 * from an ExamAnalysisChildBean passed in the fragment arguments. It displays the question HTML,
 * the score, a correctness badge, the standard and user answers, option rows marked right or
 * wrong, the analysis HTML and the knowledge points. newInstance packs the bean into a Bundle, and
 * loadData reads it back and runs the binding steps in a fixed order. The standard answer text is
 * joined before the option binders compare against it, and the binders build the user answer text
 * before the answer view reads it. When the question has audio, clicking the play icon first asks
 * for storage permissions. It then moves playStatus through stop, playing and pause, with the
 * AudioPlayer singleton's callbacks driving the progress bar. onDestroyView detaches those
 * callbacks.
 */
package app.exam.analysis.choice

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.R
import app.exam.adapter.ChoiceAnalysisAdapter
import app.exam.adapter.JudgeAnalysisAdapter
import app.exam.adapter.KnowledgePointAdapter
import app.exam.contract.ApiPresenter
import app.exam.helper.AudioPlayer
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.ExamAnalysisChildBean
import com.zalvedor.common.bean.JudgeBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAnalysisSingleChoiceQuestionsFuHePresenter

class ExamAnalysisSingleChoiceFragment2 : BasePresenterFragment<Any, ApiPresenter>(),
    BaseView {

    /**
     * Filled only in loadData from the fragment arguments; later steps dereference it with !!, so
     * the arguments must hold the bean or loadData throws.
     */
    private var questionBean: ExamAnalysisChildBean? = null
    private var questionWebView: WebviewHeader? = null
    private var yourAnswerView: TextView? = null
    private var referenceAnswerView: TextView? = null
    private var questionRecyclerView: RecyclerView? = null
    private var scoreView: TextView? = null
    private var rightOrNotView: TextView? = null
    private var analysisWebView: WebviewHeader? = null
    private var knowledgeRecyclerView: RecyclerView? = null

    // 其他变量
    private var playStatus = 0
    /**
     * Public switch checked on every play-icon click; while it is false, clicks do nothing at all,
     * not even the play-limit toast.
     */
    var isAudioEnabled = true // 是否允许播放音频
    /**
     * Built with += inside bindSingleChoiceQuestion or bindJudgeQuestion, then set to "--" by
     * bindRightWrongStatus if it is still empty.
     */
    private var userAnswerText = "" // 用户答案的拼接，用于文本显示
    /**
     * Concatenation of the standard answer values made in loadData, e.g. A and C give "AC";
     * bindJudgeQuestion later rewrites it to "A" or "B".
     */
    private var standardAnswerText = "" // 标准答案的拼接，用于文本显示
    private var questionType = 0 // 题型
    private var selectedKeys: MutableList<String>? =
        ArrayList()  // 标准答案对应的键名的集合,如["A", "B", "D"]

    /**
     * Rebuilt by bindJudgeQuestion as exactly two entries, A for right and B for wrong, and handed
     * to the judge adapter.
     */
    private var judgeOptions: MutableList<JudgeBean>? =
        ArrayList() // 用于rec显示的判断题选项列表

    // 音频相关
    private var progressBar: ProgressBar? = null
    private var playPauseIcon: ImageView? = null
    private var audioLayout: RelativeLayout? = null

    private var duration = 0 // 音频播放总时长
    /**
     * Replaced by the question's own audio URL in loadData before setupPlayButton wires the icon,
     * so clicks play the question's audio.
     */
    private var audioUrl = "http://music.163.com/song/media/outer/url?id=97325.mp3"
    /**
     * The click handler requests playback only while this is above zero and otherwise shows a
     * toast; the value is also passed to PlayViewHelper whenever the button state is drawn.
     */
    var maxPlayTimes = 3

    /**
     * 播放按钮点击事件
     */
    private fun setupPlayButton() {
        // Wired only from loadData when the question carries audio, so questions without audio
        // leave the icon with no listener.
        playPauseIcon?.setOnClickListener {
            if (isAudioEnabled) {
                if (maxPlayTimes > 0) {
                    requestPermissionAndPlay()
                } else {
                    val string = context?.resources?.getString(R.string.most_play_three)
                    ToastUtils.showShort(string)
                }
            }
        }
    }

    override fun createPresenter(): ApiPresenter {
        return ExamAnalysisSingleChoiceQuestionsFuHePresenter()
    }


    /**
     * 播放或者暂停音频
     */
    private fun togglePlayback() {
        // playStatus starts at 0; if that value or any other matches none of the three StaticSave
        // states, this call does nothing.
        if (playStatus == StaticSave.STATUS_PLAYING) {
            pausePlayback()
        } else if (playStatus == StaticSave.STATUS_PAUSE) {
            resumePlayback()
        } else if (playStatus == StaticSave.STATUS_STOP) {
            startPlayback()
        }
    }

    /**
     * 加载题目内容
     */
    private fun loadQuestionHtml(html: String?) {
        questionWebView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    /**
     * 暂停音频
     */
    private fun pausePlayback() {
        playStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }


    /**
     * 播放音乐（第一次对音频处理）
     */
    private fun startPlayback() {
        // Does not change playStatus itself; the status becomes playing only when onDuration fires
        // and becomes stop again in onFinish.
        PlayViewHelper().setPlayButtonState(maxPlayTimes, playStatus, playPauseIcon)
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(progress: Int, max: Int) {
                progressBar?.progress = progress
            }

            override fun onDuration(duration: Int) {
                playStatus = StaticSave.STATUS_PLAYING
                PlayViewHelper().setPlayButtonState(maxPlayTimes, playStatus, playPauseIcon)
                // The qualified this is needed because the parameter shadows the field; the
                // duration also becomes the progress bar's maximum, which the onProgress values
                // are measured against.
                this@ExamAnalysisSingleChoiceFragment2.duration = duration
                progressBar?.max = this@ExamAnalysisSingleChoiceFragment2.duration
            }

            // Runs whether or not playback succeeded; the status returns to stop, so the next
            // click goes through startPlayback again.
            override fun onFinish(success: Boolean) {
                PlayViewHelper().resetProgress(progressBar)
                playStatus = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(maxPlayTimes, playStatus, playPauseIcon)
            }
        })
        AudioPlayer.getInstance().play(audioUrl, true)
    }

    private fun resumePlayback() {
        // Sets the icon directly rather than through PlayViewHelper, then marks the status as
        // playing so the next toggle pauses.
        playPauseIcon?.setImageResource(R.mipmap.ic_play_off)
        AudioPlayer.getInstance().resume()
        playStatus = StaticSave.STATUS_PLAYING

    }

    /**
     * 申请存储权限，通过后播放或暂停音频，否则弹出提示
     */
    @SuppressLint("CheckResult")
    private fun requestPermissionAndPlay() {
        // RxPermissions emits true only when both storage permissions are granted; in that case
        // the click toggles playback, otherwise a dialog explains the denial with the app name
        // inserted into the message.
        RxPermissions(this)
            .request(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .subscribe { granted ->
                if (granted) {
                    togglePlayback()
                } else {
                    val message = String.format(
                        mContext!!.resources.getString(R.string.permission_denied_forever_message),
                        AppUtils.getAppName()
                    )
                    // The top activity must be an AppCompatActivity or this cast throws; the OK
                    // button opens the app's settings page through DialogDismissListener.
                    val dialog = MessageDialog.show(
                        ActivityUtils.getTopActivity() as AppCompatActivity,
                        "权限申请",
                        message,
                        "确定",
                        "取消"
                    ).setOnOkButtonClickListener(DialogDismissListener)
                    dialog.setButtonOrientation(0)
                }
            }
    }

    /**
     * 初始化界面
     *
     * @param view
     */
    override fun initView(view: View) {
        // Only looks up view references; loadData fills them later and dereferences several with
        // !!, so initView must run first.
        super.initView(view)
        val ll_for_fuheti = view.findViewById<View>(R.id.ll_for_fuheti) as LinearLayout
        val questionIndex = view.findViewById<View>(R.id.tv_question_position) as TextView
        val paperTotalNum = view.findViewById<View>(R.id.tv_question_total_count) as TextView
        questionWebView = view.findViewById<View>(R.id.webView) as WebviewHeader
        questionRecyclerView = view.findViewById<View>(R.id.recycler_view) as RecyclerView
        referenceAnswerView = view.findViewById<View>(R.id.tv_reference_answer) as TextView
        yourAnswerView = view.findViewById<View>(R.id.tv_your_answer) as TextView
        scoreView = view.findViewById<View>(R.id.tv_score_of_this_question) as TextView
        rightOrNotView = view.findViewById<View>(R.id.tv_right_or_not) as TextView
        analysisWebView = view.findViewById<View>(R.id.webView_answer_analysis) as WebviewHeader
        knowledgeRecyclerView =
            view.findViewById<View>(R.id.knowledge_points_recycleview) as RecyclerView
        questionRecyclerView?.visibility = View.VISIBLE
        // The audio views are looked up here, but the audio block becomes visible only in loadData
        // when the question has an audio URL.
        playPauseIcon = view.findViewById<View>(R.id.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(R.id.progress_sk) as ProgressBar
        audioLayout = view.findViewById<View>(R.id.rl_common_audio) as RelativeLayout
    }

    /**
     * 加载试卷内容，获取数据
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun loadData() {
        val bundle = arguments
        if (bundle != null) {
            bundle.getInt("i")
            bundle.getInt("j")
            questionBean =
                bundle.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN) as ExamAnalysisChildBean?
        }
        // TextUtils.isEmpty treats null as empty, so a missing bean or URL leaves the audio layout
        // as the layout file defines it and the play icon unwired.
        if (!TextUtils.isEmpty(questionBean?.questionAudioUrl)) {
            audioLayout!!.visibility = View.VISIBLE
            audioUrl = questionBean?.questionAudioUrl!!
            setupPlayButton()
        }
        loadQuestionHtml(questionBean?.questionTitle)

        // 得分
        bindScore()
        // 状态
        when (questionBean?.status) {
            1 -> setStatusBadge(
                context?.resources?.getString(R.string.answer_rightl),
                R.drawable.exam_analysis_answer_right_shape,
                R.mipmap.pic_right_green_small,
                context?.resources?.getColor(R.color.color_ff16c315)!!
            )
            2 -> setStatusBadge(
                context?.resources?.getString(R.string.answer_wrongl),
                R.drawable.exam_analysis_answer_wrong_shape,
                R.mipmap.pic_wrong_red_small,
                context?.resources?.getColor(R.color.color_ffdb0003)!!
            )
            3 -> setStatusBadge(
                context?.resources?.getString(R.string.answer_half),
                R.drawable.exam_analysis_answer_half_shape,
                R.mipmap.pic_answer_half_small,
                context?.resources?.getColor(R.color.color_fff86c2c)!!
            )
        }


        // 客观题：解析
        WebViewConfigurer.setupWebView(questionBean?.analysis, analysisWebView)
        // 客观题：标准答案
        for (k in 0 until questionBean!!.getStdAnswer().size) {
            standardAnswerText += questionBean!!.getStdAnswer().get(k).`val`
        }
        // Type 4 is bound as a true/false question; every other type goes through the choice
        // binder.
        questionType = questionBean!!.questionTypeId
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        questionRecyclerView!!.layoutManager = layoutManager
        questionRecyclerView!!.isFocusable = false
        // 如果为判断题
        if (questionType == 4) {
            bindJudgeQuestion()

        } else { // 单选、多选
            bindSingleChoiceQuestion()
        }
        // Set after the binders because bindJudgeQuestion rewrites standardAnswerText to A or B.
        referenceAnswerView?.text = standardAnswerText

        //是否答错
        bindRightWrongStatus()
        // 我的答案
        yourAnswerView?.text = userAnswerText
        // 知识点
        bindKnowledgePoints()
    }

    /**
     * 绑定知识点
     */
    private fun bindKnowledgePoints() {
        val knowledgePointLayoutManager = LinearLayoutManager(context)
        knowledgePointLayoutManager.orientation = RecyclerView.VERTICAL
        knowledgeRecyclerView!!.layoutManager = knowledgePointLayoutManager
        val knowledgePointAdapter = KnowledgePointAdapter(
            R.layout.exam_knowledge_points_item,
            questionBean?.questionKnowledgeRelList
        )
        knowledgeRecyclerView?.adapter = knowledgePointAdapter
    }

    /**
     * 绑定单选题数据
     */
    private fun bindSingleChoiceQuestion() {
        // Options are matched by substring against the joined answer strings. With standard answer
        // "AC" and user answer "AB", A and C get isSelected and status 1, B gets status 2 (chosen
        // but wrong), and D keeps its existing status.
        val allOption = questionBean?.option // 选项
        val userAnswer = questionBean?.userAnswer // 用户答案
        if (userAnswer != null && userAnswer.size > 0) {

            for (i in userAnswer.indices) { // 拼接用户答案
                userAnswerText += userAnswer[i].`val`
            }
        }
        // allOption is asserted non-null here, so a bean without options throws.
        for (q in allOption!!.indices) {
            val option = allOption[q]
            val optionKey = option.key
            if (standardAnswerText.contains(optionKey)) {
                option.isSelected = true
                option.status = 1
                selectedKeys?.add(optionKey)
            }
            if (!standardAnswerText.contains(optionKey)) {
                if (userAnswerText.contains(optionKey)) {
                    option.status = 2
                }
            }
        }
        val choiceAdapter =
            ChoiceAnalysisAdapter(
                R.layout.exam_single_choice_questions,
                questionBean?.option
            )
        // Change animations are set to zero length and stable ids are turned on, the same as in
        // bindJudgeQuestion.
        questionRecyclerView?.itemAnimator?.setChangeDuration(0L)
        choiceAdapter.setHasStableIds(true)
        questionRecyclerView?.adapter = choiceAdapter
    }

    /**
     * 绑定判断题
     */
    private fun bindJudgeQuestion() {
        // 生成判断题选项，得到AB选项
        judgeOptions?.clear()
        // Builds the two fixed options, A labelled right and B labelled wrong, so the true/false
        // answer can be compared by letter key.
        for (i in 0..1) {
            val judgeBean = JudgeBean()
            if (i == 0) {
                judgeBean.key = "A"
                judgeBean.`val` = resources.getString(R.string.right)
            } else {
                judgeBean.key = "B"
                judgeBean.`val` = resources.getString(R.string.wrong)
            }
            judgeOptions?.add(judgeBean)
        }
        // 当前的答案状态更新
        // 标准答案为T时选中第一项（对），并转成A
        if (standardAnswerText == "T") {
            judgeOptions?.get(0)!!.isSelected = true
            standardAnswerText = "A"
        } else {  // 其他则选中第二项（错），并转成B
            judgeOptions?.get(1)!!.isSelected = true
            standardAnswerText = "B"
        }
        // 解析用户回答
        val userAnswer = questionBean?.userAnswer
        if (userAnswer != null && userAnswer.size > 0) {
            // Only the first user answer is read; "T" maps to A and every other value maps to B.
            val answer = if (!userAnswer[0].`val`.equals("T")) "B" else "A"
            userAnswerText += answer
        }
        // 根据转换后的标准答案和userAnswerText ，更新status的值
        for (j in 0 until judgeOptions?.size!!) {
            val judgeBean = judgeOptions?.get(j)
            // 如果这个是标准答案
            if (standardAnswerText == judgeBean?.key) {

                judgeBean?.status = 1
            } else {
                // 如果这个选项，我选中了，但是它不是标准答案
                if (userAnswerText == judgeBean?.key) {
                    if (standardAnswerText != judgeBean?.key) judgeBean?.status = 2
                }
            }
        }
        val judgeAdapter =
            JudgeAnalysisAdapter(R.layout.exam_judge_questions, judgeOptions)
        questionRecyclerView?.itemAnimator?.setChangeDuration(0L)
        judgeAdapter.setHasStableIds(true)
        questionRecyclerView?.adapter = judgeAdapter
    }

    /**
     * sharp is a background drawable resource and icon is drawn left of the text;
     * setCompoundDrawables needs bounds set on the drawable, so they are set to its minimum size.
     */
    fun setStatusBadge(mStatusText: String?, sharp: Int, icon: Int, color: Int) {

        rightOrNotView?.text = mStatusText
        rightOrNotView?.setTextColor(color)
        rightOrNotView?.setBackgroundResource(sharp)
        val mDrawable = resources.getDrawable(icon)
        mDrawable.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight)
        rightOrNotView?.setCompoundDrawables(mDrawable, null, null, null)
    }

    /**
     *  绑定用户答题正误状态  1：全对；2：全错；3：对半
     */
    private fun bindRightWrongStatus() {
        // Status values 1, 2 and 3 pick the right, wrong and half badges; any other value, or
        // null, leaves the badge as loadData already left it.
        val status = questionBean?.status

        // An empty user answer is shown as "--"; this does not change the badge.
        if (TextUtils.isEmpty(userAnswerText)) {
            userAnswerText = "--"
            status?.toInt()
        }
        yourAnswerView?.text = userAnswerText
        when (status) {

            1 -> setStatusBadge(
                context?.resources?.getString(R.string.answer_rightl),
                R.drawable.exam_analysis_answer_right_shape,
                R.mipmap.pic_right_green_small,
                context?.resources?.getColor(R.color.color_ff16c315)!!
            )

            2 -> setStatusBadge(
                context?.resources?.getString(R.string.answer_wrongl),
                R.drawable.exam_analysis_answer_wrong_shape,
                R.mipmap.pic_wrong_red_small,
                context?.resources?.getColor(R.color.color_ffdb0003)!!
            )

            3 -> setStatusBadge(
                context?.resources?.getString(R.string.answer_half),
                R.drawable.exam_analysis_answer_half_shape,
                R.mipmap.pic_answer_half_small,
                context?.resources?.getColor(R.color.color_fff86c2c)!!
            )

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_analysis_single_choice_questions_fu_he
    }

    override fun showContent() {

    }

    override fun hideLoading() {

    }

    /**
     * 绑定分数
     */
    private fun bindScore() {
        // When StaticSave.doAgain is true, a not-supported message replaces the score; otherwise
        // point is followed by the formatted score string.
        val discriminator = StaticSave.doAgain
        if (discriminator) { // 标记不支持
            scoreView?.text = context?.resources?.getString(R.string.marking_is_not_supported)
        } else {
            scoreView?.text = questionBean?.point.toString() + context?.resources?.getString(
                R.string.analysis_subject_score,
                questionBean?.score.toString()
            )
        }
    }

    override fun onDestroyView() {
        // Pauses the shared AudioPlayer and clears its callback before the views go away, so later
        // progress or finish events no longer reach this fragment; a player already stopped is
        // left alone.
        if (playStatus != StaticSave.STATUS_STOP) {
            AudioPlayer.getInstance().pause()
            AudioPlayer.getInstance().setCallback(null)
            playStatus = StaticSave.STATUS_STOP
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the bean under the same StaticSave key that loadData reads it from; i and j are
         * also put into the arguments.
         */
        fun newInstance(
            i: Int,
            j: Int,
            examQueryPaperInfoNodeListQuestionListBean: ExamAnalysisChildBean
        ): ExamAnalysisSingleChoiceFragment2 {
            val fragment =
                ExamAnalysisSingleChoiceFragment2()
            val bundle = Bundle()
            bundle.putInt("i", i)
            bundle.putInt("j", j)
            bundle.putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN, examQueryPaperInfoNodeListQuestionListBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
