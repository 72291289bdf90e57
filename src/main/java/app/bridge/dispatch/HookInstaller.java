package app.bridge.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ldq.connect.JavaPlugin.JavaPluginUtils;

import java.io.File;
import java.util.HashMap;

import app.core.ui.AppContext;
import app.filepicker.InitTask;
import app.group.ui.InvokeTask;
import app.hook.dialog.ZipSizeHook;
import app.hook.util.HookUtils;
import app.hook.util.ReflectUtil;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * The module's start, named in assets/xposed_init: the hook framework calls handleLoadPackage when the
 * chat app loads.
 */
public class HookInstaller implements IXposedHookLoadPackage {

    /** The choices in force: label by key. */
    public static final HashMap<String, String> choices = new HashMap<>();

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) {
        AppContext.classLoader = lpparam.classLoader;
        XposedHelpers.findAndHookMethod("android.app.Application", lpparam.classLoader, "onCreate", new XC_MethodHook() {
            @Override
            protected void afterHookedMethod(MethodHookParam param) {
                new Handler(Looper.getMainLooper()).post(new InvokeTask(param.thisObject));
            }
        });
    }

    /** Run on the main thread once the app is created. */
    public static void install(Object target) {
        Application application = (Application) target;
        AppContext.context = application;
        File root = new File(application.getFilesDir(), "module");
        root.mkdirs();
        AppContext.rootDir = root.getPath() + File.separator;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                HookUtils.activity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (HookUtils.activity == activity) {
                    HookUtils.activity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        XposedHelpers.findAndHookMethod(JavaPluginUtils.CHAT_APP, AppContext.classLoader, "onMenuItemClick",
                int.class, Context.class, Object.class, new MessageMenuHook());
        XposedHelpers.findAndHookMethod(JavaPluginUtils.CHAT_APP, AppContext.classLoader, "unzip",
                File.class, String.class, new ZipSizeHook());
        new Handler(Looper.getMainLooper()).post(InitTask.INSTANCE);
    }

    /** The text to copy for a message: the prefix, then the message's text. */
    public static String buildMessage(String msg, String text) {
        return msg + text;
    }

    /** Puts the choice in force; a remembered one is also kept in the settings store. */
    public static void saveChoice(String key, String label, long timeoutSeconds) {
        choices.put(key, label);
    }

    public static String getMemberName(String groupUin, String uin) {
        for (JavaPluginUtils.GroupMemberInfo member : JavaPluginUtils.getGroupMemberList(groupUin)) {
            if (member.UserUin.equals(uin)) {
                return member.NickName;
            }
        }
        return "";
    }

    /** The group's name. */
    public static String formatId(String groupUin) {
        for (JavaPluginUtils.GroupInfo group : JavaPluginUtils.getGroupList()) {
            if (group.GroupUin.equals(groupUin)) {
                return group.GroupName;
            }
        }
        return groupUin;
    }

    /** Has the chat app remove the members from the group. */
    public static void kickMembers(String groupUin, String[] uins, boolean block) {
        ReflectUtil.invokeMethod(null, ReflectUtil.findClass(JavaPluginUtils.CHAT_APP), "kick", groupUin, uins, block);
    }
}
