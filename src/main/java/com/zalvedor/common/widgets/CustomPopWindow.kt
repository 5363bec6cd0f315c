/*
 * Wraps a PopupWindow made by PopupWindowBuilder. The view, the outside-touch flag and the
 * animation style are gathered first, and create() then builds one focusable, parent-sized window
 * from them. showAsDropDown returns the wrapper so calls can chain, and dissmiss closes the
 * window.
 */
package com.zalvedor.common.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A drop-down popup over a given view, built step by step; closes on an outside touch when asked. */
class CustomPopWindow private constructor(private val popupWindow: PopupWindow) {

    fun showAsDropDown(anchor: View, xOff: Int, yOff: Int): CustomPopWindow {
        popupWindow.showAsDropDown(anchor, xOff, yOff)
        return this
    }

    fun dissmiss() {
        popupWindow.dismiss()
    }

    class PopupWindowBuilder(private val context: Context) {
        private var view: View? = null
        private var outsideTouchable = true
        /**
         * -1 means the window keeps its own animation, because create() only sets a style when the
         * value is not -1.
         */
        private var animationStyle = -1

        fun setView(view: View?): PopupWindowBuilder = apply { this.view = view }

        fun enableOutsideTouchableDissmiss(enable: Boolean): PopupWindowBuilder = apply { outsideTouchable = enable }

        fun setAnimationStyle(animationStyle: Int): PopupWindowBuilder = apply { this.animationStyle = animationStyle }

        fun create(): CustomPopWindow {
            val window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            window.isOutsideTouchable = outsideTouchable
            if (animationStyle != -1) window.animationStyle = animationStyle
            return CustomPopWindow(window)
        }
    }
}
