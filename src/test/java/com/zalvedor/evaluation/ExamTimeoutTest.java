/*
 * Runs paper 11's 30-minute exam and advances Robolectric's main looper clock by that time. It
 * checks that the countdown reaches zero, that the auto hand-in dialog shows its description and a
 * running GIF, and that the paper is then handed in and graded. Screens are opened through
 * ExamTest's static helpers, so they land in its shared OPENED list.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.anim.StringIds;
import backend.ExamApi;
import backend.Store;
import backend.StubServer;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamAnalysisOfTestQuestionsActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/** When the paper's time runs out, the exam hands itself in and opens the analysis. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class)
public class ExamTimeoutTest {

    @After
    public void closeScreens() {
        // OPENED is static, so a new ExamTest instance tears down the screens this class opened.
        new ExamTest().closeScreens();
    }

    @Test
    public void whenTheTimeRunsOutThePaperIsHandedInByItself() throws Exception {
        Application app = Host.start();
        Store.Account user = ExamTest.signIn(2);
        ExamActvityActivity exam = ExamTest.openExam(app, 11);          // 30 minutes
        ExamTest.choose(exam.viewPager, 1);                             // 111: B, right
        Host.idleUntil(() -> "B".equals(ExamApi.answer(user.userId, 11, 111)));

        // Advancing the looper clock by the full 30 minutes runs every countdown tick posted in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("00:00", exam.timeView.getText().toString());
        TextView describe = ShadowDialog.getLatestDialog().findViewById(R.id.tv_describe);
        assertEquals(app.getString(StringIds.exam_auto_commit_describe), describe.getText().toString());
        GifImageView gif = ShadowDialog.getLatestDialog().findViewById(R.id.gift_imageview);
        // The dialog's GIF must be animating while the hand-in runs.
        assertTrue(((GifDrawable) gif.getDrawable()).isRunning());

        Host.idleUntil(exam::isFinishing);
        assertEquals(0, ExamTest.sitting(exam).status);
        // Only 111 was right, so the score is 5.0.
        assertEquals(5.0, ExamTest.sitting(exam).point, 0);
        Intent analysis = shadowOf(app).getNextStartedActivity();
        assertEquals(ExamAnalysisOfTestQuestionsActivity.class.getName(), analysis.getComponent().getClassName());
    }

    @Test
    public void afterARefusedHandInTheTimeRunsOnAndHandsThePaperIn() throws Exception {
        Application app = Host.start();
        Store.Account user = ExamTest.signIn(2);
        ExamActvityActivity exam = ExamTest.openExam(app, 11);          // 30 minutes
        ExamTest.choose(exam.viewPager, 1);
        Host.idleUntil(() -> "B".equals(ExamApi.answer(user.userId, 11, 111)));
        // The refusing endpoint is installed for the save route before the time runs out. The
        // automatic hand-in therefore meets a refusal first.
        StubServer.Endpoint save = ExamPathsTest.refuseHandIn(exam);
        Host.server().on("POST exam/saveAnswer", save);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        Host.idleUntil(exam::isFinishing);
        // Even after the refusal the paper ends up handed in, with the one right answer scored at
        // 5.0.
        assertEquals(5.0, ExamTest.sitting(exam).point, 0);
    }
}
