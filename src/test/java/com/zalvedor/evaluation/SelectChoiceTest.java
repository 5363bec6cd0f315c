/*
 * Exercises the subject-choice screen and the history exam list against the stub server, logging
 * in as a chosen account before any screen is built. openChoice builds the screen, waits for the
 * five step cards and binds the list so row views can be read. View positions are one more than
 * data indices because a banner header takes row 0. The score test first saves one score through
 * the app's own Retrofit service, so the dialog opens with Chinese already filled in.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.RetrofitClient;
import app.module.UserConfig;
import app.subject.selection.SubjectSelectionListItem;
import backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrirel.home.R;
import com.welrirel.home.mvp.ui.activity.HistoryResultExamListActivity;
import com.welrirel.home.mvp.ui.activity.SubjectChooseExamActivity;
import com.welrirel.home.mvp.ui.activity.WebReportPageActivity;
import com.zalvedor.common.bean.ListProductItem;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The subject-choice screen that the home card opens, its score dialog, the recommended papers. */
@RunWith(RobolectricTestRunner.class)
public class SelectChoiceTest {

    Application app;
    Store store;

    @Before
    public void start() throws Exception {
        app = Host.start();
        store = Host.server().store;
    }

    /**
     * Must run before openChoice or any other screen is built, since those screens load data for
     * the logged-in account.
     */
    void logIn(int userId) {
        UserConfig.instance.setToken(store.issueToken(store.accountById(userId)));
        UserConfig.instance.setLogin(true);
    }

    /**
     * Both fields are set by openChoice and read by the tests after it.
     */
    RecyclerView cards;
    BaseQuickAdapter<SubjectSelectionListItem, ?> adapter;

    @SuppressWarnings("unchecked")
    SubjectChooseExamActivity openChoice() throws Exception {
        SubjectChooseExamActivity choice = Robolectric.buildActivity(SubjectChooseExamActivity.class,
                new Intent(app, SubjectChooseExamActivity.class)).setup().get();
        cards = choice.findViewById(R.id.recycler_view);
        adapter = (BaseQuickAdapter<SubjectSelectionListItem, ?>) cards.getAdapter();
        // The screen is ready once all five steps have arrived from the server.
        Host.idleUntil(() -> adapter.getData().size() == 5);
        HomeSearchTest.bind(cards);   // row 0 is the banner header
        return choice;
    }

    @Test
    public void theFiveStepsShowTheirStatesFromTheServer() throws Exception {
        logIn(2);
        openChoice();
        // Data index 0 is the history step and index 4 the plan step; the plan's views sit at
        // position 5 because of the header.
        SubjectSelectionListItem history = adapter.getData().get(0), plan = adapter.getData().get(4);
        assertEquals(1, history.status);   // no complete past scores
        assertEquals(0, plan.status);
        assertEquals("请先完善历史成绩/兴趣测试/意向专业信息", plan.result);
        assertEquals("选科方案", ((TextView) adapter.getViewByPosition(5, R.id.tv_title)).getText().toString());
    }

    /**
     * Fills one field of the score dialog by its view id.
     */
    static void set(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    @Test
    public void theScoreDialogSendsOnlyTheEmptySubjectsWithinTheirLimits() throws Exception {
        logIn(1);
        // Saves one score (subject 1, 120) for account 1; blockingFirst waits for the reply so the
        // score is stored before the screen loads.
        RetrofitClient.INSTANCE.getService().saveInputScore(RequestBody.create(MediaType.parse("application/json"),
                "[{\"subjectId\":1,\"score\":120}]")).blockingFirst();
        openChoice();
        // Calls the item-child listener directly, using data position 0 and the button at view
        // position 1, to open the choice dialog; its input-score entry then opens the score
        // dialog.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, adapter.getViewByPosition(1, R.id.tv_btn), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_score).performClick();
        Dialog scores = ShadowDialog.getLatestDialog();
        // The Chinese field filling with the saved score shows the dialog has loaded the existing
        // scores.
        Host.idleUntil(() -> ((EditText) scores.findViewById(R.id.et_input_chinese_score)).getText().length() > 0);
        set(scores, R.id.et_input_mathematics_score, "151");
        set(scores, R.id.et_input_english_score, "140");
        set(scores, R.id.et_input_physical_score, "90");
        set(scores, R.id.et_input_chemistry_score, "85.5");
        set(scores, R.id.et_input_biological_score, "80");
        Thread.sleep(700);   // a second tap within 600 ms is ignored
        scores.findViewById(R.id.btn_save_become_report).performClick();
        assertTrue(scores.isShowing());   // maths takes at most 150: nothing is sent, the dialog stays

        set(scores, R.id.et_input_mathematics_score, "130");
        Thread.sleep(700);
        scores.findViewById(R.id.btn_save_become_report).performClick();
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);   // refused had Chinese been sent again
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(WebReportPageActivity.class.getName(), report.getComponent().getClassName());
        // A successful save opens the web report page with type 2.
        assertEquals(2, report.getIntExtra("extra_key_web_report_page_type", 0));
    }

    @Test
    public void historyExamsListTheRecommendedPapersOfTheStageAndARowOpensItsDetail() throws Exception {
        logIn(1);
        // Registers the detail route so that the row tap below can navigate.
        HomeSearchTest.declareDetailRoute();
        Activity list = Robolectric.buildActivity(HistoryResultExamListActivity.class,
                new Intent(app, HistoryResultExamListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> papers = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first stage lists only product 6; after stage index 2 is picked from the popup, the
        // list holds only product 7.
        Host.idleUntil(() -> papers.getData().size() == 1 && ((ListProductItem) papers.getData().get(0)).getProductId() == 6);
        list.findViewById(R.id.tv_choose_grade).performClick();
        HomeSearchTest.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view_stage), 2);   // 高二上
        Host.idleUntil(() -> papers.getData().size() == 1 && ((ListProductItem) papers.getData().get(0)).getProductId() == 7);
        // Switching the stage starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Binding lays out the rows so that the tap can reach row 0's view.
        HomeSearchTest.bind(rows);
        HomeSearchTest.tap(rows, 0);
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(7, detail.getIntExtra("arouter_key_product_id", 0));
        // The detail navigation carries product 7 and a where_from_detail of 4.
        assertEquals(4, detail.getIntExtra("where_from_detail", 0));
    }
}
