/*
 * Exercises the answer records, error book, marked questions, practice drawing, test history and a
 * knowledge-tree page against the seeded backend. It also holds helpers that the other test
 * classes call. Each test signs in, points ARouter routes of screens outside this module at a
 * plain Activity, builds the screen with Robolectric and waits with Host.idleUntil for adapters to
 * fill. It then taps through rows and checks the Intents queued or the data the server returns.
 * Some tests change shared seed data such as ExamApi.MARKS, ExamApi.RECORDS and a product's
 * papers, and one of them restores its changes in a finally block.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.mine.adapter.QuestionTypePagerAdapter;
import app.mine.adapter.QuestionTypeTabPagerAdapter;
import app.mine.adapter.TabFragmentPagerAdapter;
import app.module.UserConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import backend.ExamApi;
import backend.StubServer;
import backend.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.AnswerRecordActivity;
import com.welrirel.mine.mvp.ui.activity.DrawQuestionActivity;
import com.welrirel.mine.mvp.ui.activity.ErrorQuestionActivity;
import com.welrirel.mine.mvp.ui.activity.MarkQuestionActivity;
import com.welrirel.mine.mvp.ui.activity.MarkQuestionListActivity;
import com.welrirel.mine.mvp.ui.activity.MineTestHistoryActivity;
import com.welrirel.mine.mvp.ui.activity.TestActivity;
import com.welrirel.mine.mvp.ui.activity.MineErrorQuestionListActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.base.widgets.NormalTitleBar;
import com.zalvedor.common.bean.ErrorQuestionItem;
import com.zalvedor.common.bean.ErrorSubject;
import com.zalvedor.common.bean.SmartChooseParams;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamMarkQuestionDetailsActivity;
import java.lang.reflect.Field;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.zalvedor.base.bean.LoginSuccess;
import org.greenrobot.eventbus.EventBus;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Answer records, the error book with practice, and marked questions, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /** Signs in as Li Ming (user 1 of the seed), as a login would leave the stored user. */
    static StubServer login() throws Exception {
        // The host must be started before its server and store are read.
        Host.start();
        StubServer server = Host.server();
        UserConfig user = UserConfig.Companion.getInstance();
        // The token is issued by the running store for account 1, so requests carrying it resolve
        // to that account.
        user.setToken(server.store.issueToken(server.store.accountById(1)));
        // The logged-in flag is set along with the token, matching what a real login leaves in
        // UserConfig.
        user.setLogin(true);
        return server;
    }

    /** Points a route of another area's screen at a plain Activity, so that the hand-off shows as the Intent started. */
    @SuppressWarnings("unchecked")
    static void routeToPlaceholder(String path) throws Exception {
        // ARouter keeps its route table in the static routes map of Warehouse, so reflection
        // reaches it directly. An entry put here replaces any registered route with the same path.
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], -1, Integer.MIN_VALUE));
    }

    static Intent nextStarted() {
        // Robolectric removes and returns the oldest started Intent not yet read, or null when
        // there is none. Each call therefore consumes one Intent, and tests must take them in
        // start order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static java.util.List<Fragment> pages(ViewPager pager) {
        // Assumes the pager's adapter is a TabFragmentPagerAdapter, and a different adapter fails
        // with a ClassCastException.
        return ((TabFragmentPagerAdapter) pager.getAdapter()).fragments;
    }

    static RecyclerView list(Fragment fragment) {
        // requireView throws if the fragment has no view yet, so the fragment must already be
        // created by its pager.
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    static String text(RecyclerView list, int position, int id) {
        // Returns null for a row that is not laid out, so callers read only rows that the list has
        // bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** A tap on a row's child view. */
    static void click(RecyclerView list, int position, int id) {
        // Clicks a child view inside a bound row, and fails the same way if the row is not laid
        // out.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** A tap on a row. */
    static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void examRecordsListSearchAndContinue() throws Exception {
        login();
        routeToPlaceholder("/exam/PagerExamFrontPageActivity");
        AnswerRecordActivity activity = Robolectric.buildActivity(AnswerRecordActivity.class).setup().get();
        RecyclerView list = list(pages(activity.findViewById(R.id.viewPager)).get(0));
        // The list is read only after all eight rows have loaded.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 8);
        HomeSearchTest.bind(list);
        assertEquals("2024-09-14 09:00:00", text(list, 2, R.id.tv_test_time));
        assertEquals("Unit 1: rational numbers", text(list, 3, R.id.tv_product_name));
        assertEquals("Mechanics basics", text(list, 5, R.id.tv_product_name));

        EditTextShowPsdAndClear search = activity.findViewById(R.id.et_search_content);
        // The search widget wraps an EditText, and getEt reaches the field that the search reads.
        search.getEt().setText("Unit 1");
        activity.findViewById(R.id.tv_search).performClick();
        // Searching "Unit 1" narrows the list from eight rows to four.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("2024-09-10 10:00:00", text(list, 2, R.id.tv_test_time));

        // Continuing a sitting goes through the placeholder route, so the product and paper ids
        // are read from the queued Intent's extras.
        click(list, 1, R.id.ll_progress);
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("arouter_key_product_id", 0));
        assertEquals(11, intent.getIntExtra("arouter_key_test_paper_id", 0));
    }

    @Test
    public void errorBookSubjectsQuestionsDeleteAndAnalysis() throws Exception {
        login();
        routeToPlaceholder("/exam/PagerExamAnalysisOncePageActivity");
        MineErrorQuestionListActivity book = Robolectric.buildActivity(MineErrorQuestionListActivity.class).setup().get();
        RecyclerView subjects = book.findViewById(R.id.recycler_view);
        // Three subject rows are expected, and row 1 is Physics with two wrong questions.
        Host.idleUntil(() -> subjects.getAdapter().getItemCount() == 3);
        assertEquals("Physics", text(subjects, 1, R.id.tv_subject_name));
        assertEquals("2", text(subjects, 1, R.id.tv_error_subject_num));

        tap(subjects, 1);
        ErrorQuestionActivity questions = Robolectric.buildActivity(ErrorQuestionActivity.class, nextStarted()).setup().get();
        ViewPager pager = questions.findViewById(R.id.viewPager);
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Fragment 0 of the question-type pager is the list of all questions.
        RecyclerView all = list(((QuestionTypePagerAdapter) pager.getAdapter()).getFragments().get(0));
        Host.idleUntil(() -> all.getAdapter().getItemCount() == 2);

        ((EditTextShowPsdAndClear) questions.findViewById(R.id.et_search_content)).getEt().setText("SI unit");
        questions.findViewById(R.id.tv_search).performClick();
        Host.idleUntil(() -> all.getAdapter().getItemCount() == 1);
        ((CheckBox) questions.findViewById(R.id.cb_right)).setChecked(true);
        questions.findViewById(R.id.cb_check_all).performClick();
        questions.findViewById(R.id.tv_delete).performClick();
        // The wait passes only when the subject count from the first screen drops to 1 and the
        // remaining question is 212, which shows that both lists were refreshed after the delete.
        Host.idleUntil(() -> "1".equals(text(subjects, 1, R.id.tv_error_subject_num))
                && "212".equals(((ErrorQuestionItem) ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(0)).getQuestionId()));

        View question = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.webView);
        // Down at x 100, a move to 130 and then a cancel form a 30-pixel drag that must not open
        // the analysis.
        touch(question, MotionEvent.ACTION_DOWN, 100);
        touch(question, MotionEvent.ACTION_MOVE, 130);
        touch(question, MotionEvent.ACTION_CANCEL, 130);    // the list takes the swipe over
        touch(question, MotionEvent.ACTION_DOWN, 100);      // then a plain tap opens the analysis
        touch(question, MotionEvent.ACTION_UP, 100);
        // Only the second, motionless down-and-up queued this Intent.
        Intent analysis = nextStarted();
        assertEquals("2", analysis.getStringExtra("arouter_key_examrecord_id"));
        assertEquals("212", analysis.getStringExtra("arouter_key_question_id"));
    }

    static void touch(View view, int action, float x) {
        // The event's down and event times are 0, its y is 10 and it has no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void markedSubjectsQuestionsDetailsAndUnmark() throws Exception {
        login();
        routeToPlaceholder("/exam/PagerExamMarkQuestionDetailsActivity");
        MarkQuestionActivity marks = Robolectric.buildActivity(MarkQuestionActivity.class).setup().get();
        RecyclerView subjects = marks.findViewById(R.id.recycler_view);
        // One subject holds marked questions in the seed.
        Host.idleUntil(() -> subjects.getAdapter().getItemCount() == 1);
        assertEquals("Mathematics", text(subjects, 0, R.id.tv_subject_name));

        tap(subjects, 0);
        MarkQuestionListActivity questions = Robolectric.buildActivity(MarkQuestionListActivity.class, nextStarted()).setup().get();
        ViewPager pager = questions.findViewById(R.id.viewPager);
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        RecyclerView all = list(((QuestionTypeTabPagerAdapter) pager.getAdapter()).getFragments().get(0));
        Host.idleUntil(() -> all.getAdapter().getItemCount() == 1);
        // Tapping the single marked question opens the details route with its question and paper
        // ids.
        tap(all, 0);
        Intent details = nextStarted();
        assertEquals("112", details.getStringExtra("arouter_key_question_id"));
        assertEquals(11, details.getIntExtra("arouter_key_test_paper_id", 0));

        ((CheckBox) questions.findViewById(R.id.cb_right)).setChecked(true);
        questions.findViewById(R.id.cb_check_all).performClick();
        questions.findViewById(R.id.tv_delete).performClick();
        Host.idleUntil(() -> subjects.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aMarkedQuestionSearchAfterLoadingMoreListsOnlyItsMatches() throws Exception {
        StubServer server = login();
        // A copy of the marks is kept so that the finally block can restore them.
        java.util.List<String> kept = new java.util.ArrayList<>(ExamApi.MARKS);
        // Removes every mark of user 1 (entries starting "1:") and replaces them with the twelve
        // extra questions, 9001 to 9012.
        ExamApi.MARKS.removeIf(mark -> mark.startsWith("1:"));
        Store.Paper extra = new Store.Paper();
        extra.testPaperId = 9000;
        extra.name = "Extra marks";
        for (int i = 1; i <= 12; i++) {
            Store.Question q = new Store.Question();
            q.questionId = 9000 + i;
            q.questionType = 1;
            q.content = "Extra " + i;
            q.options.add("A");
            q.options.add("B");
            q.answer = "A";
            extra.questions.add(q);
            ExamApi.MARKS.add("1:" + q.questionId);
        }
        Store.Product maths = server.store.productById(1);
        // Adding the paper to product 1 lets the server resolve the new marks to real questions.
        maths.papers.add(extra);
        try {
            MarkQuestionActivity marks = Robolectric.buildActivity(MarkQuestionActivity.class).setup().get();
            RecyclerView subjects = marks.findViewById(R.id.recycler_view);
            Host.idleUntil(() -> subjects.getAdapter().getItemCount() == 1);
            tap(subjects, 0);
            MarkQuestionListActivity questions = Robolectric.buildActivity(MarkQuestionListActivity.class, nextStarted()).setup().get();
            ViewPager pager = questions.findViewById(R.id.viewPager);
            Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
            Fragment page = ((QuestionTypeTabPagerAdapter) pager.getAdapter()).getFragments().get(0);
            RecyclerView all = list(page);
            // The first page shows ten rows, and the load-more fetch brings in the remaining two.
            Host.idleUntil(() -> all.getAdapter().getItemCount() == 10);
            ((SmartRefreshLayout) page.requireView().findViewById(R.id.smart_layout)).autoLoadMore();
            Host.idleUntil(() -> all.getAdapter().getItemCount() == 12);

            ((EditTextShowPsdAndClear) questions.findViewById(R.id.et_search_content)).getEt().setText("Extra 1");
            questions.findViewById(R.id.tv_search).performClick();
            // The wait is for any change from 12 rather than for 4, so a wrong count fails at the
            // assertion with the actual number.
            Host.idleUntil(() -> all.getAdapter().getItemCount() != 12);
            assertEquals(4, all.getAdapter().getItemCount());   // Extra 1, 10, 11 and 12
        } finally {
            // Restores the product and the marks, because the seed is shared with later tests.
            maths.papers.remove(extra);
            ExamApi.MARKS.clear();
            ExamApi.MARKS.addAll(kept);
        }
    }

    @Test
    public void aSeededSittingOpensItsAnalysisAndOneAwaitingMarkingSaysSo() throws Exception {
        login();
        routeToPlaceholder("/exam/PagerExamAnalysisPageActivity");
        // Record 1 is given status 2 before the list loads, which sends its row down the dialog
        // path.
        ExamApi.RECORDS.stream().filter(r -> r.examRecordId == 1).findFirst().get().status = 2;   // waits for marking
        AnswerRecordActivity activity = Robolectric.buildActivity(AnswerRecordActivity.class).setup().get();
        RecyclerView list = list(pages(activity.findViewById(R.id.viewPager)).get(0));
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 8);
        HomeSearchTest.bind(list);
        click(list, 5, R.id.ll_progress);                                  // Mechanics basics, handed in
        Intent[] analysis = new Intent[1];
        // Lambdas need effectively final locals, so the one-element array carries the Intent out.
        // The wait ends once any Intent has been queued.
        Host.idleUntil(() -> (analysis[0] = nextStarted()) != null);
        assertEquals("2", analysis[0].getStringExtra("arouter_key_examrecord_id"));

        // Row 7 is record 1, so a dialog with the marking message appears instead of an Intent.
        click(list, 7, R.id.ll_progress);                                  // the first Mathematics sitting
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("部分试题需要人工批阅，请稍后再来查看报告和解析",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aQuestionMarkedInTheExamIsListedAndUnmarkedFromItsDetail() throws Exception {
        Host.start();
        // Signs in through ExamTest as account 2 rather than through login.
        ExamTest.signIn(2);
        ExamActvityActivity exam = ExamTest.openExam(RuntimeEnvironment.getApplication(), 11);
        exam.signView.performClick();                                      // marks 111
        Host.idleUntil(() -> exam.signView.isSelected());
        MarkQuestionActivity marks = Robolectric.buildActivity(MarkQuestionActivity.class).setup().get();
        RecyclerView subjects = marks.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> subjects.getAdapter().getItemCount() == 1);
        // The subject count shows the one question just marked in the exam.
        assertEquals("1", text(subjects, 0, R.id.tv_error_subject_num));

        // The details Intent is built directly, with question 111 and paper 11.
        Intent open = new Intent().putExtra("arouter_key_question_id", "111").putExtra("arouter_key_test_paper_id", 11)
                .setClassName(RuntimeEnvironment.getApplication(), ExamMarkQuestionDetailsActivity.class.getName());
        TextView mark = Robolectric.buildActivity(ExamMarkQuestionDetailsActivity.class, open).setup().get().findViewById(R.id.tv_mark);
        Host.idleUntil(() -> "取消标记".contentEquals(mark.getText()));
        mark.performClick();
        Host.idleUntil(() -> "标记".contentEquals(mark.getText()));
        // A second details screen built from the same Intent loads the mark state afresh, so the
        // unmark is checked as stored rather than as merely shown.
        TextView again = Robolectric.buildActivity(ExamMarkQuestionDetailsActivity.class, open).setup().get().findViewById(R.id.tv_mark);
        Host.idleUntil(() -> again.getText().length() > 0);
        assertEquals("标记", again.getText().toString());
        // Closes the screens that the ExamTest helpers opened.
        new ExamTest().closeScreens();
    }

    @Test
    public void practiceRecordsTabListsSearchesAndOpensAnalysis() throws Exception {
        login();
        routeToPlaceholder("/exam/PagerExamAnalysisWrongTestActivity");
        AnswerRecordActivity activity = Robolectric.buildActivity(AnswerRecordActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The indicator's first child holds the tab title container, and child 1 of that container
        // is the second tab's title.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((MagicIndicator) activity.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(0);
        titles.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = list(pages(pager).get(1));
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Physics 错题练习", text(list, 1, R.id.tv_practice_name));

        click(list, 1, R.id.ll_analyze);
        // Analysis of the practice goes through the placeholder route with record id "1".
        assertEquals("1", nextStarted().getStringExtra("arouter_key_recordId"));

        ((EditTextShowPsdAndClear) activity.findViewById(R.id.et_search_content)).getEt().setText("Chinese");
        activity.findViewById(R.id.tv_search).performClick();
        // A "Chinese" search leaves no practice rows, so the adapter's data is checked as empty
        // rather than by item count.
        Host.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void errorBookTabsStayOnceAfterALogin() throws Exception {
        login();
        Intent open = new Intent().putExtra("error_question_subject", new ErrorSubject(3, "Physics", 2));
        ErrorQuestionActivity questions = Robolectric.buildActivity(ErrorQuestionActivity.class,
                open.setClassName(RuntimeEnvironment.getApplication(), ErrorQuestionActivity.class.getName())).setup().get();
        ViewPager pager = questions.findViewById(R.id.viewPager);
        MagicIndicator tabs = questions.findViewById(R.id.magic_indicator);
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The current tab adapter is kept so that the wait below can detect that the tabs were
        // rebuilt.
        Object first = ((CommonNavigator) tabs.getNavigator()).getAdapter();
        EventBus.getDefault().post(new LoginSuccess());
        Host.idleUntil(() -> ((CommonNavigator) tabs.getNavigator()).getAdapter() != first);
        // After the LoginSuccess rebuild there are still two titles, not the four a duplicated
        // rebuild would leave.
        assertEquals(2, ((CommonNavigator) tabs.getNavigator()).titleContainer.getChildCount());
    }

    @Test
    public void drawPracticeByKnowledgePointOrRandomAmount() throws Exception {
        login();
        routeToPlaceholder("/exam/IntelligentopicSelectionActivity");
        Intent open = new Intent().putExtra("error_question_subject", new ErrorSubject(2, "Mathematics", 1));
        ErrorQuestionActivity questions = Robolectric.buildActivity(ErrorQuestionActivity.class,
                open.setClassName(RuntimeEnvironment.getApplication(), ErrorQuestionActivity.class.getName())).setup().get();
        questions.findViewById(R.id.layout_practice_error).performClick();
        DrawQuestionActivity draw = Robolectric.buildActivity(DrawQuestionActivity.class, nextStarted()).setup().get();
        ViewPager pager = draw.findViewById(R.id.viewPager);
        RecyclerView tree = list(pages(pager).get(0));
        Host.idleUntil(() -> tree.getAdapter().getItemCount() == 2);
        assertEquals("Addition", text(tree, 1, R.id.tv_second_knowledge));
        tree.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_second_knowledge).performClick();
        draw.findViewById(R.id.tv_start).performClick();
        // Drawing by knowledge point queues params with type 2, subject 2 and knowledge id "112"
        // for the checked Addition row.
        SmartChooseParams byKnowledge = (SmartChooseParams) nextStarted().getSerializableExtra("arouter_key_smart_choose_params");
        assertEquals(2, byKnowledge.getType());
        assertEquals(2, byKnowledge.getSubjectTypeId());
        assertEquals("112", byKnowledge.getKnowledgeIds());

        draw.findViewById(R.id.tv_random_tab).performClick();
        RecyclerView amounts = list(pages(pager).get(1));
        // Idling the main looper lays out the random-amount page so that its row 1 can be clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(amounts, 1, R.id.layout_choose_random_number);
        draw.findViewById(R.id.tv_start).performClick();
        SmartChooseParams random = (SmartChooseParams) nextStarted().getSerializableExtra("arouter_key_smart_choose_params");
        assertEquals(1, random.getType());
        // Row 1 of the amounts list stands for 15 questions, drawn with type 1.
        assertEquals("15", random.getAmount());
    }

    @Test
    public void testHistoryPageListsSearchesAndContinues() throws Exception {
        login();
        routeToPlaceholder("/exam/PagerExamFrontPageActivity");
        MineTestHistoryActivity history = Robolectric.buildActivity(MineTestHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 8);
        // Row 3's progress control continues paper 11.
        click(list, 3, R.id.test_progress);
        assertEquals(11, nextStarted().getIntExtra("arouter_key_test_paper_id", 0));

        ((EditTextShowPsdAndClear) history.findViewById(R.id.et_search_content)).getEt().setText("Mechanics");
        history.findViewById(R.id.tv_search).performClick();
        // Searching "Mechanics" leaves two rows.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Mechanics basics", text(list, 1, R.id.tv_product_name));
    }

    @Test
    public void knowledgeTreeDemoPageShowsChinesePapersWithTheirWrongKnowledgePoints() throws Exception {
        login();
        TestActivity page = Robolectric.buildActivity(TestActivity.class).setup().get();
        NormalTitleBar bar = page.findViewById(R.id.ntb);
        assertEquals("测试页面", ((TextView) bar.findViewById(R.id.tv_left)).getText().toString());
        RecyclerView tree = page.findViewById(R.id.recycler_view);
        // Three rows appear because the first paper is expanded to show its two points.
        Host.idleUntil(() -> tree.getAdapter().getItemCount() == 3);   // the first paper opened on its two points
        assertEquals("Classical poems", text(tree, 0, R.id.tv_first_knowledge));
        assertEquals("Poem forms", text(tree, 2, R.id.tv_second_knowledge));
    }

    @Test
    public void markedQuestionDetailsShowTheQuestion() throws Exception {
        login();
        Intent open = new Intent().putExtra("arouter_key_question_id", "211").putExtra("arouter_key_test_paper_id", 21)
                .setClassName(RuntimeEnvironment.getApplication(), ExamMarkQuestionDetailsActivity.class.getName());
        ExamMarkQuestionDetailsActivity details = Robolectric.buildActivity(ExamMarkQuestionDetailsActivity.class, open).setup().get();
        // The details screen has loaded once the answer field shows C, and then the mark button's
        // text is checked.
        Host.idleUntil(() -> "C".contentEquals(((TextView) details.findViewById(R.id.tv_answer)).getText()));
        assertEquals("取消标记", ((TextView) details.findViewById(R.id.tv_mark)).getText().toString());
    }
}
