package app.group.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.util.text.PathBuilder;
import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;

public final class AddEntryClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Context context;
    public final String groupId;
    public final LinearLayout layout;
    public final ArrayList boxes;

    public AddEntryClickListener(EditText input, Context context, String groupId, LinearLayout layout, ArrayList boxes) {
        this.input = input;
        this.context = context;
        this.groupId = groupId;
        this.layout = layout;
        this.boxes = boxes;
    }

   @Override
    public final void onClick(DialogInterface dialog, int which){
        EditText input = this.input;
        Context context = this.context;
        String groupId = this.groupId;
        LinearLayout layout = this.layout;
        ArrayList boxes = this.boxes;
        String entry;
        entry = input.getText().toString();
        CheckBox checkBox = new CheckBox(context);
        checkBox.setTextColor(Color.BLACK);
        StringBuilder sb = new StringBuilder();
        sb.append(HookInstaller.getMemberName(groupId, entry));
        PathBuilder.appendValue(new byte[] {93},new byte[]{117,2}, sb, entry);
        String suffix=XorDecoder.decode( new byte[] {57},new byte[]{});
        String text=sb.append(suffix).toString();
        checkBox.setText(text);
        checkBox.setChecked(true);
        checkBox.setTag(entry);
        layout.addView(checkBox);
        boxes.add(checkBox);
    }

}
