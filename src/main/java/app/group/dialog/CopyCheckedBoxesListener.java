package app.group.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.text.PathBuilder;
import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;

public final class CopyCheckedBoxesListener implements DialogInterface.OnClickListener{
        public final ArrayList boxes;
        public final Context context;
        public final String groupId;
        public final LinearLayout layout;
        public final ArrayList selected;

    public CopyCheckedBoxesListener(ArrayList boxes, Context context, String groupId, LinearLayout layout, ArrayList selected) {
        this.boxes = boxes;
        this.context = context;
        this.groupId = groupId;
        this.layout = layout;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList boxes = this.boxes;
        Context context = this.context;
        String groupId = this.groupId;
        LinearLayout layout = this.layout;
        ArrayList selected = this.selected;
        Iterator iterator = boxes.iterator();

        // Add a new checked entry for every box that was ticked
        while(iterator.hasNext()) {
            CheckBox box = (CheckBox)iterator.next();
            if (box.isChecked()) {
                String tag = (String)box.getTag();
                CheckBox newBox = new CheckBox(context);
                newBox.setTextColor(Color.BLACK);
                StringBuilder sb=new StringBuilder();
                sb.append(HookInstaller.getMemberName(groupId, tag));
                PathBuilder.appendValue(new byte[] {-117},new byte[]{-93,-56}, sb, tag);
                String suffix=XorDecoder.decode( new byte[] {19},new byte[]{});
                String text= sb.append(suffix).toString();

                newBox.setText(text);
                newBox.setChecked(true);
                newBox.setTag(tag);
                layout.addView(newBox);
                selected.add(newBox);
            }
        }

    }

}
