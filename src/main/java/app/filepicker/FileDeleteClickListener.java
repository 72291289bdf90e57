package app.filepicker;

import android.content.DialogInterface;

import app.hook.util.FileIo;

import java.io.File;

public final class FileDeleteClickListener implements DialogInterface.OnClickListener {

    public final SavedFilesAdapter manager;
    public final String path;

    public FileDeleteClickListener(SavedFilesAdapter manager, String path) {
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
