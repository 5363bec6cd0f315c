package app.exam.analysis.choice

import android.view.View
import b.d.a.a.r
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

class PermissionDenyDialogListener private constructor() : OnDialogButtonClickListener {
    override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
        r.b()
        return false
    }

    companion object {
        /**
         * One shared instance serves every permission-denied dialog, since the listener keeps no
         * state.
         */
        val instance = PermissionDenyDialogListener()
    }
}
