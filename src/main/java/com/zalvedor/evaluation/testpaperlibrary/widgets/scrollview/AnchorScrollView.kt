package com.zalvedor.evaluation.testpaperlibrary.widgets.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import net.lucode.hackware.magicindicator.MagicIndicator
import testpaper.indicator.TitleIndicatorBinder

/**
 * A scroll view over sections (anchorList) tied to a row of titles: a title tap scrolls to its
 * section, and scrolling selects the title of the section at the top.
 */
class AnchorScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var anchorList: List<View> = ArrayList()

    private var indicator: MagicIndicator? = null
    private var callback: OnScrollCallback? = null
    private var selected = 0

    fun setupWithTabLayout(indicator: MagicIndicator, titles: ArrayList<String>) {
        this.indicator = indicator
        selected = 0
        TitleIndicatorBinder.bindTitles(context, indicator, titles) { index -> scrollTo(0, anchorList[index].top) }
    }

    fun setOnScrollCallback(callback: OnScrollCallback) {
        this.callback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        callback?.onScrollCallback(l, t, oldl, oldt)
        val index = anchorList.indexOfLast { it.top <= t }
        if (index >= 0 && index != selected) {
            selected = index
            indicator?.onPageSelected(index)
        }
    }
}
