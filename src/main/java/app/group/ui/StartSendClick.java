package app.group.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.core.ui.XorDecoder;

/**
 * 显示进度对话框并在新线程中开始发送
 */
public final class StartSendClick implements DialogInterface.OnClickListener {

    public final ItemListActivity activity;
    public final EditText text;

    public StartSendClick(ItemListActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedIndex) {
        ItemListActivity activity = this.activity;
        EditText text = this.text;

        String message = text.getText().toString();
        ProgressDialog progressDialog = new ProgressDialog(activity.context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setCancelable(true);
        progressDialog.setTitle(XorDecoder.decode(new byte[]{}, new byte[]{}));
        progressDialog.setMessage(XorDecoder.decode(new byte[]{}, new byte[]{}));
        progressDialog.show();

        new Thread(new SendMessagesTask(activity, progressDialog, message)).start();
    }
}
