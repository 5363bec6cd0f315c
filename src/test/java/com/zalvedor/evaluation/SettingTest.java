/*
 * Drives the settings screen against the test host's store. Account 1 is signed in by storing a
 * token the store issued, then each row is tapped in turn and the test checks what it starts or
 * shows. The test object registers itself on the default EventBus to count logout events, and it
 * unregisters at the end. Every click goes through tap, so the app's click throttle lets each one
 * pass.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.gzip.AppUpgrader;
import app.module.UserConfig;
import backend.Store;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.AboutUsActivity;
import com.welrirel.mine.mvp.ui.activity.PersonalInfoActivity;
import com.welrirel.mine.mvp.ui.activity.SettingActivity;
import com.zalvedor.base.bean.LogOutSuccess;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings show the account, open the profile and about pages, check the version and sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Incremented by onLogOut; after the sign-out confirm the test expects exactly 1.
     */
    int signedOut;

    /**
     * Receives events only while the test is registered, between the register and unregister calls
     * below.
     */
    @Subscribe
    public void onLogOut(LogOutSuccess event) {
        signedOut++;
    }

    /**
     * The pause comes before the click, so even the first tap waits; the four taps here cost at
     * least 2.4 s of real time.
     */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(600); // the app's clicks pass once per 600 ms of wall-clock time
        v.performClick();
    }

    @Test
    public void settingsOpenTheirPagesCheckTheVersionAndSignOut() throws Exception {
        // Host.start gives the application, and Host.server().store is the data the screen loads
        // from, so the token issued here is the one the app sends.
        Application app = Host.start();
        Store store = Host.server().store;
        String token = store.issueToken(store.accountById(1));
        UserConfig.Companion.getInstance().setToken(token);
        UserConfig.Companion.getInstance().setLogin(true);
        EventBus.getDefault().register(this);
        AppUpgrader.instance = null;

        // The login state must be set before the activity is built, since setup() runs its
        // creation and start at once.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView account = setting.findViewById(R.id.tv_account), school = setting.findViewById(R.id.tv_class);
        // The account text arrives asynchronously, so the test idles until it shows account 1's
        // number instead of asserting at once.
        Host.idleUntil(() -> account.getText().toString().equals("13800000001"));
        // With no class on record, the class row shows the prompt to complete personal
        // information.
        assertEquals("请完善个人信息", school.getText().toString());

        tap(setting.findViewById(R.id.layout_personal_info));
        // getNextStartedActivity consumes the intent it returns, so the next check sees the about
        // page, not this one again.
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(setting.findViewById(R.id.layout_about_us));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(setting.findViewById(R.id.layout_check_new_version));
        // Waits for a dialog that holds tv_ensure, the upgrade prompt's own layout, not just any
        // dialog.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure) != null);
        // The upgrade prompt's cancel button reads "don't remind again".
        assertEquals("不再提醒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)).getText().toString());
        // Dismissed so that the sign-out confirmation becomes the latest dialog below.
        ShadowDialog.getLatestDialog().dismiss();

        // Sign-out first asks for confirmation, and the following line presses its positive
        // button.
        tap(setting.findViewById(R.id.layout_login_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes only after the logout completes, so the later checks see the final
        // state.
        Host.idleUntil(setting::isFinishing);
        assertEquals(1, signedOut);
        assertFalse(UserConfig.Companion.getInstance().isLogin());
        // The sign-out also reaches the store: the token no longer finds an account.
        assertNull(store.accountByToken(token));
        EventBus.getDefault().unregister(this);
    }
}
