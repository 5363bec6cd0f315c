package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.bean.ListProductItem;
import com.zalvedor.common.event.ChangeHomeTab;
import com.zalvedor.common.event.OpenDrawer;
import evaluation.testpaperlibrary.R;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** LIB-1: the library tab's list, its sort tabs, paging and the filter button. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onOpenDrawer(OpenDrawer event) {
        posted.add(event);
    }

    static Fragment tab(MainActivity main, int index) throws Exception {
        EventBus.getDefault().post(new ChangeHomeTab(index));
        main.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        Host.idleUntil(() -> !shown.isEmpty() && shown.get(shown.size() - 1).getView() != null);
        return shown.get(shown.size() - 1);
    }

    static List<?> rows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void listSortsByPriceBothWaysAndPages() throws Exception {
        Host.start();
        Store store = Host.server().store;
        List<Store.Product> extra = new ArrayList<>();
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
            Host.idleUntil(() -> rows(list).size() == 10);

            library.requireView().findViewById(R.id.rl_02).performClick();
            Host.idleUntil(() -> ((ListProductItem) rows(list).get(0)).getProductId() == 909);
            Thread.sleep(700);   // the click guard lets one tap through per 600 ms
            library.requireView().findViewById(R.id.rl_02).performClick();
            Host.idleUntil(() -> ((ListProductItem) rows(list).get(0)).getProductId() == 1);

            SmartRefreshLayout refresh = library.requireView().findViewById(R.id.smart_layout);
            assertTrue(refresh.autoLoadMore());
            Host.idleUntil(() -> rows(list).size() == 12);
            assertEquals(909, ((ListProductItem) rows(list).get(11)).getProductId());

            EventBus.getDefault().register(this);
            library.requireView().findViewById(R.id.layout_filter).performClick();
            EventBus.getDefault().unregister(this);
            assertFalse(posted.isEmpty());
        } finally {
            store.products.removeAll(extra);
        }
    }
}
