package app.group.dialog;

import org.json.JSONObject;

import app.cache.DataCache;

/**
 * The saved member lists, one JSON object of checked uins per group, in two sets; each is kept in
 * its own file under the module's folder and loaded on first use.
 */
public final class SavedMemberLists {
    public static final String SAVES_FILE = ".saves.json";
    public static final String ALT_SAVES_FILE = ".alt_saves.json";

    public static JSONObject saves = DataCache.load(SAVES_FILE);
    public static JSONObject altSaves = DataCache.load(ALT_SAVES_FILE);

    public static void persist() {
        DataCache.save(SAVES_FILE, saves);
    }

    public static void persistAlt() {
        DataCache.save(ALT_SAVES_FILE, altSaves);
    }
}
