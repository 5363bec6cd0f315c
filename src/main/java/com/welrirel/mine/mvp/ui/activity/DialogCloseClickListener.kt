/*
 * Click listener that dismisses the AlertDialog it holds; the input dialog's close icon uses it.
 */
package com.welrirel.mine.mvp.ui.activity

import android.view.View

import com.zalvedor.common.widgets.dialog.AlertDialog

class DialogCloseClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
