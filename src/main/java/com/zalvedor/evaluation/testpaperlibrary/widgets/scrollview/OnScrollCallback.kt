package com.zalvedor.evaluation.testpaperlibrary.widgets.scrollview

/** Told each time the scroll view scrolls. */
interface OnScrollCallback {
    fun onScrollCallback(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
}
