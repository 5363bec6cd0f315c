/*
 * Reaches the subject-choice and career-planning screens through ARouter paths or the Intents the
 * app starts, logged in as account 2. It checks prices, web report URLs and the extras of onward
 * navigation. open builds whichever activity was started most recently, so each test alternates
 * between navigating and opening in the app's own order. Onward navigations are read back from the
 * postcards in Handoffs.SEEN, which logIn clears before each test so earlier postcards cannot
 * satisfy a later wait.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.exam.adapter.CareerInterestAdapter;
import app.exam.adapter.QuestionAdapter;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamCareerInteresTestActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamInterestQuestionnaireActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.PerfectInformationNewActivity;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ProfessionalInteresTestNewActivity;
import com.zalvedor.common.constant.FlagContant;
import com.zalvedor.evaluation.exam.mvp.ui.activity.PRICAUNewActivity;
import app.module.UserConfig;
import backend.Store;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrirel.home.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Subject choice and career planning: each screen reached by the route or Intent the app uses. */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {

    Application app;

    @Before
    public void logIn() throws Exception {
        Store store = Host.server().store;
        app = Host.start();
        Handoffs.SEEN.clear();
        // Account 2's token and login flag are set before any screen is built.
        UserConfig user = UserConfig.getInstance();
        user.setToken(store.issueToken(store.accountById(2)));
        user.setLogin(true);
    }

    /** Opens the screen that the app's own navigation started. */
    Activity open() {
        // Takes the next started Intent off the queue and builds and resumes the activity it
        // names.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(started), started).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until any postcard for the path appears, then scans from the end so that the newest
     * one is returned when there are several.
     */
    static Postcard handoff(String path) throws InterruptedException {
        Host.idleUntil(() -> Handoffs.SEEN.stream().anyMatch(p -> p.getPath().equals(path)));
        for (int i = Handoffs.SEEN.size() - 1; i >= 0; i--) {
            if (Handoffs.SEEN.get(i).getPath().equals(path)) return Handoffs.SEEN.get(i);
        }
        throw new AssertionError("no navigation to " + path);
    }

    @Test
    public void careerTestPageShowsItsPriceAndBuysIt() throws Exception {
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance().build("/home/OccupationalOrientationTestDetail").greenChannel().navigation();
        Activity page = open();
        TextView price = page.findViewById(R.id.tv_current_price);
        Host.idleUntil(() -> price.getText().length() > 0);
        // The price has two decimals followed by a label.
        assertEquals("¥29.90 超值特惠价", price.getText().toString());
        assertEquals("¥59.90 原价", ((TextView) page.findViewById(R.id.tv_original_price)).getText().toString());

        page.findViewById(R.id.btn_buy).performClick();
        Postcard order = handoff("/mine/ConfirmOrder");
        // Buying hands product 3 to the order route with a where-from of 2.
        assertEquals(3, order.getExtras().getInt("arouter_key_product_id"));
        assertEquals(2, order.getExtras().getInt("arouter_key_where_from_confirm_order"));
    }

    @Test
    public void webReportPageLoadsThePlanReportByItsId() throws Exception {
        // Type 5 with report id 7 loads the plan report URL, built from that id and the current
        // token.
        ARouter.getInstance().build("/home/WebReportPage").withInt("extra_key_web_report_page_type", 5)
                .withInt("arouter_key_report_id", 7).greenChannel().navigation();
        WebView web = open().findViewById(R.id.webView);
        assertEquals("https://exam.school.example/cp-app/#/subjectSel/reportMul?reportId=7&tokenId="
                + UserConfig.getInstance().getToken(), shadowOf(web).getLastLoadedUrl());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void volunteerHubTakesScoreAndSubjectsThenOrdersTheReport() throws Exception {
        ARouter.getInstance().build("/exam/PRICAUActivity").greenChannel().navigation();
        Activity hub = open();
        // Until information is filled in, the score reads as not filled and the order button stays
        // disabled.
        Host.idleUntil(() -> text(hub, R.id.tv_score).equals("待完善"));
        assertFalse(hub.findViewById(R.id.tv_octgrr).isEnabled());

        hub.findViewById(R.id.ll_perfect_information).performClick();
        // Tapping the information row starts the form screen.
        Activity form = open();
        assertEquals(PerfectInformationNewActivity.class, form.getClass());
        RecyclerView subjects = form.findViewById(R.id.rl_select_subject);
        // The form is ready once its seven subjects are listed.
        Host.idleUntil(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 7);
        EditText score = form.findViewById(R.id.edit_score);
        // 800 is out of range and shows the tip; 612.5 is then entered instead.
        score.setText("800");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_tips).getVisibility());
        score.setText("612.5");
        // Taps the first four subject rows. Before each tap it waits for layout and adapter
        // updates to settle, so that getChildAt(i) is the bound row.
        for (int i = 0; i < 4; i++) {
            Host.idleUntil(() -> !subjects.isLayoutRequested() && !subjects.hasPendingAdapterUpdates());
            subjects.getChildAt(i).performClick();
            Thread.sleep(700);   // the click guard lets one tap through per 600 ms
        }
        // After the taps the save button is enabled; saving fills the hub, which then lists three
        // subjects.
        assertTrue(form.findViewById(R.id.tv_make_sure_save).isEnabled());
        form.findViewById(R.id.tv_make_sure_save).performClick();
        Host.idleUntil(() -> text(hub, R.id.tv_score).equals("612.5"));
        assertEquals("物理/化学/生物", text(hub, R.id.tv_select_subject));
        // Saving also navigates to the front page with exam_front_type 3.
        assertEquals(3, handoff("/exam/ExamIQFrontActivityActivity").getExtras().getInt("exam_front_type"));

        // Ordering goes to product 4 with a where-from of 5.
        hub.findViewById(R.id.tv_octgrr).performClick();
        Postcard order = handoff("/mine/ConfirmReportOrder");
        assertEquals(4, order.getExtras().getInt("arouter_key_product_id"));
        assertEquals(5, order.getExtras().getInt("arouter_key_where_from_confirm_report_order"));
    }

    @Test
    public void reducedHubSendsToTheInformationForm() throws Exception {
        ARouter.getInstance().build("/exam/PRICAUNewActivity").greenChannel().navigation();
        Activity hub = open();
        // The reduced hub shows its information button label once its data has loaded.
        Host.idleUntil(() -> text(hub, R.id.tv_octgrr).equals("完善信息并生成报告"));
        hub.findViewById(R.id.tv_octgrr).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(PerfectInformationNewActivity.class.getName(), form.getComponent().getClassName());
        boolean hasReport = ((PRICAUNewActivity) hub).indexInfo.isHasInterestReport();
        // The default is the opposite of the expected value, so a missing extra makes the
        // assertion fail.
        assertEquals(hasReport, form.getBooleanExtra("exam_ishasinterestreport", !hasReport));
    }

    /** The test's front page by its route and type, then its answer button's screen. */
    Activity frontPageThenTest(int type, int occupationStatus, String name) throws Exception {
        // Opens the front page with the given type and occupation status, waits for its name, and
        // taps answer. The front page finishes, and the test screen it started is built and
        // returned.
        ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity").withInt("exam_front_type", type)
                .withInt("exam_occupation_interest_status", occupationStatus).greenChannel().navigation();
        Activity front = open();
        Host.idleUntil(() -> text(front, R.id.tv_exam_name_describe).equals(name));
        front.findViewById(R.id.tv_goto_answer).performClick();
        assertTrue(front.isFinishing());
        return open();
    }

    @Test
    public void subjectInterestQuestionnaireTakesItsChoicesThenShowsTheResult() throws Exception {
        Activity test = frontPageThenTest(2, 0, "选科兴趣测试");
        assertEquals(ExamInterestQuestionnaireActivity.class, test.getClass());
        RecyclerView list = test.findViewById(R.id.rl_question);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        QuestionAdapter questions = (QuestionAdapter) list.getAdapter();
        // Committing with no answers keeps the screen open.
        test.findViewById(R.id.tv_commit).performClick();
        assertFalse(test.isFinishing());
        // Four option taps on question 0 leave three of them counted as chosen.
        for (int option = 0; option < 4; option++) questions.listener.onOptionClick(0, option);
        assertEquals(3, questions.getItem(0).getHasChooseNum());
        questions.listener.onOptionClick(1, 0);
        // Once questions 1 and 2 are answered, commit finishes the screen and opens the web report
        // with type 3.
        questions.listener.onOptionClick(2, 4);
        test.findViewById(R.id.tv_commit).performClick();
        Host.idleUntil(test::isFinishing);
        assertEquals(3, handoff("/home/WebReportPage").getExtras().getInt("extra_key_web_report_page_type"));
    }

    @Test
    public void careerInterestTestOpensOnlyWhenBoughtAndReportsItsRecord() throws Exception {
        // Without a purchase, the answer button sends the user to the test's detail page.
        ARouter.getInstance().build("/exam/ExamIQFrontActivityActivity").withInt("exam_front_type", 3).greenChannel().navigation();
        Activity unpaid = open();
        unpaid.findViewById(R.id.tv_goto_answer).performClick();
        handoff("/home/OccupationalOrientationTestDetail");

        // After markBought(2, 3) the same front page opens the test itself.
        Host.server().store.markBought(2, 3);
        Activity test = frontPageThenTest(3, 2, "Career interest test");
        assertEquals(ExamCareerInteresTestActivity.class, test.getClass());
        RecyclerView list = test.findViewById(R.id.rl_question);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        CareerInterestAdapter questions = (CareerInterestAdapter) list.getAdapter();
        // Answers all six questions, alternating between options 0 and 1.
        for (int q = 0; q < 6; q++) questions.listener.onSubItemClick(q, q % 2);
        test.findViewById(R.id.tv_commit).performClick();
        Host.idleUntil(test::isFinishing);
        String url = handoff("/exam/CWERActivity").getExtras().getString("exam_web_url");
        // The report URL carries the current token and record id 2.
        assertTrue(url, url.contains("/subjectSel/reportHolland?tokenId=" + UserConfig.getInstance().getToken() + "&recordId=2"));
    }

    @Test
    public void majorChoiceBrowsesCategoriesAndCountsTheTickedMajors() throws Exception {
        Activity test = frontPageThenTest(1, 0, "意向专业选择");
        assertEquals(ProfessionalInteresTestNewActivity.class, test.getClass());
        RecyclerView categories = test.findViewById(R.id.rl_subject_categories);
        Host.idleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        BaseQuickAdapter<?, ?> categoryAdapter = (BaseQuickAdapter<?, ?>) categories.getAdapter();
        // Choosing category 1 fills the major list, whose first item is then checked by name.
        categoryAdapter.getOnItemClickListener().onItemClick(categoryAdapter, categories.getChildAt(1), 1);
        RecyclerView majors = test.findViewById(R.id.rl_professional);
        BaseQuickAdapter<?, ?> majorAdapter = (BaseQuickAdapter<?, ?>) majors.getAdapter();
        assertEquals("临床医学", ((com.zalvedor.common.bean.MajorVOListBean) majorAdapter.getItem(0)).getMajorName());
        assertFalse(test.findViewById(R.id.tv_commit).isEnabled());
        // Ticking one major enables commit and updates the count label to one.
        majorAdapter.getOnItemClickListener().onItemClick(majorAdapter, majors.getChildAt(0), 0);
        assertEquals("已选专业(1)", text(test, R.id.tv_look_has_checked));
        assertTrue(test.findViewById(R.id.tv_commit).isEnabled());
        // Submitting shows a GIF dialog, whose library decodes natively (not under Robolectric):
        // the submit goes to the screen's presenter as its button would send it.
        FlagContant.isFinish = true;
        ((ProfessionalInteresTestNewActivity) test).getPresenter().submitMajorCodes("100201");
        // After the submit with major code 100201 the screen finishes; reopening the test shows
        // the saved major counted.
        Host.idleUntil(test::isFinishing);
        Activity again = frontPageThenTest(1, 0, "意向专业选择");
        Host.idleUntil(() -> text(again, R.id.tv_look_has_checked).equals("已选专业(1)"));
    }
}
