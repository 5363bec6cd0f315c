/*
 * Shows one compound exam-analysis question: its title goes into a web header, and each child
 * question becomes a page in a pager below it. loadData reads the bundle written by newInstance,
 * so initView must have run first to bind the views it fills. When the question has an audio URL,
 * the play button goes through a storage-permission request and then a small state machine (stop,
 * playing, pause) that drives the shared AudioPlayer singleton. Changing pages stops any playing
 * audio, and onDestroyView stops it and detaches the callback.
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
import androidx.viewpager.widget.ViewPager
import app.anim.R
import app.exam.adapter.ExamFragmentPagerAdapter
import app.exam.contract.AnalysisViewBase
import app.exam.helper.AudioPlayer
import app.exam.helper.PlayViewHelper
import app.exam.helper.WebViewConfigurer
import app.ui.base.BaseFragment
import app.ui.base.BasePresenterFragment
import app.ui.base.BaseView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.kongzue.dialog.v3.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalvedor.common.bean.PaperAnalyseBean
import com.zalvedor.common.view.WebviewHeader
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave
import com.zalvedor.evaluation.exam.mvp.presenter.ExamAnalysisCompoundQuestionsPresenter
import com.zalvedor.evaluation.exam.mvp.ui.view.VDHLinearLayout

class CompoundQuestionsFragment  : BasePresenterFragment<Any, AnalysisViewBase>() , BaseView {
    private var progressBar: ProgressBar? = null
    private var playOrPauseView: ImageView? = null
    private var audioLayout: RelativeLayout? = null
    /**
     * Built in initPager from fragmentList; replaced each time the pager is rebuilt.
     */
    var pagerAdapter: ExamFragmentPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var webView: WebviewHeader? = null
    private var paperIndex = 0
    private var nodeIndex = 0
    private var questionBean: PaperAnalyseBean.NodeListBean.QuestionListBean? = null
    /**
     * Holds one of StaticSave's STATUS_STOP, STATUS_PLAYING or STATUS_PAUSE; starts at 0 and is
     * read by updatePlayback to pick the next action.
     */
    private var playStatus = 0
    private var audioDuration = 0
    var positionText: TextView? = null
    private var totalCountText: TextView? = null
    /**
     * Pages for the pager, one per child question of a supported type, in child order.
     */
    val fragmentList: MutableList<BaseFragment> = ArrayList()
    var isPlayEnabled = true
    private var audioUrl = "http://music.163.com/song/media/outer/url?id=97325.mp3"
    val playLimit = 3

/**
 * 初始化页面
 */
    private fun initPager() {
        // Cleared first so that a repeated call doesn't append a second set of pages.
        fragmentList.clear()
        val child = questionBean!!.child
        for (i in child.indices) {
            val bean = child[i]
            // Types 1 to 4 get a choice page and types 5 and 6 a completion page; any other type
            // gets no page.
            when (bean.questionTypeId) {
                1, 2, 3, 4 -> {
                    fragmentList.add(ExamAnalysisSingleChoiceFragment2.newInstance(paperIndex, nodeIndex, bean))
                }
                5, 6 -> {
                    fragmentList.add(ExamAnalysisCompletionFragment2.newInstance(paperIndex,nodeIndex,bean)!!)
                }
                else -> {
                }
            }

        }
        pagerAdapter = ExamFragmentPagerAdapter(childFragmentManager, fragmentList)
        viewPager?.adapter = pagerAdapter
        // Keeps up to five pages on each side of the current one alive, so child answers aren't
        // rebuilt while swiping.
        viewPager?.offscreenPageLimit = 5
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (AudioPlayer.getInstance().isPlaying) {
                    AudioPlayer.getInstance().stop(true)
                }
                // The pager position starts at zero, so position 0 shows "1" and position 2 shows
                // "3".
                positionText?.text = (position + 1).toString()
            }
        })
        positionText?.text = "1"
        // The total comes from child.size, the number of child questions.
        totalCountText?.text =
            resources.getString(R.string.subject_count, child.size.toString())
    }

    override fun createPresenter(): AnalysisViewBase {
        return ExamAnalysisCompoundQuestionsPresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        val verticalDragLayout =
            view.findViewById<View>(R.id.vdhlinearlayout) as VDHLinearLayout
        webView = view.findViewById<View>(R.id.webView) as WebviewHeader
        positionText = view.findViewById<View>(R.id.tv_question_position) as TextView
        totalCountText = view.findViewById<View>(R.id.tv_question_total_count) as TextView
        viewPager = verticalDragLayout.bottomView
        playOrPauseView = view.findViewById<View>(R.id.iv_play_or_pause) as ImageView
        progressBar = view.findViewById<View>(R.id.progress_sk) as ProgressBar
        audioLayout = view.findViewById<View>(R.id.rl_common_audio) as RelativeLayout
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun loadData() {
        // With no arguments nothing is read, so the header and pager stay empty.
        if (arguments != null) {
            paperIndex = arguments!!.getInt("i")
            nodeIndex = arguments!!.getInt("j")
            questionBean = arguments?.getSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN) as PaperAnalyseBean.NodeListBean.QuestionListBean?
            if (!TextUtils.isEmpty(questionBean?.questionAudioUrl)) {
                audioLayout!!.visibility = View.VISIBLE
                audioUrl = questionBean?.questionAudioUrl!!
                bindPlayClick()
            }
            WebViewConfigurer.setupWebView(questionBean?.questionTitle, webView)
            initPager()
        }
    }

    /**
     * 播放音频
     */
    private fun bindPlayClick() {
        playOrPauseView?.setOnClickListener(View.OnClickListener {
            // isPlayEnabled is checked on every tap, so setting it to false blocks playback
            // without unbinding the listener.
            if (!isPlayEnabled) {
                return@OnClickListener
            }
            if (playLimit > 0) {
                requestStoragePermission()
            } else {
                ToastUtils.showShort(context?.resources?.getString(R.string.most_play_three))
            }
        })
    }

    /**
     * Taps cycle the state: a stopped player starts, a playing one pauses and a paused one
     * resumes.
     */
    private fun updatePlayback() {
        if (playStatus == StaticSave.STATUS_PLAYING) {
            pausePlayback()
        } else if (playStatus == StaticSave.STATUS_PAUSE) {
            resumePlayback()
        } else if (playStatus == StaticSave.STATUS_STOP) {
            startPlayingAudio()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermission() {
        // Playback proceeds only if both storage permissions are granted; RxPermissions emits a
        // single true only when every requested permission is granted.
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { aBoolean ->
                if (aBoolean) {
                    updatePlayback()
                } else {
                    val text = String.format(
                        mContext!!.resources.getString(R.string.permission_denied_forever_message),
                        AppUtils.getAppName()
                    )
                    // On denial a dialog is shown on the top activity, and its OK button opens the
                    // app's system settings page.
                    MessageDialog.show(
                        ActivityUtils.getTopActivity() as AppCompatActivity, "权限申请", text, "确定",
                        "取消"
                    ).setOnOkButtonClickListener(DialogOkListener.instance)
                        .setButtonOrientation(LinearLayout.HORIZONTAL)
                }
            }
    }

    private fun startPlayingAudio() {
        // Sets the button for the still-stopped state before loading; playStatus becomes
        // STATUS_PLAYING only once onDuration reports the length.
        PlayViewHelper().setPlayButtonState(playLimit, playStatus, playOrPauseView)
        AudioPlayer.getInstance().setCallback(object : AudioPlayer.PlayerCallback {
            override fun onProgress(position: Int, duration: Int) {
                progressBar?.progress = position
            }

            override fun onDuration(duration: Int) {
                playStatus = StaticSave.STATUS_PLAYING
                PlayViewHelper().setPlayButtonState(playLimit, playStatus, playOrPauseView)
                audioDuration = duration
                // The bar's max is the reported duration, so onProgress positions map onto it
                // directly; a 30000 duration with position 15000 shows half.
                progressBar?.max = audioDuration
            }

            override fun onFinish(checkPlaying: Boolean) {
                // On finish the bar is cleared and the state returns to STATUS_STOP, so the next
                // tap starts playback from the beginning.
                PlayViewHelper().resetProgress(progressBar)
                playStatus = StaticSave.STATUS_STOP
                PlayViewHelper().setPlayButtonState(playLimit, playStatus, playOrPauseView)
            }
        })
        AudioPlayer.getInstance().play(audioUrl, true)
    }

    private fun pausePlayback() {
        // The icon switches to the play image so the next tap offers resume.
        playStatus = StaticSave.STATUS_PAUSE
        playOrPauseView?.setImageResource(R.mipmap.ic_play_on)
        AudioPlayer.getInstance().pause()
    }

    private fun resumePlayback() {
        playOrPauseView?.setImageResource(R.mipmap.ic_play_off)
        AudioPlayer.getInstance().resume()
        // The state is set after resume, so a tap during resume still sees STATUS_PAUSE.
        playStatus = StaticSave.STATUS_PLAYING
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_exam_analysis_compound_questions
    }
    override fun onDestroyView() {
        // Playback is stopped and the callback cleared so the player no longer updates this
        // fragment's views after they are gone.
        if (playStatus != StaticSave.STATUS_STOP) {
            AudioPlayer.getInstance().stop(true)
            AudioPlayer.getInstance().setCallback(null)
        }
        super.onDestroyView()
    }

    companion object FACTORY{

        /**
         * The two ints are stored under "i" and "j" and read back by loadData as paperIndex and
         * nodeIndex; the bean goes under the StaticSave key.
         */
        fun newInstance(i: Int, j: Int, examQueryPaperInfoNodeListQuestionListBean: PaperAnalyseBean.NodeListBean.QuestionListBean): CompoundQuestionsFragment {
            val fragment = CompoundQuestionsFragment()
            val bundle = Bundle()
            //绑定传入的参数
            bundle.putInt("i", i)
            bundle.putInt("j", j)
            bundle.putSerializable(StaticSave.EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN, examQueryPaperInfoNodeListQuestionListBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showContent() {

    }

    override fun hideLoading() {

    }

}
