package app.core.util;

import java.io.File;

public final class DebugLog {

    /** Writes the dump text to the file name in folder dir. */
    public static void saveDump(String text, String dir, String name) {
        new File(dir).mkdirs();
        FileStore.writeFile(text, new File(dir, name).getPath());
    }
}
