/*
 * Wraps one private preferences file named app_prefs, so every instance, whatever context built
 * it, reads and writes the same data. All writes go through put, which picks the editor method
 * from the value's runtime type and saves with apply. A read right after a put therefore already
 * sees the new value.
 */
package anda.travel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The app's SharedPreferences: plain values as they are, lists and objects as JSON. A null value
 * clears the key.
 */
public class PreferenceHelper {

    private final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Returns 0 when the key is missing.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        // Returns null, not an empty list, when nothing is stored. Otherwise the elements are
        // parsed as clazz.
        return json == null ? null : JSON.parseArray(json, clazz);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // For example, a List of entities becomes a JSON array string that getList parses
            // back.
            editor.putString(key, JSON.toJSONString(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
}
