/*
 * Builds an error-book practice through the real screens, from the subject's error book to the
 * drawing page to the selection screen, and checks the Intent the selection screen starts. It then
 * answers and hands in that practice and reads the marked status back through the Retrofit
 * service. createPractice is shared by both tests, and every screen it builds takes its Intent
 * from RecordTest.nextStarted in the order the clicks started them. The class-level @Config
 * installs ShadowGifInfoHandle for both tests.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.api2.RetrofitClient;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.DrawQuestionActivity;
import com.welrirel.mine.mvp.ui.activity.ErrorQuestionActivity;
import com.zalvedor.common.bean.ErrorSubject;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamWrongExercisesActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.IntelligentopicSelectionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A practice drawn from the error book: created by the selection screen, then answered and handed in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class)
public class PracticeTest {

    /** Mathematics' error book, its drawing page with "Addition" checked, start; then the selection screen until it moves on. */
    static Intent createPractice() throws Exception {
        RecordTest.login();
        // The Intent needs an explicit component so that Robolectric can build the error book
        // activity from it.
        Intent open = new Intent().putExtra("error_question_subject", new ErrorSubject(2, "Mathematics", 1));
        ErrorQuestionActivity questions = Robolectric.buildActivity(ErrorQuestionActivity.class,
                open.setClassName(RuntimeEnvironment.getApplication(), ErrorQuestionActivity.class.getName())).setup().get();
        questions.findViewById(R.id.layout_practice_error).performClick();
        // The click above only queued the drawing page's Intent, so it is taken here and built by
        // hand.
        DrawQuestionActivity draw = Robolectric.buildActivity(DrawQuestionActivity.class, RecordTest.nextStarted()).setup().get();
        RecyclerView tree = RecordTest.list(RecordTest.pages(draw.findViewById(R.id.viewPager)).get(0));
        Host.idleUntil(() -> tree.getAdapter().getItemCount() == 2);
        // Row 1 is the second-level knowledge point under the first heading, and its checkbox
        // selects it for drawing.
        RecordTest.click(tree, 1, R.id.cb_second_knowledge);
        draw.findViewById(R.id.tv_start).performClick();
        IntelligentopicSelectionActivity selecting = Robolectric.buildActivity(IntelligentopicSelectionActivity.class, RecordTest.nextStarted()).setup().get();
        // The selection screen finishes itself after it starts the practice, so waiting for
        // isFinishing ensures the next queued Intent exists.
        Host.idleUntil(selecting::isFinishing);
        // The drawing and selection Intents were already taken from the queue at the earlier
        // steps, so this returns the Intent that opens the practice.
        return RecordTest.nextStarted();
    }

    @Test
    public void theDrawnChoiceCreatesAPracticeAndOpensIt() throws Exception {
        Intent practice = createPractice();
        // The practice screen must be the target, and it must carry a practice id to load.
        assertEquals(ExamWrongExercisesActivity.class.getName(), practice.getComponent().getClassName());
        assertFalse(practice.getStringExtra(StaticSave.PRACTICEID).isEmpty());
    }

    @Test
    public void thePracticeIsAnsweredHandedInAndMarked() throws Exception {
        // The analysis screen that follows a hand-in is routed to a plain Activity, so the
        // hand-off shows up as a queued Intent.
        RecordTest.routeToPlaceholder("/exam/PagerExamAnalysisWrongTestActivity");
        ExamWrongExercisesActivity practice = Robolectric.buildActivity(ExamWrongExercisesActivity.class, createPractice()).setup().get();
        Host.idleUntil(() -> practice.viewPager.getAdapter() != null);
        // The drawn practice holds exactly the one question under the checked point.
        assertEquals(1, practice.questions.size());
        assertEquals("What is -3 + 5?", practice.questions.get(0).getQuestionTitle());
        ExamTest.choose(practice.viewPager, 0);                       // A, right
        // Opening the answer sheet makes the hand-in control available.
        practice.findViewById(R.id.rl_answer_sheet).performClick();
        ExamTest.tap(R.id.tv_hand_in_papers);
        // The hand-in asks for confirmation, and tv_commit confirms it.
        ExamTest.tap(R.id.tv_commit);
        Host.idleUntil(practice::isFinishing);
        // The record id travels to the analysis route as this extra.
        String recordId = RecordTest.nextStarted().getStringExtra("arouter_key_recordId");
        // blockingFirst runs the request on the test thread. A status of 1 on the first question
        // of the first section is read as the right answer recorded.
        assertEquals(1, RetrofitClient.INSTANCE.getService().getErrorPracticeAnswerSheet(recordId).blockingFirst()
                .getContent().get(0).getQuestionList().get(0).getStatus());
    }
}
