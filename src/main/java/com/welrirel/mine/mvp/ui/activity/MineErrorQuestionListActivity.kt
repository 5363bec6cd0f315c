/*
 * Shows the error book as a list of subjects with wrong questions. start() asks the presenter for
 * them, and onErrorQuestions swaps the results into the list the adapter shows. A tap opens that
 * subject's wrong questions with no period and with sections shown. An UpdateErrorList event
 * reloads the list on the main thread, keeping the counts current after other screens change them.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.ErrorSubjectAdapter
import app.mvp.contract2.ErrorQuestionPresenter2
import app.mvp.contract2.ErrorQuestionView
import com.welrirel.mine.R
import com.welrirel.mine.mvp.presenter.MineErrorQuestionListPresenter
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.ErrorQuestionBean
import com.zalvedor.common.bean.ErrorSubject
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.event.UpdateErrorList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The error book: the subjects with wrong questions and their counts; a subject opens its wrong questions. */
class MineErrorQuestionListActivity : BaseMvpActivity<ErrorQuestionView, ErrorQuestionPresenter2>(), ErrorQuestionView {
    private val subjects: MutableList<ErrorSubject> = ArrayList()
    /**
     * Built lazily over the same list that onErrorQuestions clears and refills.
     */
    private val adapter by lazy { ErrorSubjectAdapter(subjects) }

    override fun attachLayoutRes() = R.layout.mine_activity_error_question_list

    override fun createPresenter(): ErrorQuestionPresenter2 = MineErrorQuestionListPresenter()

    override fun initView() {
        findViewById<View>(R.id.image_left).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The position maps straight into subjects, since the adapter renders that list.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, ErrorQuestionActivity::class.java)
            intent.putExtra("error_question_subject", subjects[position])
            // A period of -1 is passed, so the question screen gets no specific period.
            intent.putExtra("extra_key_period_id", -1)
            intent.putExtra("extra_key_is_show_section", true)
            startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun start() {
        // The server knows the student by the login token.
        presenter?.fetchErrorQuestions(0, true)
    }

    override fun onErrorQuestions(result: HttpResult<ErrorQuestionBean>) {
        // A failed result keeps the subjects already shown.
        if (result.success) {
            subjects.clear()
            subjects.addAll(result.content.subjectList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The base screen keeps this screen registered, so any UpdateErrorList triggers a fresh fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrorListChanged(event: UpdateErrorList) {
        start()
    }
}
