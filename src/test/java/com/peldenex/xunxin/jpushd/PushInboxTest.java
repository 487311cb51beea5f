package com.peldenex.xunxin.jpushd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.activity.NewJpushdMessageActivity;
import com.peldenex.xunxin.cache.MessageDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushInboxTest {

    @Test
    public void pushIsStoredBadgedOpenedListedAndDeleted() {
        HostSupport.server();
        XunXinMainActivity main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // No badge before any push arrives.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.unread_jpushd_notify).getVisibility());

        // The returned id is what openNotification needs below.
        int id = JPushInterface.deliverNotification(null, "Rates", "New rates from Monday");
        shadowOf(Looper.getMainLooper()).idle();
        List<JPushMessage> stored = new MessageDbHelper(main).getAllMessages();
        assertEquals(1, stored.size());
        assertEquals("New rates from Monday", stored.get(0).content);
        // A new push is stored with readState 0.
        assertEquals(0, stored.get(0).readState);
        assertEquals(View.VISIBLE, main.findViewById(R.id.unread_jpushd_notify).getVisibility());

        // tapping the notification opens the inbox
        JPushInterface.openNotification(id, "Rates", "New rates from Monday");
        shadowOf(Looper.getMainLooper()).idle();
        // The inbox is started from the application context, so the start is recorded there and
        // not on main.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewJpushdMessageActivity.class.getName(), opened.getComponent().getClassName());
        NewJpushdMessageActivity inbox = Robolectric.buildActivity(NewJpushdMessageActivity.class, opened).setup().get();
        ListView list = (ListView) inbox.findViewById(R.id.swipeMenulistView);
        assertEquals(1, list.getAdapter().getCount());
        String row = HostSupport.screenText(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("Rates") && row.contains("New rates from Monday"));

        // delete twice before confirming: the first confirm deletes all, the second finds nothing to delete
        View delete = inbox.findViewById(R.id.rightTitleText);
        delete.performClick();
        // Both clicks open a textInfo185 confirm dialog before either is confirmed.
        Dialog first = ShadowDialog.getLatestDialog();
        delete.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(inbox.getString(R.string.textInfo185), text(second, SweetAlertDialog.TITLE_TEXT_ID));
        second.findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, new MessageDbHelper(main).getAllMessages().size());
        assertEquals(inbox.getString(R.string.textInfo186), text(ShadowDialog.getLatestDialog(), SweetAlertDialog.TITLE_TEXT_ID));
        // The first dialog is confirmed after everything was already deleted, so it ends in the
        // textInfo187 dialog.
        first.findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(inbox.getString(R.string.textInfo187), text(failed, SweetAlertDialog.TITLE_TEXT_ID));
        // Confirming that dialog only closes it; the screen stays open.
        failed.findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertTrue(!failed.isShowing() && !inbox.isFinishing());

        // now empty: delete says so and closes the screen
        delete.performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        // With nothing stored, delete shows textInfo184 and confirming closes the screen.
        assertEquals(inbox.getString(R.string.textInfo184), text(none, SweetAlertDialog.TITLE_TEXT_ID));
        none.findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertTrue(inbox.isFinishing());
    }

    @Test
    public void aPushArrivingWhileTheInboxIsOpenStaysReadOnceMarked() {
        JPushInterface.deliverNotification(null, "Rates", "Old rates");
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<NewJpushdMessageActivity> open = Robolectric.buildActivity(NewJpushdMessageActivity.class).setup();
        // Arrives while the inbox is open; the list shows it first, above the older push.
        JPushInterface.deliverNotification(null, "Hours", "New hours");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) open.get().findViewById(R.id.swipeMenulistView);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(HostSupport.screenText(row).contains("New hours"));
        row.findViewById(R.id.read_state).performClick();
        // The first screen is destroyed before the second is built, so the second reads the read
        // states from storage.
        open.pause().stop().destroy();

        NewJpushdMessageActivity inbox = Robolectric.buildActivity(NewJpushdMessageActivity.class).setup().get();
        list = (ListView) inbox.findViewById(R.id.swipeMenulistView);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            row = list.getAdapter().getView(i, null, list);
            boolean isNew = HostSupport.screenText(row).contains("New hours");
            assertEquals(inbox.getString(isNew ? R.string.unread : R.string.read), text(row, R.id.read_state));
        }
    }

    @Test
    public void emptyInboxSaysSoAndCloses() {
        NewJpushdMessageActivity inbox = Robolectric.buildActivity(NewJpushdMessageActivity.class).setup().get();
        // The empty-inbox dialog appears after a short delay, so the looper is advanced past it
        // before looking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals(inbox.getString(R.string.textInfo184), text(none, SweetAlertDialog.TITLE_TEXT_ID));
        none.findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertTrue(inbox.isFinishing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
