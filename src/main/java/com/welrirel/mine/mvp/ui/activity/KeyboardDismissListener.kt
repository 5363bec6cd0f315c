/*
 * Dialog dismiss listener that hides the soft keyboard for the wrapped field's inner EditText
 * whenever the input dialog closes, by any route.
 */
package com.welrirel.mine.mvp.ui.activity

import com.blankj.utilcode.util.KeyboardUtils
import com.zalvedor.base.widgets.EditTextShowPsdAndClear
import com.zalvedor.common.widgets.dialog.AlertDialog

class KeyboardDismissListener(val etContent: EditTextShowPsdAndClear): AlertDialog.DismissListener {
    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(etContent.getEt())
    }
}
