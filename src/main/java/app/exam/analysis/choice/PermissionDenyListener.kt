package app.exam.analysis.choice

import android.view.View
import b.d.a.a.r
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

/**
 * A stateless, shared OK handler for the storage permission-denied dialog.
 */
object PermissionDenyListener: OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        r.b()
        return false
    }
}
