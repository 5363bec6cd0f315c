/*
 * Drives the sign-in module's screens under Robolectric against the stub server that Host starts,
 * and checks both what the screens show and what the server's store ends up holding. Each test
 * opens a screen by ARouter route or by the intent the previous screen started. It fills fields on
 * the visible fragment, taps through the app's click gate, and waits with Host.idleUntil for
 * answers that arrive later. Phones 13800000001 and 13800000002 belong to accounts 1 and 2. The
 * fill-in tests sign account 1 in directly through signedIn.
 */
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
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.welrirel.mine.mvp.ui.activity.FillInInformationActivity;
import com.welrirel.mine.mvp.ui.activity.SchoolListActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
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
        // Both properties are set before Host.start, so they are already in place when the app
        // starts.
        System.setProperty(PhoneCallHelper.SALT_PROPERTY, "test-salt");
        System.setProperty(PhoneCallHelper.SIGN_KEY_PROPERTY, "test-key");
        app = Host.start();
        server = Host.server();
        // A running MainActivity gives ARouter an activity to navigate from.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the sign-in route as the app's screens do, and starts the screen it names. */
    <T extends Activity> T open(String route, Class<T> type) {
        // Under Robolectric a start is only recorded. The intent is therefore taken from the
        // shadow application and checked against the expected class, then the screen is built from
        // it with its extras.
        ARouter.getInstance().build(route).navigation(main);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Casts to EditTextShowPsdAndClear, so the id of any other widget fails with
     * ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditTextShowPsdAndClear) visible(a, id)).setText(text);
    }

    /** The view with this id on the shown page (hidden pages hold the same ids). */
    static View visible(Activity a, int id) {
        // The first visible fragment holding the id wins; a hidden fragment is passed over even
        // when it holds the same id.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        // Failing with AssertionError makes a missing view read as a test failure rather than a
        // crash.
        throw new AssertionError("no visible view " + id);
    }

    /** The app's clicks pass once per 600 ms of wall-clock time. */
    static void tap(Activity a, int id) throws InterruptedException {
        // Sleeping past the gate, then idling the main looper, lets pending posted work finish
        // before the click lands.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        visible(a, id).performClick();
    }

    /** Whether the stand-in gateway has sent the phone a code since before. */
    static boolean sent(String phone, String before) {
        // A null before works as well: with no earlier code, any code counts as new. A code equal
        // to before does not count.
        String code = AccountApi.lastCode(phone);
        return code != null && !code.equals(before);
    }

    static void answered(int toasts) throws InterruptedException {
        Host.idleUntil(() -> ShadowToast.shownToastCount() >= toasts);
    }

    @Test
    public void passwordSignInRefusesAWrongPasswordThenSignsIn() throws Exception {
        // The store keeps passwords as md5Salted hashes, as the reset test's final check also
        // reads them.
        server.store.accountById(1).password = PhoneCallHelper.md5Salted("abc123");
        LoginAndRegisterActivity login = open("/mine/LoginRegister", LoginAndRegisterActivity.class);
        tap(login, R.id.tv_login_by_account);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "abc999");
        tap(login, R.id.common_btn);
        // Waits for the refusal toast, then checks that the failed attempt left the user signed
        // out.
        Host.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConfig.getInstance().isLogin());

        type(login, R.id.et_password, "abc123");
        tap(login, R.id.common_btn);
        // A finishing login screen marks success, and the token saved on the client must map back
        // to account 1 in the store.
        Host.idleUntil(login::isFinishing);
        assertTrue(UserConfig.getInstance().isLogin());
        assertEquals(1, UserConfig.getInstance().getUserId());
        assertEquals(1, server.store.accountByToken(UserConfig.getInstance().getToken()).userId);
    }

    @Test
    public void smsSignInWithTheCodeSentToThePhone() throws Exception {
        LoginAndRegisterActivity login = open("/mine/LoginRegister", LoginAndRegisterActivity.class);
        type(login, R.id.et_phone_number, "13800000002");
        // Captured before the tap so that sent can tell a new code from one left by an earlier
        // request.
        String before = AccountApi.lastCode("13800000002");
        tap(login, R.id.btn_get_code);
        Host.idleUntil(() -> sent("13800000002", before));
        type(login, R.id.et_msg_code, AccountApi.lastCode("13800000002"));
        // The test waits for the code button to turn disabled before it signs in.
        Host.idleUntil(() -> !visible(login, R.id.btn_get_code).isEnabled());
        tap(login, R.id.common_btn);
        Host.idleUntil(login::isFinishing);
        // Phone 13800000002 belongs to account 2.
        assertEquals(2, server.store.accountByToken(UserConfig.getInstance().getToken()).userId);
    }

    @Test
    public void passwordResetBySmsCodeSetsTheNewPassword() throws Exception {
        LoginAndRegisterActivity login = open("/mine/LoginRegister", LoginAndRegisterActivity.class);
        tap(login, R.id.tv_forgetpwd);
        // The forgot-password tap starts ForgetAndSetPwdActivity, which is built from that
        // recorded intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ForgetAndSetPwdActivity reset = Robolectric.buildActivity(ForgetAndSetPwdActivity.class, intent).setup().get();
        type(reset, R.id.et_phone_number, "13800000001");
        String before = AccountApi.lastCode("13800000001");
        tap(reset, R.id.btn_get_code);
        Host.idleUntil(() -> sent("13800000001", before));
        type(reset, R.id.et_msg_code, AccountApi.lastCode("13800000001"));
        Host.idleUntil(() -> !visible(reset, R.id.btn_get_code).isEnabled());
        tap(reset, R.id.common_btn);
        // The new-password fields appear only after the code step, so the test waits for them.
        Host.idleUntil(() -> reset.findViewById(R.id.et_new_pwd) != null);
        type(reset, R.id.et_new_pwd, "new123");
        type(reset, R.id.et_confirm_new_pwd, "new124");
        tap(reset, R.id.common_btn);
        // The check runs without waiting, so the mismatch toast is raised on the tap itself,
        // before any request.
        assertEquals("请保持密码一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirm_new_pwd, "new123");
        tap(reset, R.id.common_btn);
        Host.idleUntil(reset::isFinishing);
        // The store must now hold the salted hash of the new password.
        assertEquals(PhoneCallHelper.md5Salted("new123"), server.store.accountById(1).password);
    }

    @Test
    public void registrationRefusesATakenPhoneThenOpensFillInInformation() throws Exception {
        LoginAndRegisterActivity login = open("/mine/LoginRegister", LoginAndRegisterActivity.class);
        tap(login, R.id.tv_user_register);
        type(login, R.id.et_phone_number, "13800000001");
        tap(login, R.id.btn_get_code);
        TextView tip = (TextView) visible(login, R.id.tv_error_phone_tip);
        // 13800000001 is already taken, so the tip under the phone field changes instead of a code
        // being sent.
        Host.idleUntil(() -> "该手机号已注册".equals(tip.getText().toString()));

        type(login, R.id.et_phone_number, "13900000009");
        String before = AccountApi.lastCode("13900000009");
        tap(login, R.id.btn_get_code);
        Host.idleUntil(() -> sent("13900000009", before));
        Host.idleUntil(() -> !visible(login, R.id.btn_get_code).isEnabled());
        type(login, R.id.et_msg_code, AccountApi.lastCode("13900000009"));
        ((CheckBox) visible(login, R.id.cb_protocol)).setChecked(true);
        tap(login, R.id.common_btn);
        // The new account is signed in straight away and stored under the typed phone.
        Host.idleUntil(() -> UserConfig.getInstance().isLogin());
        assertEquals("13900000009", server.store.accountByToken(UserConfig.getInstance().getToken()).telephone);
        // After registration, the next screen started is FillInInformationActivity.
        assertEquals(FillInInformationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reSignInFromAnExamAsksBeforeSwitchingAccounts() throws Exception {
        // The stored username is account 2's phone, so signing in as account 1 is a switch of
        // accounts.
        UserConfig.getInstance().setUsername("13800000002");
        // This uses the same route, extra and value as ExamNavigator.navigateToLogin.
        ARouter.getInstance().build("/mine/LoginRegister").withInt("arouter_key_from_exam_to_login", 38).navigation(main);
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // When opened from an exam, the screen hides registration.
        assertEquals(View.GONE, visible(login, R.id.tv_user_register).getVisibility());
        tap(login, R.id.tv_login_by_account);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "abc123");
        tap(login, R.id.common_btn);
        // Sign-in stops at a confirmation dialog, and cancelling it closes the dialog and leaves
        // the user signed out.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(UserConfig.getInstance().isLogin());
    }

    /** Signs in account 1 as a finished sign-in would, and opens the screen. */
    <T extends Activity> T signedIn(Class<T> type) {
        // Issues a token in the store and saves it with the login flag, skipping the sign-in
        // screens.
        UserConfig.getInstance().setToken(server.store.issueToken(server.store.accountById(1)));
        UserConfig.getInstance().setLogin(true);
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void fillInInformationSavesTheRealName() throws Exception {
        FillInInformationActivity fill = signedIn(FillInInformationActivity.class);
        TextView name = fill.findViewById(R.id.tv_real_name);
        // Waits until the screen has filled the name before opening the edit dialog.
        Host.idleUntil(() -> name.getText().length() > 0);
        tapView(fill.findViewById(R.id.layout_real_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditTextShowPsdAndClear) dialog.findViewById(R.id.et_content)).setText("LiMing");
        // The dialog's button saves, and both the label and the store's realName must change.
        dialog.findViewById(R.id.common_btn).performClick();
        Host.idleUntil(() -> name.getText().toString().equals("LiMing"));
        assertEquals("LiMing", server.store.accountById(1).realName);
    }

    @Test
    public void schoolListDrillsDownToADistrictAndAddsASchool() throws Exception {
        FillInInformationActivity fill = signedIn(FillInInformationActivity.class);
        tapView(fill.findViewById(R.id.layout_choose_school));
        SchoolListActivity schools = Robolectric.buildActivity(SchoolListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView list = schools.findViewById(R.id.list_view_area);
        // Each level loads after the previous tap, so the test waits for the named row before
        // clicking at its index.
        for (String row : new String[]{"East Province", "River City", "Harbour District"}) {
            Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && rows(list).contains(row));
            list.performItemClick(null, rows(list).indexOf(row), 0);
        }
        // The district holds no schools yet, so the list empties.
        Host.idleUntil(() -> list.getAdapter().getCount() == 0);
        ((EditText) schools.findViewById(R.id.et_school_name)).setText("Harbour School");
        schools.findViewById(R.id.btn_add_school).performClick();
        Host.idleUntil(() -> rows(list).contains("Harbour School"));
        // The added school is the only row; picking it closes the list and fills the school name
        // on the fill-in screen.
        list.performItemClick(null, 0, 0);
        assertTrue(schools.isFinishing());
        TextView school = fill.findViewById(R.id.tv_school_name);
        Host.idleUntil(() -> school.getText().toString().equals("Harbour School"));

        RecyclerView grades = gradeDialog(fill);
        // The tap on row 2 must save the stage of the store's grade at index 1.
        grades.getChildAt(2).performClick();
        Host.idleUntil(() -> server.store.accountById(1).stageId == server.store.grades.get(1).stageId);
    }

    @Test
    public void gradeDialogIgnoresATapOnAPeriodHeader() throws Exception {
        // Account 1's school is swapped for school 1 and restored in finally, so the store is left
        // as found even when an assertion fails.
        int schoolId = server.store.accountById(1).schoolId;
        server.store.accountById(1).schoolId = 1;
        try {
            FillInInformationActivity fill = signedIn(FillInInformationActivity.class);
            TextView school = fill.findViewById(R.id.tv_school_name);
            Host.idleUntil(() -> school.getText().toString().equals("Old Town No. 1 Middle School"));
            RecyclerView grades = gradeDialog(fill);
            // Row 0 is a period header, and tapping it must leave the dialog showing.
            grades.getChildAt(0).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.store.accountById(1).schoolId = schoolId;
        }
    }

    /** Opens the fill-in's grade dialog and gives its laid-out list of periods and grades. */
    static RecyclerView gradeDialog(FillInInformationActivity fill) throws InterruptedException {
        tapView(fill.findViewById(R.id.layout_choose_grade_level));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView grades = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_grade);
        // Waits until the list holds more than one row with no layout pending, so getChildAt
        // returns rows that are laid out.
        Host.idleUntil(() -> grades.getChildCount() > 1 && !grades.isLayoutRequested());
        return grades;
    }

    /**
     * Waits out the click gate like tap, but clicks the given view directly without idling the
     * looper, for views that are not looked up through a fragment.
     */
    static void tapView(View v) throws InterruptedException {
        Thread.sleep(600);
        v.performClick();
    }

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Row text comes from String.valueOf on each adapter item, so the matches depend on the
        // items' toString.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        return out;
    }
}
