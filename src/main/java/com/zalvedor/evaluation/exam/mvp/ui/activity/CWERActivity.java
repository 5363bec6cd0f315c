/*
 * Shows a web page whose title and URL come in as route extras, and shows load progress in a
 * progress bar. Page scripts can reach a bridge object named webkit, which opens the
 * order-confirmation route with ids parsed from JSON. initData registers the activity with
 * EventBus and onDestroy unregisters it. While registered, a PayReportSuccess event reloads the
 * page. initView reads webTitle and webUrl, so both must be filled before it runs.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.net.log.Logger;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseActivity;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.event.PayReportSuccess;
import com.zalvedor.evaluation.exam.R;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(extras = 100086, path = "/exam/CWERActivity")
public final class CWERActivity extends BaseActivity {
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //    Routerfield
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Autowired(name = "exam_web_title")
    public String webTitle;
    /**
     * The names must match the keys the injector reads from the Intent; an absent extra leaves the
     * field null.
     */
    @Autowired(name = "exam_web_url")
    public String webUrl;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //   类方法
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // Sets dark status-bar text on a white bar. titleBar ties the bar spacing to the ntb view,
        // and keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.White)
            .titleBar(R.id.ntb)
            .keyboardEnable(true)
            .init();
        Logger.log("CWERActivity:" + webUrl);
        NormalTitleBar ntb = findViewById(R.id.ntb);
        ntb.setTitleText(webTitle);
        // The colour is taken from the application's resources rather than the activity's.
        ntb.setBackgroundColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.white));
        ntb.setOnLeftImageListener(v -> finish());

        //启用支持javascript
        WebView webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        if (settings != null) settings.setJavaScriptEnabled(true);
        if (settings != null) settings.setSupportZoom(true);
        if (settings != null) settings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode below makes a wide page start zoomed out to
        // fit the screen width, and the user can zoom in.
        if (settings != null) settings.setUseWideViewPort(true);
        if (settings != null) settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (settings != null) settings.setLoadWithOverviewMode(true);
        //进行缓存相关的配置
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, so the application cache is capped at 8 MB and stored
        // under the app's cache directory.
        settings.setAppCacheMaxSize((long) (8 * 1024 * 1024));
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Page scripts call the bridge as webkit.buyZhiYeCePingBaoGao(json). If getContext returns
        // null, requireNonNull throws here.
        webView.addJavascriptInterface(new JsInterface(Objects.requireNonNull(getContext())), "webkit");

        //显示加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.logWithTag(CWERActivity.this.getTag(), "newProgress:" + newProgress);
                ProgressBar manageProgressBar = CWERActivity.this.findViewById(R.id.manage_progressBar);
                // Only a value of exactly 100 hides the bar. Any lower value shows it again, so a
                // reload after completion makes it reappear.
                if (newProgress == 100) {
                    manageProgressBar.setVisibility(View.GONE);
                } else {
                    manageProgressBar.setVisibility(View.VISIBLE);
                    manageProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(webUrl);

        // Installs the client that consumes js: scheme URLs instead of loading them.
        webView.setWebViewClient(new JsWebViewClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so refreshReportPage stops receiving events
        // once the activity is gone.
        EventBus.getDefault().unregister(this);
        WebView webView = findViewById(R.id.webView);
        if (webView != null) {
            // Clients are detached and JavaScript is switched off before destroy, so no further
            // callbacks reach this finishing activity.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * The bridge object handed to the page. jsonObject keeps the last parsed payload, and activity
     * is the context used to start navigation.
     */
    public static final class JsInterface {
        public JSONObject jsonObject;
        public Context activity;

        public JsInterface(Context activity) {
            this.activity = activity;
        }

        // 测评购买的协议
        @JavascriptInterface
        public final void buyZhiYeCePingBaoGao(String json) {
            try {
                jsonObject = new JSONObject(json);
                // optString returns an empty string for a missing key, and the empty check below
                // turns that into "0".
                String proId = jsonObject != null ? jsonObject.optString("productId") : null;
                String orderID = jsonObject != null ? jsonObject.optString("recordId") : null;

                // Example: {"productId":"12"} gives productId "12" and recordId "0", so the route
                // receives product 12 and report 0.
                String productId = TextUtils.isEmpty(proId) ? "0" : proId;
                String recordId = TextUtils.isEmpty(orderID) ? "0" : orderID;
                // greenChannel makes ARouter skip its interceptors for this navigation. The call
                // is made from the WebView's JavaScript bridge thread, not the main thread.
                ARouter.getInstance()
                    .build("/mine/ConfirmReportOrder")
                    .withInt("arouter_key_product_id", Integer.parseInt(productId))
                    .withInt(
                        "arouter_key_report_id",
                        Integer.parseInt(recordId)
                    )
                    .withInt("arouter_key_where_from_confirm_report_order", 3)
                    .greenChannel()
                    .navigation(activity);
            } catch (JSONException e) {
                // Malformed JSON is only printed, and no navigation happens.
                e.printStackTrace();
            }

        }
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //   回调方法
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshReportPage(PayReportSuccess event) {
        ((WebView) findViewById(R.id.webView)).reload();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //    基类方法
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public int attachLayoutRes() {
        // The layout must contain the ntb, webView and manage_progressBar ids that the other
        // methods look up.
        return R.layout.activity_cwer;
    }

    @Override
    public void start() {
    }

    @Override
    public void initData() {
        // The subscription starts here and delivers PayReportSuccess to refreshReportPage on the
        // main thread.
        EventBus.getDefault().register(this);
    }

}
