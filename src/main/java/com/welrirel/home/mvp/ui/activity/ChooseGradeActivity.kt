/*
 * Shows a grid of grades grouped by period, lets the user pick one, and reports the pick over
 * EventBus before closing. In initView the activity reads the user's current grade id from the
 * intent, asks the presenter to load grades and wires the sectioned adapter. Results arrive
 * through showGrades, which flattens them into header and item sections and hands them to the
 * adapter. The click listener indexes that same flattened list, so its positions must match the
 * adapter's.
 */
package com.welrirel.home.mvp.ui.activity

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.base.BaseMvpActivity
import app.click.getCompactColor
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.GradeBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.StageDetail
import com.zalvedor.common.bean.StageLevelSection
import com.zalvedor.common.event.ChooseStage
import com.welrirel.home.R
import app.adapter.StageLevelAdapter as ChooseGradeLevelSectionAdapter
import app.mvp.contract.GradePresenter
import app.mvp.contract.GradeView
import com.welrirel.home.mvp.presenter.ChooseGradePresenter
import org.greenrobot.eventbus.EventBus

@Route(path = "/home/ChooseGrade")
class ChooseGradeActivity : BaseMvpActivity<GradeView, GradePresenter>(),
    GradeView {

    /**
     * Grade id the user already holds, or 0 when the intent lacks the extra; it drives both the
     * adapter's preselection and the status marks set in convertData.
     */
    private var stageId: Int = 0
    /**
     * convertData replaces this with a new list object, so the adapter keeps the old one until
     * setNewInstance passes it the new one.
     */
    private var gradeLevelDatas: MutableList<StageLevelSection> = mutableListOf()

    /**
     * Built on first access with whatever list gradeLevelDatas holds at that moment.
     */
    private val mGradeLevelSectionAdapter by lazy {
        ChooseGradeLevelSectionAdapter(
            R.layout.home_grade_level_dialog_recycle_header,
            R.layout.home_grade_level_dialog_recycle_content,
            gradeLevelDatas
        )
    }

    override fun attachLayoutRes(): Int {
        return R.layout.home_activity_choose_grade
    }

    override fun initData() {
    }

    override fun createPresenter(): GradePresenter {
        return ChooseGradePresenter()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White)
            .titleBar(R.id.ntb)
            .keyboardEnable(true)
            .init()
        val ntb = findViewById<NormalTitleBar>(R.id.ntb)
        ntb.setLeftTitle(BaseApplication.context.resources.getString(R.string.choose_grade))
        ntb.setTvLeftColor(getCompactColor(R.color.color_text_333))
        ntb.setTvLeftSize(17f)
        ntb.setBackgroundColor(getCompactColor(R.color.White))
        ntb.setLeftImagSrc(R.mipmap.btn_return_black)
        ntb.setOnLeftImageListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        if (intent != null) {
            stageId = intent.getIntExtra("extra_key_user_stage_id", 0)
        }
        // Loading starts before the list view is wired; either order works because convertData and
        // initRecyclerView both reach the adapter through the lazy property.
        mPresenter?.loadGrades()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_choose_grade)
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.adapter = mGradeLevelSectionAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        mGradeLevelSectionAdapter.setSelectedLevel(stageId)
        mGradeLevelSectionAdapter.setOnItemClickListener(onItemClickListener)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun start() {

    }

    override fun showGrades(listGradeResult: HttpResult<List<GradeBean>>) {
        // Only a successful, non-empty result replaces the list; otherwise whatever is already
        // shown stays.
        if (listGradeResult.success
            && listGradeResult.content.isNotEmpty()
        ) {
            convertData(listGradeResult.content)
        }
    }

    private val onItemClickListener = OnItemClickListener { _, view, position ->
        if (gradeLevelDatas.size == 0) {
            return@OnItemClickListener
        }
        val section = gradeLevelDatas[position]
        if (section.isHeader) {
            return@OnItemClickListener
        }
        // convertData builds every non-header section from a StageDetail, so this cast holds for
        // item rows.
        val stageDetail = section.any as StageDetail
        // Status 0 marks any grade other than the current one, so its id and name are posted.
        // Tapping the current grade (status 1) posts id 0 with a placeholder name instead.
        when (stageDetail.status) {
            0 -> {
                EventBus.getDefault().post(
                    ChooseStage(
                        stageDetail.gradeId,
                        stageDetail.gradeName
                    )
                )
                finish()
            }
            else -> {
                EventBus.getDefault().post(ChooseStage(0, "请选择年级"))
                finish()
            }
        }
    }

    private fun convertData(listBeans: List<GradeBean>) {
        // A fresh list on each call keeps repeated results from appending duplicate sections.
        gradeLevelDatas = mutableListOf()
        if (listBeans.isNotEmpty()) {
            for (stageBean in listBeans) {
                // A header is added for every period, even one with no stages.
                gradeLevelDatas.add(StageLevelSection(true, stageBean.periodName))
                if (stageBean.stages.isEmpty()) {
                    continue
                }
                // Status is recomputed on each load from stageId. For example, with stageId 3 and
                // grades 2, 3 and 4, the statuses become 0, 1 and 0.
                for (stageDetail in stageBean.stages) {
                    // status 1 marks the user's current grade
                    if (stageDetail.gradeId == stageId) {
                        stageDetail.status = 1
                    } else {
                        stageDetail.status = 0
                    }
                    gradeLevelDatas.add(StageLevelSection(false, stageDetail))
                }
            }
        }
        // Gives the adapter the newly built list so its positions line up with gradeLevelDatas.
        mGradeLevelSectionAdapter.setNewInstance(gradeLevelDatas)
    }
}
