/*
 * Dialog button listener that opens this app's system settings details page whenever clicked, then
 * returns false to the dialog.
 */
package app.exam.analysis.choice

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

object DialogDismissListener : OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        PermissionUtils.launchAppDetailsSettings()
        return false
    }
}
