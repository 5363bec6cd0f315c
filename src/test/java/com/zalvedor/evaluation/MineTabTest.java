/*
 * Creates answer statistics for user 2 by answering and handing in exam 11 through ExamTest's
 * helpers. It then opens the main screen's fifth tab and checks the profile and statistics it
 * shows. tapOpens clicks each entry and compares the next started Intent's target with the
 * expected screen. After signing out through UserConfig.reset and a LogOutSuccess event, the tab
 * shows its sign-in view, hides the statistics and sends entries to the sign-in screen.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.account.login.MineFragment;
import app.module.UserConfig;
import backend.ExamApi;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.AnswerRecordActivity;
import com.welrirel.mine.mvp.ui.activity.FeedBackActivity;
import com.welrirel.mine.mvp.ui.activity.LoginAndRegisterActivity;
import com.welrirel.mine.mvp.ui.activity.MarkQuestionActivity;
import com.welrirel.mine.mvp.ui.activity.MineCollectionActivity;
import com.welrirel.mine.mvp.ui.activity.MineErrorQuestionListActivity;
import com.welrirel.mine.mvp.ui.activity.MineMessageActivity;
import com.welrirel.mine.mvp.ui.activity.MineOrderActivity;
import com.welrirel.mine.mvp.ui.activity.SettingActivity;
import com.zalvedor.base.bean.LogOutSuccess;
import com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab shows the profile and statistics and hands each entry on, or to sign-in when signed out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Both are set in the test before tapOpens reads them.
     */
    Application app;
    View tab;

    void tapOpens(int id, Class<?> screen) throws InterruptedException {
        // Sleeping before each tap lets consecutive taps each get through the click guard.
        Thread.sleep(600); // the app's clicks pass once per 600 ms of wall-clock time
        tab.findViewById(id).performClick();
        // If the click started nothing, getNextStartedActivity returns null and this fails with
        // NullPointerException rather than an assertion message.
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMineTabShowsTheUserAndHandsEachEntryOn() throws Exception {
        app = Host.start();
        ExamTest.signIn(2);
        ExamActvityActivity exam = ExamTest.openExam(app, 11);
        ExamTest.choose(exam.viewPager, 1);                             // 111: B, right
        ExamTest.choose(exam.viewPager, 0);                             // 112: A, right
        // Moves the pager to position 3 before the third answer.
        exam.viewPager.setCurrentItem(3);
        ExamTest.choose(exam.viewPager, 1);                             // 114: B (false), wrong
        // Waits until the server records B for question 114, so the hand-in counts all three
        // answers.
        Host.idleUntil(() -> "B".equals(ExamApi.answer(2, 11, 114)));
        ExamTest.handIn(exam);
        new ExamTest().closeScreens();
        // Drops the Intents from the exam flow so that tapOpens reads only those started from the
        // tab.
        shadowOf(app).clearNextStartedActivities();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_bottom)).getChildAt(4).performClick();
        // Searches every fragment on each poll, because the mine fragment is attached
        // asynchronously after the tap.
        Host.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment) tab = f.getView();
            }
            return tab != null;
        });
        TextView account = tab.findViewById(R.id.tv_account), rate = tab.findViewById(R.id.tv_correct_rate);
        // Two right out of three answered gives 2/3 = 66.7, shown as 66, so the rate is truncated
        // rather than rounded.
        Host.idleUntil(() -> account.getText().toString().equals("13800000002") && rate.getText().toString().equals("66"));
        assertEquals("请完善个人信息", ((TextView) tab.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("3", ((TextView) tab.findViewById(R.id.tv_do_question_number)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_question_statistics).getVisibility());

        tapOpens(R.id.iv_setting, SettingActivity.class);
        tapOpens(R.id.layout_mine_order, MineOrderActivity.class);
        tapOpens(R.id.layout_mine_error_question, MineErrorQuestionListActivity.class);
        tapOpens(R.id.layout_marks_question, MarkQuestionActivity.class);
        tapOpens(R.id.layout_mine_collections, MineCollectionActivity.class);
        tapOpens(R.id.layout_record, AnswerRecordActivity.class);
        tapOpens(R.id.layout_feed_back, FeedBackActivity.class);
        tapOpens(R.id.layout_message, MineMessageActivity.class);

        UserConfig.Companion.getInstance().reset();
        // The assertions that follow run without idling, so the tab updates on this event within
        // the post call.
        EventBus.getDefault().post(new LogOutSuccess());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_question_statistics).getVisibility());
        tapOpens(R.id.layout_mine_order, LoginAndRegisterActivity.class);
    }
}
