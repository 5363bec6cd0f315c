/*
 * Shows a full-screen modal dialog that asks whether to continue answering or sign out, and
 * reports the choice through LeaveListener. show closes any dialog the instance still holds.
 * Either button closes the dialog and nulls the field before calling onContinue or onSignOut.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.anim.LayoutRes;
import app.anim.ViewIds;

import com.zalvedor.common.widgets.dialog.AlertDialog;

public class LeaveDialog {

    public AlertDialog dialog;
    public Context context;


    public interface LeaveListener {
        void onContinue();

        void onSignOut();
    }

    /**
     * The listener may be null. Both buttons still close the dialog, and only the callback is
     * skipped.
     */
    public void show(Context context, LeaveListener listener) {
        this.context = context;

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_assessment_leave)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromCenter(true)
                .addDefaultAnimation()
                .show();

        TextView tv_continue = dialog.findViewById(ViewIds.tv_continue_to_answer_the_question);
        TextView tv_sign_out = dialog.findViewById(ViewIds.tv_sign_out);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field before the callback means a callback that calls show again
                // does not dismiss this dialog a second time.
                dialog.dismiss();
                dialog = null;
                if (listener != null) {
                    listener.onContinue();
                }
            }
        });
        tv_sign_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-out button follows the same order as continue: dismiss, clear, then
                // callback.
                dialog.dismiss();
                dialog = null;
                if (listener != null) {
                    listener.onSignOut();
                }
            }
        });
    }
}
