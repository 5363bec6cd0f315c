/*
 * Drives the app's message list, message detail and feedback screens under Robolectric, against a
 * server whose store the tests read and edit directly. Before each test it signs in as account 1,
 * resets the stored messages to the loaded set plus one more, and registers on the default
 * EventBus so that onCount tallies every message-count update the screens post. Each test then
 * taps views, waits on Host.idleUntil conditions for the asynchronous loads, and checks both the
 * rendered rows and the store's records.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.module.UserConfig;
import backend.MineApi;
import backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.FeedBackActivity;
import com.welrirel.mine.mvp.ui.activity.MessageDetailActivity;
import com.welrirel.mine.mvp.ui.activity.MineMessageActivity;
import com.zalvedor.common.event.UpDateMsgCount;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The messages, their detail, and the signed-in user's stand-in data. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    Application app;
    Store store;
    /**
     * Number of UpDateMsgCount events received since registration; the tests wait on exact values,
     * so each screen action that posts one must move it by exactly one.
     */
    int countUpdates;

    @Subscribe
    public void onCount(UpDateMsgCount event) {
        countUpdates++;
    }

    @Before
    public void signIn() throws Exception {
        app = Host.start();
        store = Host.server().store;
        Store.Account user = store.accountById(1);
        // The token issued for account 1 makes the app's requests act as that user.
        UserConfig.Companion.getInstance().setToken(store.issueToken(user));
        UserConfig.Companion.getInstance().setLogin(true);
        // Clearing before adding back the loaded messages drops whatever an earlier test deleted
        // or marked read, so each test starts from the same set; appending message 3 then gives
        // three rows.
        store.messages.clear();
        store.messages.addAll(Store.load().messages);
        Store.Message message = new Store.Message();
        message.userMessageId = 3;
        message.userId = 1;
        message.title = "Report ready";
        message.content = "Your mid-term report is ready.";
        message.createTime = "2024-10-20 09:00:00";
        store.messages.add(message);
        // Without this registration onCount never runs, and every wait on countUpdates never
        // holds.
        EventBus.getDefault().register(this);
    }

    /**
     * Opens the message list and waits until it holds exactly rows items and row 0 has a bound
     * view holder; text() and the red-dot checks read holders, which are null until the list has
     * been laid out.
     */
    RecyclerView openMessages(int rows) throws Exception {
        MineMessageActivity activity = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /**
     * Reads a TextView inside the row's bound holder; the row must already be laid out, or
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesArePagedNewestFirstMarkedAllReadAndDeletedAfterConfirming() throws Exception {
        // Three rows: the two loaded messages plus message 3, which is shown at row 0, newest
        // first, with its red dot marking it unread.
        RecyclerView list = openMessages(3);
        assertEquals("Report ready", text(list, 0, R.id.tv_msg_type));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_red_point).getVisibility());

        ((View) list.getRootView().findViewById(R.id.image_right)).performClick();
        // The title bar's right image marks all messages read; the wait needs the first count
        // update and row 0 rebound with its dot hidden, and then every stored message must have
        // isRead 1.
        Host.idleUntil(() -> countUpdates == 1 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_red_point).getVisibility() == View.GONE);
        for (Store.Message m : store.messages) assertEquals(1, m.isRead);

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The long click is fired through the adapter's listener rather than a touch; the positive
        // button of the dialog it opens confirms deleting row 0.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, list.getChildAt(0), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting posts the second count update and leaves two rows, so the message that was on
        // row 1 now leads the list.
        Host.idleUntil(() -> countUpdates == 2 && list.getAdapter().getItemCount() == 2);
        assertEquals(2, store.messages.size());
        assertEquals("New paper", text(list, 0, R.id.tv_msg_type));
    }

    @Test
    public void aTappedMessageShowsItsDetailAndIsMarkedRead() throws Exception {
        RecyclerView list = openMessages(3);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Clicking row 1 starts the detail screen with that row's message id, 2, in the message_id
        // extra.
        adapter.getOnItemClickListener().onItemClick(adapter, list.getChildAt(1), 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("message_id", 0));

        // The detail is built from the captured intent, as the system would start it; opening it
        // marks the second stored message read and posts a count update.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.tv_msg_content);
        Host.idleUntil(() -> store.messages.get(1).isRead == 1 && countUpdates > 0);
        assertEquals("A Mathematics paper was added for Grade 7.", content.getText().toString());
        assertEquals("New paper", ((TextView) detail.findViewById(R.id.tv_msg_type)).getText().toString());
        // The list screen stays alive behind the detail, so its row 1 must refresh and hide its
        // red dot without being reopened.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_red_point).getVisibility() == View.GONE);
    }

    @Test
    public void feedbackIsCheckedThenSentWithItsUploadedPicture() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View submit = feedback.findViewById(R.id.common_btn);
        // Submitting with empty content is refused with a toast.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feed_content)).setText("The timer is hard to read.");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("0123");
        // The extra 50 ms over the throttle window keeps the second tap from being dropped as a
        // repeat.
        Thread.sleep(650); // the button takes one tap per 600 ms (wall clock)
        submit.performClick();
        // A contact of "0123" is still refused, with a toast different from the empty-content one.
        assertEquals("请正确输入联系方式", ShadowToast.getTextOfLatestToast());

        // Granting camera and storage permissions first lets the chooser go straight to the picker
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        feedback.findViewById(R.id.img_photo).performClick();
        // The chooser's second option starts a content picker for a result, which is captured here
        // rather than run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option2).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "picture".getBytes("UTF-8"));
        // A file Uri is returned as the picked image; the screen uploads it, then shows the delete
        // icon and dismisses its progress dialog, which is what the wait checks.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.idleUntil(() -> feedback.findViewById(R.id.img_delete).getVisibility() == View.VISIBLE
                && !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) feedback.findViewById(R.id.et_contact)).setText("10001");
        Thread.sleep(650);
        // With a valid contact the form is sent, and the screen finishes once the request
        // succeeds.
        submit.performClick();
        Host.idleUntil(feedback::isFinishing);
        // The last recorded suggestion is this test's; the temp file's unique name ties imageUrl
        // to the picture just uploaded.
        Map<String, Object> sent = MineApi.suggestions.get(MineApi.suggestions.size() - 1);
        assertEquals("The timer is hard to read.", sent.get("content"));
        assertEquals("10001", sent.get("contactMethod"));
        assertTrue(((String) sent.get("imageUrl")).endsWith(photo.getName()));
    }
}
