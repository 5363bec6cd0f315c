/*
 * Keyboard helpers reached through the shared instance. One hides the soft input for a view's
 * window, and the other tests whether a touch lands outside an EditText, so a caller can decide
 * whether to hide the keyboard.
 */
package app.keyboard

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class KeyboardUtils2 {
    /**
     * 隐藏键盘
     */
    fun hideKeyboard(context: android.content.Context, view: View?) {
        //获取InputMethodManager,这是个管理类，管理输入
        val im = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        //关闭键盘
        im.hideSoftInputFromWindow(view!!.windowToken, android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS)
    }
    /**
     * 判断触摸点是否在 EditText 区域之外，v 不是 EditText 时返回 false
     */
    fun isTouchOutside(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            //获取其位置坐标
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            // The edges are exclusive. With left 10 and width 100, right is 110, so a touch at x
            // 10 or x 110 counts as outside and returns true.
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // 点击在 view 区域内返回 false，否则返回 true
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // A null view, or one that is not an EditText, is never reported as touched outside.
        return false
    }

    companion object {
        val instance = KeyboardUtils2()
    }
}
