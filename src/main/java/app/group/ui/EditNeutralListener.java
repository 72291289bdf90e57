package app.group.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.core.ui.XorDecoder;

/**
 * 弹出确认对话框，确认后开始发送输入框中的消息
 */
public final class EditNeutralListener implements DialogInterface.OnClickListener {

    public final ItemListActivity activity;
    public final EditText text;

    public EditNeutralListener(ItemListActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedIndex) {
        ItemListActivity activity = this.activity;
        EditText text = this.text;
        new AlertDialog.Builder(activity.context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(XorDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(XorDecoder.decode(new byte[]{}, new byte[]{}) + activity.groupUins
                        + XorDecoder.decode(new byte[]{}, new byte[]{}) + activity.friendUins
                        + XorDecoder.decode(new byte[]{}, new byte[]{}) + activity.interval
                        + XorDecoder.decode(new byte[]{}, new byte[]{}))
                .setNeutralButton(XorDecoder.decode(new byte[]{}, new byte[]{}), new StartSendClick(activity, text))
                .setPositiveButton(XorDecoder.decode(new byte[]{}, new byte[]{}), NoOpClick.INSTANCE).show();
    }
}
