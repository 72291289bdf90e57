package app.dialog.click;

import android.app.AlertDialog;
import android.view.View;

import com.ldq.connect.MainWorker.WidgetHandler.Handler_Avatar_Long_Click_Common;

import app.core.ui.XorDecoder;
import app.bridge.dispatch.HookInstaller;
import app.hook.util.ReflectUtil;
import app.core.util.ClipboardUtil;
import app.hook.util.HookUtils;

public final class CopyBuiltMessageClickListener implements View.OnClickListener {
    public final Handler_Avatar_Long_Click_Common common;
    public final String msg;
    public final AlertDialog dialog;
    public CopyBuiltMessageClickListener(Handler_Avatar_Long_Click_Common common, String msg, AlertDialog dialog) {
        this.common = common;
        this.msg = msg;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        Handler_Avatar_Long_Click_Common common = this.common;
        String msg = this.msg;
        AlertDialog dialog = this.dialog;
        String str;
        try {
            Object msgObj = common.mMsgObj;
            str = (String) ReflectUtil.readField(msgObj, msgObj.getClass(), XorDecoder.decode(new byte[]{}, new byte[]{-7, -107}), String.class);
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        if (str != null) {
            String msg1 = HookInstaller.buildMessage(msg, str);
            ClipboardUtil.copy(msg1);
            String toast = XorDecoder.decode(new byte[]{}, new byte[]{81, -25});
            HookUtils.showToast(toast);
        }
        dialog.dismiss();
    }
}
