/*
 * Drives the exam screens under Robolectric against a stub backend. Each test starts the host app
 * and signs a stored account in by putting a store-issued token into UserConfig. It then opens
 * screens through open, which records each controller in OPENED so closeScreens can tear them down
 * after the test. Helpers build paper intents, tap option rows and dialog buttons, and hand a
 * paper in through the answer sheet. The tests then check what ExamApi recorded: answers, marks,
 * images, play counts, scores and the exam record. Host.idleUntil bridges each UI action and the
 * asynchronous save it triggers.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import app.crash.CrashHandler;
import app.exam.adapter.ExamFragmentPagerAdapter;
import app.exam.analysis.choice.CompoundQuestionsFragment2;
import app.module.UserConfig;
import backend.ExamApi;
import backend.Store;
import com.blankj.utilcode.util.SPUtils;
import com.zalvedor.evaluation.exam.R;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.event.AnalysisPageSelectEvent;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamAnalysisOfOnceQuestionActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamAnalysisOfTestQuestionsActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ScoreActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamViewReportActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import com.zalvedor.common.event.ScoreSuccess;
import com.zalvedor.common.widgets.RatingView;
import android.view.MotionEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamAssessmentFrontPageActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamWatchPictrueActivityActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Taking an exam: the front page, answering, marking, handing in, the crash upload. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Looks the account up in the stub server's store and has the store issue it a token. It then
     * sets that token and the logged-in flag in UserConfig, so the app's requests are made as this
     * user. It returns the account so tests can build ExamApi lookups and mark keys from its
     * userId.
     */
    static Store.Account signIn(int userId) throws Exception {
        Store store = Host.server().store;
        Store.Account account = store.accountById(userId);
        UserConfig.getInstance().setToken(store.issueToken(account));
        UserConfig.getInstance().setLogin(true);
        return account;
    }

    /**
     * This is static so ExamTimeoutTest, which opens screens through these helpers, can tear them
     * down by calling closeScreens on a fresh ExamTest instance. It only holds the controllers of
     * the current test, because closeScreens empties it.
     */
    static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Starts a screen as the app would (created, started, resumed and shown); each is destroyed after the test. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Keeping the controller, not just the activity, is what lets closeScreens drive pause,
        // stop and destroy later.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Runs after each test so screens left open cannot affect the next one. Clearing the list
     * afterwards keeps a later test from destroying the same controllers again.
     */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /**
     * The front page and the exam screen read the paper id under different extra keys, so the
     * caller passes the key names. The product id is always 1, and both ids go in as int extras.
     */
    static Intent paper(Application app, Class<? extends Activity> screen, String paperKey, String productKey, int paperId) {
        return new Intent(app, screen).putExtra(paperKey, paperId).putExtra(productKey, 1);
    }

    /**
     * The exam loads its questions asynchronously and only then sets the pager adapter. Callers
     * index that adapter's fragments as soon as this returns, so the wait must come first.
     */
    static ExamActvityActivity openExam(Application app, int paperId) throws Exception {
        ExamActvityActivity exam = open(ExamActvityActivity.class,
                paper(app, ExamActvityActivity.class, StaticSave.TESTPAPERID, StaticSave.PRODUCTID, paperId));
        Host.idleUntil(() -> exam.viewPager.getAdapter() != null);
        return exam;
    }

    /** Taps the option row at index on the pager's current page. */
    static void choose(ViewPager pager, int index) throws Exception {
        // The page is found by the pager's current item, so the caller must first move the pager
        // to the wanted question. The wait covers an options list whose rows are not laid out yet.
        View page = ((ExamFragmentPagerAdapter) pager.getAdapter()).fragments.get(pager.getCurrentItem()).getView();
        RecyclerView options = page.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> options.findViewHolderForAdapterPosition(index) != null);
        options.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_question_item).performClick();
    }

    /**
     * Opens the answer sheet, taps hand-in in that dialog, then confirms in the dialog that
     * follows. Because tap always acts on the latest dialog, the two taps must come in this order.
     * Waiting for the screen to finish lets callers read the record right afterwards.
     */
    static void handIn(ExamActvityActivity exam) throws Exception {
        exam.findViewById(R.id.rl_answer_sheet).performClick();
        tap(R.id.tv_hand_in_papers);
        tap(R.id.tv_commit);
        Host.idleUntil(exam::isFinishing);
    }

    /**
     * The exam keeps its record id as a string, so the server's numeric id is compared as text.
     * get throws if the server holds no matching record.
     */
    static ExamApi.Record sitting(ExamActvityActivity exam) {
        return ExamApi.RECORDS.stream().filter(r -> String.valueOf(r.examRecordId).equals(exam.answerBean.getExamRecordId())).findFirst().get();
    }

    /**
     * Acts only on the most recently shown dialog, so the dialog that holds id must already be
     * open.
     */
    static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void frontPageShowsTheStructureAndStartsTheExamInItsTime() throws Exception {
        // Host.start gives each test a fresh app instance.
        Application app = Host.start();
        signIn(1);
        // The front page reads its ids under the router's key names rather than the StaticSave
        // keys the exam screen uses.
        ExamAssessmentFrontPageActivity front = open(ExamAssessmentFrontPageActivity.class,
                paper(app, ExamAssessmentFrontPageActivity.class, "arouter_key_test_paper_id", "arouter_key_product_id", 11));
        TextView name = front.findViewById(R.id.tv_exam_name_describe);
        // The paper is fetched asynchronously, so the screen is read only once the name has
        // arrived.
        Host.idleUntil(() -> name.getText().length() > 0);
        assertEquals("Unit 1: rational numbers", name.getText().toString());
        assertEquals("共4题、限时30分钟", ((TextView) front.findViewById(R.id.tv_total_count_and_minute)).getText().toString());
        // The structure list has fewer rows than the paper's four questions.
        assertEquals(3, ((RecyclerView) front.findViewById(R.id.rl_test_structure)).getAdapter().getItemCount());
        front.findViewById(R.id.tv_goto_answer).performClick();
        // getNextStartedActivity removes the intent from the queue, which is why the null check
        // for paper 12 below is meaningful.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExamActvityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra(StaticSave.TESTPAPERID, 0));
        // After starting the exam, the front page finishes itself.
        assertTrue(front.isFinishing());

        // Paper 12 is refused on the same tap: nothing is started and the front page stays open.
        ExamAssessmentFrontPageActivity early = open(ExamAssessmentFrontPageActivity.class,
                paper(app, ExamAssessmentFrontPageActivity.class, "arouter_key_test_paper_id", "arouter_key_product_id", 12));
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
        // One pager page per question of paper 11.
        assertEquals(4, exam.viewPager.getAdapter().getCount());

        exam.signView.performClick();                       // mark the first question
        // Marking is saved asynchronously, and the server keeps each mark as "userId:questionId".
        Host.idleUntil(() -> exam.signView.isSelected());
        assertTrue(ExamApi.MARKS.contains(user.userId + ":111"));

        choose(exam.viewPager, 1);                                    // 111: B, right; a single choice moves on
        // The single-choice answer moved the pager from page 0 to page 1 on its own.
        assertEquals(1, exam.viewPager.getCurrentItem());
        Host.idleUntil(() -> ExamApi.answer(user.userId, 11, 111) != null);
        assertEquals("B", ExamApi.answer(user.userId, 11, 111));
        exam.viewPager.setCurrentItem(2);                   // 112 stays unanswered
        // A multiple choice does not move on, and each tap saves the whole selection so far. The
        // saved answer therefore goes from "A" to "AC".
        choose(exam.viewPager, 0);                                    // 113: A and C, right
        Host.idleUntil(() -> "A".equals(ExamApi.answer(user.userId, 11, 113)));
        choose(exam.viewPager, 2);
        Host.idleUntil(() -> "AC".equals(ExamApi.answer(user.userId, 11, 113)));
        exam.viewPager.setCurrentItem(3);
        choose(exam.viewPager, 1);                                    // 114: B (wrong), right is A
        Host.idleUntil(() -> "B".equals(ExamApi.answer(user.userId, 11, 114)));
        // Besides the server copy, the answers are cached locally as JSON under SAVEANSWERBEAN,
        // with the multiple-choice letters joined.
        assertTrue(SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN).contains("\"val\":\"AC\""));

        handIn(exam);
        ExamApi.Record record = sitting(exam);
        // Every question is auto-marked, so the record is fully graded.
        assertEquals(0, record.status);
        // The right answers to 111 and 113 earn 10.0 together. That is 5 points each, the same as
        // the single right answer in the timeout and analysis tests.
        assertEquals(10.0, record.point, 0);
        // A successful hand-in empties the local cache.
        assertEquals("", SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN));
    }

    @Test
    public void aCrashDuringTheExamUploadsTheCachedAnswers() throws Exception {
        Application app = Host.start();
        Store.Account user = signIn(2);
        ExamActvityActivity exam = openExam(app, 11);
        // Row 0 picks A.
        choose(exam.viewPager, 0);
        Host.idleUntil(() -> ExamApi.answer(user.userId, 11, 111) != null);
        ExamApi.RECORDS.clear();                            // the server lost it; the app still holds the cache
        // Returning true means the crash handler took the exception. The upload it starts comes
        // from the local cache, which is why the cleared answer reappears on the server.
        assertTrue(CrashHandler.getInstance().handleException(new IllegalStateException("crash")));
        Host.idleUntil(() -> ExamApi.answer(user.userId, 11, 111) != null);
        assertEquals("A", ExamApi.answer(user.userId, 11, 111));
        // The cache is emptied once it has been uploaded.
        assertEquals("", SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN));
    }

    /** The device's media store: the camera's photo goes to a new entry whose file is photo. */
    public static class Media extends ContentProvider {
        /**
         * Must be set before the app queries the provider, because query reads its path.
         */
        static File photo;

        @Override public boolean onCreate() { return true; }
        /**
         * Every insert gets the same new entry id 1, whatever values are passed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        /**
         * Returns one row for any uri or selection, with the photo's path in the _data column the
         * app reads to find the captured file.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void writtenAnswersTakeBlanksAndUploadedPhotosThatTheViewerShows() throws Exception {
        Application app = Host.start();
        Store.Account user = signIn(1);
        ExamActvityActivity exam = openExam(app, 13);
        // Page 0 of paper 13 is a fill-in question with several blanks; the test fills the second
        // one.
        View page = ((ExamFragmentPagerAdapter) exam.viewPager.getAdapter()).fragments.get(0).getView();
        RecyclerView blanks = page.findViewById(R.id.recycler_view_answer_by_hand);
        Host.idleUntil(() -> blanks.findViewHolderForAdapterPosition(1) != null);
        View decor = exam.getWindow().getDecorView();
        decor.setBottom(decor.getBottom() + 1000);          // the soft keyboard covers the screen's bottom
        ((EditText) blanks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_answer)).setText("8");
        // Typing into a blank is enough to save the answer; no button is pressed.
        Host.idleUntil(() -> ExamApi.answer(user.userId, 13, 131) != null);
        String cached = SPUtils.getInstance().getString(StaticSave.SAVEANSWERBEAN);
        // The cached entry keys the blank by its index, 1 here, not by its position on screen.
        assertTrue(cached, cached.contains("{\"key\":1,\"status\":0,\"val\":\"8\"}"));

        exam.viewPager.setCurrentItem(1);                   // 132: a written answer with a photo
        View written = ((ExamFragmentPagerAdapter) exam.viewPager.getAdapter()).fragments.get(1).getView();
        // Both the camera and storage permissions are granted up front, so no permission dialog
        // interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // "media" is the MediaStore authority, so the app's insert and query for the captured
        // image reach the Media provider above.
        Robolectric.setupContentProvider(Media.class, "media");
        Media.photo = new File(app.getCacheDir(), "camera.png");
        // A real 8x8 PNG is written so the app can decode and upload the file.
        try (FileOutputStream out = new FileOutputStream(Media.photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        written.findViewById(R.id.ll_take_photo).performClick();
        Intent camera = shadowOf(exam).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries no data intent, so the app must take the image from the entry it
        // inserted before starting the camera.
        shadowOf(exam).receiveResult(camera, Activity.RESULT_OK, null);
        RecyclerView photos = written.findViewById(R.id.recycler_view_photo);
        Host.idleUntil(() -> photos.findViewHolderForAdapterPosition(0) != null);
        // The stub records each upload as "userId:questionId:fileName", so here user 1, question
        // 132 and camera.png.
        assertEquals("1:132:camera.png", ExamApi.IMAGES.values().iterator().next());
        // The uploaded image id is saved with the answer asynchronously, after the thumbnail
        // appears.
        Host.idleUntil(() -> !ExamApi.imageIds(user.userId, 13, 132).isEmpty());

        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar).performClick();
        // Robolectric only queues the viewer's intent, so the test opens the viewer itself with
        // it.
        Intent preview = shadowOf(app).getNextStartedActivity();
        ExamWatchPictrueActivityActivity viewer = open(ExamWatchPictrueActivityActivity.class, preview);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        Host.idleUntil(() -> pager.getChildCount() > 0);
        // Tapping the picture closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());

        handIn(exam);
        assertEquals(2, sitting(exam).status);              // waits for marking (60002)
    }

    @Test
    public void aCompoundQuestionTakesAnAnswerForEachPart() throws Exception {
        Application app = Host.start();
        Store.Account user = signIn(2);
        ExamActvityActivity exam = openExam(app, 14);
        // Page 0 of paper 14 is the compound question, whose parts sit in their own pager at the
        // bottom.
        CompoundQuestionsFragment2 compound = (CompoundQuestionsFragment2) ((ExamFragmentPagerAdapter) exam.viewPager.getAdapter()).fragments.get(0);
        // The bottom layout and its adapter are built after the question loads, so both are waited
        // for.
        Host.idleUntil(() -> compound.getBottomLayout() != null && compound.getBottomLayout().bottomView.getAdapter() != null);
        ViewPager parts = compound.getBottomLayout().bottomView;
        assertEquals(3, parts.getAdapter().getCount());
        choose(parts, 1);                                   // 1411: B, right
        Host.idleUntil(() -> "B".equals(ExamApi.answer(user.userId, 14, 1411)));
        assertEquals(1, parts.getCurrentItem());            // a single choice moves on to the next part
        // The position label shows the current part counting from 1, so after moving to index 1 it
        // reads "2".
        assertEquals("2", compound.getQuestionPositionView().getText().toString());
        choose(parts, 0);                                   // 1412: A (true), right
        Host.idleUntil(() -> "A".equals(ExamApi.answer(user.userId, 14, 1412)));
        parts.setCurrentItem(2);                            // 1413: a blank
        // Part 2 is the blank, reached through the inner pager's own fragments list.
        RecyclerView blank = ((ExamFragmentPagerAdapter) parts.getAdapter()).fragments.get(2).getView().findViewById(R.id.recycler_view_answer_by_hand);
        Host.idleUntil(() -> blank.findViewHolderForAdapterPosition(0) != null);
        View decor = exam.getWindow().getDecorView();
        decor.setBottom(decor.getBottom() + 1000);          // the soft keyboard covers the screen's bottom
        ((EditText) blank.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_answer)).setText("7");
        Host.idleUntil(() -> "7".equals(ExamApi.answer(user.userId, 14, 1413)));
        handIn(exam);
        ExamApi.Record record = sitting(exam);
        assertEquals(2, record.status);                     // the blank waits for marking
        // The two right choice parts earn 10.0, and the blank adds nothing until it is marked.
        assertEquals(10.0, record.point, 0);
    }

    @Test
    public void theAnalysisOfAHandedInPaperShowsResultsSheetAndMarks() throws Exception {
        Application app = Host.start();
        Store.Account user = signIn(2);
        ExamActvityActivity exam = openExam(app, 11);
        choose(exam.viewPager, 0);                          // 111: A, wrong
        Host.idleUntil(() -> "A".equals(ExamApi.answer(user.userId, 11, 111)));
        exam.viewPager.setCurrentItem(3);
        choose(exam.viewPager, 0);                          // 114: A (true), right
        Host.idleUntil(() -> "A".equals(ExamApi.answer(user.userId, 11, 114)));
        handIn(exam);
        // Handing in opens the analysis screen with its ids as string extras, even though the exam
        // was started with int extras.
        Intent analysis = shadowOf(app).getNextStartedActivity();
        assertEquals(ExamAnalysisOfTestQuestionsActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("11", analysis.getStringExtra("arouter_key_test_paper_id"));

        // Only started screens are queued, so the analysis screen is opened explicitly from the
        // captured intent.
        ExamAnalysisOfTestQuestionsActivity screen = open(ExamAnalysisOfTestQuestionsActivity.class, analysis);
        Host.idleUntil(() -> screen.viewPager.getAdapter() != null);
        assertEquals(4, screen.viewPager.getAdapter().getCount());
        View first = ((ExamFragmentPagerAdapter) screen.viewPager.getAdapter()).fragments.get(0).getView();
        // 111 was answered A, which is wrong, so the first page shows the wrong-answer label.
        assertEquals("回答错误", ((TextView) first.findViewById(R.id.tv_right_or_not)).getText().toString());

        // Marking also works from the analysis screen and reaches the same MARKS set.
        screen.signView.performClick();
        Host.idleUntil(() -> screen.signView.isSelected());
        assertTrue(ExamApi.MARKS.contains(user.userId + ":111"));

        screen.findViewById(R.id.rl_answer_sheet).performClick();
        // The sheet dialog appears asynchronously.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView sections = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(3, sections.getAdapter().getItemCount());         // single, multiple and true/false sections
        EventBus.getDefault().post(new AnalysisPageSelectEvent(3));    // what a tap on the sheet's fourth question posts
        // The screen switches pages as soon as the event is posted, with no idling needed.
        assertEquals(3, screen.viewPager.getCurrentItem());
        View judge = ((ExamFragmentPagerAdapter) screen.viewPager.getAdapter()).fragments.get(3).getView();
        // The answer text fills in after the page loads, so the test waits for it before comparing
        // it with the reference.
        Host.idleUntil(() -> "A".contentEquals(((TextView) judge.findViewById(R.id.tv_your_answer)).getText()));
        assertEquals("A", ((TextView) judge.findViewById(R.id.tv_reference_answer)).getText().toString());

        Intent once = new Intent(app, ExamAnalysisOfOnceQuestionActivity.class)              // one question, as the error book opens it
                .putExtra("arouter_key_examrecord_id", analysis.getStringExtra("arouter_key_examrecord_id"))
                .putExtra("arouter_key_question_id", "114");
        ExamAnalysisOfOnceQuestionActivity one = open(ExamAnalysisOfOnceQuestionActivity.class, once);
        ViewPager question = one.findViewById(R.id.viewpager);
        Host.idleUntil(() -> question.getAdapter() != null);
        // Opened for a single question, the screen's pager holds just that one page.
        assertEquals(1, question.getAdapter().getCount());
        assertEquals("判断题", ((TextView) one.findViewById(R.id.tv_question_type_once)).getText().toString());

        Intent report = new Intent(app, ExamViewReportActivity.class).putExtra("arouter_key_product_id", "1")  // the paper's report
                .putExtra("arouter_key_test_paper_id", "11")
                .putExtra("arouter_key_test_report_id", Integer.parseInt(analysis.getStringExtra("arouter_key_examrecord_id")));
        ExamViewReportActivity reportScreen = open(ExamViewReportActivity.class, report);
        TextView title = reportScreen.findViewById(R.id.tv_title);
        Host.idleUntil(() -> title.getText().length() > 0);
        // The title is the paper name followed by a fixed suffix.
        assertEquals("Unit 1: rational numbers 报告", title.getText().toString());
        // Only 114 was right, so the report shows 5.0.
        assertTrue(((TextView) reportScreen.findViewById(R.id.tv_score)).getText().toString().startsWith("得分 5.0"));
    }

    /**
     * Counts the ScoreSuccess events posted while it is registered, so the test can check that one
     * commit posts exactly one.
     */
    public static class Scored {
        int count;

        @Subscribe
        public void on(ScoreSuccess event) {
            count++;
        }
    }

    @Test
    public void aSatisfactionScoreIsSentWithItsStarsAndComment() throws Exception {
        Application app = Host.start();
        signIn(1);
        ScoreActivity score = open(ScoreActivity.class,
                new Intent(app, ScoreActivity.class).putExtra("arouter_key_report_id", 7));
        RatingView stars = score.findViewById(R.id.ratingView);
        Host.idleUntil(() -> stars.getWidth() > 0);
        // A press at 70% of the bar's width selects the fourth star, which needs the bar laid out
        // first.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 10, 0));
        assertEquals(4, stars.getCurrentStar());
        ((EditText) score.findViewById(R.id.et_feed_content)).setText("Clear questions");
        Scored scored = new Scored();
        // Registered just before the commit so that only events from this submit are counted.
        EventBus.getDefault().register(scored);
        score.findViewById(R.id.tv_commit).performClick();
        Host.idleUntil(score::isFinishing);
        // Unregistered before asserting, so the subscriber cannot outlive this test.
        EventBus.getDefault().unregister(scored);
        assertEquals(1, scored.count);
        // The stub stores each score as "userId:reportId:stars:comment", and the last entry is the
        // one just sent.
        assertEquals("1:7:4:Clear questions", ExamApi.SCORES.get(ExamApi.SCORES.size() - 1));
    }

    @Test
    public void aListeningQuestionCountsItsPlaysAndLeavingAsksTwice() throws Exception {
        Application app = Host.start();
        Store.Account user = signIn(1);
        // Every media source reports a 3000 ms length with no preparation delay, so the player can
        // prepare and start in the JVM.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Storage access is granted in advance because the audio question uses storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ExamActvityActivity exam = openExam(app, 15);
        View page = ((ExamFragmentPagerAdapter) exam.viewPager.getAdapter()).fragments.get(0).getView();
        TextView left = page.findViewById(R.id.tv_left_count);
        // A listening question shows the audio controls on its page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_common_audio).getVisibility());
        page.findViewById(R.id.iv_play_or_pause).performClick();
        // A play is counted on the server once the player starts.
        Host.idleUntil(() -> ExamApi.playCount(user.userId, 15, 151) == 1);
        // After one play, the remaining-plays text contains 2.
        assertTrue(left.getText().toString().contains("2"));

        exam.onBackPressed();                               // leaving asks twice
        // The first sign-out tap only leads to a second confirmation with the same button id, so
        // the screen is still open.
        tap(R.id.tv_sign_out);
        assertFalse(exam.isFinishing());
        tap(R.id.tv_sign_out);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void signedInElsewhereDuringAnExamTheWarningEndsTheExam() throws Exception {
        Application app = Host.start();
        // Starts the stub server without signing an account in.
        Host.server();
        // The store never issued this token, so the server rejects the exam's first request.
        UserConfig.getInstance().setToken("replaced-by-a-login-elsewhere");
        UserConfig.getInstance().setLogin(true);
        ExamActvityActivity exam = open(ExamActvityActivity.class,
                paper(app, ExamActvityActivity.class, StaticSave.TESTPAPERID, StaticSave.PRODUCTID, 11));
        // The rejection appears as an asynchronous warning dialog.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog warning = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("重新登录", warning.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Showing the warning has already cleared the stored token.
        assertEquals("", UserConfig.getInstance().getToken());
        // The negative button leaves the exam rather than signing in again.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(exam.isFinishing());
    }
}
