/*
 * Opens TestPaperDetailsActivity through its ARouter route with where_from_detail 2, and checks
 * prices, buying, collecting, the paper directory, reports and the consult call. start adds
 * product 902 to the shared Store so the page has a recommendation. stop removes it, clears exam
 * records and resets UserConfig, because the Store outlives each test. detail waits until the
 * shown name matches the Store's, which shows the detail reply has been applied.
 */
package com.zalvedor.evaluation;

import static com.zalvedor.evaluation.LibraryTest.detailStarted;
import static com.zalvedor.evaluation.LibraryTest.open;
import static com.zalvedor.evaluation.LibraryTest.row;
import static com.zalvedor.evaluation.LibraryTest.routeIfMissing;
import static com.zalvedor.evaluation.LibraryTest.tap;
import static com.zalvedor.evaluation.LibraryTest.rows;
import static com.zalvedor.evaluation.LibraryTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.gzip.PhoneCallHelper;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.module.UserConfig;
import backend.Store;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvedor.common.event.CommitSuccess;
import com.zalvedor.evaluation.testpaperlibrary.R;
import com.zalvedor.evaluation.testpaperlibrary.mvp.ui.activity.TestPaperDetailsActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The paper detail page, opened as the library opens it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryDetailTest {

    Application app;
    Store store;
    /**
     * Each test object gets its own instance, so stop can remove exactly the object start added.
     */
    final Store.Product related = new Store.Product();

    @Before
    public void start() throws Exception {
        app = Host.start();
        store = Host.server().store;
        related.productId = 902;
        related.name = "Grade 10 Physics optics paper";
        related.stageId = 4;
        related.subjectId = 3;
        related.status = 1;
        // It is added before every test. Without the removal in stop, copies would build up in the
        // shared list.
        store.products.add(related);
    }

    @After
    public void stop() {
        store.products.remove(related);
        // attempt adds records for user 1. Clearing them keeps later tests from seeing a finished
        // paper.
        store.examRecords.clear();
        UserConfig.getInstance().reset();
    }

    /**
     * Polls on the paper name because the detail reply arrives off the main thread. The page keeps
     * its placeholder text until then.
     */
    TestPaperDetailsActivity detail(int productId) throws Exception {
        ARouter.getInstance().build("/testpaperlibrary/TestPaperDetail").withInt("arouter_key_product_id", productId)
                .withInt("where_from_detail", 2).navigation(app);
        TestPaperDetailsActivity page = open(TestPaperDetailsActivity.class, detailStarted());
        TextView name = page.findViewById(R.id.tv_test_paper_name);
        Host.idleUntil(() -> store.productById(productId).name.equals(name.getText().toString()));
        return page;
    }

    /**
     * Compares star states by the resource id the drawable was created from.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsProductPapersAndRecommendsAndBuyOpensTheOrder() throws Exception {
        signIn(1);
        routeIfMissing("/mine/ConfirmOrder");
        TestPaperDetailsActivity page = detail(2);
        assertEquals("¥9.90", ((TextView) page.findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals("¥19.90", ((TextView) page.findViewById(R.id.tv_original_price)).getText().toString());
        assertEquals("¥9.90立即购买", ((TextView) page.findViewById(R.id.btn_buy)).getText().toString());
        RecyclerView papers = page.findViewById(R.id.detail_rec_directory);
        // Product 2's directory lists one paper.
        assertEquals(1, rows(papers).size());

        page.findViewById(R.id.btn_buy).performClick();
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(2, order.getIntExtra("arouter_key_product_id", 0));
        // The order screen receives where-from 1 when the detail page opens it.
        assertEquals(1, order.getIntExtra("arouter_key_where_from_confirm_order", 0));

        RecyclerView recommended = page.findViewById(R.id.detail_rec_recommend);
        tap(recommended, 0);
        // The first recommended row is product 902, which start added.
        assertEquals(902, detailStarted().getIntExtra("arouter_key_product_id", 0));
    }

    @Test
    public void collectTogglesOnShelfOnlyAndNeedsSignIn() throws Exception {
        routeIfMissing("/mine/LoginRegister");
        TestPaperDetailsActivity page = detail(2);
        page.findViewById(R.id.layout_collection).performClick();
        // Signed out, the tap starts an activity (the login route is registered just above)
        // instead of collecting.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent() != null);

        signIn(1);
        TestPaperDetailsActivity signedIn = detail(2);
        ImageView star = signedIn.findViewById(R.id.iv_collection);
        signedIn.findViewById(R.id.layout_collection).performClick();
        Host.idleUntil(() -> icon(star) == R.mipmap.ic_collect_on);
        // This waits past the guard that ignores a second tap too soon after the first. Without it
        // the toggle back would be dropped.
        Thread.sleep(700);
        signedIn.findViewById(R.id.layout_collection).performClick();
        Host.idleUntil(() -> icon(star) == R.mipmap.icon_collection);

        // With the product off the shelf, the tap must leave the star off. The sleep and idle give
        // any reply time to land before the check.
        related.status = 0;
        TestPaperDetailsActivity offShelf = detail(902);
        offShelf.findViewById(R.id.layout_collection).performClick();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.icon_collection, icon(offShelf.findViewById(R.id.iv_collection)));
    }

    /**
     * Adds a finished attempt, id 7001, by user 1 on product 1, paper 11. pendingMarking decides
     * whether the report can open yet.
     */
    Store.ExamRecord attempt(boolean pendingMarking) {
        Store.ExamRecord r = new Store.ExamRecord();
        r.examRecordId = 7001;
        r.userId = 1;
        r.productId = 1;
        r.testPaperId = 11;
        r.finished = true;
        r.pendingMarking = pendingMarking;
        store.examRecords.add(r);
        return r;
    }

    @Test
    public void directoryStartsThenRedoesAPaper() throws Exception {
        signIn(1);
        routeIfMissing("/exam/PagerExamFrontPageActivity");
        TestPaperDetailsActivity page = detail(1);
        RecyclerView papers = page.findViewById(R.id.detail_rec_directory);
        tap(papers, 0, R.id.ll_progress);
        Intent exam = shadowOf(app).getNextStartedActivity();
        assertEquals(1, exam.getIntExtra("arouter_key_product_id", 0));
        assertEquals(11, exam.getIntExtra("arouter_key_test_paper_id", 0));
        // First start: the exam intent carries product 1, paper 11 and a do_agin of false.
        assertFalse(exam.getBooleanExtra("do_agin", true));

        attempt(false);
        // CommitSuccess makes the page reload its directory. The added record shows as completed
        // count "1", after which the progress tap sends do_agin true.
        EventBus.getDefault().post(new CommitSuccess());
        Host.idleUntil(() -> "1".equals(((com.zalvedor.common.bean.TestPaper) rows(papers).get(0)).getCompleteNum()));
        Thread.sleep(700);
        tap(papers, 0, R.id.ll_progress);
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("do_agin", false));
    }

    @Test
    public void aTimedPaperWithinItsWindowShowsItsLengthAndStarts() throws Exception {
        signIn(1);
        routeIfMissing("/exam/PagerExamFrontPageActivity");
        // Paper index 1 of product 1 is given a window from a minute ago to an hour ahead, so it
        // is open now. The finally block restores its original times.
        Store.Paper timed = store.productById(1).papers.get(1);
        String start = timed.testStartTime, end = timed.testEndTime;
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timed.testStartTime = at.format(new Date(System.currentTimeMillis() - 60_000));
        timed.testEndTime = at.format(new Date(System.currentTimeMillis() + 3_600_000));
        try {
            RecyclerView papers = detail(1).findViewById(R.id.detail_rec_directory);
            ViewGroup chips = row(papers, 1).findViewById(R.id.flow_layout);
            // The last chip in the row shows the paper's length.
            assertEquals("45分钟", ((TextView) chips.getChildAt(chips.getChildCount() - 1).findViewById(R.id.tv_filed_name)).getText().toString());
            assertEquals("开始测试", ((TextView) row(papers, 1).findViewById(R.id.tv_exam_status)).getText().toString());
            tap(papers, 1, R.id.ll_exam);
            assertEquals(12, shadowOf(app).getNextStartedActivity().getIntExtra("arouter_key_test_paper_id", 0));
        } finally {
            timed.testStartTime = start;
            timed.testEndTime = end;
        }
    }

    @Test
    public void reportWaitsForMarkingThenAnalysisAndReportOpen() throws Exception {
        signIn(1);
        routeIfMissing("/exam/PagerExamAnalysisPageActivity");
        routeIfMissing("/exam/PagerExamWebActivity");
        Store.ExamRecord record = attempt(true);
        TestPaperDetailsActivity page = detail(1);
        RecyclerView papers = page.findViewById(R.id.detail_rec_directory);
        // While marking is pending, tapping analyze shows a dialog and starts nothing.
        tap(papers, 0, R.id.ll_analyze);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With marking done, ll_dotime opens the analysis with the record and paper ids as
        // strings. After the guard delay, analyze opens the report with the record id as an int.
        record.pendingMarking = false;
        tap(papers, 0, R.id.ll_dotime);
        Intent analysis = detailStarted();
        assertEquals("7001", analysis.getStringExtra("arouter_key_examrecord_id"));
        assertEquals("11", analysis.getStringExtra("arouter_key_test_paper_id"));
        Thread.sleep(700);
        tap(papers, 0, R.id.ll_analyze);
        assertEquals(7001, detailStarted().getIntExtra("arouter_key_test_report_id", 0));
    }

    @Test
    public void consultAsksForTheCallPermissionThenDials() throws Exception {
        TestPaperDetailsActivity page = detail(1);
        page.findViewById(R.id.layout_zixun).performClick();
        // Without the permission, the first tap only requests CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted and the guard delay has passed, the next tap dials
        // directly.
        Thread.sleep(700);
        page.findViewById(R.id.layout_zixun).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number is read from the system property named by
        // PhoneCallHelper.SERVICE_PHONE_PROPERTY.
        assertEquals("tel:" + System.getProperty(PhoneCallHelper.SERVICE_PHONE_PROPERTY, ""), call.getDataString());
    }
}
