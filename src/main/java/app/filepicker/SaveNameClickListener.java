package app.filepicker;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import app.util.text.PathBuilder;
import app.core.ui.AppContext;
import app.core.ui.XorDecoder;
import app.hook.util.FileIo;
import app.core.util.FileStore;
import app.hook.util.HookUtils;

import java.io.File;

public final class SaveNameClickListener implements DialogInterface.OnClickListener {

    public final EditText input;
    public final String dir;
    public final String src;
    public final String data;

    public SaveNameClickListener(EditText input, String dir, String src, String data) {
        this.input = input;
        this.dir = dir;
        this.src = src;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText input = this.input;
        String dir = this.dir;
        String src = this.src;
        final String fileDir = input.getText().toString();
        if (TextUtils.isEmpty(fileDir)) {
            HookUtils.showToast(XorDecoder.decode(new byte[]{}, new byte[]{79,72}));
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(AppContext.rootDir);
        String dirCreatePath = PathBuilder.buildPath(new byte[]{}, new byte[]{-32, -13}, sb, fileDir);
        new File(dirCreatePath).mkdirs();

        StringBuilder sb1 = new StringBuilder();
        sb1.append(AppContext.rootDir);
        PathBuilder.appendValue(new byte[]{}, new byte[]{83, -119}, sb1, fileDir);
        String realPath = PathBuilder.buildPath(new byte[]{30}, new byte[]{49, -9}, sb1, dir);
        if (!TextUtils.isEmpty(src)) {
            FileIo.copyFile(src, realPath, 4096);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(XorDecoder.decode(new byte[]{}, new byte[]{-49,13}));
            sb2.append(realPath);
            HookUtils.showToast(sb2.toString());
        } else {
            FileStore.writeFile(data, realPath);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(XorDecoder.decode(new byte[]{}, new byte[]{104,-18}));
            sb3.append(realPath);
            HookUtils.showToast(sb3.toString());
        }
        FloatingButtonOverlay.update();
    }
}
