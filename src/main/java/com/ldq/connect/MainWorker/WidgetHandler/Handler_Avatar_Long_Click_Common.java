package com.ldq.connect.MainWorker.WidgetHandler;

/**
 * The avatar long-click menu's state: the chat app's message that it was opened on.
 */
public class Handler_Avatar_Long_Click_Common {
    public Object mMsgObj;
}
