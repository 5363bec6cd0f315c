/*
 * Exercises the exam screen against the Host server, using ExamTest's helpers to sign in, open
 * paper 11, choose options and hand in. cell and background reach into the answer-sheet dialog's
 * nested lists and read which drawable a cell's title was built from. refuseHandIn swaps the
 * saveAnswer endpoint for one that fails hand-ins and returns the original so a test can put it
 * back. The last test uses a latch to hold back the paper until the screen has been tapped. After
 * each test, ExamTest's cleanup closes the screens.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.exam.adapter.ExamFragmentPagerAdapter;
import backend.ExamApi;
import backend.StubServer;
import backend.Store;
import com.blankj.utilcode.util.SPUtils;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity;
import java.util.concurrent.CountDownLatch;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exam screen's answer sheet, a sitting taken up again, and a hand-in the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class ExamPathsTest {

    @After
    public void closeScreens() {
        // Every test ends with its screens closed through ExamTest's own cleanup.
        new ExamTest().closeScreens();
    }

    /**
     * sections is the sheet's outer list, with one row per section that holds an inner grid of
     * question cells. A RecyclerView has holders only for bound rows, so
     * findViewHolderForAdapterPosition returns null until the scroll and the wait have brought the
     * row in.
     */
    static View cell(RecyclerView sections, int section, int index) throws Exception {
        sections.scrollToPosition(section);
        Host.idleUntil(() -> sections.findViewHolderForAdapterPosition(section) != null);
        RecyclerView grid = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> grid.findViewHolderForAdapterPosition(index) != null);
        return grid.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Robolectric's shadow records the resource id a drawable was inflated from, which tells the
     * answered shape from the unanswered one.
     */
    static int background(View cell) {
        return shadowOf(cell.findViewById(R.id.tv_question_title).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theAnswerSheetMarksAnsweredQuestionsAndATapOpensOne() throws Exception {
        Application app = Host.start();
        Store.Account user = ExamTest.signIn(1);
        ExamActvityActivity exam = ExamTest.openExam(app, 11);
        ExamTest.choose(exam.viewPager, 1);                             // 111 answered, 112 not
        // The sheet is opened only after the server holds the answer, so its marks reflect it.
        Host.idleUntil(() -> ExamApi.answer(user.userId, 11, 111) != null);
        exam.findViewById(R.id.rl_answer_sheet).performClick();
        RecyclerView sections = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(R.drawable.exam_assessment_circle_shape, background(cell(sections, 0, 0)));
        assertEquals(R.drawable.exam_assessment_not_complete_circle_shape, background(cell(sections, 0, 1)));
        // Section 2's first cell is question 114; pages count from zero, so the pager must move to
        // item 3 and the dialog must close.
        cell(sections, 2, 0).performClick();                            // 114, the fourth question
        assertEquals(3, exam.viewPager.getCurrentItem());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPaperReopenedTakesUpTheSittingWithItsAnswersAndTimeUsed() throws Exception {
        Application app = Host.start();
        ExamTest.signIn(1);
        ExamActvityActivity exam = ExamTest.openExam(app, 11);
        ExamTest.choose(exam.viewPager, 1);                             // 111: B
        // The record id is filled once the sitting exists, so the line below has a sitting to
        // change.
        Host.idleUntil(() -> !exam.answerBean.getExamRecordId().isEmpty());
        // Written straight into the server's sitting before the screen is reopened.
        ExamTest.sitting(exam).duration = 300;                          // 5 minutes used
        new ExamTest().closeScreens();                                  // the app is left

        ExamActvityActivity again = ExamTest.openExam(app, 11);
        String left = again.timeView.getText().toString();
        // Comparing strings works for zero-padded mm:ss; with 300 seconds used the time left is at
        // most 25:00, and the lower bound allows under ten seconds of ticking.
        assertTrue(left, left.compareTo("24:50") > 0 && left.compareTo("25:00") <= 0);
        // First page's option list; option 1 must show the checked shape, because the earlier
        // answer B is filled back in.
        View page = ((ExamFragmentPagerAdapter) again.viewPager.getAdapter()).fragments.get(0).getView();
        RecyclerView options = page.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> options.findViewHolderForAdapterPosition(1) != null);
        View chosen = options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_question_item);
        assertEquals(R.drawable.single_question_check_item_shape, shadowOf(chosen.getBackground()).getCreatedFromResId());
        ExamTest.handIn(again);
        // 5.0 points show that the refilled answer counted in the hand-in.
        assertEquals(5.0, ExamTest.sitting(again).point, 0);            // the refilled answer is handed in
    }

    /** Hands the paper in by hand while the server refuses hand-ins ("500", "busy"); gives the server's own endpoint back. */
    static StubServer.Endpoint refuseHandIn(ExamActvityActivity exam) throws Exception {
        StubServer server = Host.server();
        // Kept so that ordinary answer saves still reach it and the caller can restore it.
        StubServer.Endpoint save = server.endpoint("POST exam/saveAnswer");
        server.on("POST exam/saveAnswer", call -> {
            // Only requests with status 1, the hand-in, fail with code "500" and message "busy";
            // all others go to the saved endpoint.
            if (call.json().getAsJsonObject().get("status").getAsInt() == 1) throw new StubServer.Failure("500", "busy");
            return save.answer(call);
        });
        // Opens the sheet, taps hand in, then confirms in the dialog that follows.
        exam.findViewById(R.id.rl_answer_sheet).performClick();
        ExamTest.tap(R.id.tv_hand_in_papers);
        ExamTest.tap(R.id.tv_commit);
        // The test waits on isExamEnabled before checking what the refused hand-in left behind.
        Host.idleUntil(() -> StaticSave.isExamEnabled);
        return save;
    }

    @Test
    public void aHandInTheServerRefusesLeavesTheExamGoing() throws Exception {
        Application app = Host.start();
        Store.Account user = ExamTest.signIn(2);
        ExamActvityActivity exam = ExamTest.openExam(app, 11);
        ExamTest.choose(exam.viewPager, 1);
        // The hand-in is refused only after the server holds B, so there is an answer to keep.
        Host.idleUntil(() -> "B".equals(ExamApi.answer(user.userId, 11, 111)));
        StubServer.Endpoint save = refuseHandIn(exam);
        // The toast shows the server's message.
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertFalse(exam.isFinishing());
        // The sitting keeps status 1, and the answers stay in SPUtils under SAVEANSWERBEAN with B
        // as a "val" entry.
        assertEquals(1, ExamTest.sitting(exam).status);
        assertTrue(SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN).contains("\"val\":\"B\""));

        // With the original endpoint back, the second hand-in is accepted and scores 5.0.
        Host.server().on("POST exam/saveAnswer", save);
        ExamTest.handIn(exam);                                          // handed in again, it goes through
        assertEquals(5.0, ExamTest.sitting(exam).point, 0);
    }

    @Test
    public void markAndAnswerSheetTappedBeforeThePaperArrivesDoNothing() throws Exception {
        Application app = Host.start();
        ExamTest.signIn(1);
        StubServer server = Host.server();
        // The original endpoint, called once the latch opens.
        StubServer.Endpoint info = server.endpoint("POST exam/queryPaperInfo");
        CountDownLatch sent = new CountDownLatch(1);
        server.on("POST exam/queryPaperInfo", call -> {
            try {
                // Blocks the paper request until the taps below are done, so the screen has no
                // paper while they happen.
                sent.await();
            } catch (InterruptedException e) {
                // Rethrown as an unchecked exception.
                throw new IllegalStateException(e);
            }
            return info.answer(call);
        });
        ExamActvityActivity exam;
        try {
            // The paper intent comes from ExamTest.paper with StaticSave's keys and paper 11.
            exam = ExamTest.open(ExamActvityActivity.class,
                    ExamTest.paper(app, ExamActvityActivity.class, StaticSave.TESTPAPERID, StaticSave.PRODUCTID, 11));
            // The mark view and the answer sheet are tapped while the paper request is still held.
            exam.signView.performClick();
            exam.findViewById(R.id.rl_answer_sheet).performClick();
        } finally {
            // In finally, so the handler is released and the endpoint restored even if a tap
            // throws.
            sent.countDown();
            server.on("POST exam/queryPaperInfo", info);
        }
        Host.idleUntil(() -> exam.viewPager.getAdapter() != null);
        // Four pages once the paper arrives show that the early taps did not stop it from loading.
        assertEquals(4, exam.viewPager.getAdapter().getCount());
    }
}
