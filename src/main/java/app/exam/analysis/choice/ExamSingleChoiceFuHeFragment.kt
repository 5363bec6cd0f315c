/*
 * Displays one question as a rich-text title in a web view and its options in a list, marks any
 * saved answer as selected, and posts each new selection through EventBus. When the question has
 * an audio URL, a play button steps the shared AudioPlayer through stop, play and pause after a
 * storage permission request, and it lowers a remaining-play counter once per started playback.
 * initView must run before onLazyLoad, because onLazyLoad dereferences the view fields with !!.
 * The i, j and k arguments are not used here except to be copied into every JudgeAnswerEvent.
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
import app.anim.DrawableIds2
import app.anim.LayoutRes
import app.anim.StringIds
import app.anim.ViewIds
import app.exam.adapter.ChoiceOptionReviewAdapter
import app.exam.adapter.JudgeSelectAdapter
import app.exam.contract.UploadPresenterBase
import app.exam.helper.AudioPlayer
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.ExamChildBean
import com.zalvedor.common.bean.FuheChoicePageSelectEvent
import com.zalvedor.common.bean.JudgeBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.event.JudgeAnswerEvent
import com.zalvedor.evaluation.exam.mvp.presenter.ExamSingleChoiceQuestionsForFuHePresenter
import org.greenrobot.eventbus.EventBus

class ExamSingleChoiceFuHeFragment: BasePresenterFragment<Any, UploadPresenterBase>(), BaseView {
    private var mWebView: WebviewHeader? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Read from the arguments in onLazyLoad and copied unchanged into each event by sendEvent.
     */
    private var i = 0
    private var j = 0
    private var k = 0
    private var mChildBean: ExamChildBean? = null
    /**
     * Filled only for judge questions (type 4). It is attached to every event, so it stays empty
     * for other types.
     */
    val judgeBeans = mutableListOf<JudgeBean>()
    /**
     * Keys of the currently selected options, filled only on the choice path. Judge questions
     * never touch it.
     */
    val selectItems = mutableListOf<String>()
    private var questionType = 0//题目类型,
    private var iv_play_or_pause: ImageView? = null
    private var progress_sk: ProgressBar? = null
    private var tv_left_count: TextView? = null
    private var rl_common_audio: RelativeLayout? = null
    /**
     * While false, taps on the play button do nothing.
     */
    var isEnable = true //是否可以播放这条音频的前提
    /**
     * Holds one of the StaticSave STATUS_ values. startPlay decides between pause, resume and a
     * fresh start from it.
     */
    private var currentStatus = 0//当前状态
    private var max = 0
    /**
     * Set in onLazyLoad as playCount minus audioPlayCount, so playCount 3 and audioPlayCount 1
     * give 2 plays left.
     */
    var leftCount = 0
    private var url: String = ""
    /**
     * Time of the last onDuration callback. Callbacks that arrive within one second of it are not
     * counted as a new play.
     */
    var mLastClickTime:Long = 0

    override fun createPresenter(): UploadPresenterBase {
        return ExamSingleChoiceQuestionsForFuHePresenter()
    }

    private fun initEvent() {
        updateTextHint()
        // 播放
        iv_play_or_pause?.setOnClickListener {
            // Starting a new playback needs leftCount > 0. Pausing or resuming the current
            // playback is always allowed.
            if (isEnable) {
                if(leftCount > 0 || currentStatus != StaticSave.STATUS_STOP){//剩余次数
                    showDialog()
                } else {
                    ToastUtils.showShort(context?.resources?.getString(StringIds.most_play_three))
                }
            }
        }
    }

    private fun startPlay() {
        // Any other status value falls through every branch and does nothing.
        when (currentStatus) {
            StaticSave.STATUS_PLAYING -> pause()
            StaticSave.STATUS_PAUSE -> play()
            StaticSave.STATUS_STOP -> start()
        }
    }

    private fun play() {
        // pause does not change the icon back. The button image is refreshed only here and by
        // setPlayButtonState.
        iv_play_or_pause?.setImageResource(DrawableIds2.ic_play_off)
        AudioPlayer.getInstance().resume()
        currentStatus = StaticSave.STATUS_PLAYING
    }

    private fun pause() {
        currentStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }

    private fun start() {
        // The callback is replaced on every start. Because AudioPlayer is a singleton, whichever
        // fragment started playback last receives the callbacks.
        AudioPlayer.getInstance().callback = object : AudioPlayer.PlayerCallback {
            override fun onFinish(success: Boolean) {
                PlayViewHelper().resetProgress(progress_sk)
                // Reaching the end returns to STOP, so the next tap starts a new playback and
                // needs leftCount > 0 again.
                currentStatus = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(this@ExamSingleChoiceFuHeFragment.leftCount, this@ExamSingleChoiceFuHeFragment.currentStatus, this@ExamSingleChoiceFuHeFragment.iv_play_or_pause)
            }
            override fun onProgress(curr: Int, max: Int) {
                progress_sk?.progress = curr
            }
            override fun onDuration(max: Int) {
                StaticSave.ISFUHEPLAYING = false
                // A duration report counts as a play only if the previous one was over 1000 ms
                // ago. For example, reports at t=0 and t=400 count once. The timestamp is updated
                // even for ignored reports, so a run of reports each under a second apart is
                // counted only once.
                if(System.currentTimeMillis() - mLastClickTime > 1000) {
                    currentStatus = StaticSave.STATUS_PLAYING
                    // Keeps the counter from going below zero.
                    if (leftCount > 0) {
                        leftCount--
                    }
                    updateTextHint()
                    this@ExamSingleChoiceFuHeFragment.max = max
                    progress_sk?.max = this@ExamSingleChoiceFuHeFragment.max
                    // Reports the new play count. Position 0 is passed because no option was
                    // tapped.
                    sendEvent(0)
                }
                mLastClickTime = System.currentTimeMillis()
            }
        }
        AudioPlayer.getInstance().play(url, true)
    }

    @SuppressLint("CheckResult")
    private fun showDialog() {
        val rxPermission = RxPermissions(this@ExamSingleChoiceFuHeFragment)
        // The subscriber receives true only when both permissions are granted.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        startPlay()
                    } else {
                        // On denial, a dialog explains the problem, and its OK button opens the
                        // app settings through PermissionDenyListener.
                        val msg = String.format(mContext!!.resources.getString(StringIds.permission_denied_forever_message), AppUtils.getAppName())
                        val dialog = MessageDialog.show(ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请", msg, "确定", "取消")
                                .setOnOkButtonClickListener(PermissionDenyListener)
                        dialog.setButtonOrientation(0)
                    }
                }
    }

    private fun updateTextHint() {
        PlayViewHelper().setPlayCountText(context, tv_left_count, leftCount)
        PlayViewHelper().setPlayButtonState(leftCount, currentStatus, iv_play_or_pause)
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_exam_single_choice_questions_for_fu_he
    }

    override fun hideLoading() {
    }

    override fun showContent() {
    }

    override fun loadData() {}

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onLazyLoad() {
        // The keys match those written by newInstance.
        if (arguments != null) {
            i = arguments!!.getInt("i")
            j = arguments!!.getInt("j")
            k = arguments!!.getInt("k")
            mChildBean = arguments?.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN) as ExamChildBean?
        }
        // Throws if the arguments held no question bean.
        leftCount = mChildBean!!.playCount - mChildBean!!.audioPlayCount
        // The audio panel is shown and the click handler attached only when a URL is present.
        // Otherwise the panel keeps the visibility set in the layout.
        if(!TextUtils.isEmpty(mChildBean?.questionAudioUrl)){
            rl_common_audio!!.visibility = View.VISIBLE
            url = mChildBean?.questionAudioUrl!!
            initEvent()
        }

        //富文本设置
        WebViewConfigurer.setupWebView(mChildBean?.questionTitle, mWebView)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView!!.layoutManager = layoutManager
        mRecyclerView!!.isFocusable = false
        //选项数据设置
        questionType = mChildBean?.questionTypeId!!
        // Type 4 builds fixed right/wrong options. All other types use the question's own option
        // list.
        if (questionType == 4) {//判断题
            judgeAnswerReviewSettings()
        } else {//单选||多选||不定项
            singleChoiceReviewSettings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(view: View) {
        super.initView(view)
        mWebView = view.findViewById<View>(ViewIds.webView) as WebviewHeader
        mRecyclerView = view.findViewById<View>(ViewIds.recycler_view) as RecyclerView
        iv_play_or_pause = view.findViewById<View>(ViewIds.iv_play_or_pause) as ImageView
        progress_sk = view.findViewById<View>(ViewIds.progress_sk) as ProgressBar
        tv_left_count = view.findViewById<View>(ViewIds.tv_left_count) as TextView
        rl_common_audio = view.findViewById<View>(ViewIds.rl_common_audio) as RelativeLayout
    }

    /**
     * 判断题答案回显
     */
    private fun judgeAnswerReviewSettings() {
        // Cleared so that a repeated call rebuilds two entries instead of appending more.
        judgeBeans.clear()
        //先设置两个选项
        var judgeBean: JudgeBean
        // Index 0 becomes key "A" with the "right" text, and index 1 becomes key "B" with the
        // "wrong" text.
        for (i in 0..1) {
            judgeBean = JudgeBean()
            if (i == 0) {
                judgeBean.key = "A"
                judgeBean.`val` = resources.getString(StringIds.right)
            } else {
                judgeBean.key = "B"
                judgeBean.`val` = resources.getString(StringIds.wrong)
            }
            judgeBeans.add(judgeBean)
        }
        val userAnswers = mChildBean?.userAnswer
        // Only the first saved answer is used. Its value is compared with the keys "A" and "B".
        if (userAnswers != null && userAnswers.size > 0) {
            val answerVal = userAnswers[0].`val`
            for (i in judgeBeans.indices) {
                if (answerVal == judgeBeans[i].key) {
                    judgeBeans[i].isSelected = true
                }
            }
        }
        val judgeAdapter = JudgeSelectAdapter(LayoutRes.exam_judge_questions, judgeBeans)
        // With a change duration of zero, notifyDataSetChanged redraws rows without the cross-fade
        // animation.
        mRecyclerView?.itemAnimator?.changeDuration = 0
        judgeAdapter.setHasStableIds(true)
        mRecyclerView?.adapter = judgeAdapter
        judgeAdapter.setOnItemClickListener(object : JudgeSelectAdapter.OnJudgeClickListener {
            override fun onItemClick(position: Int) {
                // Taps are ignored while StaticSave.isExamEnabled is false.
                if(!StaticSave.isExamEnabled) return
                for (i in judgeBeans.indices) {
                    // Exactly one of the two rows ends up selected.
                    judgeBeans[i].isSelected = i == position
                }
                // The event is posted before the list is redrawn.
                sendEvent(position)
                judgeAdapter.notifyDataSetChanged()
                if(questionType == 1){//单选题,发送选中事件
                    EventBus.getDefault().post(FuheChoicePageSelectEvent())
                }
            }
        })
    }

    /**
     * (单)选择题和多选题答案回显
     */
    private fun singleChoiceReviewSettings() {
        val optionBeans = mChildBean?.option
        val userAnswers = mChildBean?.userAnswer
        // Matching uses substring containment, so a saved value "AC" selects both the A and C
        // options.
        if (userAnswers != null && userAnswers.size > 0) {
            val answerVal = userAnswers[0].`val`
            for (i in optionBeans!!.indices) {
                val optionBean = optionBeans[i]
                if (answerVal.contains(optionBean.key)) {
                    optionBean.isSelected = true
                    selectItems.add(optionBean.key)//把选过的项存起来
                }
            }
        }
        val myAdapter = ChoiceOptionReviewAdapter(LayoutRes.exam_single_choice_questions, optionBeans)
        mRecyclerView?.itemAnimator?.changeDuration = 0
        myAdapter.setHasStableIds(true)
        mRecyclerView?.adapter = myAdapter
        myAdapter.setOnItemClickListener(object : ChoiceOptionReviewAdapter.OnOptionClickListener {
            override fun onItemClick(position: Int) {
                if(!StaticSave.isExamEnabled) return
                val optionBeans = mChildBean!!.option
                for (i in optionBeans.indices) {
                    // Single choice selects the tapped row, clears every other row, and replaces
                    // selectItems with the one key.
                    if (questionType == 1) {//单选只能有一个答案
                        if (i == position) {
                            optionBeans[i].isSelected = true
                            selectItems.clear()//清空原先的数据
                            selectItems.add(optionBeans[i].key)//再把新的答案添加到列表
                        } else {
                            optionBeans[i].isSelected = false
                        }
                    } else {
                        // For other types only the tapped row toggles. With selectItems [A],
                        // tapping C gives [A, C], and tapping A next gives [C].
                        val answerBean = optionBeans[i]
                        val isChecked = answerBean.isSelected
                        if (i == position) {
                            if (isChecked) {
                                answerBean.isSelected = false
                                selectItems.remove(answerBean.key)
                            } else {
                                answerBean.isSelected = true
                                selectItems.add(answerBean.key)
                            }
                        }
                    }
                }
                sendEvent(position)
                myAdapter.notifyDataSetChanged()
                if(questionType == 1){//单选题,发送选中事件
                    // Posted only for single choice, after the answer event, so listeners can
                    // react to a completed single selection.
                    EventBus.getDefault().post(FuheChoicePageSelectEvent())
                }
            }
        })
    }

    /**通过eventBus发送数据*/
    private fun sendEvent(position: Int) {
        // Bundles the question's i, j and k, the tapped position, and both selection lists into
        // one event.
        val judgeAnswerEvent = JudgeAnswerEvent()
        judgeAnswerEvent.i = i
        judgeAnswerEvent.j = j
        judgeAnswerEvent.k = k
        judgeAnswerEvent.position = position
        judgeAnswerEvent.singAnswerList = selectItems
        judgeAnswerEvent.judgeBeans = judgeBeans
        // The play count is sent only when an audio URL exists. For example, playCount 3 with
        // leftCount 1 reports 2 plays used.
        if(mChildBean!!.questionAudioUrl != null ) {
            judgeAnswerEvent.audioPlayCount = mChildBean!!.playCount - leftCount
        }
        EventBus.getDefault().post(judgeAnswerEvent)
    }

    companion object {
        /**
         * Packs the three indices and the question bean under the keys that onLazyLoad reads back.
         */
        fun newInstance(
                i: Int, j: Int, k: Int, examQueryPaperInfoNodeListQuestionListBean: ExamChildBean): ExamSingleChoiceFuHeFragment {
            val fragment = ExamSingleChoiceFuHeFragment()
            val bundle = Bundle()
            bundle.putInt("i", i)
            bundle.putInt("j", j)
            bundle.putInt("k", k)
            bundle.putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN, examQueryPaperInfoNodeListQuestionListBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
