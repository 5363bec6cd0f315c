/*
 * Handles the OK button of the permission-denied dialog by opening this app's system settings
 * page, where the user can grant the permissions.
 */
package app.exam.analysis.choice

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

object PermissionDenyListener: OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        PermissionUtils.launchAppDetailsSettings()
        return false
    }
}
