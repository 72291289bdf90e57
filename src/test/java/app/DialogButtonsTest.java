package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import app.bridge.dispatch.HookInstaller;
import app.cache.DataCache;
import app.core.feature.picker.HostInfo;
import app.dialog.click.CopyBuiltMessageClickListener;
import app.dialog.click.CopyMessageClickListener;
import app.dialog.click.FieldEditClickListener;
import app.dialog.click.GroupSelectDialog;
import app.dialog.click.RememberChoiceClickListener;
import app.dialog.click.SettingsSaveClickListener;
import app.dialog.click.OpenUrlClickListener;
import app.filepicker.LinkClickListener;

import com.ldq.connect.MainWorker.WidgetHandler.Handler_Avatar_Long_Click_Common;

import host.Message;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class DialogButtonsTest extends HostTestBase {

    AlertDialog openDialog() {
        return new AlertDialog.Builder(activity).setMessage("m").show();
    }

    String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    EditText edit(String text) {
        EditText edit = new EditText(activity);
        edit.setText(text);
        return edit;
    }

    @Test
    public void copyButtonsPutTheMessageOrTheBuiltMessageOnTheClipboard() {
        Handler_Avatar_Long_Click_Common common = new Handler_Avatar_Long_Click_Common();
        common.mMsgObj = new Message(new Message.Part__("hi there", null));
        AlertDialog dialog = openDialog();
        new CopyMessageClickListener(common, dialog).onClick(null);
        assertEquals("hi there", clipboard());
        assertEquals(label(68, 11), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        new CopyBuiltMessageClickListener(common, "re: ", openDialog()).onClick(null);
        assertEquals("re: hi there", clipboard());
        assertEquals(label(81, -25), ShadowToast.getTextOfLatestToast());

        common.mMsgObj = "no message";
        dialog = openDialog();
        new CopyMessageClickListener(common, dialog).onClick(null);
        assertEquals("re: hi there", clipboard());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fieldEditSetsBothFieldsAndRefreshes() {
        Message message = new Message();
        new FieldEditClickListener(edit("one"), edit("two"), message).onClick(null, 0);
        assertEquals("one", message._3c03_);
        assertEquals("two", message._b4ae_);
        assertEquals(2, message.refreshes);

        new FieldEditClickListener(edit("one"), edit("two"), "not a message").onClick(null, 0);
        assertTrue(ShadowLog.getLogsForTag("ErrorLogger").get(0).msg.startsWith(label(-79, -1)));
    }

    @Test
    public void groupChoiceIsKeptAndShownCheckedOnReopening() {
        GroupSelectDialog open = new GroupSelectDialog(activity);
        open.onClick(null);
        AlertDialog dialog = latestDialog();
        ListView list = dialog.getListView();
        assertEquals(3, list.getCount());
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(2);
        click(dialog, AlertDialog.BUTTON_NEUTRAL);

        open.onClick(null);
        idle();
        list = latestDialog().getListView();
        assertTrue(list.isItemChecked(0));
        assertFalse(list.isItemChecked(1));
        assertTrue(list.isItemChecked(2));
    }

    @Test
    public void rememberedChoiceIsStoredWithItsExpiryWhenChecked() throws Exception {
        CheckBox box = new CheckBox(activity);
        new RememberChoiceClickListener(box, "k1", "first", new HostInfo(60)).onClick(null, 0);
        assertEquals("first", HookInstaller.choices.get("k1"));
        assertFalse(DataCache.load(DataCache.FILE).toString().contains("k1"));

        box.setChecked(true);
        long before = System.currentTimeMillis();
        new RememberChoiceClickListener(box, "k2", "second", new HostInfo(60)).onClick(null, 0);
        assertEquals("second", HookInstaller.choices.get("k2"));
        JSONObject entry = DataCache.load(DataCache.FILE).getJSONObject(label(-122, 4))
                .getJSONObject(label(15, 29)).getJSONObject("k2");
        assertEquals("second", entry.get("value"));
        long expiresAt = entry.getLong("expiresAt");
        assertTrue(expiresAt >= before + 60_000 && expiresAt <= System.currentTimeMillis() + 60_000);
    }

    @Test
    public void settingsAreSavedAsTypedAndAnEmptyNumberKeepsTheDialogOpen() throws Exception {
        CheckBox box = new CheckBox(activity);
        box.setChecked(true);
        AlertDialog dialog = openDialog();
        new SettingsSaveClickListener(edit("1"), edit("2"), edit("3"), edit("4"), box, dialog).onClick(null);
        JSONObject saved = DataCache.load(DataCache.FILE);
        assertEquals(1, saved.getJSONObject(label(83, -52)).getJSONObject(label(68, -11)).getJSONObject(label(85, 13)).get("value"));
        assertEquals(4, saved.getJSONObject(label(-26, -7)).getJSONObject(label(-54, 72)).getJSONObject(label(-87, 121)).get("value"));
        assertTrue(DataCache.isEnabled(label(-36, 33), label(-8, 30), label(126, 28), false));
        assertFalse(dialog.isShowing());

        AlertDialog second = openDialog();
        SettingsSaveClickListener empty = new SettingsSaveClickListener(edit("5"), edit(""), edit("3"), edit("4"), box, second);
        empty.onClick(null);
        assertTrue(second.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void linkButtonsOpenTheirLink() {
        new LinkClickListener("https://a.example/").onClick(null);
        assertEquals("https://a.example/", shadowOf(app).getNextStartedActivity().getDataString());
        new OpenUrlClickListener("https://b.example/").onClick(null);
        assertEquals("https://b.example/", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
