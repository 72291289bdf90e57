package app.filepicker;

import android.content.DialogInterface;

import app.hook.util.FileIo;

import java.io.File;

public final class FileDeleteClickListener implements DialogInterface.OnClickListener {

    public final CacheManager manager;
    public final String path;

    public FileDeleteClickListener(CacheManager manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileIo.deleteFile(new File(path));
        manager.clear();
        manager.reload();
        manager.flush();
        FloatingButtonOverlay.update();
    }
}
