package com.welrirel.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.devkit.util.app.AppInfoUtil;
import app.click.ContextExtKt;
import app.ui.base.BaseView;
import app.module.UserConfig;
import app.gzip.SignatureVerifier;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.view.CommonWebActivity;
import com.zalvedor.common.widgets.dialog.AlertDialog;
import com.welrirel.main.R;
import com.welrirel.main.mvp.contract.SplashContract;
import com.welrirel.main.mvp.presenter.SplashPresenter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseMvpActivity<Object, SplashContract.Presenter> implements BaseView {
    public HashMap _$_findViewCache;
    public AlphaAnimation alphaAnimation;
    public boolean isAggreeXieYi = UserConfig.Companion.getInstance().isAggreeXieYi();

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void initColor() {
        super.initColor();
        ((LinearLayout) _$_findCachedViewById(R.id.layout_splash)).setBackgroundColor(ContextExtKt.getCompactColor(this, R.color.transparent));
    }

    @Override
    public void initData() {
    }

    @Override
    public SplashContract.Presenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public boolean enableNetworkTip() {
        return false;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void start() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.top_view)).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        if (checkAppSafe()) {
            this.alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
            AlphaAnimation alphaAnimation2 = this.alphaAnimation;
            if (alphaAnimation2 != null) {
                alphaAnimation2.setDuration(2000);
                alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Ask for consent first if the user has not agreed yet
                        if (!SplashActivity.isAggreeXieYiOf(SplashActivity.this)) {
                            SplashActivity.showPopuppromptOf(SplashActivity.this);
                        } else {
                            SplashActivity.this.jumpToMain();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
            }
            ((LinearLayout) _$_findCachedViewById(R.id.layout_splash)).startAnimation(this.alphaAnimation);
            return;
        }
        MessageDialog show = MessageDialog.show(this, "\u8b66\u544a", "\u7b7e\u540d\u5f02\u5e38\uff0c\u8bf7\u5230\u5404\u5927\u5e94\u7528\u5e02\u573a\u4e0b\u8f7d\u5b89\u88c5\u6b63\u7248\u793a\u4f8b\u5e94\u7528", "\u77e5\u9053\u4e86");
        Intrinsics.checkExpressionValueIsNotNull(show, "MessageDialog.show(\n    \u2026      \"\u77e5\u9053\u4e86\"\n            )");
        show.setOnOkButtonClickListener(SignatureErrorOkListener.INSTANCE);
    }

    public final boolean checkAppSafe() {
        String signature = AppInfoUtil.getSignature();
        return new SignatureVerifier(this, signature).verify();
    }

    public final void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void showPopupprompt() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        final AlertDialog show = new AlertDialog.Builder(currentActivity).setContentView(R.layout.dialog_xieyi).setOtherCanDissmiss(false).addDefaultAnimation().show();
        Intrinsics.checkExpressionValueIsNotNull(show, "AlertDialog.Builder(Acti\u2026ion()\n            .show()");
        SpannableString spannableString = new SpannableString("\u8bf7\u4f60\u52a1\u5fc5\u5ba1\u614e\u9605\u8bfb\u3001\u5145\u5206\u7406\u89e3\u201c\u670d\u52a1\u534f\u8bae\u201d\u548c\u201c\u9690\u79c1\u653f\u7b56\u201d\u5404\u6761\u6b3e\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e:\u4e3a\u4e86\u5411\u4f60\u63d0\u4f9b\u5185\u5bb9\u5206\u4eab\u7b49\u670d\u52a1,\u6211\u4eec\u9700\u8981\u6536\u96c6\u4f60\u7684\u8bbe\u5907\u4fe1\u606f\u3001\u64cd\u4f5c\u65e5\u5fd7\u7b49\u4e2a\u4eba\u4fe1\u606f\u3002\u4f60\u53ef\u4ee5\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u67e5\u770b\u3001\u53d8\u66f4\u3001\u5220\u9664\u4e2a\u4eba\u4fe1\u606f\u5e76\u7ba1\u7406\u4f60\u7684\u6388\u6743\u3002\u4f60\u53ef\u9605\u8bfb"
                + "\u300a\u670d\u52a1\u534f\u8bae\u300b" + "\uff0c\u548c"
                + "\u300a\u9690\u79c1\u653f\u7b56\u300b"
                + "\u4e86\u89e3\u8be6\u7ec6\u4fe1\u606f\u3002\u5982\u4f60\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5f00\u59cb\u63a5\u53d7\u6211\u4eec\u7684\u670d\u52a1\u3002");
        // Character ranges of the two linked agreement titles in the text above
        spannableString.setSpan(new ProtocolLinkSpan(this, contextOf(this), 1), 107, 113, 33);
        spannableString.setSpan(new ProtocolLinkSpan(this, contextOf(this), 2), 115, 121, 33);
        View view = show.getView(R.id.tv_content);
        Intrinsics.checkExpressionValueIsNotNull(view, "dialog.getView(R.id.tv_content)");
        TextView textView = (TextView) view;
        View view2 = show.getView(R.id.tv_cancel);
        Intrinsics.checkExpressionValueIsNotNull(view2, "dialog.getView(R.id.tv_cancel)");
        TextView textView2 = (TextView) view2;
        View view3 = show.getView(R.id.tv_ensure);
        Intrinsics.checkExpressionValueIsNotNull(view3, "dialog.getView(R.id.tv_ensure)");
        final TextView textView3 = (TextView) view3;
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
        textView2.setOnClickListener(new DisagreeClickListener(show));
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                show.dismiss();
                UserConfig.Companion.getInstance().setAggreeXieYi(true);
                SplashActivity.this.jumpToMain();
            }
        });
    }

    public static final Context contextOf(SplashActivity splashActivity) {
        return splashActivity.getContext();
    }

    public static final boolean isAggreeXieYiOf(SplashActivity splashActivity) {
        return splashActivity.isAggreeXieYi;
    }

    public static final void showPopuppromptOf(SplashActivity splashActivity) {
        splashActivity.showPopupprompt();
    }

    public static final class ProtocolLinkSpan extends ClickableSpan {
        public Context context;
        public int kind;
        public final SplashActivity activity;

        public ProtocolLinkSpan(SplashActivity splashActivity, Context context2, int i2) {
            Intrinsics.checkParameterIsNotNull(context2, "context");
            this.activity = splashActivity;
            this.context = context2;
            this.kind = i2;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkParameterIsNotNull(textPaint, "ds");
            Context contextOf = SplashActivity.contextOf(this.activity);
            if (contextOf != null) {
                textPaint.setColor(contextOf.getResources().getColor(R.color.app_color));
                textPaint.setUnderlineText(false);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkParameterIsNotNull(view, "widget");
            if (this.kind == 1) {
                Intent intent = new Intent(this.context, CommonWebActivity.class);
                intent.putExtra("EXTRA_KEY_WEB_TITLE", "\u670d\u52a1\u534f\u8bae");
                intent.putExtra("EXTRA_KEY_WEB_URL", "file:///android_asset/register_protocol.html");
                ActivityUtils.startActivity(intent);
            } else {
                Intent intent2 = new Intent(this.context, CommonWebActivity.class);
                intent2.putExtra("EXTRA_KEY_WEB_TITLE", "\u9690\u79c1\u534f\u8bae");
                intent2.putExtra("EXTRA_KEY_WEB_URL", "file:///android_asset/private.html");
                ActivityUtils.startActivity(intent2);
            }
        }
    }

    public static final class SignatureErrorOkListener implements OnDialogButtonClickListener {
        public static final SignatureErrorOkListener INSTANCE = new SignatureErrorOkListener();

        @Override
        public final boolean onClick(BaseDialog baseDialog, View view) {
            BaseApplication.Companion.exit();
            throw null;
        }
    }

    public static final class DisagreeClickListener implements View.OnClickListener {
        public final AlertDialog dialog;

        public DisagreeClickListener(AlertDialog alertDialog) {
            this.dialog = alertDialog;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
            UserConfig.Companion.getInstance().setAggreeXieYi(false);
            BaseApplication.Companion.exit();
            throw null;
        }
    }
}
