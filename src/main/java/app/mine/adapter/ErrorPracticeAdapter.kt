/*
 * Binds a timeline of error-question practice records. Header rows carry a String with the test
 * time and draw the timeline marker. Item rows carry ErrorQuestionPracticeItem and show the name,
 * period and subject chips, duration with completion rate, and a "查看解析" progress button. Both row
 * kinds use adapterPosition compared with data.size. Because data holds headers and items
 * together, these checks count header rows too. Blank text falls back to the text_place string.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.click.getCompactColor
import app.gzip.TimeUtils
import app.res.color4.ColorResources
import app.res.color4.DrawableIds
import app.res.color4.LayoutRes
import app.res.color4.StringResources
import app.res.color4.ViewIds
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.ErrorQuestionPracticeItem
import com.zalvedor.common.bean.ErrorQuestionPracticeSection
import com.zalvedor.common.widgets.ProgressView
import com.zalvedor.common.widgets.QMUIFloatLayout
import com.zalvedor.common.widgets.DividerView

class ErrorPracticeAdapter : BaseSectionQuickAdapter<ErrorQuestionPracticeSection, BaseViewHolder> {
    constructor(layoutResId: Int, sectionHeadResId: Int, data: MutableList<ErrorQuestionPracticeSection>) : super(layoutResId, sectionHeadResId, data) {
    }

    override fun convert(helper: BaseViewHolder, itembean: ErrorQuestionPracticeSection) {
        var view_line= helper.getView<DividerView>(ViewIds.view_line)
        // Only the final row in data, header or item, hides its divider. INVISIBLE keeps the row
        // height unchanged.
        if(helper.adapterPosition==data.size -1){
            view_line.visibility=View.INVISIBLE
        }else{
            view_line.visibility=View.VISIBLE
        }
        val bean = itembean.any as ErrorQuestionPracticeItem
        val title=if(bean.practiceName.isNullOrBlank()){context.getString(StringResources.text_place)}else bean.practiceName
        helper.setText(ViewIds.tv_practice_name, title)

        val flowLayout= helper.getView<QMUIFloatLayout>(ViewIds.flow_layout)
        val list= arrayListOf<String>()
        // let passes the field as `it`, and the blank check picks between the placeholder and that
        // same field.
        val start= bean.periodName.let { if (it.isNullOrBlank())context.getString(StringResources.text_place) else bean.periodName }
        val middle=  bean.subjectName.let { if (it.isNullOrBlank())context.getString(StringResources.text_place) else bean.subjectName }
        list.add(start)
        list.add(middle)
        // Chips from a recycled holder are removed before the two new ones are inflated and added.
        flowLayout.removeAllViewsInLayout()
        for (filed in list){
            val childView= LayoutInflater.from(context).inflate(LayoutRes.common_item_product_filed,flowLayout,false)
            val tvFiledName=childView.findViewById<TextView>(ViewIds.tv_filed_name)
            tvFiledName.setText(filed)
            flowLayout.addView(childView)
        }

        val tvCountAndDuration= helper.getView<TextView>(ViewIds.tv_completion_rate)
        var duration= bean.duration
        val viewLine=helper.getView<View>(ViewIds.view)
        // duration is multiplied by 1000 and passed to formatDuration as a Long, so a duration of
        // 90 becomes 90000. bean.rate is appended as it is, without formatting.
        tvCountAndDuration.setText("用时${TimeUtils.formatDuration((duration*1000).toLong(),4)}  | 完成度："+"${bean.rate}")
        var progressView=helper.getView<ProgressView>(ViewIds.progress_view)
        progressView.visibility=View.VISIBLE
        // The percent, label and background are reset on every bind, so recycled rows all show the
        // same button state.
        progressView.setPercent(0.0f)
        progressView.setShowText("查看解析")
        progressView.setLightBg(false)

    }

    /**
     * The header at position 0 shows the timeline icon in the app colour with both connector lines
     * hidden. Any other header shows a plain dot in grey text with its upper line shown.
     */
    override fun convertHeader(helper: BaseViewHolder, item: ErrorQuestionPracticeSection) {
        val bean = item.any as String//测试时间
        val position=helper.adapterPosition
        val tvtesttime=helper.getView<TextView>(ViewIds.tv_test_time)//测试时间
        helper.setText(ViewIds.tv_test_time, bean)
        var iv_point=helper.getView<ImageView>(ViewIds.iv_point)
        var view_point=helper.getView<View>(ViewIds.view_point)
        var view_line_up=helper.getView<DividerView>(ViewIds.view_line_up)
        var view_line_bottom=helper.getView<DividerView>(ViewIds.view_line_bottom)
        if(helper.adapterPosition==0){
            iv_point.visibility=View.VISIBLE
            view_point.visibility=View.GONE
            view_line_up.visibility=View.GONE
            view_line_bottom.visibility=View.GONE
            iv_point.setImageResource(DrawableIds.pic_time_axis)
            tvtesttime.setTextColor(getCompactColor(context,ColorResources.app_color))
        }else{
            tvtesttime.setTextColor(getCompactColor(context,ColorResources.color_text_999))
            view_point.visibility=View.VISIBLE
            iv_point.visibility=View.GONE
            view_line_up.visibility=View.VISIBLE
            // The bottom line is hidden only for a header at data.size - 2, which has just one row
            // after it. For example, with six entries the header at position 4 hides it.
            if(position == data.size - 2){
                view_line_bottom.visibility=View.GONE
            }else{
                view_line_bottom.visibility=View.VISIBLE
            }

        }

    }

}
