package app.group.dialog;

import android.content.DialogInterface;
import android.widget.CheckBox;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.text.PathBuilder;

public final class SaveCheckedListener implements DialogInterface.OnClickListener {
        public final ArrayList boxes;
        public final String groupId;


    public SaveCheckedListener(ArrayList boxes, String groupId) {
        this.boxes = boxes;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<?> boxes = this.boxes;
        String groupId = this.groupId;
        try {
            JSONObject checked=new JSONObject();
            for (Object o : boxes) {
                CheckBox cb = (CheckBox) o;
                String tag = (String)cb.getTag();
                if (cb.isChecked()) {
                    checked.put(tag, true);
                }
            }

            // Persist the checked entries for this group
            SavedMemberLists.saves.put(groupId, checked);
            SavedMemberLists.persist();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            PathBuilder.appendException(new byte[] {}, new byte[]{1,-24}, sb, e);
        }

    }


    }
