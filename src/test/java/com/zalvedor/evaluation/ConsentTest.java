/*
 * Shows SplashActivity's consent dialog by calling showPopupprompt directly and checks each of its
 * controls. The two links in the dialog's text open CommonWebActivity on bundled asset pages.
 * Agreeing stores the agreement in UserConfig and starts MainActivity. Disagreeing asks for exit
 * status 0, which ExitTrap turns into an exception. Every test starts from a fresh app and a newly
 * shown dialog.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import app.module.UserConfig;
import com.welrirel.main.R;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.welrirel.main.mvp.ui.activity.SplashActivity;
import com.zalvedor.common.view.CommonWebActivity;
import java.io.InputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Behind the signature check: the consent dialog, its protocol pages, agree and disagree. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    Application app;
    SplashActivity splash;
    Dialog consent;

    @Before
    public void showConsent() throws Exception {
        app = Host.start();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Called directly, so the dialog appears regardless of the path the splash screen would
        // take to reach it.
        splash.showPopupprompt();
        consent = ShadowDialog.getLatestDialog();
    }

    @Test
    public void protocolLinksOpenTheirPagesAndAgreeingOpensTheMainScreen() throws Exception {
        TextView content = consent.findViewById(R.id.tv_content);
        // The links come in text order, and the loop pairs them with pages by index.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"register_protocol.html", "private.html"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            // Each click must start the web screen, and the intent is consumed before the next
            // link is clicked.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("file:///android_asset/" + pages[i], intent.getStringExtra("EXTRA_KEY_WEB_URL"));
            CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
            TextView title = page.findViewById(R.id.tv_title);
            // The page title comes from the title extra of the same intent.
            assertEquals(intent.getStringExtra("EXTRA_KEY_WEB_TITLE"), title.getText().toString());
            WebView web = page.findViewById(R.id.webView);
            assertEquals(intent.getStringExtra("EXTRA_KEY_WEB_URL"), shadowOf(web).getLastLoadedUrl());
            try (InputStream asset = app.getAssets().open(pages[i])) {
                // read returns -1 only at the end of the stream, so zero or more proves the asset
                // exists and is not empty.
                assertTrue(asset.read() >= 0);
            }
        }

        consent.findViewById(R.id.tv_ensure).performClick();
        assertFalse(consent.isShowing());
        // Agreeing dismisses the dialog, stores the agreement and starts MainActivity.
        assertTrue(UserConfig.Companion.getInstance().isAggreeXieYi());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingEndsTheApp() {
        // try-with-resources closes the trap before the catch block runs, so the assertions after
        // it run with the trap gone.
        try (ExitTrap trap = new ExitTrap()) {
            consent.findViewById(R.id.tv_cancel).performClick();
            // Reached only if the click returned without exiting; fail throws an AssertionError,
            // which this catch does not take.
            fail("disagreeing must end the app");
        } catch (ExitTrap.Exited exited) {
            assertEquals(0, exited.status);
        }
        // Disagreeing leaves no agreement stored and finishes the splash screen.
        assertFalse(UserConfig.Companion.getInstance().isAggreeXieYi());
        assertTrue(splash.isFinishing());
    }
}
