/*
 * Builds the report entrance screen: a ViewPager with five fixed tabs and a MagicIndicator tab
 * strip above it. initView sets up the title bar, fills tabs and creates the navigator, then calls
 * setupViewPager and setupPageListener, which need both to be ready. The pager adapter is created
 * lazily from the tabs list and the child fragment manager. The selected page can change by
 * tapping a title, by swiping, or through a ChangeReportTab event handled on the main thread, and
 * currentPosition follows it. Views are found through an id-to-view cache that is cleared when the
 * view is destroyed.
 */
package app.evaluation.report.entrance;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.click.ViewClickKt;
import app.ui.base.BasePresenterFragment;
import app.ui.base.BaseView;
import app.main.evaluation.report.R;
import app.report.adapter.ReportPagerAdapter;
import app.report.contract.ReportPresenterBase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvedor.base.base.BaseApplication;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.CommonTabBean;
import com.zalvedor.common.event.ChangeReportTab;
import com.zalvedor.evaluation.report.mvp.presenter.ReportPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 升学报告入口
 */
@Route(path = "/report/Report")
public final class EntranceReportFragment2 extends BasePresenterFragment<Object, ReportPresenterBase> implements BaseView {

	/**
	 * Index of the last selected tab, written by the title view's onSelected callback and by
	 * changeTab; zero until either runs.
	 */
	public int currentPosition;
	/**
	 * Backs both the pager adapter and the navigator adapter, which read it when they need it, so
	 * it must be filled before setupViewPager runs.
	 */
	public final List<CommonTabBean> tabs = new ArrayList<>();
	/**
	 * Created in initView just before setupViewPager, which dereferences it.
	 */
	public CommonNavigator navigator;

	/**
	 * Built on the first getViewPagerAdapter call rather than at construction, and handed the tabs
	 * list instance itself.
	 */
	public final Lazy<ReportPagerAdapter> viewPagerAdapter$delegate = LazyKt.lazy(() -> {
		List<CommonTabBean> tabList = EntranceReportFragment2.this.tabs;
		FragmentManager childFragmentManager = getChildFragmentManager();
		return new ReportPagerAdapter(tabList, childFragmentManager);
	});

	@Override
	public ReportPresenterBase createPresenter() {
		return new ReportPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_report;
	}

	public final void setupViewPager() {
		ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
		viewPager.setAdapter(getViewPagerAdapter());
		// A limit equal to the tab count (5) keeps every created page alive, whichever tab is
		// current.
		viewPager.setOffscreenPageLimit(tabs.size());

		CommonNavigator navigator = this.navigator;
		// Builds one indicator and one title view per tab, and takes its count from tabs each time
		// it is asked.
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return tabs.size();
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// MODE_EXACTLY draws the line at the fixed 24dp width set below instead of
				// matching the title width; every dp size is converted to pixels for the device
				// density.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setYOffset(UIUtil.dip2px(context, 5.0));
				indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
				indicator.setLineWidth(UIUtil.dip2px(context, 24.0));
				indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
				// The two edges of the line move with different interpolators during a swipe, so
				// the line stretches and shrinks as it slides between tabs.
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				//设置指示器颜色
				indicator.setColors(Color.parseColor("#4E6FEC"));
				return indicator;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int position) {
				CommonPagerTitleView title = new CommonPagerTitleView(context);
				// attachToRoot is false because setContentView attaches the inflated layout.
				View contentView = LayoutInflater.from(context).inflate(R.layout.item_report_tab, title, false);
				TextView tvTitle = contentView.findViewById(R.id.tv_title);
				tvTitle.setText(tabs.get(position).getTitle());

				title.setContentView(contentView);

				// Restyles the captured TextView: the selected title gets app_color and fake bold,
				// the others get color_text_333 at normal weight. Enter and leave progress is
				// ignored, so colors switch at once instead of fading.
				title.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
					@Override
					public void onDeselected(int index, int totalCount) {
						tvTitle.setSelected(false);
						tvTitle.setTextColor(BaseApplication.Companion.getInstance().getResources()
								.getColor(R.color.color_text_333));
						tvTitle.getPaint().setFakeBoldText(false);
					}

					@Override
					public void onSelected(int index, int totalCount) {
						// Keeps currentPosition in step with swipes and title taps, not only with
						// events.
						currentPosition = index;
						tvTitle.setTextColor(BaseApplication.Companion.getInstance().getResources()
								.getColor(R.color.app_color));
						tvTitle.setSelected(true);
						tvTitle.getPaint().setFakeBoldText(true);
					}

					@Override
					public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
					}

					@Override
					public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
					}
				});
				// The handler is wrapped as a Kotlin Function1 for clickWithTrigger and moves the
				// pager to this title's captured position.
				Function1<CommonPagerTitleView, Unit> click = new Function1<CommonPagerTitleView, Unit>() {
					public final void onTitleClick(CommonPagerTitleView it) {
						ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
						viewPager.setCurrentItem(position);
					}

					@Override
					public Unit invoke(CommonPagerTitleView view) {
						onTitleClick(view);
						return Unit.INSTANCE;
					}
				};
				ViewClickKt.clickWithTrigger(title, 600L, click);
				return title;
			}
		});
		// The navigator is attached only after its adapter is set. ViewPagerHelper.bind forwards
		// pager scrolling and selection to the indicator, so swipes move the strip.
		MagicIndicator indicator = (MagicIndicator) findCachedView(R.id.magic_indicator);
		indicator.setNavigator(this.navigator);
		ViewPagerHelper.bind((MagicIndicator) findCachedView(R.id.magic_indicator), (ViewPager) findCachedView(R.id.viewPager));
	}

	/**
	 * PageChangeListener adds nothing beyond the superclass, so tab state is tracked through the
	 * title callbacks.
	 */
	public final void setupPageListener() {
		ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
		viewPager.addOnPageChangeListener(new PageChangeListener());
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		NormalTitleBar ntb = (NormalTitleBar) findCachedView(R.id.ntb);
		ntb.setBackVisibility(false);
		ntb.setLeftTitle(getString(R.string.test_report));
		ntb.setBackgroundColor(BaseApplication.Companion.getInstance().getResources()
				.getColor(R.color.White));
		ntb.setTvLeftColor(BaseApplication.Companion.getInstance().getResources()
				.getColor(R.color.color_text_333));
		ntb.setTvLeftSize(17.0f);
		ntb.setLeftTitleBold();

		// TODO 写死标题
		CommonTabBean tab1 = new CommonTabBean(0, getString(R.string.process_evaluation_report));
		CommonTabBean tab2 = new CommonTabBean(1, getString(R.string.comprehensive_report));
		CommonTabBean tab3 = new CommonTabBean(2, getString(R.string.professional_interest_test_report));
		CommonTabBean tab4 = new CommonTabBean(3, getString(R.string.my_choice_of_subjects));
		CommonTabBean tab5 = new CommonTabBean(4, getString(R.string.voluntary_reporting_recommendation));
		// Clearing first keeps exactly five entries if initView runs again for a recreated view.
		tabs.clear();
		tabs.add(tab1);
		tabs.add(tab2);
		tabs.add(tab3);
		tabs.add(tab4);
		tabs.add(tab5);
		Context context = getMContext();
		this.navigator = new CommonNavigator(context);
		setupViewPager();
		setupPageListener();
	}

	@Override
	public void loadData() {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void changeTab(ChangeReportTab event) {
		// The index is not range-checked here; ViewPager clamps the item to a valid page, but
		// currentPosition keeps the raw value.
		this.currentPosition = event.getIndex();
		Log.i("test", "mCurrPosition->>" + currentPosition);
		ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
		viewPager.setCurrentItem(currentPosition);
	}

	@Override
	public void showContent() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void onDestroyView() {
		// Clearing the cache after the view is destroyed stops the next view from getting views of
		// the old hierarchy.
		super.onDestroyView();
		clearViewCache();
	}

	/**
	 * Maps a view id to the View found for it and is filled only by findCachedView.
	 */
	public HashMap viewCache;

	/**
	 * Returns the cached view, or looks the id up in the current root view and caches the result.
	 * Returns null without caching when there is no root view. A null lookup result is stored, but
	 * get returns null again, so the lookup is repeated next time.
	 */
	public View findCachedView(int viewId) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) viewCache.get(viewId);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(viewId);
			viewCache.put(viewId, view);
		}

		return view;
	}

	public final ReportPagerAdapter getViewPagerAdapter() {
		return viewPagerAdapter$delegate.getValue();
	}

	@Override
	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}

	}
}
