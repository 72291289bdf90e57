package app.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.core.ui.AppContext;

public final class ClipboardUtil {

    /** Puts the text on the clipboard. */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
