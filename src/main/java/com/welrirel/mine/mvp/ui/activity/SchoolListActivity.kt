/*
 * Walks the user down a region tree to a school. A click at one level asks the presenter for the
 * next level, and the show* callbacks replace the list and set the level. level and rows together
 * decide how a click is read, and region collects the names and ids picked so far. Picking a
 * school posts it on the event bus and closes the screen. Adding a school by name reloads the
 * current district's schools once the server accepts it.
 */
package com.welrirel.mine.mvp.ui.activity

import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.mvp.contract2.CityPresenter
import app.mvp.contract2.RegionView
import com.welrirel.mine.R
import com.welrirel.mine.mvp.presenter.SchoolListPresenter
import com.zalvedor.base.base.BaseMvpActivity
import com.zalvedor.base.widgets.NormalTitleBar
import com.zalvedor.common.bean.ChooseCityBean
import com.zalvedor.common.bean.CityBean
import com.zalvedor.common.bean.HttpResult
import com.zalvedor.common.bean.SchoolBean
import org.greenrobot.eventbus.EventBus

/**
 * Choosing a school: province, then city, then district, then the district's schools; the chosen
 * school is posted as a SchoolBean. A school that is missing can be added to the district by name.
 * The search opens SearchSchoolActivityActivity with the typed name and the region chosen so far.
 */
class SchoolListActivity : BaseMvpActivity<RegionView, CityPresenter>(), RegionView {

    /** 0 provinces, 1 cities, 2 districts, 3 schools: what the list shows. */
    private var level = 0
    /**
     * Holds CityBean rows at levels 0 to 2 and SchoolBean rows at level 3; a clicked position
     * indexes this list.
     */
    private var rows: List<Any> = emptyList()
    /**
     * Kept so that fetchSchools can reload the same district after a school is added.
     */
    private var districtId = 0
    /**
     * Filled as the user goes deeper; picking again at a level overwrites that level's fields.
     */
    private val region = ChooseCityBean()

    override fun attachLayoutRes(): Int = R.layout.mine_activity_school_list

    override fun createPresenter(): CityPresenter = SchoolListPresenter()

    /**
     * This screen is not registered with the event bus, so it only posts. The base screen's login
     * and network handlers never reach it.
     */
    override fun useEventBus() = false

    override fun initView() {
        findViewById<NormalTitleBar>(R.id.ntb).apply {
            setLeftTitle(getString(R.string.school))
            setOnLeftImageListener { finish() }
        }
        findViewById<ListView>(R.id.list_view_area).setOnItemClickListener { _, _, position, _ ->
            val row = rows[position]
            // level changes only when the next result arrives in show(), so a click before then is
            // still read at the current level.
            when (level) {
                0 -> (row as CityBean).let { region.provinceName = it.name; region.provinceId = it.id; presenter?.fetchCities(it.id) }
                // The city's id is passed to fetchCitiesByProvince; the matching result must come
                // back through showDistricts for the level to reach 2.
                1 -> (row as CityBean).let { region.cityNameName = it.name; region.cityId = it.id; presenter?.fetchCitiesByProvince(it.id) }
                2 -> {
                    districtId = (row as CityBean).id
                    region.districtName = row.name
                    region.districtId = districtId
                    fetchSchools()
                }
                else -> {
                    // Receivers of SchoolBean get the chosen row, then the screen closes.
                    EventBus.getDefault().post(row as SchoolBean)
                    finish()
                }
            }
        }
        findViewById<Button>(R.id.btn_add_school).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_school_name).text.toString().trim()
            // Adding works only at level 3, when a district is chosen, and only with a non-blank
            // name: "  " trims to empty and is ignored.
            if (level == 3 && name.isNotEmpty()) presenter?.selectCity(name)
        }
        findViewById<TextView>(R.id.layout_search).setOnClickListener {
            startActivity(Intent(this, SearchSchoolActivityActivity::class.java)
                .putExtra("intent_search_key_word", findViewById<EditText>(R.id.et_school_name).text.toString().trim())
                .putExtra("intent_search_choose_city", if (region.provinceName == null) null else region))
        }
    }

    override fun initData() {
    }

    override fun start() {
        presenter?.fetchAllCities()
    }

    private fun fetchSchools() {
        // Schools are requested by the district id alone, under the key "district".
        presenter?.fetchSchools(mutableMapOf<String, Any>("district" to districtId))
    }

    private fun show(newLevel: Int, result: HttpResult<out List<Any>>) {
        // A failed result leaves level and rows as they were, so clicks keep their meaning.
        if (!result.success) return
        level = newLevel
        rows = result.content
        // Cities show their name and schools their schoolName. Any other type makes the cast
        // throw.
        val names = rows.map { if (it is CityBean) it.name else (it as SchoolBean).schoolName }
        findViewById<ListView>(R.id.list_view_area).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    override fun showProvinces(result: HttpResult<List<CityBean>>) = show(0, result)

    override fun showCities(result: HttpResult<List<CityBean>>) = show(1, result)

    override fun showDistricts(result: HttpResult<List<CityBean>>) = show(2, result)

    override fun showSchools(result: HttpResult<List<SchoolBean>>) = show(3, result)

    override fun showResult(result: HttpResult<Any>) {
        // After a successful add, the district's schools are fetched again, so the new school
        // appears in the list.
        if (result.success) fetchSchools()
    }
}
