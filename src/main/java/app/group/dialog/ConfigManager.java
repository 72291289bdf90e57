package app.group.dialog;

import java.util.ArrayList;

import app.cache.DataCache;

/**
 * The configured uins, kept in the settings store.
 */
public final class ConfigManager {
    public static final ArrayList<String> uins = new ArrayList<>();

    static {
        refresh();
    }

    public static void save() {
        DataCache.put("config", "uins", "list", uins);
    }

    /** Reads back what save wrote. */
    public static void refresh() {
        uins.clear();
        uins.addAll(DataCache.getList("config", "uins", "list"));
    }
}
