/*
 * Consumes every navigation to a js: scheme URL so the WebView never loads it, and prints a line
 * to stdout only when the authority is payCoin. Any other URL gets the default WebViewClient
 * handling.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class JsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if ("js".equals(uri.getScheme())){
                //如果 scheme是js的话，并且authority是payCoin则说明是js调用了Android的方法
                if ("payCoin".equals(uri.getAuthority())){
                    System.out.println("js调用了Android的方法");
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
}
