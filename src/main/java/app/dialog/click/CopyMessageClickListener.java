package app.dialog.click;

import android.app.AlertDialog;
import android.view.View;

import com.ldq.connect.MainWorker.WidgetHandler.Handler_Avatar_Long_Click_Common;

import app.core.ui.XorDecoder;
import app.hook.util.ReflectUtil;
import app.core.util.ClipboardUtil;
import app.hook.util.HookUtils;

public final class CopyMessageClickListener implements View.OnClickListener {
    public final Handler_Avatar_Long_Click_Common common;
    public final AlertDialog dialog;
    public CopyMessageClickListener(Handler_Avatar_Long_Click_Common common, AlertDialog dialog) {
        this.common = common;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        Handler_Avatar_Long_Click_Common common = this.common;
        AlertDialog dialog = this.dialog;
        String str;
        try {
            Object msgObj = common.mMsgObj;
            str = (String) ReflectUtil.readField(msgObj, msgObj.getClass(), XorDecoder.decode(new byte[]{}, new byte[]{14, -68}), String.class);
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        if (str != null) {
            ClipboardUtil.copy(str);
            String text = XorDecoder.decode(new byte[]{}, new byte[]{68, 11});
            HookUtils.showToast(text);
        }
        dialog.dismiss();
    }
}
