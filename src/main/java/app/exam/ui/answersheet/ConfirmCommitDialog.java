/*
 * Shows a full-screen modal dialog with cancel and commit buttons, and reports the user's choice
 * through ConfirmCommitListener. show closes any dialog the instance still holds before it builds
 * a new one. Each button closes the dialog, clears the field and then calls the matching listener
 * method.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.anim.LayoutRes;
import app.anim.ViewIds;

import com.zalvedor.common.widgets.dialog.AlertDialog;

public class ConfirmCommitDialog {
    public AlertDialog dialog;
    public Context context;

    public interface ConfirmCommitListener {

        void onCancel();

        void onConfirm();

    }

    /**
     * Both click handlers capture the listener. If it is null, neither button closes the dialog
     * and nothing is reported.
     */
    public void show(Context context, ConfirmCommitListener listener) {
        this.context = context;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_assessment_confirm_commit)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromCenter(true)
                .addDefaultAnimation()
                .show();
        TextView tv_cancle = dialog.findViewById(ViewIds.tv_cancle);
        TextView tv_commit = dialog.findViewById(ViewIds.tv_commit);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The dialog is closed and the field is cleared before the callback runs. A
                    // callback that calls show again therefore starts with an empty field and does
                    // not dismiss twice.
                    dialog.dismiss();
                    dialog = null;
                    listener.onCancel();
                }
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onConfirm();
                }
            }
        });
    }
}
