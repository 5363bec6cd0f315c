package com.zalvedor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that shows a question's or an option's HTML.
 */
public class WebviewHeader extends WebView {

    public WebviewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
