package app.group.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.hook.util.HookUtils;

/**
 * 将输入框中的数字保存为发送间隔
 */
public final class IntervalInputClick implements DialogInterface.OnClickListener {
    public final ItemListActivity activity;
    public final EditText text;

    public IntervalInputClick(ItemListActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedIndex) {
        ItemListActivity activity = this.activity;
        EditText text = this.text;
        try {
            activity.interval = Integer.parseInt(text.getText().toString());
        } catch (NumberFormatException e) {
            HookUtils.showToast(e.getMessage());
        }
    }
}
