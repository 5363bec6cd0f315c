/*
 * Stand-in for Kongzue DialogV3's com.kongzue.dialog.v3.MessageDialog (the library is not
 * served): the members the app calls only. show() shows an androidx AlertDialog on the activity
 * (a test finds it with ShadowDialog.getLatestDialog()); its OK and cancel buttons call the
 * listeners, and the dialog dismisses unless the listener returns true.
 */
package com.kongzue.dialog.v3;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        AlertDialog alertDialog = builder.show();
        messageDialog.dialog = alertDialog;
        // Set after show(), when the buttons exist: the listener decides whether the dialog closes.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> messageDialog.onButtonClick(messageDialog.onOkButtonClickListener, v));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                v -> messageDialog.onButtonClick(messageDialog.onCancelButtonClickListener, v));
        return messageDialog;
    }

    private void onButtonClick(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }

    public int getButtonOrientation() {
        Button ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        ViewParent buttonBar = ok.getParent();
        return buttonBar instanceof LinearLayout ? ((LinearLayout) buttonBar).getOrientation() : LinearLayout.HORIZONTAL;
    }

    /** The colour of the buttons other than OK. */
    public MessageDialog setButtonTextInfo(TextInfo textInfo) {
        colour(DialogInterface.BUTTON_NEGATIVE, textInfo);
        return this;
    }

    /** The colour of the OK button. */
    public MessageDialog setButtonPositiveTextInfo(TextInfo textInfo) {
        colour(DialogInterface.BUTTON_POSITIVE, textInfo);
        return this;
    }

    /** The colour and size of the message. */
    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        if (message != null && textInfo.getFontColor() != 1) message.setTextColor(textInfo.getFontColor());
        if (message != null && textInfo.getFontSize() > 0) message.setTextSize(textInfo.getFontSize());
        return this;
    }

    private void colour(int which, TextInfo textInfo) {
        Button button = ((AlertDialog) dialog).getButton(which);
        if (button != null && textInfo.getFontColor() != 1) {
            button.setTextColor(textInfo.getFontColor());
        }
    }

    /** LinearLayout.HORIZONTAL or VERTICAL: how the buttons are laid out. */
    public MessageDialog setButtonOrientation(int orientation) {
        Button ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        ViewParent buttonBar = ok.getParent();
        if (buttonBar instanceof LinearLayout) {
            ((LinearLayout) buttonBar).setOrientation(orientation);
        }
        return this;
    }
}
