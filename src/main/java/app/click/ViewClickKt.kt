/*
 * Debounces clicks by keeping two values in view tags: the last click time and the allowed
 * interval. clickWithTrigger stores the interval and wraps the listener so that block runs only
 * when checkQuickClick passes. Every check records the current time, even when it rejects the
 * click, so steady tapping keeps pushing the next allowed click further out.
 */
@file:JvmName("ViewClickKt")

package app.click

import android.view.View

fun isQuickClick(view: View): Boolean {
    return checkQuickClick(view)
}

fun <T : View> getLastClickTime(view: T): Long {
    return if (view.getTag(1123460103) != null) {
        view.getTag(1123460103) as Long
    } else {
        -601L
    }
}

fun <T : View> setLastClickTime(view: T, lastClickTime: Long) {
    view.setTag(1123460103, lastClickTime)
}

fun <T : View> getClickInterval(view: T): Long {
    return if (view.getTag(1123461123) != null) {
        view.getTag(1123461123) as Long
    } else {
        600L
    }
}

fun <T : View> setClickInterval(view: T, clickInterval: Long) {
    view.setTag(1123461123, clickInterval)
}

/**
 * 用来判断是否是快速点击，true 正常，false 快速
 */
fun <T : View> checkQuickClick(view: T): Boolean {
    val currentTime = System.currentTimeMillis()
    // With the defaults, the first click compares now against -601, so it passes; a second click
    // 300 ms later gives 300 < 600 and is dropped.
    val isSeccuss = (currentTime - getLastClickTime(view)) >= getClickInterval(view)
    setLastClickTime(view, currentTime)
    return isSeccuss
}

/**
 * 设置点击事件，time 毫秒内的重复点击不响应
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setClickInterval(this, time)
    setOnClickListener {
        if (isQuickClick(this)) {
            block(it as T)
        }
    }
}
