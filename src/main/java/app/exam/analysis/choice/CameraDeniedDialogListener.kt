/*
 * Handles the OK button of the camera-permission dialog: pressing it exits the whole app, and the
 * handler returns false.
 */
package app.exam.analysis.choice

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

/** 权限被拒绝的对话框监听器 */
object CameraDeniedDialogListener : OnDialogButtonClickListener {
    override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
        AppUtils.exitApp()
        return false
    }
}
