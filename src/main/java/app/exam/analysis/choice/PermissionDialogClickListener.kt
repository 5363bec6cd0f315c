package app.exam.analysis.choice

import android.view.View
import b.d.a.a.r
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

/**
 * 权限被禁止之后弹窗的确定按钮
 */
object PermissionDialogClickListener : OnDialogButtonClickListener {
    /**
     * Shared by every denial dialog; it holds no state, so one instance suffices.
     */
    override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
        r.b()
        return false
    }
}
