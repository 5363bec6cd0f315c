package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.crash.CrashHandler;
import app.exam.adapter.ExamFragmentPagerAdapter;
import app.module.UserConfig;
import backend.ExamApi;
import backend.Store;
import com.blankj.utilcode.util.SPUtils;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamAssessmentFrontPageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Taking an exam: the front page, answering, marking, handing in, the crash upload. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    static Store.Account signIn(int userId) throws Exception {
        Store store = Host.server().store;
        Store.Account account = store.accountById(userId);
        UserConfig.getInstance().setToken(store.issueToken(account));
        UserConfig.getInstance().setLogin(true);
        return account;
    }

    static Intent paper(Application app, Class<? extends Activity> screen, String paperKey, String productKey, int paperId) {
        return new Intent(app, screen).putExtra(paperKey, paperId).putExtra(productKey, 1);
    }

    static ExamActvityActivity openExam(Application app, int paperId) throws Exception {
        ExamActvityActivity exam = Robolectric.buildActivity(ExamActvityActivity.class,
                paper(app, ExamActvityActivity.class, StaticSave.TESTPAPERID, StaticSave.PRODUCTID, paperId)).setup().visible().get();
        Host.idleUntil(() -> exam.viewPager.getAdapter() != null);
        return exam;
    }

    /** Taps the option row at index on the exam's current page. */
    static void choose(ExamActvityActivity exam, int index) throws Exception {
        View page = ((ExamFragmentPagerAdapter) exam.viewPager.getAdapter()).fragments.get(exam.viewPager.getCurrentItem()).getView();
        RecyclerView options = page.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> options.findViewHolderForAdapterPosition(index) != null);
        options.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_question_item).performClick();
    }

    static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void frontPageShowsTheStructureAndStartsTheExamInItsTime() throws Exception {
        Application app = Host.start();
        signIn(1);
        ExamAssessmentFrontPageActivity front = Robolectric.buildActivity(ExamAssessmentFrontPageActivity.class,
                paper(app, ExamAssessmentFrontPageActivity.class, "arouter_key_test_paper_id", "arouter_key_product_id", 11)).setup().get();
        TextView name = front.findViewById(R.id.tv_exam_name_describe);
        Host.idleUntil(() -> name.getText().length() > 0);
        assertEquals("Unit 1: rational numbers", name.getText().toString());
        assertEquals("共4题、限时30分钟", ((TextView) front.findViewById(R.id.tv_total_count_and_minute)).getText().toString());
        assertEquals(3, ((RecyclerView) front.findViewById(R.id.rl_test_structure)).getAdapter().getItemCount());
        front.findViewById(R.id.tv_goto_answer).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExamActvityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra(StaticSave.TESTPAPERID, 0));
        assertTrue(front.isFinishing());

        ExamAssessmentFrontPageActivity early = Robolectric.buildActivity(ExamAssessmentFrontPageActivity.class,
                paper(app, ExamAssessmentFrontPageActivity.class, "arouter_key_test_paper_id", "arouter_key_product_id", 12)).setup().get();
        TextView name2 = early.findViewById(R.id.tv_exam_name_describe);
        Host.idleUntil(() -> name2.getText().length() > 0);
        early.findViewById(R.id.tv_goto_answer).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(early.isFinishing());
    }

    @Test
    public void answersAreSavedMarkedAndHandedInFromTheAnswerSheet() throws Exception {
        Application app = Host.start();
        Store.Account user = signIn(1);
        ExamActvityActivity exam = openExam(app, 11);
        assertEquals(4, exam.viewPager.getAdapter().getCount());

        exam.signView.performClick();                       // mark the first question
        Host.idleUntil(() -> exam.signView.isSelected());
        assertTrue(ExamApi.MARKS.contains(user.userId + ":111"));

        choose(exam, 1);                                    // 111: B, right; a single choice moves on
        assertEquals(1, exam.viewPager.getCurrentItem());
        Host.idleUntil(() -> ExamApi.answer(user.userId, 11, 111) != null);
        assertEquals("B", ExamApi.answer(user.userId, 11, 111));
        exam.viewPager.setCurrentItem(2);                   // 112 stays unanswered
        choose(exam, 0);                                    // 113: A and C, right
        Host.idleUntil(() -> "A".equals(ExamApi.answer(user.userId, 11, 113)));
        choose(exam, 2);
        Host.idleUntil(() -> "AC".equals(ExamApi.answer(user.userId, 11, 113)));
        exam.viewPager.setCurrentItem(3);
        choose(exam, 1);                                    // 114: B (wrong), right is A
        Host.idleUntil(() -> "B".equals(ExamApi.answer(user.userId, 11, 114)));
        assertTrue(SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN).contains("\"val\":\"AC\""));

        exam.findViewById(R.id.rl_answer_sheet).performClick();
        tap(R.id.tv_hand_in_papers);
        tap(R.id.tv_commit);
        Host.idleUntil(exam::isFinishing);
        ExamApi.Record record = ExamApi.RECORDS.get(ExamApi.RECORDS.size() - 1);
        assertEquals(0, record.status);
        assertEquals(10.0, record.point, 0);
        assertEquals("", SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN));
    }

    @Test
    public void aCrashDuringTheExamUploadsTheCachedAnswers() throws Exception {
        Application app = Host.start();
        Store.Account user = signIn(2);
        ExamActvityActivity exam = openExam(app, 11);
        choose(exam, 0);
        Host.idleUntil(() -> ExamApi.answer(user.userId, 11, 111) != null);
        ExamApi.RECORDS.clear();                            // the server lost it; the app still holds the cache
        assertTrue(CrashHandler.getInstance().handleException(new IllegalStateException("crash")));
        Host.idleUntil(() -> ExamApi.answer(user.userId, 11, 111) != null);
        assertEquals("A", ExamApi.answer(user.userId, 11, 111));
        assertEquals("", SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN));
    }
}
