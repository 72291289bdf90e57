package app.filepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import app.util.text.PathBuilder;
import app.core.ui.AppContext;
import app.core.ui.XorDecoder;
import app.hook.util.FileIo;
import app.core.util.FileStore;
import app.hook.util.HookUtils;

public final class ItemClickListener implements DialogInterface.OnClickListener {

    public final String[] items;
    public final Activity activity;
    public final String dir;
    public final String src;
    public final String data;

    public ItemClickListener(String[] items, Activity activity, String dir, String src, String data) {
        this.items = items;
        this.activity = activity;
        this.dir = dir;
        this.src = src;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] items = this.items;
        Activity activity = this.activity;
        String dir = this.dir;
        String src = this.src;
        String data = this.data;
        // The last item asks for a new folder name
        if (which == items.length - 1) {
            final EditText editText = new EditText(activity);
            editText.setTextSize(20);
            new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                    .setView(editText)
                    .setTitle(XorDecoder.decode(new byte[]{}, new byte[]{}))
                    .setPositiveButton(XorDecoder.decode(new byte[]{}, new byte[]{}), new SaveNameClickListener(editText, dir, src, data)).show();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(AppContext.rootDir);
            sb.append(XorDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(items[which]);
            String sb3 = PathBuilder.buildPath(new byte[]{126},
                    new byte[]{81, -31}, sb, dir);
            if (!TextUtils.isEmpty(src)) {
                FileIo.copyFile(src, sb3, 4096);
                StringBuilder sb4 = new StringBuilder();
                sb4.append(XorDecoder.decode(new byte[]{}, new byte[]{89,116}));
                sb4.append(sb3);
                HookUtils.showToast(sb4.toString());
            } else {
                FileStore.writeFile(data, sb3);
                StringBuilder sb5 = new StringBuilder();
                sb5.append(XorDecoder.decode(new byte[]{}, new byte[]{-72,61}));
                sb5.append(sb3);
                HookUtils.showToast(sb5.toString());
            }
        }
    }
}
