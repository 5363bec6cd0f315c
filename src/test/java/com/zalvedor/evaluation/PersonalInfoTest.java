/*
 * Checks the profile screen against account 1 in the server's store: the ID number dialog refuses
 * a malformed number and saves a valid one, the sex dialog and an avatar upload update the stored
 * account, and grade and class taps are refused until a school and then a grade are set. Every tap
 * goes through tap(), which waits out the app's click throttle, and each change is read both from
 * the screen and from the account object. The second test sets the school and stage back to fixed
 * values afterwards.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import app.module.UserConfig;
import backend.Store;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.ChooseClassActivity;
import com.zalvedor.common.bean.SchoolBean;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;
import com.welrirel.mine.mvp.ui.activity.PersonalInfoActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen saves the ID number (checked first), the sex and a new avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    Application app;
    Store.Account user;

    @Before
    public void signIn() throws Exception {
        app = Host.start();
        // The account object is the one the server stores, so fields written by the app's requests
        // can be read from it directly.
        user = Host.server().store.accountById(1);
        UserConfig.Companion.getInstance().setToken(Host.server().store.issueToken(user));
        UserConfig.Companion.getInstance().setLogin(true);
    }

    /**
     * Every tap pays the full sleep, even when the previous tap was long before.
     */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(600); // the app's clicks pass once per 600 ms of wall-clock time
        v.performClick();
    }

    @Test
    public void idNumberSexAndAvatarAreSaved() throws Exception {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView id = info.findViewById(R.id.tv_id_number), sex = info.findViewById(R.id.tv_sex);
        // The sex label shows its unset text once the profile has loaded, which marks the screen
        // ready.
        Host.idleUntil(() -> sex.getText().toString().equals("请选择"));

        tap(info.findViewById(R.id.layout_ID_number));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditTextShowPsdAndClear) dialog.findViewById(R.id.et_content)).setText("110105194912310021");
        // A malformed number keeps the dialog showing with the format tip instead of saving.
        tap(dialog.findViewById(R.id.common_btn));
        assertTrue(dialog.isShowing());
        assertEquals("身份证号格式不正确", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        ((EditTextShowPsdAndClear) dialog.findViewById(R.id.et_content)).setText("11010519491231002X");
        // The same digits ending in X are accepted: the label updates and the stored account holds
        // the number.
        tap(dialog.findViewById(R.id.common_btn));
        Host.idleUntil(() -> id.getText().toString().equals("11010519491231002X"));
        assertEquals("11010519491231002X", user.idCard);

        tap(info.findViewById(R.id.layout_sex));
        // Option 1 of the sex dialog stores sex "1" and updates the label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option1).performClick();
        Host.idleUntil(() -> sex.getText().toString().equals("女"));
        assertEquals("1", user.sex);

        // Permissions are granted first so that the avatar chooser goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info.findViewById(R.id.layout_change_avatar));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), "picture".getBytes("UTF-8"));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The wait ends when the stored account gets any image url; the suffix check ties it to
        // this photo's unique temp-file name.
        Host.idleUntil(() -> user.headImg != null);
        assertTrue(user.headImg.endsWith(photo.getName()));
    }

    @Test
    public void theGradeNeedsASchoolAndTheClassAGrade() throws Exception {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView school = info.findViewById(R.id.tv_school_name), grade = info.findViewById(R.id.tv_grade_level);
        // The screen is ready once the school label shows its unset text.
        Host.idleUntil(() -> school.getText().toString().equals("请选择学校"));
        try {
            tap(info.findViewById(R.id.layout_grade_level));
            // Without a school the grade tap only shows a toast; without a grade the class tap
            // only shows a toast.
            assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());
            tap(info.findViewById(R.id.layout_class));
            assertEquals("请先选择年级", ShadowToast.getTextOfLatestToast());

            SchoolBean chosen = new SchoolBean();
            chosen.setSchoolId(1);
            // Posting a SchoolBean on the default EventBus acts as the result of choosing a
            // school; the screen takes school 1 and shows its name.
            EventBus.getDefault().post(chosen);
            Host.idleUntil(() -> school.getText().toString().equals("Old Town No. 1 Middle School"));
            tap(info.findViewById(R.id.layout_grade_level));
            // The grade dialog loads its stages asynchronously, so the wait needs both a dialog
            // and its grade list.
            Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_grade) != null);
            RecyclerView stages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_grade);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) stages.getAdapter();
            // Clicking adapter position 2 stores stage 2, shown as the stage name followed by the
            // grade name.
            adapter.getOnItemClickListener().onItemClick(adapter, stages, 2);
            Host.idleUntil(() -> grade.getText().toString().equals("Junior highGrade 8"));
            assertEquals(2, user.stageId);

            // With a school and grade set, the class tap starts ChooseClassActivity with the
            // student's info attached.
            tap(info.findViewById(R.id.layout_class));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(ChooseClassActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.hasExtra("intent_key_student_info"));
        } finally {
            // Account 1 is shared with other tests through the store, so school and stage are set
            // back even when an assertion fails.
            user.schoolId = 0;
            user.stageId = 1;
        }
    }
}
