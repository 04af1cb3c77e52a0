/*
 * Wraps SharedPreferences files and keeps one wrapper per file name in a static concurrent map, so
 * repeated getInstance calls with the same name share one instance. Writes go through an editor
 * with commit or apply, and reads fall back to "" or false. App.getInstance() must return the
 * application before the first wrapper for a name is created.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnorio.weishangqushuiyin.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * sp工具类
 *
 */

@SuppressWarnings("unused")
public class SpUtils {
    private SharedPreferences preferences;
    private static final Map<String, SpUtils> instances = new ConcurrentHashMap<>();

    private SpUtils(String name, int mode) {
        preferences = App.getInstance().getSharedPreferences(name, mode);
    }

    public static SpUtils getDefault() {
        // An empty name is blank, so this resolves to the "spUtils" file in private mode.
        return getInstance("", Context.MODE_PRIVATE);
    }

    private static boolean isBlank(String str) {
        if (str == null)
            return true;
        final int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i)))
                return false;
        }
        return true;
    }

    public static SpUtils getInstance(String name, int mode) {

        if (isBlank(name))
            name = "spUtils";

        // The lock-free read serves names already cached, and the second lookup inside the lock
        // stops two threads from creating wrappers for the same name. The mode counts only on
        // first creation; later calls with another mode get the cached wrapper.
        SpUtils instance = instances.get(name);
        if (instance == null) {
            synchronized (SpUtils.class) {
                instance = instances.get(name);
                if (instance == null) {
                    instance = new SpUtils(name, mode);
                    instances.put(name, instance);
                }
            }
        }
        return instance;
    }

    public void putStringWithCommit(String key, String value, boolean commit) {
        // commit writes to disk on the calling thread, and its boolean result is ignored here.
        // apply updates memory at once and writes in the background.
        if (commit) {
            preferences.edit().putString(key, value).commit();
        } else {

            preferences.edit().putString(key, value).apply();
        }
    }

    public void putString2(String key, String value) {

        putStringWithCommit(key, value, false);
    }

    public String getString(String key) {

        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBooleanWithCommit(String key, boolean value, boolean commit) {
        if (commit) {

            preferences.edit().putBoolean(key, value).commit();
        } else {

            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public void putBoolean2(String key, boolean value) {

        putBooleanWithCommit(key, value, false);
    }

    public boolean getBoolean(String key) {

        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {

        return preferences.getBoolean(key, defValue);
    }
}
