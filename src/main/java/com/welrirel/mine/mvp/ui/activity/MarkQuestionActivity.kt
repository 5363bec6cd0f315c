/*
 * Lists the subjects that have marked questions. A tap opens that subject's marked questions.
 * start() asks the presenter for the user's stage, and showMarkQuestion replaces the shared
 * subjects list and refreshes the adapter. An UpdateMarkList event repeats the load, so the counts
 * follow changes made on other screens.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.SubjectMarkAdapter
import app.module.UserConfig
import app.mvp.contract2.MarkQuestionPresenter
import app.mvp.contract2.MarkQuestionView
import com.welrirel.mine.R
import com.welrirel.mine.mvp.presenter.MarkQuestionPresenterImpl
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.ErrorSubject
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.MarkQuestionBean
import com.zalvedor.common.event.UpdateMarkList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** My marks: the subjects with marked questions and their counts; a subject opens its marked questions. */
class MarkQuestionActivity : BaseMvpActivity<MarkQuestionView, MarkQuestionPresenter>(), MarkQuestionView {
    private val subjects: MutableList<ErrorSubject> = ArrayList()
    /**
     * The adapter wraps this same list, so the clear-and-add in showMarkQuestion is what it
     * displays.
     */
    private val adapter by lazy { SubjectMarkAdapter(subjects) }

    override fun attachLayoutRes() = R.layout.mine_activity_mark_question

    override fun createPresenter(): MarkQuestionPresenter = MarkQuestionPresenterImpl()

    override fun initView() {
        findViewById<View>(R.id.image_left).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The position indexes subjects directly; this holds because the adapter shows that list.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, MarkQuestionListActivity::class.java).putExtra("mark_question_subject", subjects[position]))
        }
    }

    override fun initData() {
    }

    override fun start() {
        // The presenter is null after onDestroy, so a late call does nothing.
        presenter?.loadMarkQuestion(UserConfig.instance.stageId)
    }

    override fun showMarkQuestion(result: HttpResult<MarkQuestionBean>) {
        // On a failed result the previous subjects stay on screen.
        if (result.success) {
            subjects.clear()
            subjects.addAll(result.content.subjectList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Delivered because the base screen registers it with the event bus for its whole life.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarkListChanged(event: UpdateMarkList) {
        start()
    }
}
