/*
 * Shows a full-screen modal report-generation dialog with cancel and commit buttons, and hands the
 * choice to GenerateReportListener. Each show replaces any dialog still held by the instance. Each
 * button click closes the dialog, nulls the field and then calls onCancel or onConfirm.
 */
package app.exam.ui.answersheet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.anim.LayoutRes;
import app.anim.ViewIds;

import com.zalvedor.common.widgets.dialog.AlertDialog;

public class GenerateReportDialog {
    public AlertDialog dialog;
    public Context context;

    public interface GenerateReportListener {

        void onCancel();

        void onConfirm();

    }

    //生成报告
    public void show(Context context, GenerateReportListener listener) {
        // The context is kept in the field, and the builder below reads it from there.
        this.context = context;
        // A dialog left over from an earlier show is closed first, so repeated calls on one
        // instance do not stack two report dialogs.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(this.context)
                .setContentView(LayoutRes.exam_generate_report)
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
                // Clicks have no effect while the listener is null, and the dialog then stays
                // open.
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onCancel();
                }
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before onConfirm. A callback that opens a new dialog through
                // show therefore finds the field already null.
                if (listener != null) {
                    dialog.dismiss();
                    dialog = null;
                    listener.onConfirm();
                }
            }
        });
    }
}
