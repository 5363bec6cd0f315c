/*
 * Drives two record flows against the seeded backend that RecordTest.login starts. The first opens
 * a handed-in practice's analysis from the second records tab, then moves between its questions
 * through the answer-sheet dialog and an EventBus event. The second answers and hands in paper 11
 * and finds that sitting in the first records tab. Lists and pagers fill asynchronously, so each
 * test waits with Host.idleUntil before it reads views. The tests share the token left in
 * UserConfig and the queue of started Intents that Robolectric's application shadow keeps.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.exam.adapter.ExamFragmentPagerAdapter;
import backend.ExamApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.AnswerRecordActivity;
import com.zalvedor.common.bean.TestHistoryItem;
import com.zalvedor.common.bean.TestHistorySection;
import com.zalvedor.evaluation.exam.mvp.event.AnalysisPageSelectEvent;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamDoItAgainCommitSuccessActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A handed-in error practice's analysis, opened from the practice records; a hand-in in the exam records; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PracticeAnalysisTest {

    @Test
    public void practiceRecordOpensItsAnalysisAndAnswerSheet() throws Exception {
        // Sign in before any screen is built, so the records screen's first load runs as user 1.
        RecordTest.login();
        AnswerRecordActivity records = Robolectric.buildActivity(AnswerRecordActivity.class).setup().get();
        ViewPager tabs = records.findViewById(R.id.viewPager);
        // Selecting page 1 is what makes the practice-records fragment the visible tab before its
        // list is read.
        tabs.setCurrentItem(1);
        RecyclerView list = RecordTest.list(RecordTest.pages(tabs).get(1));
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Robolectric records the started Intent instead of launching the screen, so the test
        // builds the analysis activity itself from that Intent.
        RecordTest.click(list, 1, R.id.ll_analyze);
        Intent open = RecordTest.nextStarted();
        assertEquals(ExamDoItAgainCommitSuccessActivity.class.getName(), open.getComponent().getClassName());

        ExamDoItAgainCommitSuccessActivity analysis = Robolectric.buildActivity(ExamDoItAgainCommitSuccessActivity.class, open).setup().visible().get();
        // The pager gets its adapter only after the practice's questions have loaded.
        Host.idleUntil(() -> analysis.viewPager.getAdapter() != null);
        assertEquals(2, analysis.viewPager.getAdapter().getCount());     // the practice's two questions
        analysis.viewPager.setCurrentItem(1);
        // The fragment is taken from the adapter's own fragments list, and its view gives access
        // to the second question's result text.
        View second = ((ExamFragmentPagerAdapter) analysis.viewPager.getAdapter()).fragments.get(1).getView();
        TextView result = second.findViewById(R.id.tv_right_or_not);
        Host.idleUntil(() -> "回答错误".contentEquals(result.getText()));                  // 212 answered B, the key is A

        analysis.findViewById(R.id.rl_answer_sheet).performClick();
        // The answer sheet is a dialog, so it is found through ShadowDialog rather than the
        // activity's view tree.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView sections = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(1, sections.getAdapter().getItemCount());          // one section: single choice
        // The event is posted directly and the pager is then expected on page 0, which checks the
        // analysis screen's subscriber rather than the sheet's click handling.
        EventBus.getDefault().post(new AnalysisPageSelectEvent(0));     // what a tap on the sheet's first question posts
        assertEquals(0, analysis.viewPager.getCurrentItem());
    }

    @Test
    public void aPaperHandedInJoinsTheExamRecords() throws Exception {
        RecordTest.login();
        // Opens paper 11 as the exam screen in the ExamTest helpers.
        ExamActvityActivity exam = ExamTest.openExam(RuntimeEnvironment.getApplication(), 11);
        ExamTest.choose(exam.viewPager, 0);                                           // 111: A, the key is B
        // Waits until ExamApi reports a saved answer for question 111, so the hand-in follows the
        // answer save.
        Host.idleUntil(() -> ExamApi.answer(1, 11, 111) != null);
        ExamTest.handIn(exam);                                                        // the seeded sitting under way, taken up
        AnswerRecordActivity records = Robolectric.buildActivity(AnswerRecordActivity.class).setup().get();
        RecyclerView list = RecordTest.list(RecordTest.pages(records.findViewById(R.id.viewPager)).get(0));
        // Eight rows fill the first tab once the new hand-in is included.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 8);
        // Called before rows are read by position, as the other record tests do.
        HomeSearchTest.bind(list);
        assertEquals("Unit 1: rational numbers", RecordTest.text(list, 3, R.id.tv_product_name));   // after the seeded Chinese sitting
        // Rows are TestHistorySection entries, and getAny unwraps the TestHistoryItem behind row
        // 3.
        TestHistoryItem row = (TestHistoryItem) ((TestHistorySection) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(3)).getAny();
        // The row must carry the same exam record id that the exam screen's sitting used.
        assertEquals(ExamTest.sitting(exam).examRecordId, row.getExamRecordId());
        assertEquals(0, row.getStatus());                                             // handed in
    }
}
