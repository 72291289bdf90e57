package app.group.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.util.text.PathBuilder;

import app.core.ui.XorDecoder;

/**
 * 弹出输入框用于修改发送间隔
 */
public final class EditTextClick implements View.OnClickListener {
    public final ItemListActivity activity;

    public EditTextClick(ItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ItemListActivity activity = this.activity;
        EditText editText = new EditText(activity.context);
        editText.setText(PathBuilder.newBuilder("").append(activity.interval).toString());
        editText.setTextSize(20.0f);
        new AlertDialog.Builder(activity.context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle(XorDecoder.decode(new byte[]{}, new byte[]{})).setView(editText).setNeutralButton(XorDecoder.decode(new byte[]{}, new byte[]{}), new IntervalInputClick(activity, editText)).show();
    }
}
