/*
 * Signs in as user 1, collects products 1 and 2 through the server's HTTP endpoint, and then
 * drives the collections page opened through its ARouter route. Row helpers and sign-in come from
 * LibraryTest. The test filters the list by keyword, deletes through check-all, and opens the
 * remaining row's detail. The finally block posts a collect for product 1 again and resets
 * UserConfig.
 */
package com.zalvedor.evaluation;

import static com.zalvedor.evaluation.LibraryTest.detailStarted;
import static com.zalvedor.evaluation.LibraryTest.open;
import static com.zalvedor.evaluation.LibraryTest.rows;
import static com.zalvedor.evaluation.LibraryTest.signIn;
import static com.zalvedor.evaluation.LibraryTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import app.module.UserConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.MineCollectionActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.common.bean.CollectionItem;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collections list, its search, check-all and delete, and a row opening the detail. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCollectionTest {

    /** Collects a product for the signed-in user, as the detail page's button does. */
    static void collect(int productId) throws Exception {
        // POSTs with the signed-in token in the token header. Any status other than 200 fails the
        // test.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server().baseUrl() + "collect/product/" + productId).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", UserConfig.getInstance().getToken());
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Reads the product id held at that data row of the collection list.
     */
    static int product(RecyclerView list, int row) {
        return ((CollectionItem) rows(list).get(row)).getProductId();
    }

    @Test
    public void searchCheckAllDeleteAndOpen() throws Exception {
        Application app = Host.start();
        signIn(1);
        collect(1);
        collect(2);
        try {
            ARouter.getInstance().build("/mine/MineCollectionList").navigation(app);
            MineCollectionActivity page = open(MineCollectionActivity.class, detailStarted());
            RecyclerView list = page.findViewById(R.id.recycler_view);
            Host.idleUntil(() -> rows(list).size() == 2);
            // Row 0 holds product 2, the product collected last.
            assertEquals(2, product(list, 0));

            EditTextShowPsdAndClear search = page.findViewById(R.id.et_search_content);
            search.setText("Physics");
            page.findViewById(R.id.tv_search).performClick();
            // The "Physics" search narrows the list to one row.
            Host.idleUntil(() -> rows(list).size() == 1);

            ((CheckBox) page.findViewById(R.id.cb_right)).setChecked(true);
            page.findViewById(R.id.cb_check_all).performClick();
            page.findViewById(R.id.tv_delete).performClick();
            // After delete the page reloads, and only product 1 is left, so the row that matched
            // the search was removed.
            Host.idleUntil(() -> rows(list).size() == 1 && product(list, 0) == 1);

            tap(list, 0);
            android.content.Intent detail = detailStarted();
            assertEquals(1, detail.getIntExtra("arouter_key_product_id", 0));
            // The collection list passes 3 as where_from_detail.
            assertEquals(3, detail.getIntExtra("where_from_detail", 0));
        } finally {
            collect(1);
            UserConfig.getInstance().reset();
        }
    }
}
