/*
 * Shows one marked question and lets the user toggle its mark. initView reads the question id and
 * paper id from the intent, and start loads the question with that id. showQuestionList sets the
 * marked flag and the button label from the server's mark value. It draws the title and options as
 * HTML in a WebView and joins the standard answers into one text. The button sends the opposite of
 * the current flag. Only a "0" status flips the flag locally and posts UpdateMarkList.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.exam.contract.QuestionListPresenter
import app.exam.contract.QuestionListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.BaseBean
import com.zalvedor.common.bean.QuestionListBean
import com.zalvedor.common.event.UpdateMarkList
import com.zalvedor.evaluation.exam.R
import com.zalvedor.evaluation.exam.mvp.presenter.ExamMarkQuestionDetailsPresenter
import org.greenrobot.eventbus.EventBus

/** A marked question: its text, options and answer; the mark button unmarks it (and marks it again). */
@Route(path = "/exam/PagerExamMarkQuestionDetailsActivity")
class ExamMarkQuestionDetailsActivity : BaseMvpActivity<QuestionListView, QuestionListPresenter>(), QuestionListView {
    /**
     * Empty until initView reads the intent; start uses it for the load.
     */
    private var questionId = ""
    private var testPaperId = 0
    /**
     * Starts true, so a tap before the question loads sends 0.
     */
    private var marked = true

    override fun attachLayoutRes() = R.layout.exam_activity_mark_question_details

    override fun createPresenter(): QuestionListPresenter = ExamMarkQuestionDetailsPresenter()

    override fun initView() {
        questionId = intent.getStringExtra("arouter_key_question_id") ?: ""
        testPaperId = intent.getIntExtra("arouter_key_test_paper_id", 0)
        findViewById<View>(R.id.image_left).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_mark).setOnClickListener {
            // Sends 0 while the question is marked and 1 while it is not, the reverse of the
            // current state.
            presenter?.submitAnswer(testPaperId, questionId, if (marked) 0 else 1)
        }
    }

    override fun initData() {
    }

    override fun start() {
        presenter?.loadQuestionList(questionId)
    }

    override fun showQuestionList(data: QuestionListBean) {
        marked = data.mark == 1
        findViewById<TextView>(R.id.tv_mark).text = if (marked) "取消标记" else "标记"
        // Each option becomes "key. value" on its own HTML line, for example "A. 3<br/>B. 4".
        val options = data.option.joinToString("<br/>") { it.key + ". " + it.`val` }
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, data.questionTitle + "<br/>" + options, "text/html", "UTF-8", null)
        findViewById<TextView>(R.id.tv_answer).text = data.stdAnswer.joinToString("") { it.`val` }
    }

    override fun showSubmitResult(result: BaseBean) {
        if (result.statusCode == "0") {
            // The flag flips only after the server accepts, so it follows the server's state.
            marked = !marked
            findViewById<TextView>(R.id.tv_mark).text = if (marked) "取消标记" else "标记"
            EventBus.getDefault().post(UpdateMarkList())
        }
    }
}
