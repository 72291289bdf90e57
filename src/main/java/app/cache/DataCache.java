package app.cache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.ui.AppContext;
import app.core.util.FileStore;

/**
 * The module's settings, keyed by three strings and kept in a file under the module's folder.
 * A value put with an expiry time reads as the default once that time has passed.
 */
public final class DataCache {
    public static final String FILE = ".data_cache.json";

    public static void put(String group, String key, String field, Object value) {
        put(group, key, field, value, 0);
    }

    /** expiresAt is in milliseconds since the epoch; 0 keeps the value for good. */
    public static synchronized void put(String group, String key, String field, Object value, long expiresAt) {
        try {
            JSONObject all = load(FILE);
            JSONObject entry = new JSONObject().put("value", value instanceof List ? new JSONArray((List) value) : value);
            if (expiresAt != 0) {
                entry.put("expiresAt", expiresAt);
            }
            child(child(all, group), key).put(field, entry);
            save(FILE, all);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean isEnabled(String group, String key, String field, boolean defaultValue) {
        Object value = get(group, key, field);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The stored list of strings, empty when there is none. */
    public static List<String> getList(String group, String key, String field) {
        ArrayList<String> list = new ArrayList<>();
        Object value = get(group, key, field);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    static synchronized Object get(String group, String key, String field) {
        JSONObject entry = child(child(load(FILE), group), key).optJSONObject(field);
        if (entry == null || entry.has("expiresAt") && entry.optLong("expiresAt") < System.currentTimeMillis()) {
            return null;
        }
        return entry.opt("value");
    }

    static JSONObject child(JSONObject parent, String name) {
        JSONObject child = parent.optJSONObject(name);
        if (child == null) {
            child = new JSONObject();
            try {
                parent.put(name, child);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return child;
    }

    public static void save(String name, JSONObject object) {
        FileStore.writeFile(object.toString(), AppContext.rootDir + name);
    }

    /** The JSON object in that file of the module's folder, empty when there is none. */
    public static JSONObject load(String name) {
        String text = FileStore.readFile(AppContext.rootDir + name);
        try {
            return text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
