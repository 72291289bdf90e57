package com.ldq.connect.JavaPlugin;

import java.util.ArrayList;
import java.util.List;

import app.hook.util.ReflectUtil;

/**
 * Reads the chat app's groups and their members.
 */
public final class JavaPluginUtils {
    public static final String CHAT_APP = "host.ChatApp";

    public static class GroupInfo {
        public String GroupUin;
        public String GroupName;
    }

    public static class GroupMemberInfo {
        public String NickName;
        public String UserUin;
        /** Seconds since the epoch. */
        public long Join_Time;
        public long Last_AvtivityTime;
        public boolean IsAdmin;
        public int UserLevel;
    }

    public static ArrayList<GroupInfo> getGroupList() {
        ArrayList<GroupInfo> list = new ArrayList<>();
        for (Object group : ReflectUtil.readField(null, ReflectUtil.findClass(CHAT_APP), "groups", List.class)) {
            GroupInfo info = new GroupInfo();
            info.GroupUin = ReflectUtil.readFieldByName(group, "uin", String.class);
            info.GroupName = ReflectUtil.readFieldByName(group, "name", String.class);
            list.add(info);
        }
        return list;
    }

    public static ArrayList<GroupMemberInfo> getGroupMemberList(String groupUin) {
        ArrayList<GroupMemberInfo> list = new ArrayList<>();
        for (Object member : (List<?>) ReflectUtil.invokeMethod(null, ReflectUtil.findClass(CHAT_APP), "members", groupUin)) {
            GroupMemberInfo info = new GroupMemberInfo();
            info.NickName = ReflectUtil.readFieldByName(member, "nick", String.class);
            info.UserUin = ReflectUtil.readFieldByName(member, "uin", String.class);
            info.Join_Time = ReflectUtil.readFieldByName(member, "joinTime", long.class);
            info.Last_AvtivityTime = ReflectUtil.readFieldByName(member, "lastActive", long.class);
            info.IsAdmin = ReflectUtil.readFieldByName(member, "admin", boolean.class);
            info.UserLevel = ReflectUtil.readFieldByName(member, "level", int.class);
            list.add(info);
        }
        return list;
    }
}
