/*
 * Shared dialog OK handler that opens this app's system settings page after a storage permission
 * denial.
 */
package app.exam.analysis.choice

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

class DialogOkListener : OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        PermissionUtils.launchAppDetailsSettings()
        return false
    }
    companion object {
        /**
         * Holds no state, so one instance serves every dialog.
         */
        val instance = DialogOkListener()
    }
}
