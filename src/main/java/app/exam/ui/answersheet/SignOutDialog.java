/*
 * Shows a full-screen modal sign-out confirmation with cancel and sign-out buttons. The header
 * text depends on an int passed to show, which is compared with two StaticSave constants. Each
 * button closes the dialog, clears the field and then calls the matching SignOutListener method if
 * a listener was given.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.anim.LayoutRes;
import app.anim.StringIds;
import app.anim.ViewIds;

import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;

public class SignOutDialog {
    public AlertDialog dialog;
    public Context context;

    public interface SignOutListener {

        void onCancel();

        void onSignOut();

    }

    /**
     * The int parameter picks the header text. It is compared with StaticSave.exam_normal_question
     * and StaticSave.exam_wrong_question.
     */
    public void show(Context context, int exam_normal_question, SignOutListener listener) {
        this.context = context;

        // Any dialog still held from an earlier call is closed first, so one instance keeps a
        // single dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_assessment_sign_out)
                .setOtherCanDissmiss(false)
                .setWidthFullScreen()
                .fromCenter(true)
                .addDefaultAnimation()
                .show();
        TextView tv_cancle = dialog.findViewById(ViewIds.tv_cancle);
        TextView tv_signout = dialog.findViewById(ViewIds.tv_sign_out);
        TextView tv_top = dialog.findViewById(ViewIds.tv_top);
        // If the value matches neither constant, tv_top keeps whatever text the layout gives it.
        if (exam_normal_question == StaticSave.exam_normal_question) {
            tv_top.setText(context.getResources().getString(StringIds.exam_assessment_sign_out_describe));
        } else if (exam_normal_question == StaticSave.exam_wrong_question) {
            tv_top.setText(context.getResources().getString(StringIds.exam_wrong_question_sign_out_describe));
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the confirm and report dialogs, these buttons close the dialog even when
                // the listener is null. The null check guards only the callback.
                dialog.dismiss();
                dialog = null;
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        tv_signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog = null;
                if (listener != null) {
                    listener.onSignOut();
                }
            }
        });
    }
}
