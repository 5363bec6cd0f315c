/*
 * Opens MainActivity signed in as account 1 and checks the home fragment in tab 0 against the
 * server's Store. openHome waits until the home adapter holds the expected number of sections and
 * then lays the list out, so tap and rowOf address rows by data index. Some tests set a Store
 * product's status to 0 to see how the page reacts, and set it back in finally because the same
 * Store serves the rest of the run.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.gzip.AppUpgrader;
import app.module.UserConfig;
import backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.welrirel.home.R;
import com.welrirel.home.mvp.ui.activity.BannerDetailActivity;
import com.welrirel.home.mvp.ui.activity.ChooseGradeActivity;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.bean.HomeListHeaderBean;
import com.zalvedor.common.bean.HomeProductSection;
import com.zalvedor.common.bean.ProductContentBean;
import com.zalvedor.common.view.CommonWebActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab from MainActivity's tab 0 against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    Application app;
    /**
     * This is the server's own Store, so edits made here change what the server answers.
     */
    Store store;

    @Before
    public void start() throws Exception {
        app = Host.start();
        store = Host.server().store;
        // The token comes from the server's Store for account 1. With the login flag set, the home
        // requests go out as that user.
        UserConfig.instance.setToken(store.issueToken(store.accountById(1)));
        UserConfig.instance.setLogin(true);
    }

    MainActivity main;
    View home;
    RecyclerView list;
    BaseQuickAdapter<HomeProductSection, ?> adapter;

    @SuppressWarnings("unchecked")
    void openHome(int rows) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().getFragments().get(0).requireView();
        list = home.findViewById(R.id.mRecyclerViewHome);
        adapter = (BaseQuickAdapter<HomeProductSection, ?>) list.getAdapter();
        Host.idleUntil(() -> adapter.getData().size() == rows);
        HomeSearchTest.bind(list);
        assertEquals(rows + 1, list.getChildCount());
    }

    void tap(int i) {
        HomeSearchTest.tap(list, i);
    }

    /**
     * Scans the sections for a ProductContentBean with this id, skipping headers and other items.
     * It returns -1 if none is found, and tap passes that on unchanged.
     */
    int rowOf(int productId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object any = adapter.getData().get(i).getAny();
            if (any instanceof ProductContentBean && ((ProductContentBean) any).getProductId() == productId) return i;
        }
        return -1;
    }

    @Test
    public void homeShowsBannersPapersUnreadDotAndEntriesRefreshesAndHeaderOpensLibrary() throws Exception {
        openHome(10);   // hot: header + 4 papers, new: header + 4 papers (all grades)
        // The unread dot and the entry row are checked together by polling, since both are set by
        // replies that arrive off the main thread.
        Host.idleUntil(() -> home.findViewById(R.id.msg_red_point).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.ll_sce_and_vf).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_view).getVisibility());
        // Index 5 is the second header because the first header and its four papers take indices 0
        // to 4.
        assertEquals("热门试卷", ((HomeListHeaderBean) adapter.getData().get(0).getAny()).getTitle());
        assertEquals("最新试卷", ((HomeListHeaderBean) adapter.getData().get(5).getAny()).getTitle());

        Store.Product withdrawn = store.products.get(0);
        // With the first product at status 0, a refresh must bring 10 sections down to 8, so that
        // product's row leaves both paper sections.
        withdrawn.status = 0;
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.smart_layout)).autoRefresh();
            Host.idleUntil(() -> adapter.getData().size() == 8);
        } finally {
            withdrawn.status = 1;
        }
        // Data index 0 is the first section header. Tapping it switches MainActivity to tab 1.
        tap(0);
        assertEquals(1, main.getCurrentTab());
    }

    @Test
    public void bannersOpenTheWebPageOrTheirDetail() throws Exception {
        openHome(10);
        XBanner banner = home.findViewById(R.id.banner_view);
        Host.idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        banner.getChildAt(0).performClick();
        Intent first = shadowOf(app).getNextStartedActivity();
        // Advancing the main looper 5 s lets auto-play turn the page, so the same child index is
        // clicked on the other banner. The banner order is not assumed: the web intent is picked
        // out by class name.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);   // auto-play turns the page
        banner.getChildAt(0).performClick();
        Intent second = shadowOf(app).getNextStartedActivity();
        Intent web = first.getComponent().getClassName().equals(CommonWebActivity.class.getName()) ? first : second;
        Intent detail = web == first ? second : first;
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://exam.example/news/new-term", web.getStringExtra("EXTRA_KEY_WEB_URL"));
        assertEquals(BannerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("extra_key_rotation_chartid", 0));
    }

    @Test
    public void aPaperRowOpensItsDetailOnlyWhenPublished() throws Exception {
        HomeSearchTest.declareDetailRoute();
        openHome(10);

        Store.Product withdrawn = store.products.get(0);
        withdrawn.status = 0;
        try {
            // Product 1 is withdrawn, so the tap only reloads the list to 8 sections and starts no
            // activity.
            tap(rowOf(1));
            Host.idleUntil(() -> adapter.getData().size() == 8);   // refused: the list reloads
        } finally {
            withdrawn.status = 1;
        }
        assertNull(shadowOf(app).getNextStartedActivity());

        // Product 2 is published, so its row opens the detail with where_from_detail 1.
        tap(rowOf(2));
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("arouter_key_product_id", 0));
        assertEquals(1, detail.getIntExtra("where_from_detail", 0));
    }

    @Test
    public void aChosenGradeIsStoredAndFiltersTheHomeList() throws Exception {
        openHome(10);
        TextView grade = home.findViewById(R.id.tv_grade);
        // Each pick is {data row tapped, stage id then stored}. Row 4 is Grade 10, id 4. The
        // second pass taps it while it is already current, which stores 0.
        for (int[] pick : new int[][]{{4, 4}, {4, 0}}) {   // Grade 10; then the current grade again: none
            Thread.sleep(700);   // the label ignores a second tap within 600 ms
            grade.performClick();
            ChooseGradeActivity chooser = Robolectric.buildActivity(ChooseGradeActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            RecyclerView grid = chooser.findViewById(R.id.recycler_view_choose_grade);
            Host.idleUntil(() -> grid.getAdapter().getItemCount() == 5);   // 2 periods, 3 grades
            HomeSearchTest.bind(grid);
            HomeSearchTest.tap(grid, pick[0]);
            assertTrue(chooser.isFinishing());
            assertEquals(pick[1], UserConfig.instance.getHomeChooseStageId());
            // With grade 4 the list shrinks to 4 sections. With no grade it returns to all 10.
            Host.idleUntil(() -> adapter.getData().size() == (pick[1] == 4 ? 4 : 10));
        }
        assertEquals("请选择年级", grade.getText().toString());
    }

    @Test
    public void aNewerVersionIsOfferedOnLoadUnlessTheUserSaidDontRemind() throws Exception {
        // Clearing the cached upgrader makes the offer decision afresh for this test.
        AppUpgrader.instance = null;
        openHome(10);
        // With the flag unset, loading home shows no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        UserConfig.instance.setUpGradeApp(true);
        openHome(10);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Once the flag is set, reopening home shows the dialog with its cancel label visible.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).getVisibility());
    }
}
