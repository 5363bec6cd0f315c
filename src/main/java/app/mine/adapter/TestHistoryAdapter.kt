package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.click.getCompactColor
import app.mine.R
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalvedor.common.bean.TestHistoryItem
import com.zalvedor.common.bean.TestHistorySection
import com.zalvedor.common.widgets.ProgressView
import com.zalvedor.common.widgets.QMUIFloatLayout
import com.zalvedor.common.widgets.DividerView

/**
 * Binds test-history sections for BaseSectionQuickAdapter: header rows carry a time string and are
 * drawn as a timeline node, and item rows carry a TestHistoryItem and are drawn as a card.
 */
class TestHistoryAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<TestHistorySection>) : BaseSectionQuickAdapter<TestHistorySection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    /**
     * Binds an item row. It fills the name, label chips, completion count and progress bar from
     * the TestHistoryItem in the section.
     */
    override fun convert(helper: BaseViewHolder, itembean: TestHistorySection) {
        val view_line=helper.getView<DividerView>(R.id.view_line)
        // Hides the divider only when this row is the last index of data, so the list ends without
        // a trailing line.
        if (helper.adapterPosition==data.size-1)
            view_line.visibility=View.INVISIBLE
        else
            view_line.visibility=View.VISIBLE
        // Item rows must hold a TestHistoryItem in any, or this cast throws ClassCastException.
        val itemHistory = itembean.any as TestHistoryItem
        // 试卷名称
        val productName = if (!itemHistory.testPaperName.isNullOrBlank()) {
            itemHistory.testPaperName
        } else {
            context.getString(R.string.text_place)
        }
        helper.setText(R.id.tv_product_name, productName)

        // 试卷标签
        val flLayout = helper.getView<QMUIFloatLayout>(R.id.flow_layout)
        // Chip order is stage, subject, year, then version. Version is added only when it is not
        // blank, so there are three or four chips.
        val labelList = ArrayList<String>()
        val stageText = itemHistory.stageName
        val subjectText = if (!itemHistory.subjectName.isNullOrBlank()) {
            itemHistory.subjectName
        } else {
            context.getString(R.string.text_place)
        }

        labelList.add(stageText)
        labelList.add(subjectText)
        //年份 版本
        val year=if (!itemHistory.year.isNullOrBlank())
           itemHistory.year
        else
            context.getString(R.string.text_place)
        // The suffix is appended even to the placeholder, so a missing year still shows a year
        // chip.
        labelList.add(year+"版")
        val versionName = itemHistory.versionName
        if (!versionName.isNullOrBlank()) {
            labelList.add(versionName)
        }
        // Held views are reused, so the old chips are cleared first. Without this, each rebind
        // would add more chips.
        flLayout.removeAllViewsInLayout()
        for (text in labelList) {
            val labelView = LayoutInflater.from(context).inflate(R.layout.common_item_product_filed, flLayout, false)
            val fieldName = labelView.findViewById<TextView>(R.id.tv_filed_name)
            fieldName.text = text
            flLayout.addView(labelView)
        }

        // 完成人数
        val initTestNum = itemHistory.initTestNum
        val completionTv = helper.getView<TextView>(R.id.tv_buy_and_completion_people_count)
        helper.getView<View>(R.id.view)
        val progressBar = helper.getView<ProgressView>(R.id.progress_view)
        completionTv.text = initTestNum.toString() + "人已完成"

        // 进度条
        val rate = itemHistory.rate//进度比率
        val status = itemHistory.status//0已完成
        val ratefloat = if (!rate.isNullOrBlank()) {
            rate.toDouble()
        } else {
            0.0
        }
        progressBar.visibility = View.VISIBLE
        // Status 0 wins over any rate. Finished tests always show an empty bar with the analysis
        // text.
        if (status == 0) { //已完成
            progressBar.setPercent(0f)
            progressBar.showText = "查看解析"
            progressBar.lightBg = false
        } else {
            // For unfinished tests the rate picks the case, for example 0 gives the start prompt,
            // 0.4 fills 40% on a light background, and 1.5 gives the continue prompt.
            when {
                ratefloat <= 0 -> {
                    progressBar.setPercent(0f)
                    progressBar.showText = "去答题吧～"
                    progressBar.lightBg = false
                }
                ratefloat > 0 && ratefloat < 1 -> {
                    progressBar.setPercent(ratefloat.toFloat())
                    progressBar.lightBg = true
                }
                ratefloat >= 1 -> {
                    progressBar.setPercent(0f)
                    progressBar.showText = "继续考试"
                    progressBar.lightBg = false
                }
            }
        }
    }

    /**
     * Binds a header row as a timeline node. Its look depends on whether it is the first row.
     */
    override fun convertHeader(helper: BaseViewHolder, item: TestHistorySection) {
        // Header rows must hold a String in any, or this cast throws ClassCastException.
        val test_time = item.any as String
        val position=helper.adapterPosition//item 位置
        val tv_test_time = helper.getView<TextView>(R.id.tv_test_time)
        helper.setText(R.id.tv_test_time, test_time)
        val iv_point = helper.getView<ImageView>(R.id.iv_point)
        val view_point = helper.getView<View>(R.id.view_point)
        val view_line_up = helper.getView<DividerView>(R.id.view_line_up)
        val view_line_bottom = helper.getView<DividerView>(R.id.view_line_bottom)
        // The first row gets the image marker and the app colour, with no connecting lines. The
        // other headers get a plain dot, grey text and an upper line.
        if (helper.adapterPosition == 0) {
            iv_point.visibility = View.VISIBLE
            view_point.visibility = View.GONE
            view_line_up.visibility = View.GONE
            view_line_bottom.visibility = View.GONE
            iv_point.setImageResource(R.drawable.pic_time_axis)
            tv_test_time.setTextColor(getCompactColor(context, R.color.app_color))
        } else {
            tv_test_time.setTextColor(getCompactColor(context, R.color.color_text_999))
            view_point.visibility = View.VISIBLE
            iv_point.visibility = View.GONE
            view_line_up.visibility = View.VISIBLE
            // A header at index size-2 is followed only by one item. For example, with 5 entries a
            // header at 3 drops its lower line.
            if (position==data.size-2)//下割线
                view_line_bottom.visibility = View.GONE
            else
                view_line_bottom.visibility = View.VISIBLE
        }
    }

}
