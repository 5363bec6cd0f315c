/*
 * Loads the questionnaire through the presenter and keeps its questions in one list that the
 * adapter shows. Each question's picks are stored on the question beans themselves. A tap on an
 * option goes through choose, which flips the option and keeps hasChooseNum in step, and then that
 * row is redrawn. commit checks every question against its minimum and then builds one JSON body
 * of question ids and comma-joined option keys. A status of "0" posts ExamHasDoneEvent, opens the
 * web report page with type 3 and closes this screen.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.adapter.QuestionAdapter
import app.exam.contract.ExamIqPresenter
import app.exam.contract.ExamIqView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.BaseBean
import com.zalvedor.common.bean.ExamBaseIQBean
import com.zalvedor.common.bean.ExamIQAnswerBaseBean
import com.zalvedor.common.bean.ExamIQAnswerBean
import com.zalvedor.common.bean.ExamIQBean
import com.zalvedor.common.event.ExamHasDoneEvent
import com.zalvedor.evaluation.exam.R
import com.zalvedor.evaluation.exam.mvp.presenter.ExamInterestQuestionnairePresenter
import org.greenrobot.eventbus.EventBus

/**
 * 选科兴趣问卷: each question takes between its min and max number of options; the answers are
 * uploaded together, then the subject-interest result opens.
 */
class ExamInterestQuestionnaireActivity : BaseMvpActivity<ExamIqView, ExamIqPresenter>(), ExamIqView {

    /**
     * The adapter is built over this same list instance, so showExamIq refills it in place rather
     * than replacing it.
     */
    private val questions = mutableListOf<ExamIQBean>()
    private val adapter by lazy { QuestionAdapter(R.layout.exam_interest_questionnaire_item, questions) }

    override fun attachLayoutRes(): Int = R.layout.activity_exam_interest_questionnaire

    override fun createPresenter(): ExamIqPresenter = ExamInterestQuestionnairePresenter()

    override fun useEventBus(): Boolean = false

    override fun initView() {
        super.initView()
        val list = findViewById<RecyclerView>(R.id.rl_question)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The listener gets the position of a question and the index of an option within that
        // question.
        adapter.setListener { question, option ->
            choose(questions[question], option)
            // choose changes only bean fields, so the row must be redrawn to show the new
            // selection; a refused pick redraws it unchanged.
            adapter.notifyItemChanged(question)
        }
        findViewById<View>(R.id.tv_commit).setOnClickListener { commit() }
    }

    override fun initData() {
        presenter?.requestExamIq()
    }

    override fun showExamIq(examIq: ExamBaseIQBean) {
        questions.clear()
        questions.addAll(examIq.questions)
        adapter.notifyDataSetChanged()
    }

    private fun choose(question: ExamIQBean, option: Int) {
        val item = question.stemJsonArray[option]
        // Deselecting is always allowed, but a new pick is refused once the count reaches the
        // maximum. With maxChooseNum 3 and three options picked, a fourth tap shows the toast and
        // returns.
        if (!item.isSelect && question.hasChooseNum >= question.maxChooseNum) {
            ToastUtils.showShort(getString(R.string.interest_choose_at_most, question.maxChooseNum))
            return
        }
        item.isSelect = !item.isSelect
        // hasChooseNum is the running count that both the maximum here and the minimum in commit
        // rely on. It stays right only while selections change through this method.
        question.hasChooseNum += if (item.isSelect) 1 else -1
    }

    private fun commit() {
        val answers = mutableListOf<ExamIQAnswerBean>()
        for (question in questions) {
            // The first question under its minimum stops the whole commit, so nothing is sent
            // while any question is short.
            if (question.hasChooseNum < question.minChooseNum) {
                ToastUtils.showShort(getString(R.string.interest_answer_all))
                return
            }
            // Keys of the picked options in list order; with options A and C picked, this gives
            // "A,C".
            val keys = question.stemJsonArray.filter { it.isSelect }.joinToString(",") { it.key }
            answers.add(ExamIQAnswerBean(question.questionId, keys))
        }
        val body = ExamIQAnswerBaseBean()
        body.answer = answers
        presenter?.requestPostExamIq(GsonUtils.toJson(body))
    }

    override fun showExamIqResult(baseBean: BaseBean) {
        // Any other status leaves the screen open with its answers intact.
        if (baseBean.statusCode == "0") {
            EventBus.getDefault().post(ExamHasDoneEvent())
            ARouter.getInstance().build("/home/WebReportPage").withInt("extra_key_web_report_page_type", 3)
                .greenChannel().navigation(this)
            finish()
        }
    }
}
