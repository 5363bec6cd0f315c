package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import app.module.UserConfig;
import backend.Store;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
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
}
