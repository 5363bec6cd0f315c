/*
 * Binds a sectioned list of review stages. Item rows cast their payload to Stage and show its
 * stageName. Header rows show the payload as a title only when it is a String. Otherwise setText
 * is skipped and a recycled header keeps its old text.
 */
package app.mine.adapter

import app.res.color4.ViewIds
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.Stage
import com.zalvedor.common.bean.StageLevelSection

class ReviewStageAdapter : BaseSectionQuickAdapter<StageLevelSection, BaseViewHolder> {
    constructor(layoutResId: Int, sectionHeadResId: Int, data: MutableList<StageLevelSection>) : super(layoutResId, sectionHeadResId, data)

    override fun convert(helper: BaseViewHolder, item: StageLevelSection) {
        // The cast throws ClassCastException if an item row holds anything other than a Stage.
        val bean = item.any as Stage
        helper.setText(ViewIds.tv_grade_name, bean.stageName)
    }

    override fun convertHeader(helper: BaseViewHolder, item: StageLevelSection) {
        if (item.any is String)
            item.any.let {
                helper.setText(ViewIds.tv_header_title, it as String)
            }

    }

}
