package com.zalvedor.base.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast with the given text. Without a context (a detached fragment) nothing is shown.
 */
public class CustomToast {

    private final Context context;
    private final String content;

    public CustomToast(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    public void show() {
        if (context == null) {
            return;
        }
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
