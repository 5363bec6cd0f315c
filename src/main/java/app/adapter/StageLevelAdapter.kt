/*
 * Binds a sectioned list of grade levels. Item rows cast their payload to StageDetail and style
 * the grade label by status. Header rows show the payload as a title only when it is a String.
 * Each item cell's width is set to three tenths of the screen width on every bind.
 */
package app.adapter

import android.widget.LinearLayout
import android.widget.TextView
import app.click.getCompactColor
import app.res2.ColorRes
import app.res2.DrawableRes
import app.res2.ResourceIds
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.StageDetail
import com.zalvedor.common.bean.StageLevelSection

class StageLevelAdapter : BaseSectionQuickAdapter<StageLevelSection, BaseViewHolder> {
    constructor(layoutResId: Int, sectionHeadResId: Int, data: MutableList<StageLevelSection>) : super(layoutResId, sectionHeadResId, data)



    override fun convert(helper: BaseViewHolder, item: StageLevelSection) {
        val bean = item.any as StageDetail
        val gradeName = helper.getView<TextView>(ResourceIds.tv_grade_name)
        // Colours are applied only when context is non-null. Status 1 gets the selected background and
        // app colour; every other status gets the unselected style.
        context.let { context ->
            if(bean.status==1)
            {
                // Both branches set the background and the text colour, so a recycled cell never
                // keeps the previous row's selection style.
                gradeName.setBackground(context.getDrawable(DrawableRes.bg_filter_select))
                gradeName.setTextColor(getCompactColor(context,ColorRes.app_color))
            }else
            {
                gradeName.setBackground(context.getDrawable(DrawableRes.bg_filter_unselect))
                gradeName.setTextColor(getCompactColor(context,ColorRes.color_text_333))
            }
        }

        val layoutGradeName = helper.getView<LinearLayout>(ResourceIds.layout_grade_name)
        var layoutParams =layoutGradeName.layoutParams
        // Integer division happens before the multiply. For example, widths of 1080 and 1085 both
        // give 108 * 3 = 324.
        var width=ScreenUtils.getScreenWidth()/10*3
        layoutParams.width=width
        layoutGradeName.layoutParams=layoutParams

        // The grade text is set after the styling and does not depend on status.
        helper.setText(ResourceIds.tv_grade_name, bean.gradeName)
    }

    fun setSelectedLevel(selectPos: Int): Unit {
    }

    override fun convertHeader(helper: BaseViewHolder, item: StageLevelSection) {
        // A non-String payload skips setText, so a recycled header keeps whatever title it showed
        // before.
        if (item.any is String) {
            (item.any as String).also {
                helper.setText(ResourceIds.tv_header_title, it)
            }
        }
    }
}
