/*
 * Covers the search page and the result list, and holds three static helpers that the other test
 * classes reuse: declareDetailRoute, tap and bind. The search test starts the page from the intent
 * ARouter actually issues and types keywords through the IME search action. It then checks the
 * keyword chips that a later SearchActivity instance shows. The result tests build
 * SearchResultActivity directly from its two extras and poll the adapter's data, since replies
 * arrive off the main thread.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrirel.home.R;
import com.welrirel.home.mvp.ui.activity.SearchActivity;
import com.welrirel.home.mvp.ui.activity.SearchResultActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.common.bean.ListProductItem;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search page (route /home/Search, as the home tab opens it) and its results. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    Application app;

    @Before
    public void start() throws Exception {
        app = Host.start();
        Host.server();
    }

    /** The paper detail is the library's screen: its route is declared here as the router would hold it. */
    @SuppressWarnings("unchecked")
    static void declareDetailRoute() throws Exception {
        // getDeclaredField with setAccessible reads the non-public field, and get(null) works
        // because routes is static. The entry maps the path to a plain Activity, so navigating
        // there starts an intent the tests can inspect.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        String path = "/testpaperlibrary/TestPaperDetail";
        ((Map<String, RouteMeta>) routes.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, android.app.Activity.class, path, "testpaperlibrary", null, -1, 0));
    }

    /**
     * Taps the list row of data index i. The adapter library's own row click needs a newer
     * RecyclerView than the pinned one, so the tap goes to the listener the app set, as the
     * library hands it on (the library counts rows without its header views).
     */
    static void tap(RecyclerView list, int i) {
        // The cast fails unless the list holds a BaseQuickAdapter. If the app set no item
        // listener, getOnItemClickListener gives null and the call throws.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, i);
    }

    /** Lays the list out at full length, so that every row is bound. */
    static void bind(RecyclerView list) {
        // The list is measured exactly at 480 by 5000 px, tall enough that every row these tests
        // read is laid out in one pass. A list taller than that would leave later rows unbound,
        // and getChildAt would return null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
    }

    SearchActivity search;

    /**
     * Sets the text and then fires the search action on the inner EditText, the same path the
     * keyboard's search key takes. The page acts on that action, not on the text change.
     */
    void type(String words) {
        EditTextShowPsdAndClear field = search.findViewById(R.id.et_search_content);
        field.setText(words);
        field.getEt().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchKeepsTheTenNewestKeywordsAndClearsThemAfterAsking() {
        ARouter.getInstance().build("/home/Search").navigation(app);
        // Navigating from the application makes ARouter call startActivity, which Robolectric only
        // records. The recorded intent then builds the real activity.
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup chips = search.findViewById(R.id.flow_layout);
        // No keywords are saved yet, so the chip row is hidden.
        assertEquals(View.GONE, chips.getVisibility());

        // Empty input only shows the toast. The null check confirms no result page was queued.
        type("");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Each search starts SearchResultActivity with the typed words. Searching "paper 5" again
        // after eleven searches moves it to the front.
        for (int i = 1; i <= 11; i++) {
            type("paper " + i);
            Intent result = shadowOf(app).getNextStartedActivity();
            assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
            assertEquals("paper " + i, result.getStringExtra("intent_key_search_words"));
        }
        type("paper 5");
        // A new instance built without extras must read the keywords the earlier page saved.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();   // a later visit
        chips = search.findViewById(R.id.flow_layout);
        // History is newest first and capped at ten. After paper 1 to paper 11 it holds paper 11
        // down to paper 2, with paper 1 dropped. Repeating paper 5 moves it to the front without
        // duplicating it: 5, 11, 10, 9, 8, 7, 6, 4, 3, 2.
        assertEquals(10, chips.getChildCount());
        assertEquals("paper 5", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("paper 11", ((TextView) chips.getChildAt(1)).getText().toString());
        assertEquals("paper 2", ((TextView) chips.getChildAt(9)).getText().toString());

        // Delete asks first. The positive button hides the chips here and leaves none for the next
        // instance.
        search.findViewById(R.id.iv_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(View.GONE, chips.getVisibility());
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flow_layout)).getChildCount());
    }

    /**
     * Builds the result page and waits until the adapter holds rows items. For zero rows it also
     * waits for the empty view, since empty data alone is also the state before the reply arrives.
     */
    SearchResultActivity results(String words, int whereFrom, int rows) throws Exception {
        Intent intent = new Intent(app, SearchResultActivity.class)
                .putExtra("intent_key_search_words", words).putExtra("intent_key_goto_search", whereFrom);
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows
                && (rows > 0 || ((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView()));
        bind(list);
        // With no data, the empty view is the only child, hence at least one child.
        assertEquals(Math.max(rows, 1), list.getChildCount());
        return page;
    }

    @Test
    public void resultsListMatchingOrRecommendedPapersAndARowOpensItsDetail() throws Exception {
        // The route must be registered before the tap, or navigation to the detail finds no
        // target.
        declareDetailRoute();
        // whereFrom 0 with words that match no paper gives an empty list.
        results("nothing like this", 0, 0);
        results("", 1, 4);   // from the exam history: the recommended papers
        // "Physics" matches one paper, product 2, as the next assertion checks.
        SearchResultActivity page = results("Physics", 0, 1);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(2, ((ListProductItem) adapter.getData().get(0)).getProductId());

        tap(list, 0);
        // Peek leaves the intent queued for the get that follows. Polling runs the looper work the
        // tap posted before the detail is started.
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("arouter_key_product_id", 0));
        // Results pass 4 as where_from_detail, while the home list passes 1 and the collection
        // list passes 3 in the other tests.
        assertEquals(4, detail.getIntExtra("where_from_detail", 0));
    }
}
