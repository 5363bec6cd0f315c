// Stand-in for Kongzue DialogV3 (not served by any registry): dismiss() closes the wait dialogs shown.
package com.kongzue.dialog.v3;

import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class TipDialog extends BaseDialog {
    static final List<TipDialog> shown = new ArrayList<TipDialog>();

    public static void dismiss() {
        for (TipDialog dialog : new ArrayList<TipDialog>(shown)) {
            dialog.doDismiss();
        }
        shown.clear();
    }
}
