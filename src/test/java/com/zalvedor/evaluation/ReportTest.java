/*
 * Drives the reports tab of the main screen under Robolectric against the stub backend. Each test
 * starts logged in as account 1, with the store's reports reset to the loaded set, and switches
 * the home tab over EventBus. It then finds the reports fragment among the activity's fragments.
 * Tests reach the five sub-tab pages through the pager adapter, tap a row to collect the started
 * Intent, and check the extras the web report screen receives. The setup order matters: the token
 * and login flag are set before MainActivity is built, and the tab event is posted only once the
 * activity exists.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.evaluation.report.entrance.EntranceReportFragment;
import app.evaluation.report.entrance.EntranceReportFragment2;
import app.module.UserConfig;
import backend.Store;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.app.evaluation.report.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.event.ChangeHomeTab;
import com.zalvedor.common.event.ChangeReportTab;
import com.zalvedor.common.event.PayReportSuccess;
import com.zalvedor.evaluation.exam.mvp.ui.activity.CWERActivity;
import java.lang.reflect.Field;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reports tab, its five report lists and the web report they open. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    Application app;
    String token;
    Store store;
    /**
     * Set only when setup finds an EntranceReportFragment2 among the activity's fragments; if none
     * is found it stays null and every test fails on its first use.
     */
    EntranceReportFragment2 reports;

    @Before
    public void openReportsTab() throws Exception {
        app = Host.start();
        store = Host.server().store;
        // Clearing and refilling from Store.load() restores the loaded report list before each
        // test, so reports a test adds, such as the ten in the paging test, do not reach the next
        // one.
        store.reports.clear();
        store.reports.addAll(Store.load().reports);
        // Each expected report URL below embeds this token, so it must be the same value that is
        // handed to UserConfig.
        token = store.issueToken(store.accountById(1));
        UserConfig.Companion.getInstance().setToken(token);
        UserConfig.Companion.getInstance().setLogin(true);
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the tab event is posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ChangeHomeTab(3) selects home tab 3, which the first test reads back through
        // getCurrentTab(). setTablePosition(2) asks for report sub-tab 2, which the pager shows as
        // its current item.
        ChangeHomeTab tab = new ChangeHomeTab(3);
        tab.setTablePosition(2);
        EventBus.getDefault().post(tab);
        // If several fragments match, the last one wins; if the tab event attached none, reports
        // stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EntranceReportFragment2) reports = (EntranceReportFragment2) f;
        }
    }

    /**
     * Needs the fragment's view to exist; looks up the ViewPager that holds the five report pages.
     */
    ViewPager pager() {
        return reports.getView().findViewById(R.id.viewPager);
    }

    @Test
    public void tabShowsFiveSubTabsAndSelectsTheOneAsked() {
        assertEquals(3, ((MainActivity) reports.getActivity()).getCurrentTab());
        assertEquals(5, pager().getAdapter().getCount());
        assertEquals(2, pager().getCurrentItem());
        // One ChangeReportTab event moves both the pager and the fragment's currentPosition field,
        // and the test checks each of them.
        EventBus.getDefault().post(new ChangeReportTab(4));
        assertEquals(4, pager().getCurrentItem());
        assertEquals(4, reports.currentPosition);
        // The navigator's titleContainer holds one child per sub-tab, so child 1 is the title of
        // the second tab.
        TextView title = (TextView) reports.navigator.titleContainer.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("综合报告", title.getText().toString());
        // Clicking a title moves the pager to that index and marks the title as selected.
        reports.navigator.titleContainer.getChildAt(1).performClick();
        assertEquals(1, pager().getCurrentItem());
        assertTrue(title.isSelected());
    }

    @Test
    public void listsLoadTenAtATimeUntilThereIsNoMore() throws Exception {
        // Adds ten evaluate reports for user 1 with ids 100 to 109. Together with the one loaded
        // report on this page, the first load shows 10 rows, the second adds the 11th, and the
        // third finds nothing more.
        for (int i = 0; i < 10; i++) {
            Store.Report report = new Store.Report();
            report.reportId = 100 + i;
            report.userId = 1;
            report.kind = "evaluate";
            report.name = "Unit test " + i;
            store.reports.add(report);
        }
        pager().setCurrentItem(1); // not shown yet, so it loads now
        // getItem(1) returns the page fragment the adapter holds for index 1; its view exists only
        // because the pager was moved there first.
        EntranceReportFragment page = (EntranceReportFragment) reports.getViewPagerAdapter().getItem(1);
        RecyclerView list = page.getView().findViewById(R.id.rv_report_list);
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.smart_layout);
        // The first page is complete when ten items are in the adapter and at least one row has
        // been laid out.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        refresh.autoLoadMore();
        // The second load brings the eleventh item; loadingMore turning false means the refresh
        // layout has finished.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 11 && !refresh.loadingMore);
        refresh.autoLoadMore();
        // The third load returns nothing new: page.page reaches 3 while the count stays at 11.
        Host.idleUntil(() -> page.page == 3 && !refresh.loadingMore);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Opens sub-tab page, waits for its list, taps "view" on the first row. */
    Intent viewFirstReport(int page) throws Exception {
        // Selecting the page first makes the pager create that fragment and its view before
        // getItem(page).getView() is read.
        pager().setCurrentItem(page);
        RecyclerView list = reports.getViewPagerAdapter().getItem(page).getView().findViewById(R.id.rv_report_list);
        // The list fills after its request returns, so the helper waits until row 0 is bound and
        // has its view button.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_look_report) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_look_report).performClick();
        // getNextStartedActivity removes the Intent it returns from the queue, so each call of
        // this helper expects exactly one started screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CWERActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void evaluationReportsOpenTheReportPageWithTheirType() throws Exception {
        // Pages 0 and 1 open the same report2 path for report 1 and differ only in type, 0 or 1.
        Intent intent = viewFirstReport(0);
        assertEquals("过程评价报告", intent.getStringExtra("exam_web_title"));
        assertEquals("https://exam.school.example/cp-app/#/report2?reportId=1&type=0&tokenId=" + token,
                intent.getStringExtra("exam_web_url"));
        assertTrue(viewFirstReport(1).getStringExtra("exam_web_url").contains("reportId=1&type=1&"));
    }

    @Test
    public void careerInterestReportsOpenTheHollandReport() throws Exception {
        // Page 2 opens the Holland report on another host, keyed by recordId instead of reportId.
        assertEquals("https://reports.example/cp-app/#/subjectSel/reportHolland?tokenId=" + token + "&recordId=2",
                viewFirstReport(2).getStringExtra("exam_web_url"));
    }

    @Test
    public void subjectChoiceReportsShowTheSubjectsAndOpenThePlanReport() throws Exception {
        Intent intent = viewFirstReport(3);
        assertEquals("https://exam.school.example/cp-app/#/subjectSel/reportMul?reportId=3&type=1&tokenId=" + token,
                intent.getStringExtra("exam_web_url"));
        // The subject-choice row also shows the recommended subjects joined with '+' after a fixed
        // prefix.
        RecyclerView list = reports.getViewPagerAdapter().getItem(3).getView().findViewById(R.id.rv_report_list);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_product_name);
        assertEquals("推荐选科：Physics+Chemistry+Biology", name.getText().toString());
    }

    @Test
    public void volunteerReportsOpenTheVolunteerReport() throws Exception {
        Intent intent = viewFirstReport(4);
        assertEquals("志愿填报推荐报告", intent.getStringExtra("exam_web_title"));
        assertEquals("https://exam.example/cp-app/#/volunteer?reportId=4&tokenId=" + token,
                intent.getStringExtra("exam_web_url"));
        RecyclerView list = reports.getViewPagerAdapter().getItem(4).getView().findViewById(R.id.rv_report_list);
        // The volunteer row lists its subjects joined with the '、' separator.
        TextView subjects = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_coss);
        assertEquals("Physics、Chemistry", subjects.getText().toString());
    }

    @Test
    public void webReportLoadsItsUrlBuysThroughTheBridgeAndReloadsWhenPaid() throws Exception {
        Intent intent = viewFirstReport(2);
        // The web report screen is built from the same Intent that the row click produced.
        CWERActivity page = Robolectric.buildActivity(CWERActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(intent.getStringExtra("exam_web_url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://payCoin"));

        // Gives the purchase navigation below a route that resolves to an Activity.
        routeIfMissing("/mine/ConfirmReportOrder");
        ((CWERActivity.JsInterface) shadowOf(web).getJavascriptInterface("webkit"))
                .buyZhiYeCePingBaoGao("{\"productId\":\"7\",\"recordId\":\"2\"}");
        // The bridge JSON carries productId and recordId as strings; they arrive as int extras 7
        // and 2, with the where-from extra set to 3 for this caller.
        Intent buy = shadowOf(app).getNextStartedActivity();
        assertEquals(7, buy.getIntExtra("arouter_key_product_id", 0));
        assertEquals(2, buy.getIntExtra("arouter_key_report_id", 0));
        assertEquals(3, buy.getIntExtra("arouter_key_where_from_confirm_report_order", 0));

        // Posting PayReportSuccess makes the page reload the WebView exactly once.
        EventBus.getDefault().post(new PayReportSuccess());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    /** The order screens are another area's: where their route is not built in, a plain one stands in. */
    @SuppressWarnings("unchecked")
    static void routeIfMissing(String path) throws Exception {
        // The routes field is static, so it is read with routes.get(null) after reflection makes
        // it accessible.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        // putIfAbsent leaves a built-in route untouched. Otherwise the path maps to
        // android.app.Activity in group mine, with priority and extra both 0.
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).putIfAbsent(path,
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, "mine", 0, 0));
    }
}
