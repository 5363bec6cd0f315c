/*
 * Drives the signed-in user's account screens under Robolectric against a StubServer whose store
 * keeps account 1 for the whole run. signIn gives account 1 the salted hash of "abc123", a token
 * issued by that store, a login flag and the phone 13800000001 in UserConfig. It then builds
 * MainActivity as the context that open uses for ARouter routes. Each test types into fields, taps
 * through AccountTest.tapView and waits with Host.idleUntil for the asynchronous outcome. It then
 * checks both the screen and the store, and restorePhone undoes the phone rebinding afterwards.
 */
package com.zalvedor.evaluation;

import static com.zalvedor.evaluation.AccountTest.tapView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.mine.adapter.ClassListAdapter;
import com.welrirel.mine.mvp.ui.activity.ChooseClassActivity;
import com.zalvedor.common.bean.StudentInfo;
import org.robolectric.shadows.ShadowDialog;
import app.gzip.PhoneCallHelper;
import app.module.UserConfig;
import backend.AccountApi;
import backend.StubServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.LogoutAccountActivity;
import com.welrirel.mine.mvp.ui.activity.ModifyPhoneStep1Activity;
import com.welrirel.mine.mvp.ui.activity.ModifyPhoneStep2Activity;
import com.welrirel.mine.mvp.ui.activity.ModifyPwdActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** ME: the signed-in account's password, phone, profile and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTests {

    /**
     * Application from Host.start; its shadow yields the intents that screens start.
     */
    Application app;
    /**
     * Shared by every test in the run, so tests read and change its store directly.
     */
    StubServer server;
    /**
     * Used only as the navigation context for ARouter, in open and in the class test.
     */
    MainActivity main;

    @Before
    public void signIn() throws Exception {
        // Both properties are set before Host.start, so they are in place before the app starts
        // and before md5Salted is first called below.
        System.setProperty(PhoneCallHelper.SALT_PROPERTY, "test-salt");
        System.setProperty(PhoneCallHelper.SIGN_KEY_PROPERTY, "test-key");
        app = Host.start();
        server = Host.server();
        // The store keeps a hash rather than the plain text, so tests compare it against md5Salted
        // of the expected password.
        server.store.accountById(1).password = PhoneCallHelper.md5Salted("abc123");
        // The token is issued by the same store for account 1, so the app's requests carry that
        // account's token.
        UserConfig.getInstance().setToken(server.store.issueToken(server.store.accountById(1)));
        UserConfig.getInstance().setLogin(true);
        UserConfig.getInstance().setUserPhone("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The server lives for the whole run: account 1 gets its phone back for the other tests. */
    @After
    public void restorePhone() {
        // The phone-change test binds 13700000007 to account 1; without this reset, later tests
        // would find that number on the server.
        server.store.accountById(1).telephone = "13800000001";
    }

    <T extends Activity> T open(String route, Class<T> type) {
        ARouter.getInstance().build(route).navigation(main);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not an
     * EditTextShowPsdAndClear.
     */
    static void type(Activity a, int id, String text) {
        ((EditTextShowPsdAndClear) a.findViewById(id)).setText(text);
    }

    @Test
    public void modifyPasswordNeedsTheSameNewPasswordTwiceThenChangesIt() throws Exception {
        ModifyPwdActivity modify = open("/mine/ModifyPwd", ModifyPwdActivity.class);
        // Matches the hash set in signIn.
        type(modify, R.id.et_original_password, "abc123");
        type(modify, R.id.et_new_password, "xyz789");
        // The confirmation differs from the new password by one character, so the first tap must
        // stop at the mismatch toast.
        type(modify, R.id.et_new_password_confirm, "xyz788");
        tapView(modify.findViewById(R.id.common_btn));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_new_password_confirm, "xyz789");
        tapView(modify.findViewById(R.id.common_btn));
        // The screen finishes only after the change has gone through; waiting on isFinishing keeps
        // the assertion below from racing the request.
        Host.idleUntil(modify::isFinishing);
        assertEquals(PhoneCallHelper.md5Salted("xyz789"), server.store.accountById(1).password);
    }

    @Test
    public void modifyPasswordTakesPasswordsLongerThanSix() throws Exception {
        // Replaces the signIn hash with an eight-character password, and the new one has ten
        // characters, so both fields go past six.
        server.store.accountById(1).password = PhoneCallHelper.md5Salted("abc12345");
        ModifyPwdActivity modify = open("/mine/ModifyPwd", ModifyPwdActivity.class);
        type(modify, R.id.et_original_password, "abc12345");
        type(modify, R.id.et_new_password, "xyz7890123");
        type(modify, R.id.et_new_password_confirm, "xyz7890123");
        tapView(modify.findViewById(R.id.common_btn));
        Host.idleUntil(modify::isFinishing);
        assertEquals(PhoneCallHelper.md5Salted("xyz7890123"), server.store.accountById(1).password);
    }

    @Test
    public void closingTheAccountCallsCustomerServiceOnceAgreedAndPermitted() throws Exception {
        // The number that the call intent must dial, checked at the end as "tel:4000000000".
        System.setProperty(PhoneCallHelper.SERVICE_PHONE_PROPERTY, "4000000000");
        // Built directly rather than through open.
        LogoutAccountActivity logout = Robolectric.buildActivity(LogoutAccountActivity.class).setup().get();
        // The eleven digits 13800000001 keep their first three and last four, and the middle four
        // are masked: 138 + **** + 0001.
        assertEquals("将注销138****0001所绑定的账号", ((TextView) logout.findViewById(R.id.tv_user_phone)).getText().toString());
        tapView(logout.findViewById(R.id.btn_call_phone));
        // Before the agreement box is ticked, the call button requests no permission.
        assertEquals(null, shadowOf(logout).getLastRequestedPermission());
        tapView(logout.findViewById(R.id.ch_box));
        tapView(logout.findViewById(R.id.btn_call_phone));
        // After ch_box is ticked, the same tap asks for CALL_PHONE.
        assertTrue(shadowOf(logout).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.CALL_PHONE));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, this tap starts the ACTION_CALL intent instead of asking
        // again.
        tapView(logout.findViewById(R.id.btn_call_phone));
        Intent call = shadowOf(logout).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
    @Test
    public void changingThePhoneChecksTheOldPhoneAndPasswordThenBindsTheNewOne() throws Exception {
        ModifyPhoneStep1Activity step1 = open("/mine/MineModifyPhoneStep1", ModifyPhoneStep1Activity.class);
        // The code known before the request lets the wait below tell when a new one has been sent
        // to this phone.
        String first = AccountApi.lastCode("13800000001");
        tapView(step1.findViewById(R.id.btn_get_code));
        Host.idleUntil(() -> AccountTest.sent("13800000001", first));
        // The wait holds until the code button is disabled after the send.
        Host.idleUntil(() -> !step1.findViewById(R.id.btn_get_code).isEnabled());
        type(step1, R.id.et_msg_code, AccountApi.lastCode("13800000001"));
        // One character off "abc123", so the check fails and the wrong-password toast is awaited
        // below.
        type(step1, R.id.et_password, "abc124");
        tapView(step1.findViewById(R.id.common_btn));
        Host.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A new code is requested after the failed attempt, and the wait compares against the code
        // already typed.
        String used = AccountApi.lastCode("13800000001");
        tapView(step1.findViewById(R.id.btn_get_code));
        Host.idleUntil(() -> AccountTest.sent("13800000001", used));
        type(step1, R.id.et_msg_code, AccountApi.lastCode("13800000001"));
        type(step1, R.id.et_password, "abc123");
        tapView(step1.findViewById(R.id.common_btn));
        // peek leaves the intent queued so that getNextStartedActivity below can take it to build
        // step two.
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        ModifyPhoneStep2Activity step2 = Robolectric.buildActivity(ModifyPhoneStep2Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        type(step2, R.id.et_phone_number, "13700000007");
        // No code has been sent to the new phone yet, and the wait below compares against this
        // value.
        String none = AccountApi.lastCode("13700000007");
        tapView(step2.findViewById(R.id.btn_get_code));
        Host.idleUntil(() -> AccountTest.sent("13700000007", none));
        Host.idleUntil(() -> !step2.findViewById(R.id.btn_get_code).isEnabled());
        type(step2, R.id.et_msg_code, AccountApi.lastCode("13700000007"));
        tapView(step2.findViewById(R.id.common_btn));
        Host.idleUntil(step2::isFinishing);
        // Both the server account and the local UserConfig must carry the new number; restorePhone
        // resets the server one afterwards.
        assertEquals("13700000007", server.store.accountById(1).telephone);
        assertEquals("13700000007", UserConfig.getInstance().getUserPhone());
    }
    @Test
    public void chooseClassAddsAMissingClassToTheList() throws Exception {
        // Only the ninth and eleventh of the sixteen constructor arguments are set.
        StudentInfo info = new StudentInfo(null, null, null, null, null, null, null, null, "2", null, "4", null, null, null, null, null);
        // Routed by hand instead of through open, because the screen gets the student info as a
        // serializable extra under this key.
        ARouter.getInstance().build("/mine/ChooseClass").withSerializable("intent_key_student_info", info).navigation(main);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // visible() attaches the window so that the RecyclerView can lay out and bind rows.
        ChooseClassActivity choose = Robolectric.buildActivity(ChooseClassActivity.class, intent).setup().visible().get();
        TextView tips = choose.findViewById(R.id.tv_choose_tips);
        // The tips text becomes a Spanned only after the screen has loaded; its first
        // ClickableSpan opens the dialog read below.
        Host.idleUntil(() -> tips.getText() instanceof Spanned);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditTextShowPsdAndClear) dialog.findViewById(R.id.et_content)).setText("Class3");
        // Confirms "Class3" with the dialog's button.
        dialog.findViewById(R.id.common_btn).performClick();

        // A second screen built from the same intent loads the list again, so it shows what the
        // first screen added.
        ChooseClassActivity again = Robolectric.buildActivity(ChooseClassActivity.class, intent).setup().visible().get();
        RecyclerView list = again.findViewById(R.id.recycler_view_class_list);
        // The list must end with exactly one row, which is the added class.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Class3", ((ClassListAdapter) list.getAdapter()).getData().get(0).getClassName());
    }
}
