package app.exam.analysis.choice

import android.view.View
import b.d.a.a.r
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

class DialogOkListener : OnDialogButtonClickListener {
    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        r.b()
        return false
    }
    /**
     * One shared instance, used as the OK action of the permission dialog.
     */
    companion object {
        val instance = DialogOkListener()
    }
}
