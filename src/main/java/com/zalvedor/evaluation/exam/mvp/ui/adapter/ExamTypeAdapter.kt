package com.zalvedor.evaluation.exam.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.ExamReportNewestBean
import com.zalvedor.evaluation.exam.R

/**
 * The interest types of the newest career-interest report: name, score and the jobs they suit.
 */
class ExamTypeAdapter(layoutResId: Int, data: MutableList<ExamReportNewestBean.SimpleBean>) :
    BaseQuickAdapter<ExamReportNewestBean.SimpleBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExamReportNewestBean.SimpleBean) {
        holder.setText(R.id.tv_title, item.name + " " + item.`val`)
        holder.setText(R.id.tv_content, item.occupationSimple)
    }
}
