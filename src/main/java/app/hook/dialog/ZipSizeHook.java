/*
 * Before the hooked method runs, this hook checks whether the File passed as its first argument
 * unpacks to far more data than it occupies. When a cached setting allows it, the hook sums the
 * declared uncompressed sizes of up to 100000 zip entries and compares the total with the file's
 * length. If the ratio is too high, it shows a long toast on the current activity and sets a null
 * result, so the original method never runs. Any failure is logged, and the call then proceeds
 * normally.
 */
package app.hook.dialog;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.core.ui.XorDecoder;
import app.cache.DataCache;
import app.hook.util.ErrorLogger;
import app.hook.util.HookUtils;

import de.robv.android.xposed.XC_MethodHook;

import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipSizeHook extends XC_MethodHook {
    @Override
    public void beforeHookedMethod(MethodHookParam param) throws Throwable {
        super.beforeHookedMethod(param);
        // The three decoded keys, with a default of false, decide whether the check runs at all.
        if (!DataCache.isEnabled(XorDecoder.decode(new byte[] {}, new byte[] {-92, -78}),
                XorDecoder.decode(new byte[] {}, new byte[] {-117, 27}),
                XorDecoder.decode(new byte[] {}, new byte[] {34, 35}),
                false)) return;
        try {
            File zipFile = (File) param.args[0];
            long originalSize = zipFile.length();
            ZipFile zip = new ZipFile((File) param.args[0]);
            long unzippedSize = 0;
            int entryCount = 0;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // The pre-increment stops the scan after 100000 entries, so a huge entry list cannot
            // make this loop run without bound.
            while (entries.hasMoreElements() && ++entryCount <= 100000) {
                ZipEntry entry = entries.nextElement();
                unzippedSize += entry.getSize();
            }
            zip.close();
            String alert = "";
            // Warn and skip the call when the archive unpacks to more than 100 times its own size.
            if (originalSize * 100L > 0 && originalSize * 100L < unzippedSize) {
                alert += XorDecoder.decode(new byte[] {44, -95, 90, -7, 64, -111, 44, -72, 77, -5, 89, -102, 46, -122, 77, -7, 71, -105, 46, -96, 96, -7, 69, -103, 47, -118, 78, -8, 114, -86, 44, -79, 81, -7, 85, -76, 44, -96, 75, -7, 113, -92, -61, -12, 110, -65, 44, -110, 66, -7, 64, -111, 44, -72, 110, -7, 121, -109, -13}, new byte[] {-55, 28}) + originalSize + XorDecoder.decode(new byte[] {}, new byte[] {}) + HookUtils.formatSize(originalSize) + XorDecoder.decode(new byte[] {}, new byte[] {});
                alert += XorDecoder.decode(new byte[] {-99, -23, 48, -94, 114, -113, 28, -28, 7, -113, 114, -91, 48, -28, 39, -114, -83}, new byte[] {-105, 1}) + unzippedSize + XorDecoder.decode(new byte[] {}, new byte[] {}) + HookUtils.formatSize(unzippedSize) + XorDecoder.decode(new byte[] {}, new byte[] {});
                alert += XorDecoder.decode(new byte[] {-3, -68, 18, 1, 69, 81, 76, 62, 17, 27, 85, 94, 80, 21, 18, 56, 124}, new byte[] {});
            }
            if (!alert.isEmpty()) {
                Activity activity = HookUtils.currentActivity();
                if (activity != null) {
                    // The message is copied into a final local because the anonymous Runnable
                    // cannot capture the reassigned alert.
                    String message = alert;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Setting a result here skips the original method even when no activity was
                // available to show the toast.
                param.setResult(null);
            }
        } catch (Throwable e) {
            // A non-zip file or a non-File argument lands here, and because no result was set, the
            // original call still proceeds.
            ErrorLogger.log(XorDecoder.decode(new byte[] {}, new byte[] {}), Log.getStackTraceString(e));
        }
    }
}
