package app.group.dialog;

import android.content.DialogInterface;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.util.text.PathBuilder;

public final class SaveCheckedAltListener implements DialogInterface.OnClickListener {
    public final ArrayList boxes;
    public final String groupId;

    @Override
    public final void onClick(DialogInterface dialog, int which){
        ArrayList checkBoxes = boxes;
        String key = groupId;
        try {
            CheckBox box = null;
            JSONObject checked;
            checked = new JSONObject();
            Iterator iterator = checkBoxes.iterator();

            while(iterator.hasNext()) {
                box = (CheckBox)iterator.next();
                String tag = (String)box.getTag();
                if (box.isChecked()) {
                    checked.put(tag, true);
                }
            }

            // Persist the checked entries for this group
            SavedMemberLists.altSaves.put(key, checked);
            SavedMemberLists.persistAlt();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            PathBuilder.appendException(new byte[] {}, new byte[]{-68,117}, sb, e);
        }
    }

    public SaveCheckedAltListener(ArrayList boxes, String groupId) {
        this.boxes = boxes;
        this.groupId = groupId;
    }

}
