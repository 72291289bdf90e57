package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.dispatch.HookInstaller;
import app.core.ui.XorDecoder;

import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import host.ChatApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the module through its start in a chat-app stand-in with three groups, as the host does. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {
    protected static final long NOW = System.currentTimeMillis() / 1000;
    protected static final long DAY = 86400;
    protected Application app;
    protected Activity activity;
    protected final ChatApp chat = new ChatApp();

    @Before
    public void startModule() throws Throwable {
        XposedHelpers.hooks.clear();
        ChatApp.groups.clear();
        ChatApp.sent.clear();
        ChatApp.Group alpha = new ChatApp.Group("100", "Alpha");
        alpha.members.add(new ChatApp.Member("11", "Ann", NOW - 90 * DAY, NOW - 60 * DAY, true, 40));
        alpha.members.add(new ChatApp.Member("12", "Bob", NOW - 90 * DAY, NOW - 50 * DAY, false, 3));
        alpha.members.add(new ChatApp.Member("13", "Cid", NOW - 90 * DAY, NOW - DAY, false, 7));
        alpha.members.add(new ChatApp.Member("14", "Dee", NOW - DAY, NOW - DAY, false, 1));
        ChatApp.groups.add(alpha);
        ChatApp.groups.add(new ChatApp.Group("200", "Beta"));
        ChatApp.groups.add(new ChatApp.Group("300", "Gamma"));
        app = RuntimeEnvironment.getApplication();
        XC_LoadPackage.LoadPackageParam lpparam = new XC_LoadPackage.LoadPackageParam();
        lpparam.packageName = app.getPackageName();
        lpparam.classLoader = getClass().getClassLoader();
        new HookInstaller().handleLoadPackage(lpparam);
        XposedHelpers.callMethod(app, "onCreate");
        idle();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String label(int... key) {
        byte[] bytes = new byte[key.length];
        for (int i = 0; i < key.length; i++) {
            bytes[i] = (byte) key[i];
        }
        return XorDecoder.decode(new byte[] {}, bytes);
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** The views of that type within the dialog's own view, in order. */
    protected static <T extends View> List<T> views(AlertDialog dialog, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(shadowOf(dialog).getView(), type, found);
        return found;
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
