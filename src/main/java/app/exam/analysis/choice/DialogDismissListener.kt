package app.exam.analysis.choice

import android.view.View
import b.d.a.a.r
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

object DialogDismissListener : OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        // Returning false leaves the click to the dialog's default handling.
        r.b()
        return false
    }
}
