package com.ldq.connect.JavaPlugin;

import app.hook.util.ReflectUtil;

/**
 * Has the chat app act.
 */
public final class JavaPluginMethod {

    /** Sends the text to the group, or to the friend when groupUin is empty. */
    public static void Plugin_SendCommonMessageNoStress(String groupUin, String friendUin, String text) {
        ReflectUtil.invokeMethod(null, ReflectUtil.findClass(JavaPluginUtils.CHAT_APP), "sendText", groupUin, friendUin, text);
    }
}
