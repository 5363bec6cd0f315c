/*
 * Lets the user choose how practice questions are drawn for a subject. A two-page pager holds a
 * knowledge-point picker and a random-count picker, switched by two tab labels. initView reads the
 * subject and period ids from the intent and builds the pages. The start button reads the visible
 * page's choice into a SmartChooseParams and routes it to the question-selection screen. The tabs
 * list, the fragments list and the tab views share one index order: 0 is knowledge points, 1 is
 * random.
 */
package com.welrirel.mine.mvp.ui.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.account.login.KnowledgePointsQuestionFragment
import app.account.login.RandomQuestionsFragment
import app.mine.adapter.TabFragmentPagerAdapter
import app.mvp.contract2.EmptyPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.welrirel.mine.R
import com.welrirel.mine.mvp.presenter.AnswerRecordPresenter
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.common.bean.CommonTabBean
import com.zalvedor.common.bean.SmartChooseParams

/**
 * Drawing a practice from the error book of a subject: by knowledge points (type 2) or a random
 * amount (type 1); "start" hands the choice to the question selection.
 */
class DrawQuestionActivity : BaseMvpActivity<Any, EmptyPresenter>() {
    /**
     * Stays -1 when the intent lacks the extra, and is passed on unchanged in the params.
     */
    private var subjectId = -1
    private var periodId = -1
    /**
     * Index 0 must stay the knowledge-point tab and index 1 the random tab, because startPractice
     * casts fragments by the same index.
     */
    private val tabs: MutableList<CommonTabBean> = arrayListOf(CommonTabBean(0, "知识点选题"), CommonTabBean(1, "随机选题"))
    private val fragments: MutableList<Fragment> = ArrayList()
    private lateinit var viewPager: ViewPager

    override fun attachLayoutRes() = R.layout.mine_activity_draw_question

    override fun createPresenter(): EmptyPresenter = AnswerRecordPresenter()

    override fun initView() {
        subjectId = intent.getIntExtra("extra_key_subject_id", -1)
        periodId = intent.getIntExtra("extra_key_period_id", -1)
        fragments.add(KnowledgePointsQuestionFragment.newInstance(2, subjectId))
        fragments.add(RandomQuestionsFragment.FACTORY.newInstance(1))
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = TabFragmentPagerAdapter(fragments, tabs, supportFragmentManager)
        // With two pages and a limit of two, neither page is torn down while the other is shown.
        viewPager.offscreenPageLimit = tabs.size
        val tabViews = listOf<TextView>(findViewById(R.id.tv_knowledge_tab), findViewById(R.id.tv_random_tab))
        // Each label's index is the pager page it selects, so tab order and the tabs list must
        // match.
        tabViews.forEachIndexed { index, tab ->
            tab.text = tabs[index].title
            tab.setOnClickListener { viewPager.currentItem = index }
        }
        findViewById<View>(R.id.image_left).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_start).setOnClickListener { startPractice() }
    }

    /**
     * Builds the request from the page in view. On page 0, type is 2 and the checked knowledge ids
     * go as one string. On any other page, type is 1 and the count is sent as text; for example,
     * 10 questions becomes amount "10".
     */
    private fun startPractice() {
        val params = SmartChooseParams()
        params.periodId = periodId
        params.subjectTypeId = subjectId
        if (viewPager.currentItem == 0) {
            params.type = 2
            params.knowledgeIds = (fragments[0] as KnowledgePointsQuestionFragment).getCheckedIdsString()
        } else {
            params.type = 1
            params.amount = (fragments[1] as RandomQuestionsFragment).checkedQuestionCount.toString()
        }
        // The activity is passed as the navigation context.
        ARouter.getInstance().build("/exam/IntelligentopicSelectionActivity")
                .withSerializable("arouter_key_smart_choose_params", params)
                .navigation(this)
    }

    override fun initData() {
    }

    override fun start() {
    }
}
