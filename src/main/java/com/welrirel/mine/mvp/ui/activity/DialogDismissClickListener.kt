/*
 * Click listener that dismisses its AlertDialog; the grade picker dialog's close icon uses it.
 */
package com.welrirel.mine.mvp.ui.activity

import android.view.View

import com.zalvedor.common.widgets.dialog.AlertDialog

class DialogDismissClickListener(val dialog: AlertDialog): View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
