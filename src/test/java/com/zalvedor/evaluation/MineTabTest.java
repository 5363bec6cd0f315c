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
import backend.Store;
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
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ME-1: the mine tab shows the profile and statistics and hands each entry on, or to sign-in when signed out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    Application app;
    View tab;

    void tapOpens(int id, Class<?> screen) throws InterruptedException {
        Thread.sleep(600); // the app's clicks pass once per 600 ms of wall-clock time
        tab.findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    static Store.Answer answer(int questionId, boolean correct) {
        Store.Answer a = new Store.Answer();
        a.userId = 1;
        a.testPaperId = 900;
        a.questionId = questionId;
        a.correct = correct;
        return a;
    }

    @Test
    public void theMineTabShowsTheUserAndHandsEachEntryOn() throws Exception {
        app = Host.start();
        Store store = Host.server().store;
        UserConfig.Companion.getInstance().setToken(store.issueToken(store.accountById(1)));
        UserConfig.Companion.getInstance().setLogin(true);
        Store.Answer right = answer(9001, true), wrong = answer(9002, false);
        synchronized (store) {
            store.answers.add(right);
            store.answers.add(wrong);
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((LinearLayout) main.findViewById(R.id.ll_bottom)).getChildAt(4).performClick();
            Host.idleUntil(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MineFragment) tab = f.getView();
                }
                return tab != null;
            });
            TextView account = tab.findViewById(R.id.tv_account), rate = tab.findViewById(R.id.tv_correct_rate);
            Host.idleUntil(() -> account.getText().toString().equals("13800000001") && rate.getText().toString().equals("50"));
            assertEquals("请完善个人信息", ((TextView) tab.findViewById(R.id.tv_class)).getText().toString());
            assertEquals("2", ((TextView) tab.findViewById(R.id.tv_do_question_number)).getText().toString());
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
            EventBus.getDefault().post(new LogOutSuccess());
            assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.layout_question_statistics).getVisibility());
            tapOpens(R.id.layout_mine_order, LoginAndRegisterActivity.class);
        } finally {
            synchronized (store) {
                store.answers.remove(right);
                store.answers.remove(wrong);
            }
        }
    }
}
