package evaluation.testpaperlibrary.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.api2.RetrofitClient
import app.net.subscribeSafely
import com.zalvedor.common.bean.FilterOptionList
import com.zalvedor.common.bean.GetProductListPostBean
import com.zalvedor.common.event.HasFilterOption
import com.zalvedor.common.widgets.QMUIFloatLayout
import evaluation.testpaperlibrary.R
import org.greenrobot.eventbus.EventBus

/**
 * The main screen's filter drawer for the library tab: one group of choices per filter, from
 * select/getSelectDictionary; a tap picks a choice (again, drops it). Confirm posts the choices as
 * a GetProductListPostBean and whether any is chosen as HasFilterOption; reset drops them all.
 * A period narrows the grade and subject choices to its own (select/getSelectByPeriod).
 */
class FilterDrawer(private val drawer: DrawerLayout, panel: View) {

    private val groups = panel.findViewById<LinearLayout>(R.id.ll_filter_groups)

    /** The choice of each group (by group index), as the request field takes it. */
    private val chosen = HashMap<Int, String>()

    /** The choice rows by group index, and the dictionary they were first filled from. */
    private val rows = ArrayList<QMUIFloatLayout>()
    private var all: FilterOptionList? = null

    init {
        panel.findViewById<View>(R.id.tv_reset).setOnClickListener {
            chosen.clear()
            all?.let { narrow(it) }
            for (i in 0 until groups.childCount) (groups.getChildAt(i) as? QMUIFloatLayout)?.let { mark(it, null) }
        }
        panel.findViewById<View>(R.id.tv_confirm).setOnClickListener { confirm() }
    }

    fun open() {
        drawer.openDrawer(GravityCompat.END)
        if (groups.childCount == 0) {
            RetrofitClient.INSTANCE.service.getSelectDictionary().subscribeSafely(null, null, false) {
                if (it != null && it.success && groups.childCount == 0) show(it.content)
            }
        }
    }

    private fun show(options: FilterOptionList) {
        all = options
        val titles = groups.resources.getStringArray(R.array.library_filter_groups)
        val choices = listOf(
            options.period.map { it.periodName to it.id.toString() },
            options.grade.map { it.gradeName to it.id.toString() },
            options.subject.map { it.subjectName to it.id.toString() },
            options.materialVersion.map { it.materialVersionName to it.id.toString() },
            options.testType.map { it.name to it.id.toString() },
            options.testPaperType.map { it.name to it.id.toString() },
            options.year.map { it to it },
            options.productTestWay.map { it.name to it.id.toString() }
        )
        choices.forEachIndexed { group, list ->
            val title = TextView(groups.context)
            title.text = titles[group]
            groups.addView(title)
            val row = QMUIFloatLayout(groups.context, null)
            rows.add(row)
            groups.addView(row)
            fill(group, list)
        }
    }

    /** Puts the choices of a group in its row; a tap on a period narrows the grades and subjects. */
    private fun fill(group: Int, list: List<Pair<String, String>>) {
        val row = rows[group]
        row.removeAllViews()
        for ((label, value) in list) {
            val choice = TextView(groups.context)
            choice.text = label
            choice.tag = value
            choice.setPadding(16, 8, 16, 8)
            choice.setOnClickListener {
                chosen[group] = if (chosen[group] == value) "" else value
                if (chosen[group] == "") chosen.remove(group)
                mark(row, chosen[group])
                if (group == 0) {
                    val period = chosen[0]
                    if (period == null) all?.let { narrow(it) }
                    else RetrofitClient.INSTANCE.service.getSelectByPeriod(period.toInt()).subscribeSafely(null, null, false) {
                        if (it != null && it.success && chosen[0] == period) narrow(it.content)
                    }
                }
            }
            row.addView(choice)
        }
        mark(row, chosen[group])
    }

    /** The grade and subject choices of options; a choice no longer offered is dropped. */
    private fun narrow(options: FilterOptionList) {
        val grades = options.grade.map { it.gradeName to it.id.toString() }
        val subjects = options.subject.map { it.subjectName to it.id.toString() }
        if (grades.none { it.second == chosen[1] }) chosen.remove(1)
        if (subjects.none { it.second == chosen[2] }) chosen.remove(2)
        fill(1, grades)
        fill(2, subjects)
    }

    /** Tints the chosen choice of a group and greys the others. */
    private fun mark(row: QMUIFloatLayout, value: String?) {
        for (i in 0 until row.childCount) {
            val choice = row.getChildAt(i) as TextView
            val on = choice.tag == value
            choice.setBackgroundResource(if (on) R.color.app_color else R.color.color_f5)
            choice.setTextColor(choice.resources.getColor(if (on) R.color.white else R.color.color_text_333))
        }
    }

    private fun confirm() {
        val bean = GetProductListPostBean()
        chosen[0]?.let { bean.periodId = it.toInt() }
        chosen[1]?.let { bean.gradeId = it.toInt() }
        chosen[2]?.let { bean.subjectId = it.toInt() }
        chosen[3]?.let { bean.versionId = it.toInt() }
        chosen[4]?.let { bean.testType = it.toInt() }
        chosen[5]?.let { bean.testPaperType = it.toInt() }
        bean.year = chosen[6]
        bean.productTestWay = chosen[7]
        EventBus.getDefault().post(bean)
        EventBus.getDefault().post(HasFilterOption(chosen.isNotEmpty()))
        drawer.closeDrawer(GravityCompat.END)
    }
}
