package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import de.robv.android.xposed.XposedHelpers;

import host.ChatApp;
import host.Message;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MessageMenuTest extends HostTestBase {

    Object menu(int itemId, Object message) throws Throwable {
        return XposedHelpers.callMethod(chat, "onMenuItemClick", itemId, activity, message);
    }

    String nextUrl() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void linksOfAMessageAreOpenedListedOrMissed() throws Throwable {
        menu(1999, new Message(new Message.Part__("a", "https://a.example/"), "not a part",
                new Message.Part__("b", "https://b.example/")));
        List<TextView> rows = views(latestDialog(), TextView.class);
        assertEquals(2, rows.size());
        assertEquals("https://a.example/", rows.get(0).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        rows.get(1).performClick();
        assertEquals("https://b.example/", nextUrl());

        menu(1999, new Message(new Message.Part__("a", "https://one.example/")));
        assertEquals("https://one.example/", nextUrl());

        menu(1999, new Message("no parts"));
        assertEquals(label(109, -84), ShadowToast.getTextOfLatestToast());

        menu(1999, "not a message");
        assertEquals(label(86, 104) + "java.lang.NoSuchFieldException: java.lang.String." + label(30, -128),
                ShadowLog.getLogsForTag("ErrorLogger").get(0).msg);
    }

    @Test
    public void bulkSendSendsTheTextToThePickedGroups() throws Throwable {
        menu(2488, new Message(new Message.Part__("hello ", null), new Message.Part__("all", null)));
        List<Button> panel = views(latestDialog(), Button.class);

        panel.get(0).performClick();
        AlertDialog groups = latestDialog();
        List<CheckBox> boxes = views(groups, CheckBox.class);
        assertEquals(3, boxes.size());
        boxes.get(1).setChecked(true);
        views(groups, Button.class).get(0).performClick();
        assertTrue(boxes.get(0).isChecked());
        assertFalse(boxes.get(1).isChecked());
        click(groups, AlertDialog.BUTTON_NEUTRAL);

        panel.get(1).performClick();
        views(latestDialog(), EditText.class).get(0).setText("");
        click(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1, ShadowToast.shownToastCount());
        panel.get(1).performClick();
        AlertDialog interval = latestDialog();
        assertEquals("1000", views(interval, EditText.class).get(0).getText().toString());
        views(interval, EditText.class).get(0).setText("10");
        click(interval, AlertDialog.BUTTON_NEUTRAL);

        panel.get(2).performClick();
        AlertDialog text = latestDialog();
        assertEquals("hello all", views(text, EditText.class).get(0).getText().toString());
        click(text, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("[100, 300]"));
        click(latestDialog(), AlertDialog.BUTTON_NEUTRAL);

        Dialog progress = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 5000;
        while ((ChatApp.sent.size() < 2 || progress.isShowing()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(2, ChatApp.sent.size());
        assertEquals(List.of("100", "", "hello all"), List.of(ChatApp.sent.get(0)));
        assertEquals(List.of("300", "", "hello all"), List.of(ChatApp.sent.get(1)));
        assertFalse(progress.isShowing());
    }
}
