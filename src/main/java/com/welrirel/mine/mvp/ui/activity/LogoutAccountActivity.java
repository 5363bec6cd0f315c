/*
 * Shows the account-deregistration screen. attachPresenter styles the status bar and title bar,
 * shows the current user's phone number (passed through PhoneCallHelper's mask) and wires the
 * checkbox and call button to this activity. Clicks are handled in onLazyClick: ticking the
 * checkbox gives the button a blue background with white text, and unticking gives it a gray
 * background with gray text. The call button asks for call permission only while the checkbox is
 * ticked. Every view lookup goes through findCachedView, which keeps findViewById results in
 * viewCache.
 */
package com.welrirel.mine.mvp.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.click.ContextExtKt;
import app.click.OnLazyClickListener;
import app.ui.base.BaseView;
import app.module.UserConfig;
import app.gzip.PhoneCallHelper;
import app.res.color4.ColorResources;
import app.res.color4.DrawableIds;
import app.res.color4.DrawableRes;
import app.res.color4.LayoutRes;
import app.res.color4.StringResources;
import app.res.color4.ViewIds;
import app.mvp.contract2.EmptyPresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.welrirel.mine.mvp.presenter.LogoutAccountPresenter;

import java.util.HashMap;

/**
 * Description: 注销账号界面
 */
public final class LogoutAccountActivity extends BaseMvpActivity<Object, EmptyPresenter>
        implements BaseView, OnLazyClickListener {

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        // ImmersionBar sets up the white status bar with dark icons, so they stay visible, and is
        // told that ntb is the title bar sitting under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorResources.White)
                .titleBar(ViewIds.ntb)
                .keyboardEnable(true)
                .init();
        NormalTitleBar bar = (NormalTitleBar) findCachedView(ViewIds.ntb);
        bar.setLeftTitle(BaseApplication.Companion.getContext().getResources().getString(StringResources.logout_account));
        bar.setTvLeftColor(ContextExtKt.getCompactColor(this, ColorResources.color_text_333));
        bar.setTvLeftSize(17.0f);
        bar.setBackgroundColor(ContextExtKt.getCompactColor(this, ColorResources.White));
        bar.setLeftImagSrc(DrawableIds.btn_return_black);
        // The back arrow just closes the activity and sends no result.
        bar.setOnLeftImageListener(view -> LogoutAccountActivity.this.finish());

        String phone = UserConfig.Companion.getInstance().getUserPhone();
        // A null or empty phone number skips this step, so the text view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(phone)) {
            TextView textView = (TextView) findCachedView(ViewIds.tv_user_phone);
            textView.setText("将注销" + PhoneCallHelper.Companion.maskPhoneNumber(phone) + "所绑定的账号");
        }
        // Listeners are bound last, after the title bar and phone lookups have already filled
        // viewCache through findCachedView.
        bindClickListeners();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new LogoutAccountPresenter();
    }

    public final void bindClickListeners() {
        ((CheckBox) findCachedView(ViewIds.ch_box)).setOnClickListener(this);
        ((Button) findCachedView(ViewIds.btn_call_phone)).setOnClickListener(this);

    }

    /**
     * Raw map from a boxed view id to the View found for it, created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Finds each id once and serves it from the cache after that; for example, the first call for
     * ntb runs findViewById and stores the result, and later calls return the stored View. A null
     * result is stored as well, but it reads back as a miss, so that id is looked up again next
     * time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the interface's default onClick; the handling for each view is
        // written in onLazyClick.
        OnLazyClickListener.DefaultImpls.onClick(this, v);
    }

    @Override
    public void onLazyClick(View v) {
        // Checkbox clicks only restyle the call button to match the checkbox's new checked state;
        // they never start a call.
        if(v.getId() == ViewIds.ch_box){
            CheckBox checkBox = (CheckBox) findCachedView(ViewIds.ch_box);
            if (checkBox.isChecked()) {
                // Colors and drawables come from the application context, and when it is null the
                // button keeps its current look.
                Context context= BaseApplication.Companion.getContext();
                if(context!=null){
                    Button button = (Button) findCachedView(ViewIds.btn_call_phone);
                    button.setBackground(context.getDrawable(DrawableRes.common_btn_blue_bg));
                    ((Button)findCachedView(ViewIds.btn_call_phone)).setTextColor(ContextExtKt.getCompactColor(context,ColorResources.white));
                }
            } else {
                Context context= BaseApplication.Companion.getContext();
                if(context!=null){
                    Button button = (Button) findCachedView(ViewIds.btn_call_phone);
                    button.setBackground(context.getDrawable(DrawableRes.common_btn_gray_bg));
                    ((Button)findCachedView(ViewIds.btn_call_phone)).setTextColor(ContextExtKt.getCompactColor(context,ColorResources.color_text_999));
                }
            }
        }else if(v.getId() == ViewIds.btn_call_phone) {
            CheckBox checkBox = (CheckBox) findCachedView(ViewIds.ch_box);
            // An unticked checkbox makes the button do nothing, even though it is still clickable.
            if (checkBox.isChecked()) {
                PhoneCallHelper.Companion.requestCallPermission(this);
            }
        }
    }

    @Override
    public int attachLayoutRes() {
        return LayoutRes.mine_activity_logout_account;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
