/*
 * Stand-in for Kongzue DialogV3's com.kongzue.dialog.util.BaseDialog (the library is not
 * served): the members the app calls only. It wraps a real android dialog.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
