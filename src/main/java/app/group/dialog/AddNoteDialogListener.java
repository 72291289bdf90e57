package app.group.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.core.ui.XorDecoder;

import java.util.ArrayList;

public final class AddNoteDialogListener implements View.OnClickListener {
    public final Context context;
    public final String groupUin;
    public final LinearLayout container;
    public final ArrayList noteItems;

    public AddNoteDialogListener(Context context, String groupUin,
            LinearLayout container, ArrayList noteItems) {
        this.context = context;
        this.groupUin = groupUin;
        this.container = container;
        this.noteItems = noteItems;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        String groupUin = this.groupUin;
        LinearLayout container = this.container;
        ArrayList noteItems = this.noteItems;
        final EditText editText = new EditText(context);
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setTitle(XorDecoder.decode(new byte[0], new byte[0])).setView(editText).setNegativeButton(XorDecoder.decode(new byte[0], new byte[0]), new AddEntryClickListener(editText, context, groupUin, container, noteItems)).show();
    }
}
