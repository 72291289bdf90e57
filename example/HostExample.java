// The host's part of a start, run under Robolectric by the README's start command
// (mvn -q test -Dtest=HostExample): it fills the chat-app stand-in, loads the module the way the hook
// framework does, starts the app and an activity, fires the hooked chat-app methods through the
// stand-in framework, and prints what the host then shows.

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import host.ChatApp;
import host.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void start() throws Throwable {
        ChatApp.Group group = new ChatApp.Group("100", "Book club");
        group.members.add(new ChatApp.Member("11", "Ann", 1_600_000_000L, 1_600_000_000L, true, 30));
        group.members.add(new ChatApp.Member("12", "Bob", 1_700_000_000L, 1_760_000_000L, false, 5));
        ChatApp.groups.add(group);
        ChatApp.groups.add(new ChatApp.Group("200", "Hikers"));

        // the framework loads the class that assets/xposed_init names
        Application app = RuntimeEnvironment.getApplication();
        String start = new String(Files.readAllBytes(Paths.get("src/main/assets/xposed_init"))).trim();
        XC_LoadPackage.LoadPackageParam lpparam = new XC_LoadPackage.LoadPackageParam();
        lpparam.packageName = app.getPackageName();
        lpparam.classLoader = HostExample.class.getClassLoader();
        ((IXposedHookLoadPackage) Class.forName(start).getConstructor().newInstance()).handleLoadPackage(lpparam);

        XposedHelpers.callMethod(app, "onCreate");
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) shadowOf((WindowManagerImpl) windows)).getViews()) {
            System.out.println("window: " + view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }

        ChatApp chat = new ChatApp();
        XposedHelpers.callMethod(chat, "onMenuItemClick", 1999, activity,
                new Message(new Message.Part__("see ", "https://example.org/one")));
        System.out.println("1999, one link, starts: " + shadowOf(app).getNextStartedActivity().getData());
        XposedHelpers.callMethod(chat, "onMenuItemClick", 1999, activity, new Message());
        System.out.println("1999, no link, toast: " + ShadowToast.getTextOfLatestToast());
        XposedHelpers.callMethod(chat, "onMenuItemClick", 2488, activity,
                new Message(new Message.Part__("hello ", null), new Message.Part__("all", null)));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("2488 shows the bulk-send panel: " + panel.isShowing());

        File zip = new File(app.getCacheDir(), "notes.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("notes.txt"));
            out.write("a note".getBytes());
        }
        File dir = new File(app.getCacheDir(), "notes");
        XposedHelpers.callMethod(chat, "unzip", zip, dir.getPath());
        System.out.println("unzip gives: " + String.join(", ", dir.list()));
    }
}
