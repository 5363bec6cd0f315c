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
import com.zalvedor.evaluation.exam.mvp.ui.activity.PerfectInformationNewActivity;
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
        UserConfig user = UserConfig.getInstance();
        user.setToken(store.issueToken(store.accountById(2)));
        user.setLogin(true);
    }

    /** Opens the screen that the app's own navigation started. */
    Activity open() {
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

    static Postcard handoff(String path) {
        for (int i = Handoffs.SEEN.size() - 1; i >= 0; i--) {
            if (Handoffs.SEEN.get(i).getPath().equals(path)) return Handoffs.SEEN.get(i);
        }
        throw new AssertionError("no navigation to " + path);
    }

    @Test
    public void careerTestPageShowsItsPriceAndBuysIt() throws Exception {
        ARouter.getInstance().build("/home/OccupationalOrientationTestDetail").greenChannel().navigation();
        Activity page = open();
        TextView price = page.findViewById(R.id.tv_current_price);
        Host.idleUntil(() -> price.getText().length() > 0);
        assertEquals("¥29.90 超值特惠价", price.getText().toString());
        assertEquals("¥59.90 原价", ((TextView) page.findViewById(R.id.tv_original_price)).getText().toString());

        page.findViewById(R.id.btn_buy).performClick();
        Postcard order = handoff("/mine/ConfirmOrder");
        assertEquals(3, order.getExtras().getInt("arouter_key_product_id"));
        assertEquals(2, order.getExtras().getInt("arouter_key_where_from_confirm_order"));
    }

    @Test
    public void webReportPageLoadsThePlanReportByItsId() throws Exception {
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
        Host.idleUntil(() -> text(hub, R.id.tv_score).equals("待完善"));
        assertFalse(hub.findViewById(R.id.tv_octgrr).isEnabled());

        hub.findViewById(R.id.ll_perfect_information).performClick();
        Activity form = open();
        assertEquals(PerfectInformationNewActivity.class, form.getClass());
        RecyclerView subjects = form.findViewById(R.id.rl_select_subject);
        Host.idleUntil(() -> subjects.getAdapter().getItemCount() == 7);
        EditText score = form.findViewById(R.id.edit_score);
        score.setText("800");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_tips).getVisibility());
        score.setText("612.5");
        // BRVAH 3.0.13 reads RecyclerView 1.2's getBindingAdapterPosition on a tap, which the
        // pinned RecyclerView 1.1.0 lacks: the tap is handed to the screen's listener directly.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) subjects.getAdapter();
        for (int i = 0; i < 4; i++) {
            adapter.getOnItemClickListener().onItemClick(adapter, subjects.getChildAt(i), i);
        }
        assertTrue(form.findViewById(R.id.tv_make_sure_save).isEnabled());
        form.findViewById(R.id.tv_make_sure_save).performClick();
        Host.idleUntil(() -> text(hub, R.id.tv_score).equals("612.5"));
        assertEquals("物理/化学/生物", text(hub, R.id.tv_select_subject));
        assertEquals(3, handoff("/exam/EXAMIQFRONTNEWACTIVITY").getExtras().getInt("exam_front_type"));

        hub.findViewById(R.id.tv_octgrr).performClick();
        Postcard order = handoff("/mine/ConfirmReportOrder");
        assertEquals(4, order.getExtras().getInt("arouter_key_product_id"));
        assertEquals(5, order.getExtras().getInt("arouter_key_where_from_confirm_report_order"));
    }

    @Test
    public void reducedHubSendsToTheInformationForm() throws Exception {
        ARouter.getInstance().build("/exam/PRICAUNewActivity").greenChannel().navigation();
        Activity hub = open();
        Host.idleUntil(() -> text(hub, R.id.tv_octgrr).equals("完善信息并生成报告"));
        hub.findViewById(R.id.tv_octgrr).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(PerfectInformationNewActivity.class.getName(), form.getComponent().getClassName());
        assertFalse(form.getBooleanExtra("exam_ishasinterestreport", true));
    }
}
