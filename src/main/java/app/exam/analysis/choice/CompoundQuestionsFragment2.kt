/*
 * Shows one compound question: a web view header with the parent question's title, an optional
 * audio row for its shared audio, and a ViewPager with one child fragment per sub-question.
 * onLazyLoad reads the arguments, sets up the header and audio row, and then builds the pages.
 * EventBus subscribers move the pager forward or hide the bottom view. A tap on the play button
 * first requests storage permission and then steps a stop/playing/pause status through the
 * AudioPlayer singleton. Its callbacks spend plays from a limited count and post a CompoundEvent
 * with the number of plays used.
 */
package app.exam.analysis.choice

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.anim.DrawableIds2
import app.anim.LayoutRes
import app.anim.StringIds
import app.anim.ViewIds
import app.exam.adapter.ExamFragmentPagerAdapter
import app.exam.contract.MajorViewBase
import app.exam.helper.AudioPlayer
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BaseFragment
import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.ChoicePageSelectEvent
import com.zalvedor.common.bean.ExamChildBean
import com.zalvedor.common.bean.FuheChoicePageSelectEvent
import com.zalvedor.common.bean.QuestionListBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.event.CompoundEvent
import com.zalvedor.evaluation.exam.mvp.event.ShowEvent
import com.zalvedor.evaluation.exam.mvp.presenter.ExamCompoundQuestionsPresenter
import com.zalvedor.evaluation.exam.mvp.ui.view.VDHLinearLayout
import org.greenrobot.eventbus.Subscribe
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * <p><b>详述：</b>我们的父Fragment</p>
 */

class CompoundQuestionsFragment2 : BasePresenterFragment<Any, MajorViewBase>(), BaseView {
    companion object CompoundQuestionsFactory {
        /**
         * Packs i, j and the question bean into the argument bundle; onLazyLoad reads them back
         * under the same keys, so the keys in both places must match.
         */
        fun newInstance(
            i: Int,
            j: Int,
            examQueryPaperInfoNodeListQuestionListBean: QuestionListBean
        ): CompoundQuestionsFragment2 {
            val args = Bundle()
            args.putInt("i", i)
            args.putInt("j", j)
            args.putSerializable(
                StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEAN,
                examQueryPaperInfoNodeListQuestionListBean
            )
            val fragment =
                CompoundQuestionsFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    private var pager: ViewPager? = null
    var bottomLayout: VDHLinearLayout? = null
    var questionPositionView: TextView? = null
    private var totalCountView: TextView? = null
    private var i: Int = 0// 第几套卷子
    private var j: Int = 0// 第几题复合题
    /**
     * Index of the child page on screen, kept in step by onPageSelected and by
     * getFuheChoicePageSelectEvent.
     */
    private var currentPosition = 0
    private val fragments: MutableList<BaseFragment> = mutableListOf()
    private var pagerAdapter: ExamFragmentPagerAdapter? = null
    private var question: QuestionListBean? = null
    private var webView: WebviewHeader? = null
    private var lastFragment: ExamCompletionFragment? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFuheChoicePageSelectEvent(event: FuheChoicePageSelectEvent) {
        // With 3 child pages and currentPosition 1, this moves to page 2 and shows "3"; on page 2
        // there is no next page, so a ChoicePageSelectEvent is posted instead.
        if (currentPosition < fragments.size - 1) {
            ++currentPosition
            pager?.currentItem = currentPosition
            questionPositionView?.text = "${currentPosition + 1}"
        } else {
            EventBus.getDefault().post(ChoicePageSelectEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getShowEvent(event: ShowEvent) {
        // Only hides the bottom view; a ShowEvent with isShow true has no effect here.
        if (!event.isShow) {
            bottomLayout?.setbottomView(false)
        }
    }

    private fun loadQuestionPages() {
        // Clearing first stops the page list from growing if this method runs again.
        fragments.clear()
        // Throws when the question or its child list is null, so no pages are built in that case.
        val childs = question?.child ?: throw NullPointerException()
        // The loop variable shadows the field i, so this.i is the paper index and plain i is the
        // child index passed to each page.
        for (i in 0..(childs.size - 1)) {
            // Types 1 to 4 each get an ExamSingleChoiceFuHeFragment and types 5 and 6 an
            // ExamCompletionFragment; any other type id adds no page.
            when (childs[i].questionTypeId) {
                1 -> {
                    fragments.add(
                        ExamSingleChoiceFuHeFragment.newInstance(
                            this.i,
                            j,
                            i,
                            childs[i]
                        )
                    )
                }
                2 -> {
                    fragments.add(
                        ExamSingleChoiceFuHeFragment.newInstance(
                            this.i,
                            j,
                            i,
                            childs[i]
                        )
                    )
                }
                3 -> {
                    fragments.add(
                        ExamSingleChoiceFuHeFragment.newInstance(
                            this.i,
                            j,
                            i,
                            childs[i]
                        )
                    )
                }
                4 -> {
                    fragments.add(
                        ExamSingleChoiceFuHeFragment.newInstance(
                            this.i,
                            j,
                            i,
                            childs[i]
                        )
                    )
                }
                5 -> {
                    lastFragment =
                        ExamCompletionFragment.newInstance(
                            this.i,
                            j,
                            i,
                            childs[i]
                        )
                    fragments.add(lastFragment!!)
                }
                6 -> {
                    lastFragment =
                        ExamCompletionFragment.newInstance(
                            this.i,
                            j,
                            i,
                            childs[i]
                        )
                    fragments.add(lastFragment!!)
                }
            }
        }

        pagerAdapter =
            ExamFragmentPagerAdapter(childFragmentManager, fragments)
        pager?.adapter = pagerAdapter
        // Keeps up to five pages on each side of the current one alive, so child fragments are not
        // rebuilt while swiping.
        pager?.offscreenPageLimit = 5
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                questionPositionView?.text = "${position + 1}"
                // A page change stops whatever AudioPlayer is playing unless
                // StaticSave.ISFUHEPLAYING is set; onDuration sets that flag once this fragment's
                // own audio starts.
                if (!StaticSave.ISFUHEPLAYING) {
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stop(true)
                    }
                }

            }
        })
        //填充界面
        questionPositionView?.text = "1"
        // The subject_count string is formatted with the child count as text, e.g. "4" for four
        // sub-questions.
        totalCountView?.text = resources.getString(
            StringIds.subject_count,
            "${childs.size}"
        )

    }

    override fun createPresenter(): MajorViewBase {
        return ExamCompoundQuestionsPresenter()
    }

    private var duration = 0
    /**
     * Plays left. onLazyLoad sets it to playCount minus audioPlayCount, and onDuration lowers it
     * by one for each play that counts.
     */
    var remainingPlayCount: Int = 0
    /**
     * Time of the last onDuration callback, used to ignore repeat callbacks that arrive within one
     * second.
     */
    var lastPlayTime: Long = 0
    private var playOrPauseButton: ImageView? = null
    /**
     * Starts at 0; togglePlayback does nothing unless this equals one of the three StaticSave
     * status values.
     */
    private var playStatus: Int = 0
    private var audioLayout: RelativeLayout? = null
    private var leftCountView: TextView? = null

    private var progressBar: ProgressBar? = null

    /**
     * When false, taps on the play button are ignored.
     */
    var playEnabled = true
    fun initPlayButton() {
        refreshPlayerUi()
        playOrPauseButton?.setOnClickListener {
            // A tap goes on when plays remain, or when audio is already playing or paused, so a
            // started play can still be paused or resumed with zero left.
            if (playEnabled) {
                //如果剩余次数为0,不允许播放
                if (remainingPlayCount > 0 || playStatus == StaticSave.STATUS_PLAYING || playStatus == StaticSave.STATUS_PAUSE) {
                    requestStoragePermission()//先校验权限
                } else {
                    ToastUtils.showShort(context?.resources?.getString(StringIds.most_play_three))
                }
            }
        }
    }

    private fun refreshPlayerUi() {
        // Both helpers build the display from remainingPlayCount and playStatus, so call this
        // after changing either one.
        PlayViewHelper().setPlayCountText(context, leftCountView, remainingPlayCount)
        PlayViewHelper().setPlayButtonState(remainingPlayCount, playStatus, playOrPauseButton)
    }


    private fun togglePlayback() {
        // Pauses when playing, resumes when paused, and starts a new play when stopped.
        if (playStatus == StaticSave.STATUS_PLAYING) {
            pausePlayback()
        } else if (playStatus == StaticSave.STATUS_PAUSE) {
            resumePlayback()
        } else if (playStatus == StaticSave.STATUS_STOP) {
            startPlayback()
        }
    }

    /**
     * onLazyLoad replaces this with the question's audio URL before initPlayButton wires the
     * button.
     */
    var audioUrl: String = "http://music.163.com/song/media/outer/url?id=97325.mp3"
    private fun startPlayback() {
        // A new callback is registered on every start, and its handlers update this fragment's
        // fields.
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(currentPosition: Int, duration: Int) {
                progressBar?.progress = currentPosition
            }

            override fun onDuration(duration: Int) {
                StaticSave.ISFUHEPLAYING = true
                // Only a callback more than 1000 ms after the last one counts as a new play. For
                // example, with calls at t and t+400 ms, the second is skipped.
                if (System.currentTimeMillis() - lastPlayTime > 1000) {
                    playStatus = StaticSave.STATUS_PLAYING
                    // The count never drops below zero.
                    if (remainingPlayCount > 0) {
                        --remainingPlayCount
                    }
                    refreshPlayerUi()
                    this@CompoundQuestionsFragment2.duration = duration
                    progressBar?.max = this@CompoundQuestionsFragment2.duration
                    val event = CompoundEvent()
                    // Reports plays used: with playCount 3 and 1 left after the decrement,
                    // audioPlayCount is 2.
                    event.audioPlayCount = question!!.playCount - remainingPlayCount
                    event.i = this@CompoundQuestionsFragment2.i
                    event.j = this@CompoundQuestionsFragment2.j
                    EventBus.getDefault().post(event)
                    LogUtils.d("audioPlayCount" + event.audioPlayCount + ":count" + remainingPlayCount)
                }
                // Updated on every callback, skipped ones included, so a burst of close callbacks
                // keeps being ignored.
                lastPlayTime = System.currentTimeMillis()
            }

            override fun onFinish(paused: Boolean) {
                // Any finish returns the player to the stop state, whatever paused is; the spent
                // play is not given back.
                PlayViewHelper().resetProgress(progressBar)
                playStatus = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(
                    remainingPlayCount, playStatus, playOrPauseButton
                )
            }
        })
        AudioPlayer.getInstance().play(audioUrl, true)
    }

    private fun pausePlayback() {
        playStatus = StaticSave.STATUS_PAUSE
        AudioPlayer.getInstance().pause()
    }

    private fun resumePlayback() {
        playOrPauseButton?.setImageResource(DrawableIds2.ic_play_off)
        AudioPlayer.getInstance().resume()
        playStatus = StaticSave.STATUS_PLAYING
    }

    // Request the storage permission (if not already granted)
    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // RxPermissions emits true only when both storage permissions are granted. False shows a
        // dialog whose OK button opens the app's settings page.
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe(Consumer<Boolean> { aBoolean ->
                if (aBoolean) {
                    togglePlayback()
                } else {
                    // mContext!! throws if the fragment has no context when the result arrives.
                    val message: String = String.format(
                        mContext!!.resources
                            .getString(StringIds.permission_denied_forever_message),
                        AppUtils.getAppName()
                    )
                    // The top activity is cast to AppCompatActivity, which throws if it is any
                    // other kind of activity.
                    val dialog: MessageDialog = MessageDialog.show(
                        ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请"
                        , message, "确定", "取消"
                    )
                        .setOnOkButtonClickListener(
                            PermissionDenyDialogListener.instance
                        )
                    dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
                }
            })
    }

    override fun initView(view: View) {
        super.initView(view)
        bottomLayout = view.findViewById<View>(ViewIds.vdhlinearlayout) as VDHLinearLayout
        webView = view.findViewById<View>(ViewIds.webView) as WebviewHeader
        questionPositionView = view.findViewById<View>(ViewIds.tv_question_position) as TextView
        totalCountView = view.findViewById<View>(ViewIds.tv_question_total_count) as TextView
        // The pager is not looked up by id but taken from the VDHLinearLayout's bottomView.
        pager = bottomLayout?.bottomView
        playOrPauseButton = view.findViewById<View>(ViewIds.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(ViewIds.progress_sk) as ProgressBar
        leftCountView = view.findViewById<View>(ViewIds.tv_left_count) as TextView
        audioLayout = view.findViewById<View>(ViewIds.rl_common_audio) as RelativeLayout
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_exam_compound_questions
    }

    override fun loadData() {}
    override fun showContent() {}
    override fun hideLoading() {}

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onLazyLoad() {
        // Without arguments nothing is set up, and the pager gets no pages.
        if (arguments != null) {
            i = arguments!!.getInt("i")
            j = arguments!!.getInt("j")
            question =
                arguments?.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEAN) as QuestionListBean?
            WebViewConfigurer.setupWebView(question?.questionTitle, webView)
            // The audio row is shown and the button wired only when the question has a non-empty
            // audio URL.
            if (!TextUtils.isEmpty(question?.questionAudioUrl)) {
                audioLayout!!.visibility = View.VISIBLE
                // For example, playCount 3 and audioPlayCount 1 leave 2 plays.
                remainingPlayCount = question!!.playCount - question!!.audioPlayCount
                audioUrl = question?.questionAudioUrl!!
                initPlayButton()
            }

            // Runs last because it needs question, set above, and throws without its child list.
            loadQuestionPages()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
