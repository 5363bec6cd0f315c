package com.zalvedor.common.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvedor.base.base.BaseActivity;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.evaluation.R;

/**
 * Shows a web page: the title from EXTRA_KEY_WEB_TITLE in the title bar, the page at
 * EXTRA_KEY_WEB_URL below it. Back closes the screen.
 */
public class CommonWebActivity extends BaseActivity {

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView() {
        NormalTitleBar ntb = findViewById(R.id.ntb);
        ntb.setTitleText(getIntent().getStringExtra("EXTRA_KEY_WEB_TITLE"));
        ntb.setOnLeftImageListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // Links open in this page rather than in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("EXTRA_KEY_WEB_URL"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void start() {
    }
}
