/*
 * Checks that the main screen's bottom bar has five entries with the expected first label and
 * starts on tab 0. It then switches tabs by a ChangeHomeTab event and by a tap. An event for index
 * 9 leaves tab 4 selected, so an out-of-range index is ignored.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.welrirel.main.R;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.event.ChangeHomeTab;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen: five tabs, switched by a tap or by a ChangeHomeTab event. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchByTapAndByEvent() throws Exception {
        Host.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LinearLayout bar = main.findViewById(R.id.ll_bottom);
        assertEquals(5, bar.getChildCount());
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals(0, main.getCurrentTab());

        EventBus.getDefault().post(new ChangeHomeTab(3));
        // Asserted with no idling between, so the event is handled on the posting thread.
        assertEquals(3, main.getCurrentTab());
        bar.getChildAt(4).performClick();
        assertEquals(4, main.getCurrentTab());
        EventBus.getDefault().post(new ChangeHomeTab(9));
        assertEquals(4, main.getCurrentTab());
        controller.destroy();
    }
}
