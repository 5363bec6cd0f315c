package app.exam.analysis.choice

import android.view.View

import b.d.a.a.r

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

object PermissionDialogClickListener : OnDialogButtonClickListener {
    /**
     * Runs when the OK button of the permission-denied dialog is pressed.
     */
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        r.b()
        return false
    }
}
