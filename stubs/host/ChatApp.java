// Stand-in for the chat app that loads the module (the app itself is not to be had here): its groups and
// their members, the messages it sends, kicking members, and the two methods that the module hooks, the
// message menu and the unzip. The module reaches all of it by reflection, as it reaches the real app.
package host;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChatApp {
    public static final ArrayList<Group> groups = new ArrayList<>();
    /** Each message sent: group uin, friend uin (one of the two is empty) and text. */
    public static final List<String[]> sent = Collections.synchronizedList(new ArrayList<>());

    public static class Group {
        public final String uin;
        public final String name;
        public final ArrayList<Member> members = new ArrayList<>();

        public Group(String uin, String name) {
            this.uin = uin;
            this.name = name;
        }
    }

    public static class Member {
        public final String uin;
        public final String nick;
        /** Seconds since the epoch. */
        public final long joinTime;
        public final long lastActive;
        public final boolean admin;
        public final int level;

        public Member(String uin, String nick, long joinTime, long lastActive, boolean admin, int level) {
            this.uin = uin;
            this.nick = nick;
            this.joinTime = joinTime;
            this.lastActive = lastActive;
            this.admin = admin;
            this.level = level;
        }
    }

    public static List<Member> members(String groupUin) {
        for (Group group : groups) {
            if (group.uin.equals(groupUin)) {
                return group.members;
            }
        }
        return new ArrayList<>();
    }

    public static void sendText(String groupUin, String friendUin, String text) {
        sent.add(new String[] {groupUin, friendUin, text});
    }

    /** Removes the members from the group; this stand-in keeps no block list. */
    public static void kick(String groupUin, String[] uins, boolean block) {
        members(groupUin).removeIf(member -> Arrays.asList(uins).contains(member.uin));
    }

    /** The message menu: the app's own items do nothing in this stand-in. */
    public void onMenuItemClick(int itemId, Context context, Object message) {
    }

    public void unzip(File zip, String dir) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = file.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    in.transferTo(os);
                }
            }
        }
    }
}
