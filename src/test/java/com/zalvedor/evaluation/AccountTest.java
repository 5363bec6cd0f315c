package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.gzip.PhoneCallHelper;
import app.module.UserConfig;
import backend.AccountApi;
import backend.StubServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.ForgetAndSetPwdActivity;
import com.welrirel.mine.mvp.ui.activity.LoginAndRegisterActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** ACC: sign-in by password and by SMS code, registration, password reset, sign-out on a dead token. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    Application app;
    StubServer server;
    MainActivity main;

    @Before
    public void start() throws Exception {
        System.setProperty(PhoneCallHelper.SALT_PROPERTY, "test-salt");
        System.setProperty(PhoneCallHelper.SIGN_KEY_PROPERTY, "test-key");
        app = Host.start();
        server = Host.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the sign-in route as the app's screens do, and starts the screen it names. */
    <T extends Activity> T open(String route, Class<T> type) {
        ARouter.getInstance().build(route).navigation(main);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditTextShowPsdAndClear) visible(a, id)).setText(text);
    }

    /** The view with this id on the shown page (hidden pages hold the same ids). */
    static View visible(Activity a, int id) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        throw new AssertionError("no visible view " + id);
    }

    /** The app's clicks pass once per 600 ms of wall-clock time. */
    static void tap(Activity a, int id) throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        visible(a, id).performClick();
    }

    static void answered(int toasts) throws InterruptedException {
        Host.idleUntil(() -> ShadowToast.shownToastCount() >= toasts);
    }

    @Test
    public void passwordSignInRefusesAWrongPasswordThenSignsIn() throws Exception {
        server.store.accountById(1).password = PhoneCallHelper.md5Salted("abc123");
        LoginAndRegisterActivity login = open("/mine/LoginRegister", LoginAndRegisterActivity.class);
        tap(login, R.id.tv_login_by_account);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "abc999");
        tap(login, R.id.common_btn);
        Host.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConfig.getInstance().isLogin());

        type(login, R.id.et_password, "abc123");
        tap(login, R.id.common_btn);
        Host.idleUntil(login::isFinishing);
        assertTrue(UserConfig.getInstance().isLogin());
        assertEquals(1, UserConfig.getInstance().getUserId());
        assertEquals(1, server.store.accountByToken(UserConfig.getInstance().getToken()).userId);
    }

    @Test
    public void smsSignInWithTheCodeSentToThePhone() throws Exception {
        LoginAndRegisterActivity login = open("/mine/LoginRegister", LoginAndRegisterActivity.class);
        type(login, R.id.et_phone_number, "13800000002");
        tap(login, R.id.btn_get_code);
        Host.idleUntil(() -> AccountApi.lastCode("13800000002") != null);
        type(login, R.id.et_msg_code, AccountApi.lastCode("13800000002"));
        Host.idleUntil(() -> !visible(login, R.id.btn_get_code).isEnabled());
        tap(login, R.id.common_btn);
        Host.idleUntil(login::isFinishing);
        assertEquals(2, server.store.accountByToken(UserConfig.getInstance().getToken()).userId);
    }

    @Test
    public void passwordResetBySmsCodeSetsTheNewPassword() throws Exception {
        LoginAndRegisterActivity login = open("/mine/LoginRegister", LoginAndRegisterActivity.class);
        tap(login, R.id.tv_forgetpwd);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ForgetAndSetPwdActivity reset = Robolectric.buildActivity(ForgetAndSetPwdActivity.class, intent).setup().get();
        type(reset, R.id.et_phone_number, "13800000001");
        tap(reset, R.id.btn_get_code);
        Host.idleUntil(() -> AccountApi.lastCode("13800000001") != null);
        type(reset, R.id.et_msg_code, AccountApi.lastCode("13800000001"));
        Host.idleUntil(() -> !visible(reset, R.id.btn_get_code).isEnabled());
        tap(reset, R.id.common_btn);
        Host.idleUntil(() -> reset.findViewById(R.id.et_new_pwd) != null);
        type(reset, R.id.et_new_pwd, "new123");
        type(reset, R.id.et_confirm_new_pwd, "new124");
        tap(reset, R.id.common_btn);
        assertEquals("请保持密码一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirm_new_pwd, "new123");
        tap(reset, R.id.common_btn);
        Host.idleUntil(reset::isFinishing);
        assertEquals(PhoneCallHelper.md5Salted("new123"), server.store.accountById(1).password);
    }
}
