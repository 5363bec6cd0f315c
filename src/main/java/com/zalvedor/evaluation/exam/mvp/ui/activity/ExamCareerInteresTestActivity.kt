/*
 * Shows a list of career-interest questions, lets the user pick one option per question, and
 * uploads all picks in one request. The adapter is bound to the same list that showCitBaseInfo
 * refills. Picks are stored as isSelect flags on the question's options, and commit reads them
 * back. A successful upload posts ExamCITACEvent and then opens the report for the returned record
 * in a web screen.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.adapter.CareerInterestAdapter
import app.module.UserConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.ExamBaseCITBean
import com.zalvedor.common.bean.ExamCITACBean
import com.zalvedor.common.bean.ExamCITAnswerBaseBean
import com.zalvedor.common.bean.ExamCITAnswerBean
import com.zalvedor.common.bean.ExamCITBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.event.ExamCITACEvent
import com.zalvedor.evaluation.exam.R
import com.zalvedor.evaluation.exam.mvp.contract.ExamCareerInteresTestContract
import com.zalvedor.evaluation.exam.mvp.presenter.CareerInteresTestPresenter
import org.greenrobot.eventbus.EventBus

/**
 * 职业兴趣测试 (paid): one option per question; the answers are uploaded together, then the
 * career-interest report of the new record opens.
 */
class ExamCareerInteresTestActivity :
    BaseMvpActivity<ExamCareerInteresTestContract.View, ExamCareerInteresTestContract.Presenter>(),
    ExamCareerInteresTestContract.View {

    private val questions = mutableListOf<ExamCITBean>()
    /**
     * The adapter is created lazily on the questions list itself, so clearing and refilling that
     * list is enough before notifying.
     */
    private val adapter by lazy { CareerInterestAdapter(R.layout.exam_career_interest_test_item, questions) }

    override fun attachLayoutRes(): Int = R.layout.activity_exam_interest_questionnaire

    override fun createPresenter(): ExamCareerInteresTestContract.Presenter = CareerInteresTestPresenter()

    override fun useEventBus(): Boolean = false

    override fun initView() {
        super.initView()
        val list = findViewById<RecyclerView>(R.id.rl_question)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // question and option are indexes. Selecting one option clears every other one, so at most
        // one isSelect is true per question.
        adapter.setOnItemClickListener(CareerInterestAdapter.OnQuestionItemClickListener { question, option ->
            questions[question].stemJsonArray.forEachIndexed { i, item -> item.isSelect = i == option }
            adapter.notifyItemChanged(question)
        })
        findViewById<View>(R.id.tv_commit).setOnClickListener { commit() }
    }

    override fun initData() {
        presenter?.pitTest()
    }

    /**
     * The question set is replaced rather than appended.
     */
    override fun showCitBaseInfo(data: ExamBaseCITBean) {
        questions.clear()
        questions.addAll(data.questions)
        adapter.notifyDataSetChanged()
    }

    /**
     * This stops at the first question without a pick, shows a toast, and uploads nothing. With 10
     * questions and the 4th unanswered, nothing is sent.
     */
    private fun commit() {
        val answers = mutableListOf<ExamCITAnswerBean>()
        for (question in questions) {
            val chosen = question.stemJsonArray.firstOrNull { it.isSelect }
            if (chosen == null) {
                ToastUtils.showShort(getString(R.string.interest_answer_all))
                return
            }
            // The upload carries the option's key, not its index.
            answers.add(ExamCITAnswerBean(question.questionId, chosen.key))
        }
        val body = ExamCITAnswerBaseBean()
        body.answer = answers
        presenter?.subjectCitUpload(GsonUtils.toJson(body))
    }

    override fun showCitUploadResult(result: HttpResult<ExamCITACBean>) {
        // Nothing happens on failure; the answers stay selected for another try.
        if (result.success) {
            EventBus.getDefault().post(ExamCITACEvent())
            val url = "https://reports.example/cp-app/#/subjectSel/reportHolland?tokenId=" +
                UserConfig.instance.token + "&recordId=" + result.content.recordId
            // greenChannel skips ARouter interceptors for this navigation. The report URL carries
            // the user token and the new record id.
            ARouter.getInstance().build("/exam/CWERActivity")
                .withString("exam_web_title", getString(R.string.career_interest_test_report))
                .withString("exam_web_url", url).greenChannel().navigation(this)
            finish()
        }
    }
}
