/*
 * Shows one exam question: a title in a web view, an optional audio clip with a limited number of
 * plays, and a list of answer choices. Every answer change is reported through the event bus.
 * onLazyLoad reads the paper index, question index and question bean from the arguments that
 * newInstance built. It then fills the list with either a two-item right/wrong set (type 4) or the
 * question's own options. Clicks on the play button ask for storage permission, playAudio acts on
 * currentState, and the AudioPlayer callbacks update currentState, leftCount and the progress bar;
 * postAnswerEvent sends the selection state, both indices and the plays used in a
 * JudgeAnswerEvent.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import app.client.module.exam.R
import app.exam.contract.EmptyPresenter
import app.exam.helper.AudioPlayer
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.exam.adapter.ChoiceOptionAdapter
import app.exam.adapter.JudgeAdapter

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.ChoicePageSelectEvent
import com.zalvedor.common.bean.JudgeBean
import com.zalvedor.common.bean.OptionBean
import com.zalvedor.common.bean.QuestionListBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.event.JudgeAnswerEvent
import com.zalvedor.evaluation.exam.mvp.presenter.ExamSingleChoiceQuestionsPresenter

import org.greenrobot.eventbus.EventBus

class SingleChoiceQuestionFragment : BasePresenterFragment<Any, EmptyPresenter>(), BaseView {

    companion object {
        /**
         * Stores the arguments under the keys "i", "j" and the StaticSave key; onLazyLoad reads
         * them back with the same keys, so both places must change together.
         */
        fun newInstance(i: Int, j: Int, questionListBean: QuestionListBean): SingleChoiceQuestionFragment {
            val fragment = SingleChoiceQuestionFragment()
            val bundle = Bundle()
            bundle.putInt("i", i)
            bundle.putInt("j", j)
            bundle.putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEAN, questionListBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Time of the last onDuration callback, used to ignore a second duration report that arrives
     * within one second so a single play is counted once.
     */
    var lastClickTime: Long = 0
    private var rlCommon: RelativeLayout? = null
    private var mWebPice: WebviewHeader? = null
    private var mRvDialog: RecyclerView? = null
    private var mIvPlayOrPause: ImageView? = null
    private var mSeekBar: ProgressBar? = null
    private var tvLeftCount: TextView? = null
    private var paperIndex = 0
    private var questionIndex = 0
    private var mQuestionBean: QuestionListBean? = null
    /**
     * Question type from the bean: 4 builds the right/wrong list, 1 makes options exclusive, and
     * any other value lets each option toggle on its own.
     */
    var mType = 0
        private set
    val mEnabled = true
    /**
     * Holds StaticSave.STATUS_STOP, STATUS_PAUSE or STATUS_PLAYING once playback begins; playAudio
     * reads it to choose pause, resume or start.
     */
    private var currentState = 0
    private var mMaxProgress = 0
    private var audioUrl: String = "http://music.163.com/song/media/outer/url?id=97325.mp3"
    /**
     * Plays remaining: set in onLazyLoad as playCount minus audioPlayCount, and reduced in
     * onDuration only while it is above zero.
     */
    var leftCount: Int = 0
    val judgeDatas: MutableList<JudgeBean>? = mutableListOf()
    /**
     * Keys of the selected options, restored from the stored answer and updated on each click;
     * sent with every answer event.
     */
    val singleAnswerList: MutableList<String>? = mutableListOf()
    private var optionDatas: MutableList<OptionBean>? = mutableListOf()

    override fun createPresenter(): EmptyPresenter {
        return ExamSingleChoiceQuestionsPresenter()
    }

    /**
     * Called from onLazyLoad when the question has audio; refreshes the count text and button
     * state before wiring the click.
     */
    fun setPlayListener() {
        refreshViews()
        // When no plays are left and nothing is playing or paused, a click only shows a message.
        // Otherwise storage permission is requested before every play or pause toggle.
        mIvPlayOrPause?.setOnClickListener {
            if (mEnabled) {
                // A paused or playing clip can still be toggled with zero plays left; for example,
                // leftCount 0 with STATUS_PAUSE still resumes the clip already started.
                if (leftCount > 0 || currentState != StaticSave.STATUS_STOP) {
                    requestPermissions()
                } else {
                    ToastUtils.showShort(
                        context?.resources?.getString(
                            R.string.most_play_three
                        )
                    )
                }
            }
        }
    }

    /**
     * Playing leads to pause, paused leads to resume, and stopped starts a new play, which uses up
     * one count once its duration is reported.
     */
    private fun playAudio() {
        if (currentState == StaticSave.STATUS_PLAYING) {
            stopPlay()
        } else if (currentState == StaticSave.STATUS_PAUSE) {
            restorePlay()
        } else if (currentState == StaticSave.STATUS_STOP) {
            startPlay()
        }
    }

    /**
     * Focuses the web view before configuring it with the question title.
     */
    fun loadData(title: String?) {
        mWebPice?.isFocusableInTouchMode = true
        mWebPice?.requestFocus()
        WebViewConfigurer.setupWebView(title, mWebPice)
    }

    /**
     * Pauses rather than ends playback: the state becomes PAUSE, so the next click resumes from
     * the same position.
     */
    fun stopPlay() {
        currentState = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }

    fun startPlay() {
        // Installs a new callback before each play; it works directly on this fragment's views and
        // counters.
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(progress: Int, duration: Int) {
                mSeekBar?.progress = progress
            }

            override fun onDuration(duration: Int) {
                // Example: durations reported at 5000 ms and again at 5400 ms: the second is
                // ignored because 400 is not above 1000. lastClickTime is updated either way, so
                // reports that each come within a second of the previous one are all ignored.
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    currentState = StaticSave.STATUS_PLAYING
                    if (leftCount > 0) {
                        leftCount--
                    }
                    refreshViews()
                    mMaxProgress = duration
                    mSeekBar?.max = mMaxProgress
                    // Position 0 is sent here only so that the event carries the updated number of
                    // plays used.
                    postAnswerEvent(0)
                }
                lastClickTime = System.currentTimeMillis()
            }

            // On normal end or error the progress resets and the state becomes STOP, so the next
            // click starts a new play if any plays are left.
            override fun onFinish(isErr: Boolean) {
                PlayViewHelper().resetProgress(mSeekBar)
                currentState = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(leftCount, currentState, mIvPlayOrPause)
            }
        })
        AudioPlayer.getInstance().play(audioUrl, true)
    }

    fun restorePlay() {
        // Switches the icon to its playing look before resuming.
        mIvPlayOrPause?.setImageResource(
            R.mipmap.ic_play_off
        )
        AudioPlayer.getInstance().resume()
        currentState = StaticSave.STATUS_PLAYING
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        // RxPermissions emits a single true only when both storage permissions are granted;
        // otherwise the explanation dialog is shown and nothing plays.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    playAudio()
                } else {
                    // mContext!! throws if the fragment has no context when the denial arrives.
                    val message = String.format(
                        mContext!!.resources.getString(R.string.permission_denied_forever_message),
                        AppUtils.getAppName()
                    )
                    // Shows the dialog on the current top activity, which must be an
                    // AppCompatActivity for the cast to succeed; PermissionDialogClickListener
                    // handles the OK button.
                    MessageDialog.show(
                        ActivityUtils.getTopActivity() as AppCompatActivity,
                        "权限申请",
                        message,
                        "确定",
                        "取消"
                    )
                        .setOnOkButtonClickListener(PermissionDialogClickListener)
                        .setButtonOrientation(LinearLayout.HORIZONTAL)
                }
            }
    }

    /**
     * Keeps the remaining-count text and the button state in step with leftCount and currentState.
     */
    private fun refreshViews() {
        PlayViewHelper().setPlayCountText(context, tvLeftCount, leftCount)
        PlayViewHelper().setPlayButtonState(leftCount, currentState, mIvPlayOrPause)
    }

    override fun hideLoading() {
    }

    /**
     * Casts without checks: a missing id or a different view type in the layout throws here.
     */
    override fun initView(view: View) {
        super.initView(view)
        mWebPice = view.findViewById<View>(R.id.webView) as WebviewHeader
        mRvDialog = view.findViewById<View>(R.id.recycler_view) as RecyclerView
        mIvPlayOrPause = view.findViewById<View>(R.id.iv_play_or_pause) as ImageView
        mSeekBar = view.findViewById<View>(R.id.progress_sk) as ProgressBar
        tvLeftCount = view.findViewById<View>(R.id.tv_left_count) as TextView
        rlCommon = view.findViewById<View>(R.id.rl_common_audio) as RelativeLayout
    }

    override fun loadData() {
    }

    override fun showContent() {
    }

    /**
     * Builds the two fixed items, A for right and B for wrong, then marks the one whose key equals
     * the first stored answer value. A click selects exactly one item.
     */
    fun setJudgeData() {
        judgeDatas?.clear()
        var i = 0
        while (i < 2) {
            val judgeBean = JudgeBean()
            if (i == 0) {
                judgeBean.key = "A"
                judgeBean.`val` = resources.getString(R.string.right)
            } else {
                judgeBean.key = "B"
                judgeBean.`val` = resources.getString(R.string.wrong)
            }
            judgeDatas?.add(judgeBean)
            i++
        }
        // Example: a stored answer value of "B" marks the second item; any other value leaves both
        // unselected.
        val userAnswer = mQuestionBean?.userAnswer
        if (userAnswer != null && userAnswer.size > 0) {
            val value = userAnswer[0].`val`
            var i = 0
            val t = judgeDatas!!.size
            while (i < t) {
                val judgeBean = judgeDatas[i]
                if (value.equals(judgeBean.key)) {
                    judgeBean.isSelected = true
                }
                i++
            }

        }
        val adapter1 = JudgeAdapter(R.layout.exam_judge_questions, judgeDatas)
        mRvDialog?.itemAnimator?.setChangeDuration(0)
        adapter1.setHasStableIds(true)
        mRvDialog?.adapter = adapter1
        adapter1.setOnJudgeClickListener(object : JudgeAdapter.OnJudgeClickListener {
            override fun onJudgeClick(position: Int) {
                // While StaticSave.isExamEnabled is false, clicks change nothing and send no
                // events.
                if (!StaticSave.isExamEnabled) {
                    return
                }
                var i = 0
                val t = judgeDatas!!.size
                while (i < t) {
                    if (i == position) {
                        judgeDatas[i].isSelected = true
                    } else {
                        judgeDatas[i].isSelected = false
                    }
                    i++
                }
                adapter1.notifyDataSetChanged()
                postAnswerEvent(position)
                // Each judge selection also posts ChoicePageSelectEvent.
                EventBus.getDefault().post(ChoicePageSelectEvent())
            }
        })
    }

    /**
     * optionDatas becomes the bean's own option list, so selection flags set here and in the click
     * handler are stored on the bean.
     */
    fun setSingleChoiceData() {
        optionDatas?.clear()
        optionDatas = mQuestionBean?.option
        val userAnswer = mQuestionBean?.userAnswer
        if (userAnswer != null && userAnswer.size > 0) {
            val value = userAnswer[0].`val`
            var i = 0
            val t = optionDatas!!.size
            while (i < t) {
                val bean = optionDatas?.get(i)
                if (!TextUtils.isEmpty(value) && bean != null) {
                    val key = bean.key
                    // Matches by substring, so a stored value of "AC" marks both A and C and adds
                    // both keys to singleAnswerList.
                    if (value.contains(key)) {
                        bean.setSelected(true)
                        singleAnswerList?.add(key)
                    }
                }
                i++
            }

        }
        val adapter1 = ChoiceOptionAdapter(R.layout.exam_single_choice_questions, optionDatas)
        mRvDialog?.itemAnimator?.setChangeDuration(0)
        adapter1.setHasStableIds(true)
        mRvDialog?.adapter = adapter1
        adapter1.setOnItemClickListener(object : ChoiceOptionAdapter.OnOptionClickListener {
            override fun onItemClick(position: Int) {
                if (!StaticSave.isExamEnabled) {
                    return
                }
                var i = 0
                val t = mQuestionBean?.option!!.size
                while (i < t) {
                    // Type 1 is exclusive: the clicked option becomes the only selected one and
                    // replaces the whole key list.
                    if (mType == 1) {
                        if (i == position) {
                            mQuestionBean?.option?.get(i)?.isSelected = true
                            singleAnswerList?.clear()
                            singleAnswerList?.add(mQuestionBean?.option?.get(i)?.key!!)
                        } else {
                            mQuestionBean?.option?.get(i)?.isSelected = false
                        }
                    } else {
                        //多选
                        val current: OptionBean? = mQuestionBean?.option?.get(i)
                        // Other types flip only the clicked option and add or remove its key; for
                        // example, clicking A twice leaves A unselected and out of the list.
                        val selected = current?.isSelected
                        if (i == position) {
                            if (selected!!) {
                                current?.isSelected = (false)
                                singleAnswerList?.remove(current?.key)
                            } else {
                                current?.isSelected = (true)
                                singleAnswerList?.add(current?.key!!)
                            }
                        }
                    }
                    i++
                }
                // The event is posted before the list redraws, with the key list already updated.
                postAnswerEvent(position)
                adapter1.notifyDataSetChanged()
                // Only exclusive questions post the page-select event; multi-select questions stay
                // put so more options can be picked.
                if (mType == 1) {
                    EventBus.getDefault().post(ChoicePageSelectEvent())
                }
            }
        })
    }

    /**
     * Sends the indices, the clicked position and both lists. audioPlayCount is set only when the
     * question has an audio URL; for example, playCount 3 and leftCount 1 give 2 plays used.
     */
    private fun postAnswerEvent(position: Int) {
        val examAnswerEvent = JudgeAnswerEvent()
        examAnswerEvent.i = paperIndex
        examAnswerEvent.j = questionIndex
        examAnswerEvent.position = position
        examAnswerEvent.singAnswerList = singleAnswerList
        examAnswerEvent.judgeBeans = judgeDatas
        // mQuestionBean!! throws if no question was loaded.
        if (mQuestionBean!!.questionAudioUrl != null) {
            val playCount = mQuestionBean!!.playCount
            examAnswerEvent.audioPlayCount = playCount - leftCount
        }
        EventBus.getDefault().post(examAnswerEvent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_single_choice_questions
    }

    @SuppressLint("UseRequireInsteadOfGet")
    public override fun onLazyLoad() {
        if (arguments != null) {
            paperIndex = arguments!!.getInt("i")
            questionIndex = arguments!!.getInt("j")
            mQuestionBean =
                arguments?.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEAN) as QuestionListBean?
        }
        // Example: playCount 3 and a stored audioPlayCount of 1 leave leftCount at 2; without an
        // audio URL the audio row is not made visible.
        if (!TextUtils.isEmpty(mQuestionBean?.questionAudioUrl)) {
            rlCommon!!.visibility = View.VISIBLE
            val playCount = mQuestionBean!!.playCount
            leftCount = playCount - mQuestionBean!!.audioPlayCount
            audioUrl = mQuestionBean?.questionAudioUrl!!
            setPlayListener()
        }
        // Throws if the bean or its questionTypeId is null.
        mType = mQuestionBean?.questionTypeId!!
        loadData(mQuestionBean?.questionTitle)
        val gridLayoutManager = LinearLayoutManager(context)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        mRvDialog!!.layoutManager = gridLayoutManager
        // Type 4 uses the right/wrong list; every other type uses the question's options.
        if (mType == 4) {
            setJudgeData()
        } else {
            setSingleChoiceData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
