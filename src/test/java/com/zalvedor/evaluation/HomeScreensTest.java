/*
 * Drives, under Robolectric, the activities the home tab launches, each built with the extras the
 * home tab passes and run against the StubServer that Host starts. The grade chooser test
 * registers this object on the default EventBus to capture the ChooseStage events the chooser
 * posts. The upgrade tests clear AppUpgrader's static instance first, so each dialog is built for
 * that test's MainActivity and version record. Every test runs start first, which rebinds ARouter
 * to the new Application.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.gzip.AppUpgrader;
import app.gzip.StoragePaths;
import app.module.UserConfig;
import app.support.common.util.HashUtils;
import com.devkit.util.app.AppInfoUtil;
import com.welrirel.home.R;
import com.welrirel.home.mvp.model.HomeModel;
import com.welrirel.home.mvp.ui.activity.BannerDetailActivity;
import com.welrirel.home.mvp.ui.activity.ChooseGradeActivity;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.event.ChooseStage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens the home tab opens (grade choice, banner detail, upgrade), each
 * started as the home tab starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    Application app;
    /**
     * onChooseStage fills this while the object is registered. JUnit makes a new test object for
     * each test, so the list starts empty in every test.
     */
    final List<ChooseStage> chosen = new ArrayList<>();

    /**
     * EventBus picks this method by its annotation and its ChooseStage parameter once the test
     * registers this object.
     */
    @Subscribe
    public void onChooseStage(ChooseStage event) {
        chosen.add(event);
    }

    @Before
    public void start() throws Exception {
        app = Host.start();
        // Host.start has already started the server, so this call only returns the instance it
        // made.
        Host.server();
    }

    @Test
    public void theGradeChooserPostsTheTappedGradeOrNoneForTheCurrentOne() throws Exception {
        // The finally block unregisters the object, so a failed assertion does not leave it
        // subscribed on the shared default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            // There are two passes, with current grade 0 and then 4, and each taps row 4 (Grade
            // 10). The first pass posts id 4 and "Grade 10". The second taps the grade that is
            // already current and posts id 0 with the no-grade label, as the assertions after the
            // loop check.
            for (int current : new int[]{0, 4}) {
                Intent intent = new Intent(app, ChooseGradeActivity.class).putExtra("extra_key_user_stage_id", current);
                ChooseGradeActivity chooser = Robolectric.buildActivity(ChooseGradeActivity.class, intent).setup().get();
                RecyclerView grid = chooser.findViewById(R.id.recycler_view_choose_grade);
                // Data row 3 is the second period header and row 4 is the first grade under it,
                // which is why the next lines read index 3 and tap index 4.
                Host.idleUntil(() -> grid.getAdapter().getItemCount() == 5);   // 2 periods, 3 grades
                HomeSearchTest.bind(grid);
                assertEquals("Senior high", ((TextView) grid.getChildAt(3)).getText().toString());
                HomeSearchTest.tap(grid, 4);   // Grade 10
                assertTrue(chooser.isFinishing());
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Entries are in loop order: index 0 comes from the pass with current 0, index 1 from the
        // pass with current 4.
        assertEquals(4, chosen.get(0).getStageId());
        assertEquals("Grade 10", chosen.get(0).getStageName());
        assertEquals(0, chosen.get(1).getStageId());
        assertEquals("请选择年级", chosen.get(1).getStageName());
    }

    @Test
    public void aBannerDetailLoadsItsBannerImage() throws Exception {
        Intent intent = new Intent(app, BannerDetailActivity.class).putExtra("extra_key_rotation_chartid", 2);
        BannerDetailActivity page = Robolectric.buildActivity(BannerDetailActivity.class, intent).setup().get();
        View image = page.findViewById(R.id.iv_banner);
        // Glide stores its target under this tag on the view once a load into it starts. A
        // non-null tag shows the page requested the banner image, but it does not show that
        // loading finished.
        Host.idleUntil(() -> image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
    }

    /**
     * Fetches the version record through the app's own HomeModel. blockingFirst waits for the
     * first emitted reply, so the caller gets the content synchronously.
     */
    AppVersion newest() {
        return new HomeModel().getAppVersion(1).blockingFirst().getContent();
    }

    @Test
    public void dontRemindIsKept() throws Exception {
        // The flag is set first, so the false asserted after the cancel tap can only come from
        // that tap.
        UserConfig.instance.setUpGradeApp(true);
        // AppUpgrader keeps a static instance. Clearing it makes getInstance build a new upgrader
        // for this activity and version instead of reusing one from an earlier test.
        AppUpgrader.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUpgrader.getInstance(main, newest()).showUpgradeDialog();
        TextView dontRemind = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        assertEquals("不再提醒", dontRemind.getText().toString());
        dontRemind.performClick();
        assertFalse(UserConfig.instance.isUpGradeApp());
    }

    @Test
    public void theUpgradeDownloadsThePackageAndInstallsItThroughTheFileProvider() throws Exception {
        AppUpgrader.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUpgrader.getInstance(main, newest()).showUpgradeDialog();
        // tv_ensure starts the download. The one_confirm button belongs to a later dialog that
        // appears only when the download ends, so the test polls for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.one_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.one_confirm).performClick();
        // The install intent is started through the application, so the test reads it from the
        // application's shadow.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zalvedor.evaluation.fileprovider", install.getData().getAuthority());
        // The file name is the last segment of the provider URI, resolved under
        // Evaluation/downloadapk on external storage. Its bytes must equal the body the server
        // serves.
        File apk = new File(Environment.getExternalStorageDirectory(), "Evaluation/downloadapk/" + install.getData().getLastPathSegment());
        assertEquals("stand-in package\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPackageLeftHalfDownloadedIsFetchedAgain() throws Exception {
        AppUpgrader.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppVersion version = newest();
        // The name is built as the upgrader names its file: a hash of the download URL plus the
        // version name, under StoragePaths.apkDir. A shorter file is written there first, so the
        // final assertion passes only if the upgrader replaces that file with the full body
        // instead of keeping it.
        File apk = new File(StoragePaths.apkDir, HashUtils.hash(version.getUrl() + AppInfoUtil.getVersionName()));
        Files.write(apk.toPath(), "stand-in".getBytes(StandardCharsets.UTF_8));   // an earlier download broke off
        AppUpgrader.getInstance(main, version).showUpgradeDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.one_confirm) != null);
        assertEquals("stand-in package\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }
}
