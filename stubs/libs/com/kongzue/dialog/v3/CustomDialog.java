/*
 * Stand-in for Kongzue DialogV3's com.kongzue.dialog.v3.CustomDialog (the library is not
 * served): the members the app calls only. show() shows the layout in a real android dialog on
 * the activity (a test finds it with ShadowDialog.getLatestDialog()), after onBind has bound it.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View view);
    }

    private AppCompatActivity context;
    private int layoutRes;
    private OnBindView onBindView;
    private boolean fullScreen;

    public static CustomDialog build(AppCompatActivity context, int layoutRes, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.context = context;
        customDialog.layoutRes = layoutRes;
        customDialog.onBindView = onBindView;
        return customDialog;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public CustomDialog show() {
        View view = context.getLayoutInflater().inflate(layoutRes, null);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        dialog.show();
        if (fullScreen) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return this;
    }
}
