/*
 * Configures a WebviewHeader to show an HTML string. It enables JavaScript and zoom, sets a wide
 * viewport, single-column layout and overview mode, consumes long presses, makes the background
 * transparent, and then loads the HTML. A null header makes the whole call do nothing.
 */
package app.exam.helper;

import android.graphics.drawable.Drawable;
import android.webkit.WebSettings;

import com.zalvedor.common.view.WebviewHeader;

public final class WebViewConfigurer {

    public static final WebViewConfigurer INSTANCE = new WebViewConfigurer();

    public static void setupWebView(String html, WebviewHeader header) {
        WebSettings settings;
        if (header != null) {
            settings = header.getSettings();
        } else {
            settings = null;
        }

        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setSupportZoom(true);
        }
        if (settings != null) {
            settings.setBuiltInZoomControls(true);
        }
        if (settings != null) {
            settings.setUseWideViewPort(true);
        }
        if (settings != null) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
        }
        if (header != null) {
            header.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
        }

        if (header != null) {
            // Color 0 is fully transparent, and the background drawable's alpha is also set to 0
            // below, so the page shows over whatever lies behind it.
            header.setBackgroundColor(0);
        }

        if (header != null) {
            Drawable background = header.getBackground();
            if (background != null) {
                background.setAlpha(0);
            }
        }

        String mimeType = "text/html";
        String encoding = "UTF-8";
        if (header != null) {
            // The HTML is loaded as a UTF-8 text/html string with null base and history URLs.
            header.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        }
    }
}
