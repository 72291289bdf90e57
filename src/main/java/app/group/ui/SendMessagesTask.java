package app.group.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import app.core.ui.XorDecoder;
import app.hook.util.HookUtils;

import com.ldq.connect.JavaPlugin.JavaPluginMethod;

/**
 * 依次向所选的群和好友发送消息，每条之间等待 interval 毫秒，结束后关闭进度对话框
 */
public final class SendMessagesTask implements Runnable {

    public final ItemListActivity activity;
    public final ProgressDialog progressDialog;
    public final String message;

    public SendMessagesTask(ItemListActivity activity, ProgressDialog progressDialog, String message) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.message = message;
    }

    @Override
    public final void run() {
        ItemListActivity activity = this.activity;
        ProgressDialog progressDialog = this.progressDialog;
        String message = this.message;
        try {
            for (String groupUin : activity.groupUins) {
                new Handler(Looper.getMainLooper()).post(new UpdateMessageTask(progressDialog, groupUin));
                JavaPluginMethod.Plugin_SendCommonMessageNoStress(groupUin, "", message);
                Thread.sleep(activity.interval);
            }
            for (String friendUin : activity.friendUins) {
                new Handler(Looper.getMainLooper()).post(new UpdateMessageTask(progressDialog, friendUin));
                JavaPluginMethod.Plugin_SendCommonMessageNoStress("", friendUin, message);
                Thread.sleep(activity.interval);
            }
            new Handler(Looper.getMainLooper()).post(() -> progressDialog.dismiss());
        } catch (Exception e) {
            HookUtils.log(XorDecoder.decode(new byte[]{}, new byte[]{-16, 113}) + e);
            new Handler(Looper.getMainLooper()).post(() -> progressDialog.dismiss());
        }
    }
}
