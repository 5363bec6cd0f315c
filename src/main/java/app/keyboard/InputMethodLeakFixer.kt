/*
 * Uses reflection to clear view references held in private InputMethodManager fields, but only
 * when the referenced view belongs to the given context, so the manager stops pointing at that
 * context.
 */
package app.keyboard

import android.view.inputmethod.InputMethodManager

class InputMethodLeakFixer private constructor() {
    companion object {
        val instance = InputMethodLeakFixer()
    }

    /**
     * 清除输入法泄露
     *
     * @param context context
     */
    fun clearInputMethodLeak(context: android.content.Context) {
        val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // 需要过滤的字段
        val clearField = arrayOf("mCurRootView", "mServedView", "mNextServedView")

        // The field names are checked in order. The first field holding a view from another
        // context ends the loop, and the later fields are left as they are.
        for (i in clearField.indices) {
            // A missing field or a denied access only prints the stack trace, and the loop goes on
            // to the next name.
            try {
                // 获取字段
                val f = imm.javaClass.getDeclaredField(clearField[i])
                // 判断权限，若不是public则强制设置，允许访问
                if (!f.isAccessible) {
                    f.isAccessible = true
                }

                val obj_get = f[imm] // 获取值
                if (obj_get != null && obj_get is android.view.View) { // 判断view的类型
                    val v_get = obj_get as android.view.View
                    if (v_get.context === context) { // 判断是否属于当前 context
                        f[imm] = null // 置空操作
                    } else {
                        // 不属于当前 context 的 view，直接中断循环
                        break
                    }
                }
            } catch (throwable: Throwable) { // 捕获异常
                throwable.printStackTrace()
            }

        }
    }
}
