/*
 * Dialog button listener that opens this app's system settings page, shared through one companion
 * instance.
 */
package app.exam.analysis.choice

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

class PermissionDenyDialogListener private constructor() : OnDialogButtonClickListener {
    override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
        PermissionUtils.launchAppDetailsSettings()
        return false
    }

    companion object {
        /**
         * The private constructor makes this the only instance.
         */
        val instance = PermissionDenyDialogListener()
    }
}
