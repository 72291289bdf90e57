package app.core.ui;

import android.content.Context;

/**
 * What the start learns of the chat app: its class loader, its context and the module's folder.
 */
public final class AppContext {
    public static ClassLoader classLoader;
    public static Context context;
    /** A folder of the app's own files, ending with a separator. */
    public static String rootDir;
}
