/*
 * Drives the main screen's third tab (index 2) against the Host server and its Store. It checks
 * which row type the list shows when signed out, when signed in with nothing bought, and after a
 * product is marked bought with a finished exam record. Each phase builds a fresh MainActivity so
 * the tab loads with the current sign-in and store contents. Host.idleUntil polls until the
 * asynchronous answer has filled the adapter. The filter popups are reached through their private
 * fields by reflection, and Store and UserConfig changes are undone in finally so later tests
 * start from the seed data.
 */
package com.zalvedor.evaluation;

import static com.zalvedor.evaluation.LibraryTest.routeIfMissing;
import static com.zalvedor.evaluation.LibraryTest.row;
import static com.zalvedor.evaluation.LibraryTest.rows;
import static com.zalvedor.evaluation.LibraryTest.signIn;
import static com.zalvedor.evaluation.LibraryTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.anim.R;
import app.module.UserConfig;
import backend.Store;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.bean.ExaminationListData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The exam-centre tab signed out, empty, and with a bought paper and its progress. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExamCentreTest {

    static ExaminationListData.RowsBean first(RecyclerView list) {
        // Casts the adapter's first data item; callers check that rows(list) is non-empty first,
        // since get(0) throws on an empty list.
        return (ExaminationListData.RowsBean) rows(list).get(0);
    }

    @Test
    public void signedOutEmptyAndBoughtPapers() throws Exception {
        Host.start();
        Store store = Host.server().store;
        // Account 77 exists only for this test; signIn needs it in the store because the token is
        // issued for accountById(77).
        Store.Account buyer = new Store.Account();
        buyer.userId = 77;
        store.accounts.add(buyer);
        try {
            routeIfMissing("/mine/LoginRegister");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Fragment centre = tab(main, 2);
            RecyclerView list = centre.requireView().findViewById(R.id.recycler_view);
            // The signed-out state still yields one placeholder row, so waiting for a non-empty
            // list is enough before reading its type.
            Host.idleUntil(() -> !rows(list).isEmpty());
            assertEquals(ExaminationListData.NO_LOGIN, first(list).getItemType());
            // The sign-in button hands off through the router; routeIfMissing made that path
            // resolve to a plain Activity, so a started Intent is recorded.
            row(list, 0).findViewById(R.id.btn_login).performClick();
            assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            signIn(77);
            // A new activity rather than a refresh, so the tab reads the sign-in state just set.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView empty = tab(main, 2).requireView().findViewById(R.id.recycler_view);
            // Both conditions are needed because the list may briefly hold the earlier placeholder
            // before the signed-in answer arrives.
            Host.idleUntil(() -> !rows(empty).isEmpty() && first(empty).getItemType() == ExaminationListData.EMPTY_NO_LIST);
            row(empty, 0).findViewById(R.id.tv_go_home).performClick();
            // The empty row's button switches the main screen back to tab 0.
            assertEquals(0, main.getCurrentTab());

            // Product 2 bought by user 77 plus a finished record for paper 21, which the row's
            // completion label reflects.
            store.markBought(77, 2);
            Store.ExamRecord done = new Store.ExamRecord();
            done.userId = 77;
            done.productId = 2;
            done.testPaperId = 21;
            done.finished = true;
            store.examRecords.add(done);
            MainActivity last = Robolectric.buildActivity(MainActivity.class).setup().get();
            Fragment boughtTab = tab(last, 2);
            RecyclerView bought = boughtTab.requireView().findViewById(R.id.recycler_view);
            // Item type 0 marks an ordinary paper row rather than a placeholder.
            Host.idleUntil(() -> !rows(bought).isEmpty() && first(bought).getItemType() == 0);
            assertEquals(2, first(bought).getProductId());
            TextView state = row(bought, 0).findViewById(R.id.tv_has_completion);
            assertEquals("已完成", state.getText().toString());

            Thread.sleep(300);   // the dictionary for the test-way filter
            // Idling the main looper after the wait delivers what was posted meanwhile, so the
            // popup has its choices when opened.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            last.findViewById(R.id.tv_test_way).performClick();
            // The popup field is read after the click that opens it.
            java.lang.reflect.Field popup = boughtTab.getClass().getDeclaredField("testWayPopup");
            popup.setAccessible(true);
            RecyclerView ways = ((app.exam.ui.answersheet.ProductTestWayPopupWindow) popup.get(boughtTab)).recyclerView;
            // Choice 1 matches none of the bought papers, so the list falls back to the empty row;
            // choice 0 brings the paper back.
            LibraryTest.tap(ways, 1);
            Host.idleUntil(() -> first(bought).getItemType() == ExaminationListData.EMPTY_NO_LIST);
            LibraryTest.tap(ways, 0);
            Host.idleUntil(() -> first(bought).getItemType() == 0);

            last.findViewById(R.id.tv_period).performClick();
            java.lang.reflect.Field periodPopup = boughtTab.getClass().getDeclaredField("periodPopup");
            periodPopup.setAccessible(true);
            // The first period choice excludes product 2, so the list empties.
            LibraryTest.tap(((app.exam.ui.answersheet.PeriodPopupWindow) periodPopup.get(boughtTab)).recyclerView, 0);
            Host.idleUntil(() -> first(bought).getItemType() == ExaminationListData.EMPTY_NO_LIST);
        } finally {
            store.accounts.remove(buyer);
            // clear() drops every exam record, not only the one added here.
            store.examRecords.clear();
            UserConfig.getInstance().reset();
        }
    }

    @Test
    public void theTestWayFilterTicksOnlyTheLastPick() throws Exception {
        Host.start();
        Host.server();
        try {
            signIn(1);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Fragment centre = tab(main, 2);
            Thread.sleep(300);   // the dictionary for the test-way filter
            shadowOf(android.os.Looper.getMainLooper()).idle();
            java.lang.reflect.Field popup = centre.getClass().getDeclaredField("testWayPopup");
            popup.setAccessible(true);
            for (int pick : new int[]{1, 0}) {
                main.findViewById(R.id.tv_test_way).performClick();
                LibraryTest.tap(((app.exam.ui.answersheet.ProductTestWayPopupWindow) popup.get(centre)).recyclerView, pick);
            }
            main.findViewById(R.id.tv_test_way).performClick();
            RecyclerView ways = ((app.exam.ui.answersheet.ProductTestWayPopupWindow) popup.get(centre)).recyclerView;
            assertEquals(android.view.View.VISIBLE, row(ways, 0).findViewById(R.id.iv_select).getVisibility());
            assertEquals(android.view.View.GONE, row(ways, 1).findViewById(R.id.iv_select).getVisibility());
        } finally {
            UserConfig.getInstance().reset();
        }
    }
}
