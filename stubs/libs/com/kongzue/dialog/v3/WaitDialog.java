// Stand-in for Kongzue DialogV3 (not served by any registry): a dialog with a spinner and a message,
// closed by TipDialog.dismiss().
package com.kongzue.dialog.v3;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.dialog = new AlertDialog.Builder(context).setMessage(message)
                .setView(new ProgressBar(context)).setCancelable(false).show();
        shown.add(waitDialog);
        return waitDialog;
    }
}
