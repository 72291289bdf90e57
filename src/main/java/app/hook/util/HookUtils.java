package app.hook.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import app.core.ui.AppContext;

public final class HookUtils {
    public static final String TAG = "HookUtils";

    /** The chat app's activity in front, kept by the start. */
    public static Activity activity;

    public static Activity currentActivity() {
        return activity;
    }

    public static void showToast(String text) {
        Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.context.startActivity(intent);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(AppContext.context, bytes);
    }

    /** The date that lies the given number of seconds back. */
    public static String lastActivityDate(long secondsAgo) {
        return DateFormat.format("yyyy-MM-dd", System.currentTimeMillis() - secondsAgo * 1000).toString();
    }

    public static void log(String text) {
        Log.i(TAG, text);
    }

    public static void logEntry(String tag, String title, String text) {
        Log.i(tag, title + "\n" + text);
    }
}
