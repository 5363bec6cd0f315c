/*
 * Handles the OK button of the storage-permission dialog by exiting the whole app, returning false
 * from the click handler.
 */
package app.exam.analysis.choice

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

object StorageDeniedDialogListener : OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        AppUtils.exitApp()
        return false
    }
}
