package app.exam.analysis.choice

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

/**
 * 权限被禁止之后弹窗的确定按钮
 */
object PermissionDialogClickListener : OnDialogButtonClickListener {
    /**
     * Shared by every denial dialog; it holds no state, so one instance suffices. Runs when the OK
     * button of the permission-denied dialog is pressed.
     */
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        PermissionUtils.launchAppDetailsSettings()
        return false
    }
}
