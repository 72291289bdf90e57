package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import app.core.ui.AppContext;
import app.core.util.picker.TimeWheelPicker;
import app.group.dialog.ConfigManager;
import app.group.dialog.DismissDialogListener;
import app.group.dialog.EditTextVisibilityListener;
import app.group.dialog.InactiveMembersDialogListener;
import app.group.dialog.SavedMemberLists;
import app.group.dialog.RemoveUinListener;
import app.group.dialog.ShowSavedListDialog;
import app.group.dialog.ShowSavedListDialogAlt;

import host.ChatApp;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GroupToolsTest extends HostTestBase {

    static List<String> checkedTags(AlertDialog dialog) {
        List<String> tags = new ArrayList<>();
        for (CheckBox box : views(dialog, CheckBox.class)) {
            if (box.isChecked()) {
                tags.add((String) box.getTag());
            }
        }
        return tags;
    }

    @Test
    public void savedMemberListsShowAddAndSaveTheCheckedMembers() throws Exception {
        SavedMemberLists.saves = new JSONObject().put("100", new JSONObject().put("11", true));
        SavedMemberLists.altSaves = new JSONObject().put("100", new JSONObject().put("13", true));

        new ShowSavedListDialog("100", activity).onClick(null, 0);
        AlertDialog list = latestDialog();
        assertEquals(List.of("11"), checkedTags(list));
        assertTrue(views(list, CheckBox.class).get(0).getText().toString().startsWith("Ann"));

        views(list, Button.class).get(0).performClick();
        AlertDialog members = latestDialog();
        assertEquals(4, views(members, CheckBox.class).size());
        views(members, CheckBox.class).get(1).setChecked(true);
        click(members, AlertDialog.BUTTON_NEGATIVE);

        views(list, Button.class).get(1).performClick();
        AlertDialog input = latestDialog();
        views(input, EditText.class).get(0).setText("99");
        click(input, AlertDialog.BUTTON_NEGATIVE);

        views(list, CheckBox.class).get(0).setChecked(false);
        assertEquals(List.of("12", "99"), checkedTags(list));
        click(list, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("{\"12\":true,\"99\":true}", SavedMemberLists.saves.getJSONObject("100").toString());
        String file = new String(Files.readAllBytes(Paths.get(AppContext.rootDir + SavedMemberLists.SAVES_FILE)));
        assertEquals(SavedMemberLists.saves.toString(), file);

        new ShowSavedListDialogAlt("100", activity).onClick(null, 0);
        AlertDialog alt = latestDialog();
        assertEquals(List.of("13"), checkedTags(alt));
        click(alt, AlertDialog.BUTTON_NEGATIVE);
        file = new String(Files.readAllBytes(Paths.get(AppContext.rootDir + SavedMemberLists.ALT_SAVES_FILE)));
        assertEquals("{\"100\":{\"13\":true}}", file);
        assertEquals("{\"12\":true,\"99\":true}", SavedMemberLists.saves.getJSONObject("100").toString());
    }

    @Test
    public void inactiveMembersAreListedToggledAndKicked() {
        TimeWheelPicker picker = new TimeWheelPicker(activity);
        picker.setValue(30);
        new InactiveMembersDialogListener(picker, "100").onClick(null, 0);
        AlertDialog dialog = latestDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("Alpha"));
        List<CheckBox> boxes = views(dialog, CheckBox.class);
        assertEquals(2, boxes.size());
        CheckBox ann = boxes.get(0).getText().toString().contains("Ann") ? boxes.get(0) : boxes.get(1);
        CheckBox bob = ann == boxes.get(0) ? boxes.get(1) : boxes.get(0);
        assertTrue(ann.getText().toString().contains(label(103, -103) + "Ann"));
        assertFalse(bob.getText().toString().contains(label(103, -103)));

        ann.setChecked(true);
        views(dialog, Button.class).get(1).performClick();
        assertFalse(ann.isChecked());
        assertTrue(bob.isChecked());

        views(dialog, Button.class).get(0).performClick();
        click(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        List<String> left = new ArrayList<>();
        for (ChatApp.Member member : ChatApp.members("100")) {
            left.add(member.uin);
        }
        assertEquals(List.of("11", "13", "14"), left);
        assertEquals(label(-99, -78), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configUinsAndSmallListeners() {
        ConfigManager.uins.clear();
        ConfigManager.uins.add("1");
        ConfigManager.uins.add("2");
        ConfigManager.save();
        new RemoveUinListener("1").onClick(null, 0);
        ConfigManager.uins.add("3");
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m").show();
        new DismissDialogListener(dialog).onClick(null);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("2"), ConfigManager.uins);

        EditText input = new EditText(activity);
        EditTextVisibilityListener listener = new EditTextVisibilityListener(input);
        listener.onCheckedChanged(null, false);
        assertEquals(View.GONE, input.getVisibility());
        listener.onCheckedChanged(null, true);
        assertEquals(View.VISIBLE, input.getVisibility());
    }
}
