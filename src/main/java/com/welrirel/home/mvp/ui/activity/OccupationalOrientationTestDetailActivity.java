/*
 * Shows a product's purchase details and sends the user on to order confirmation. initView styles
 * the status and title bars and asks the presenter to load buy info with code 2. When showBuyInfo
 * is called, setBuyInfo fills the banner, service text, instruction chips and prices, and stores
 * the product id that the buy button later routes with. A pay-success event received over EventBus
 * closes the page. Every view lookup goes through getCachedView, which memoizes findViewById
 * results in mViewCache.
 */
package com.welrirel.home.mvp.ui.activity;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.gzip.ImageLoader;
import app.gzip.PhoneCallHelper;
import app.click.ContextExtKt;
import app.click.OnLazyClickListener;
import app.mvp.contract.BuyInfoPresenter;
import app.mvp.contract.BuyInfoView;
import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.HomeResLayouts;
import app.res2.ResourceIds;
import app.res2.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.BuyInfo;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.event.PayOccupationalOrientationTestSuccess;
import com.zalvedor.common.widgets.QMUIFloatLayout;
import com.welrirel.home.mvp.presenter.OccupationalOrientationTestDetailPresenter;

import java.util.HashMap;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职业定向测试详情页
 */
@Route(path = "/home/OccupationalOrientationTestDetail")
public final class OccupationalOrientationTestDetailActivity extends BaseMvpActivity<BuyInfoView, BuyInfoPresenter> implements BuyInfoView, OnLazyClickListener {

    /**
     * Written only by setBuyInfo, so it stays 0 until buy info has arrived; a buy tap before then
     * routes with product id 0.
     */
    public int mProductId;
    /**
     * Created lazily by getCachedView and keyed by view id; a null lookup result is stored too,
     * but it counts as a miss and is searched again next time.
     */
    public HashMap<Integer, View> mViewCache;

    @Override
    public int attachLayoutRes() {
        return HomeResLayouts.activity_occupational_orientation_test_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // titleBar(ResourceIds.ntb) lets ImmersionBar offset the title bar so it does not sit
        // under the white status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes.White)
                .titleBar(ResourceIds.ntb)
                .keyboardEnable(true)
                .init();
        NormalTitleBar ntb = (NormalTitleBar) getCachedView(ResourceIds.ntb);
        ntb.setLeftTitle(BaseApplication.Companion.getInstance().getResources().getString(StringIds.occupational_orientation_test));
        ntb.setTvLeftColor(ContextExtKt.getCompactColor(this, ColorRes.color_text_333));
        ntb.setTvLeftSize(17f);
        ntb.setLeftTitleBold();
        ntb.setBackgroundColor(ContextExtKt.getCompactColor(this, ColorRes.White));
        ntb.setLeftImagSrc(DrawableIds.btn_return_black);
        ntb.setOnLeftImageListener(v -> finish());

        // The presenter may be null here, in which case nothing is requested and the page keeps
        // its layout defaults.
        BuyInfoPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadBuyInfo(2);
        }

        // 立即购买跳转确认订单页面
        TextView tvBuy = (TextView) getCachedView(ResourceIds.btn_buy);
        // Clicks go to onClick, which hands them to onLazyClick rather than acting directly.
        tvBuy.setOnClickListener(this);
    }

    @Override
    public BuyInfoPresenter createPresenter() {
        return new OccupationalOrientationTestDetailPresenter();
    }

    public final void setBuyInfo(BuyInfo content) {
        ImageLoader.instance.loadImage(getContext(), content.getImageUrl(), (ImageView) getCachedView(ResourceIds.iv_top_banner));
        ImageView ivTopBanner = (ImageView) getCachedView(ResourceIds.iv_top_banner);
        String serviceFeatures = content.getService();

        // An empty or null service string leaves whatever text the layout already holds.
        if (serviceFeatures != null && serviceFeatures.length() != 0) {
            TextView tvServiceTime = (TextView) getCachedView(ResourceIds.tv_service_features);
            tvServiceTime.setText(content.getService());
        }

        QMUIFloatLayout flowLayout = (QMUIFloatLayout) getCachedView(ResourceIds.flow_layout);

        // Clearing first keeps repeated setBuyInfo calls from stacking duplicate instruction
        // chips.
        flowLayout.removeAllViewsInLayout();

        for (String instruction : content.getInstruction()) {
            // The parent is passed only for layout params (attachToRoot false), because the item
            // is added explicitly below.
            View itemFlowType = LayoutInflater.from(this).inflate(HomeResLayouts.item_buy_info_desc,
                    (QMUIFloatLayout) getCachedView(ResourceIds.flow_layout), false);
            TextView tvWord = itemFlowType.findViewById(ResourceIds.tv_instructions);

            tvWord.setText(instruction);
            flowLayout.addView(itemFlowType);
        }

        // 现价
        String currentPriceS = content.getPrice();
        // Null or blank prices fall back to 0; any other non-numeric text makes parseDouble throw
        // NumberFormatException.
        double currentPriceD = currentPriceS != null && !StringsKt.isBlank(currentPriceS) ? Double.parseDouble(content.getPrice()) : 0d;
        // 原价
        String originalPriceS = content.getOriginPrice();
        double originalPriceD = originalPriceS != null && !StringsKt.isBlank(originalPriceS) ? Double.parseDouble(content.getOriginPrice()) : 0d;

        // The two returned parts are concatenated as-is below, so any separator between them must
        // already be in the strings.
        String[] currentPrice = PhoneCallHelper.Companion.splitDecimal(currentPriceD);
        String[] originalPrice = PhoneCallHelper.Companion.splitDecimal(originalPriceD);

        String power = currentPrice[0];
        String point = currentPrice[1];

        // Only the price part is bold and enlarged to 48; the " 超值特惠价" suffix keeps the TextView's
        // own style.
        SpanUtils.with((TextView) getCachedView(ResourceIds.tv_current_price))
                .append("¥" + power + point)
                .setBold()
                .setFontSize(48)
                .append(" 超值特惠价")
                .create();

        TextView tvOriginalPrice = (TextView) getCachedView(ResourceIds.tv_original_price);

        tvOriginalPrice.setText("¥" + originalPrice[0] + originalPrice[1] + " 原价");
        // Strike-through is added to the paint's existing flags, so anti-aliasing stays set.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Throws NumberFormatException if the product id is null or not an integer, after the rest
        // of the page is already filled.
        mProductId = Integer.parseInt(content.getProductId());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void start() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBuyInfo(HttpResult<BuyInfo> buyInfo) {
        setBuyInfo(buyInfo.getContent());
    }

    @Override
    public void onLazyClick(View v) {
        // greenChannel makes ARouter skip its interceptors. The value 2 passed as where-from
        // matches the code used in loadBuyInfo.
        if (v.getId() == ResourceIds.btn_buy) {
            ARouter.getInstance().build("/mine/ConfirmOrder")
                    .withInt("arouter_key_product_id", mProductId)
                    .withInt("arouter_key_where_from_confirm_order", 2)
                    .greenChannel()
                    .navigation(getContext());
        }
    }

    @Override
    public void onClick(View view) {
        // Defers to OnLazyClickListener's shared default handling, which is the path that reaches
        // onLazyClick.
        OnLazyClickListener.DefaultImpls.onClick(this, view);
    }

    @Override
    public boolean useEventBus() {
        // Returning true tells the base activity to use EventBus, which closeCurrentPage depends
        // on.
        return true;
    }

    /**
     * MAIN mode runs finish on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void closeCurrentPage(PayOccupationalOrientationTestSuccess event) {
        finish();
    }

    // Looks a view up once and keeps it for later calls
    public View getCachedView(int id) {
        if (mViewCache == null) {
            mViewCache = new HashMap<>();
        }
        // For example, the first call for tv_current_price runs findViewById and caches the view,
        // and later calls return it from the map.
        View view = mViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            mViewCache.put(id, view);
        }
        return view;
    }
}
