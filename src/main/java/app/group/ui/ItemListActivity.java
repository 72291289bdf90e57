package app.group.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.hook.util.HookUtils;

/**
 * The bulk-send panel: the text to send, the groups and friends to send it to, and the pause
 * between two messages in milliseconds.
 */
public final class ItemListActivity {
    public Context context;
    public String text;
    public int interval = 1000;
    public final ArrayList<String> groupUins = new ArrayList<>();
    public final ArrayList<String> friendUins = new ArrayList<>();

    /** Opens the panel for the text over the app's current activity. */
    public void show(String text) {
        this.text = text;
        context = HookUtils.currentActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, "Groups", new GroupSelectClick(this));
        addButton(layout, "Interval", new EditTextClick(this));
        addButton(layout, "Send", new RunActionClick(this));
        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setView(layout).show();
    }

    void addButton(LinearLayout layout, String label, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    /** Shows the text to send, to be edited and confirmed. */
    public void runAction() {
        EditText editText = new EditText(context);
        editText.setText(text);
        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setView(editText)
                .setNeutralButton("Send", new EditNeutralListener(this, editText)).show();
    }
}
