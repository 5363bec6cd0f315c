/*
 * Hosts a four-tab pager screen: a ViewPager of fragments from a TabPagerAdapter, with a
 * MagicIndicator tab strip above it. initView styles the status bar and title bar, fills
 * tableBeans and creates commonNavigator before calling initTab and initListener, so the list and
 * navigator exist before the adapters read them. Tab titles and pager stay in step through
 * ViewPagerHelper, and a tap on a title sets the pager item. The activity is on the default
 * EventBus from initView until onDestroy and finishes itself when a PaySuccess event arrives.
 */
package com.welrirel.mine.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.click.ContextExtKt;
import app.click.ViewClickKt;
import com.welrirel.mine.R;
import app.mine.adapter.TabPagerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvedor.base.base.BaseActivity;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.CommonTabBean;
import com.zalvedor.common.event.PaySuccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the activity with ARouter under this path, so callers open it by path rather than by
 * class.
 */
@Route(path = "/mine/MineOrderList", extras = 100086)
public final class MineOrderActivity extends BaseActivity {
    // Looks up views by id once and keeps them for later calls.
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A view missing from the layout is stored as null, so the next get also returns null and
        // the lookup repeats on every call instead of being served from the map.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Created in initView just before initTab runs; initTab throws NullPointerException if it is
     * still null.
     */
    public CommonNavigator commonNavigator;
    /**
     * Index of the most recently selected tab, written by each title view's onSelected callback.
     */
    public int currPosition;
    /**
     * Tab descriptors in page order; the same list instance goes to the pager adapter and is read
     * by the navigator adapter, so it must be filled before either is used.
     */
    public final List<CommonTabBean> tableBeans = new ArrayList();
    /**
     * Builds the adapter only on first access through getViewPagerAdapter, which initTab makes
     * after tableBeans is populated.
     */
    public final Lazy viewPagerAdapter$delegate = LazyKt.lazy(new Function0<TabPagerAdapter>() {
        @Override
        public TabPagerAdapter invoke() {
            return new TabPagerAdapter(tableBeans, getSupportFragmentManager());
        }
    });
    public HashMap viewCache;

    @Override
    public int attachLayoutRes() {
        return R.layout.mine_activity_mine_order;
    }

    /**
     * Left empty, like start below; all setup happens in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void start() {
    }

    public final TabPagerAdapter getViewPagerAdapter() {
        Lazy delegate = this.viewPagerAdapter$delegate;
        return (TabPagerAdapter) delegate.getValue();
    }

    @Override
    public void initView() {
        // Dark status-bar icons on a white bar, with the ntb title bar kept clear of the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.White).titleBar(R.id.ntb).init();
        NormalTitleBar normalTitleBar = (NormalTitleBar) getCachedView(R.id.ntb);
        normalTitleBar.setLeftTitle(BaseApplication.Companion.getInstance().getResources().getString(R.string.mine_order));
        normalTitleBar.setTvLeftColor(ContextExtKt.getCompactColor(this, R.color.color_text_333));
        normalTitleBar.setTvLeftSize(17.0f);
        normalTitleBar.setBackgroundColor(ContextExtKt.getCompactColor(this, R.color.White));
        normalTitleBar.setLeftImagSrc(R.drawable.btn_return_black);
        // The left image closes the screen.
        normalTitleBar.setOnLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineOrderActivity.this.finish();
            }
        });
        // Four tabs with ids 0 to 3; their order here fixes both page order and title order.
        this.tableBeans.add(new CommonTabBean(0, "全部订单"));
        this.tableBeans.add(new CommonTabBean(1, "待支付"));
        this.tableBeans.add(new CommonTabBean(2, "已支付"));
        this.tableBeans.add(new CommonTabBean(3, "已取消"));
        this.commonNavigator = new CommonNavigator(this);
        initTab();
        initListener();
        // Registered after the tabs are built and unregistered in onDestroy, so events reach only
        // a fully set-up screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The attached listener just runs the default page-selected handling, so page changes cause no
     * extra work here.
     */
    public final void initListener() {
        ((ViewPager) getCachedView(R.id.viewPager)).addOnPageChangeListener(new PageChangeListener());
    }

    public final void initTab() {
        ViewPager viewPager = (ViewPager) getCachedView(R.id.viewPager);
        viewPager.setAdapter(getViewPagerAdapter());
        // A limit equal to the tab count (4 here) keeps every page attached, so switching tabs
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(this.tableBeans.size());
        CommonNavigator commonNavigator2 = this.commonNavigator;
        if (commonNavigator2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Adjust mode spreads the titles evenly across the strip's full width instead of letting
        // them scroll.
        commonNavigator2.setAdjustMode(true);
        CommonNavigator commonNavigator3 = this.commonNavigator;
        if (commonNavigator3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        commonNavigator3.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count comes from tableBeans, so it always matches the pager adapter's page count
                // built from the same list.
                return tableBeans.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A rounded 24dp by 3dp line set 5dp from the bottom, accelerating at the start
                // and decelerating at the end of each move.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(UIUtil.dip2px(context, 5.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 24.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#4E6FEC"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // Inflated with the title view as parent but not attached, so layout params are
                // resolved before setContentView adds it.
                View contentView = LayoutInflater.from(context).inflate(R.layout.item_common_tab, titleView, false);
                final TextView title = contentView.findViewById(R.id.tv_title);
                // index is the tab's position, the same position in tableBeans and in the pager.
                title.setText(tableBeans.get(index).getTitle());
                titleView.setContentView(contentView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int deselectedIndex, int totalCount) {
                        title.setSelected(false);
                        title.setTextColor(ContextExtKt.getCompactColor(MineOrderActivity.this, R.color.color_text_333));
                        TextPaint paint = title.getPaint();
                        paint.setFakeBoldText(false);
                    }

                    @Override
                    public void onSelected(int selectedIndex, int totalCount) {
                        // Selected tabs take the app color and fake bold text, and the index is
                        // recorded.
                        currPosition = selectedIndex;
                        title.setTextColor(ContextExtKt.getCompactColor(MineOrderActivity.this, R.color.app_color));
                        title.setSelected(true);
                        TextPaint paint = title.getPaint();
                        paint.setFakeBoldText(true);
                    }

                    @Override
                    public void onEnter(int enterIndex, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int leaveIndex, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                // A tap only moves the pager; the pager then drives onSelected and onDeselected
                // through the ViewPagerHelper binding, so selection styling is never set here
                // directly.
                ViewClickKt.clickWithTrigger(titleView, 600L, new Function1<CommonPagerTitleView, Unit>() {
                    @Override
                    public Unit invoke(CommonPagerTitleView it) {
                        ViewPager pager = (ViewPager) MineOrderActivity.this.getCachedView(R.id.viewPager);
                        pager.setCurrentItem(index);
                        return Unit.INSTANCE;
                    }
                });
                return titleView;
            }
        });
        MagicIndicator magicIndicator = (MagicIndicator) getCachedView(R.id.magic_indicator);
        Intrinsics.checkExpressionValueIsNotNull(magicIndicator, "magic_indicator");
        // The navigator is set before binding so the indicator can pass the pager events forwarded
        // by ViewPagerHelper on to the title views.
        magicIndicator.setNavigator(this.commonNavigator);
        ViewPagerHelper.bind((MagicIndicator) getCachedView(R.id.magic_indicator), (ViewPager) getCachedView(R.id.viewPager));
    }

    /**
     * Delivered on the main thread; any PaySuccess event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshProductDetail(PaySuccess paySuccess) {
        Intrinsics.checkParameterIsNotNull(paySuccess, "event");
        finish();
    }
}
