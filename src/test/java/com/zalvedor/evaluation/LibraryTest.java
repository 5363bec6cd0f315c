/*
 * Holds the library-tab tests and the static helpers the other test classes import. tab switches
 * the main screen through a ChangeHomeTab event and returns the newest fragment, and signIn fills
 * UserConfig with a token from the Host server's Store. row and tap lay out a RecyclerView so its
 * holders exist, rows reads a BaseQuickAdapter's data, and choice finds a drawer choice by its
 * text. The tests cover price sorting both ways with paging, the filter drawer and its button
 * colour, the drawer-open event, opening a paper's detail, and a refused refresh emptying the
 * list. Products added to the Store are removed in finally so the seed data stays as other tests
 * expect.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import backend.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.bean.ListProductItem;
import com.zalvedor.common.event.ChangeHomeTab;
import com.zalvedor.common.event.OpenDrawer;
import com.alibaba.android.arouter.launcher.ARouter;
import evaluation.testpaperlibrary.R;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library tab's list, its sort tabs, paging and the filter button. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Collects OpenDrawer events while this instance is registered with EventBus; the sorting test
     * registers it only around the filter click.
     */
    final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onOpenDrawer(OpenDrawer event) {
        posted.add(event);
    }

    static Fragment tab(MainActivity main, int index) throws Exception {
        // Posting ChangeHomeTab switches tabs, and executePendingTransactions commits the fragment
        // change so getFragments sees it. The last fragment in the manager's list is taken as the
        // shown tab. The wait is for its view because callers go straight to requireView.
        EventBus.getDefault().post(new ChangeHomeTab(index));
        main.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        Host.idleUntil(() -> !shown.isEmpty() && shown.get(shown.size() - 1).getView() != null);
        return shown.get(shown.size() - 1);
    }

    /** Signs the seed account in, with a token the stand-in server issued. */
    static void signIn(int userId) throws Exception {
        Store store = Host.server().store;
        app.module.UserConfig user = app.module.UserConfig.getInstance();
        user.setLogin(true);
        user.setUserId(userId);
        // accountById(userId) must find the account, so callers that use their own ids add the
        // account to the store before signing in.
        user.setToken(store.issueToken(store.accountById(userId)));
    }

    /**
     * Routes path to a plain Activity when no screen in this build declares it, so that the
     * hand-off to another area's screen shows as a started Intent with its extras.
     */
    @SuppressWarnings("unchecked")
    static void routeIfMissing(String path) throws Exception {
        try {
            // completion throws when the path has no route, and only then is a RouteMeta put into
            // the router's private routes map. The group is split element 1: "/mine/LoginRegister"
            // splits into "", "mine" and "LoginRegister", giving "mine". The path therefore needs
            // a leading slash.
            com.alibaba.android.arouter.core.LogisticsCenter.completion(ARouter.getInstance().build(path));
        } catch (RuntimeException missing) {
            java.lang.reflect.Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((java.util.Map<String, Object>) routes.get(null)).put(path, com.alibaba.android.arouter.facade.model.RouteMeta.build(
                    com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY, android.app.Activity.class, path, path.split("/")[1], null, -1, 0));
        }
    }

    /** The next Intent the app started, once the server's answer has started it. */
    static android.content.Intent detailStarted() throws Exception {
        // The one-element array lets the lambda keep what it polled. getNextStartedActivity
        // removes each Intent it returns, so the value found in the condition must be stored
        // rather than read again.
        android.content.Intent[] started = new android.content.Intent[1];
        Host.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The screen a started Intent names, built and shown. */
    static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at position, laid out if the list has not been yet. */
    static android.view.View row(RecyclerView list, int position) {
        // Holders exist only after layout. Measuring 1080 wide and at most 4000 high, then laying
        // out, creates holders for the rows that fit. A position past that height still has no
        // holder, and reading its itemView throws NullPointerException.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row, or on one of its views. */
    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    static void tap(RecyclerView list, int position, int viewId) {
        row(list, position).findViewById(viewId).performClick();
    }

    static List<?> rows(RecyclerView list) {
        // Requires a BaseQuickAdapter. getData excludes the empty view, which is why a list
        // showing its empty view has an item count of 1 but no rows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void listSortsByPriceBothWaysAndPages() throws Exception {
        Host.start();
        Store store = Host.server().store;
        List<Store.Product> extra = new ArrayList<>();
        // Ten extra products, ids 900 to 909 and priced 1 to 10, all in stage 1 and subject 2, so
        // with the two seed products the listing spans two pages of 10.
        for (int i = 0; i < 10; i++) {
            Store.Product p = new Store.Product();
            p.productId = 900 + i;
            p.name = "Extra " + i;
            p.stageId = 1;
            p.subjectId = 2;
            p.price = 1 + i;
            p.status = 1;
            extra.add(p);
        }
        store.products.addAll(extra);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Fragment library = tab(main, 1);
            RecyclerView list = library.requireView().findViewById(R.id.recycler_view_test_paper);
            // The first page holds 10 of the 12 products.
            Host.idleUntil(() -> rows(list).size() == 10);

            // The first tap on the price sort puts the dearest product, 909 at price 10, first;
            // the second tap reverses the order so product 1 leads.
            library.requireView().findViewById(R.id.rl_02).performClick();
            Host.idleUntil(() -> ((ListProductItem) rows(list).get(0)).getProductId() == 909);
            Thread.sleep(700);   // the click guard lets one tap through per 600 ms
            library.requireView().findViewById(R.id.rl_02).performClick();
            Host.idleUntil(() -> ((ListProductItem) rows(list).get(0)).getProductId() == 1);

            SmartRefreshLayout refresh = library.requireView().findViewById(R.id.smart_layout);
            // autoLoadMore returns true when it starts loading. The second page adds the last two
            // products, and in ascending order 909 ends up last, at index 11.
            assertTrue(refresh.autoLoadMore());
            Host.idleUntil(() -> rows(list).size() == 12);
            assertEquals(909, ((ListProductItem) rows(list).get(11)).getProductId());
            Thread.sleep(700);
            library.requireView().findViewById(R.id.rl_02).performClick();   // a new order starts at its page 1
            Host.idleUntil(() -> ((ListProductItem) rows(list).get(0)).getProductId() == 909);
            // A size back at 10 shows the loaded second page was dropped.
            assertEquals(10, rows(list).size());

            // Registering only around the click limits the captured events to the one the filter
            // button posts.
            EventBus.getDefault().register(this);
            library.requireView().findViewById(R.id.layout_filter).performClick();
            EventBus.getDefault().unregister(this);
            assertFalse(posted.isEmpty());

            tap(list, 0);
            // The detail screen starts only after a server answer, so detailStarted polls. The
            // extras carry the product id and a source value of 2.
            android.content.Intent detail = detailStarted();
            assertEquals(909, detail.getIntExtra("arouter_key_product_id", 0));
            assertEquals(2, detail.getIntExtra("where_from_detail", 0));
        } finally {
            store.products.removeAll(extra);
        }
    }

    /** The choice labelled text in the drawer's groups. */
    static android.view.View choice(android.view.ViewGroup groups, String text) {
        // Treats each ViewGroup child of groups as a row of TextViews, skipping other children,
        // and returns the first exact text match or null. Every child of a row is cast to
        // TextView, so a row holding another view type throws ClassCastException.
        for (int g = 0; g < groups.getChildCount(); g++) {
            if (!(groups.getChildAt(g) instanceof android.view.ViewGroup)) continue;
            android.view.ViewGroup row = (android.view.ViewGroup) groups.getChildAt(g);
            for (int i = 0; i < row.getChildCount(); i++) {
                if (text.equals(((android.widget.TextView) row.getChildAt(i)).getText().toString())) return row.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void drawerFiltersTheListAndMarksTheFilterButton() throws Exception {
        Host.start();
        Host.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment library = tab(main, 1);
        RecyclerView list = library.requireView().findViewById(R.id.recycler_view_test_paper);
        Host.idleUntil(() -> rows(list).size() == 2);

        library.requireView().findViewById(R.id.layout_filter).performClick();
        android.view.ViewGroup groups = main.findViewById(R.id.ll_filter_groups);
        Host.idleUntil(() -> choice(groups, "Physics") != null);
        // Physics leaves only product 2. The filter label turns app_color while a filter is active
        // and returns to color_text_666 after a reset.
        choice(groups, "Physics").performClick();
        main.findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> rows(list).size() == 1);
        assertEquals(2, ((ListProductItem) rows(list).get(0)).getProductId());
        android.widget.TextView filter = library.requireView().findViewById(R.id.tv_filter);
        assertEquals(main.getColor(R.color.app_color), filter.getCurrentTextColor());

        library.requireView().findViewById(R.id.layout_filter).performClick();
        choice(groups, "Grade 8").performClick();   // no paper matches
        main.findViewById(R.id.tv_confirm).performClick();
        // With no rows, the adapter counts its empty view as one item while getData stays empty.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 1 && rows(list).isEmpty());   // the empty view
        library.requireView().findViewById(R.id.layout_filter).performClick();
        main.findViewById(R.id.tv_reset).performClick();
        main.findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> rows(list).size() == 2);
        assertEquals(main.getColor(R.color.color_text_666), filter.getCurrentTextColor());
    }

    @Test
    public void aRefreshTheServerRefusesTakesTheOldRowsOffTheList() throws Exception {
        Host.start();
        StubServer server = Host.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment library = tab(main, 1);
        RecyclerView list = library.requireView().findViewById(R.id.recycler_view_test_paper);
        Host.idleUntil(() -> rows(list).size() == 2);
        // Laying out row 0 first creates its holder, so the final assertion shows the holder was
        // removed rather than never built.
        row(list, 0);
        // The original handler is saved so finally can restore it and leave normal answers for
        // other tests.
        StubServer.Endpoint products = server.endpoint("POST product/listProduct");
        // Every list request now fails with a 500 error.
        server.on("POST product/listProduct", call -> {
            throw new StubServer.Failure("500", "busy");
        });
        try {
            ((SmartRefreshLayout) library.requireView().findViewById(R.id.smart_layout)).autoRefresh();
            Host.idleUntil(() -> rows(list).isEmpty());
        } finally {
            server.on("POST product/listProduct", products);
        }
        assertNull(list.findViewHolderForAdapterPosition(0));   // a stale row, tapped, would read past the list's end
    }
}
