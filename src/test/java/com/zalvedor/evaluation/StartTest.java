/*
 * Checks app start-up through Host.start. The first test expects the app class, the crash handler
 * as the default uncaught-exception handler, and the utility library's application to be in place.
 * It then builds the splash screen, which refuses this build's signature with a warning whose OK
 * button exits with status 0 and starts nothing. The second test has the crash handler write one
 * log file with app info and the exception.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.crash.CrashHandler;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import com.blankj.utilcode.util.Utils;
import com.welrirel.main.mvp.ui.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app starts, and the splash screen's signature check refuses this build. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsItsModulesAndTheSplashRefusesAnUnknownSignature() throws Exception {
        Application app = Host.start();
        assertTrue(app instanceof App);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertSame(app, Utils.getApp());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The warning is already showing right after setup(), so the signature check runs while
        // the activity is being created or started.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("知道了", warning.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The message begins with "signature error" in Chinese.
        assertTrue(((TextView) warning.findViewById(android.R.id.message)).getText().toString().startsWith("签名异常"));

        // ExitTrap reports the exit as an Exited exception carrying the status, so reaching fail
        // means OK never exited.
        try (ExitTrap trap = new ExitTrap()) {
            warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            fail("OK must end the app");
        } catch (ExitTrap.Exited exited) {
            assertEquals(0, exited.status);
        }
        // The screen is finishing and no next activity was started, so the splash does not go on.
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void crashHandlerWritesTheCrashWithTheDeviceInfo() throws Exception {
        Host.start();
        CrashHandler handler = CrashHandler.getInstance();
        // A true return means the handler dealt with the throwable itself.
        assertTrue(handler.handleException(new IllegalStateException("boom")));
        File[] files = handler.crashDir.listFiles();
        // Exactly one file is expected, so the crash folder must hold no earlier logs when the
        // test starts.
        assertEquals(1, files.length);
        String log = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // The log carries the app's version name and then the exception's own toString line.
        assertTrue(log.contains("versionName=1.0"));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
    }
}
