package app.group.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.util.text.PathBuilder;
import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;

public final class ShowSavedListDialogAlt implements DialogInterface.OnClickListener {
    public final String groupId;
    public final Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String groupId = this.groupId;
        Context context = this.context;
        try {
            JSONObject saved;
            if (SavedMemberLists.altSaves.has(groupId)) {
                saved = SavedMemberLists.altSaves.getJSONObject(groupId);
            } else {
                saved = new JSONObject();
            }

            Iterator keys = saved.keys();
            ScrollView scrollView = new ScrollView(context);
            LinearLayout listLayout = new LinearLayout(context);
            listLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(listLayout);
            LinearLayout buttonRow = new LinearLayout(context);
            Button memberButton = new Button(context);
            memberButton.setText(XorDecoder.decode(new byte[] {}, new byte[]{}));
            buttonRow.addView(memberButton);
            Button addButton = new Button(context);
            addButton.setText(XorDecoder.decode(new byte[] {}, new byte[]{}));
            buttonRow.addView(addButton);
            listLayout.addView(buttonRow);
            ArrayList boxes = new ArrayList();

            String key;
            while(keys.hasNext()) {
                key = (String)keys.next();
                CheckBox checkBox = new CheckBox(context);
                checkBox.setTextColor(Color.BLACK);
                StringBuilder sb = new StringBuilder();
                String label=HookInstaller.getMemberName(groupId, key);
                String infix=XorDecoder.decode(new byte[] {36},new byte[]{});
                String suffix=XorDecoder.decode( new byte[] {112},new byte[]{});

                sb.append(label+infix);
                sb.append(key);
                String text= sb.append(suffix).toString();
                checkBox.setText(text);
                checkBox.setChecked(true);
                checkBox.setTag(key);
                listLayout.addView(checkBox);
                boxes.add(checkBox);
            }

            addButton.setOnClickListener(new AddNoteDialogListener(context, groupId, listLayout, boxes));
            memberButton.setOnClickListener(new GroupMemberPicker(groupId, context, listLayout, boxes));

            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setTitle(XorDecoder.decode(new byte[] {}, new byte[]{})).setView(scrollView);
            builder.setNegativeButton(XorDecoder.decode(new byte[] {}, new byte[]{}), new SaveCheckedAltListener( boxes, groupId));
            builder.show();

        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            PathBuilder.appendException(new byte[] {}, new byte[]{87,-111}, sb, e);
        }

    }

    public ShowSavedListDialogAlt(String groupId, Context context){
        this.groupId = groupId;
        this.context = context;
    }
}
