package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.App;

/**
 * The app's key/value store ("user", "cacheAccount", "cacheServiceSet", "is_login"), kept in the
 * application's SharedPreferences so callers need no Context.
 */
public class CacheUtils {
    private static SharedPreferences prefs() {
        return App.application.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Booleans are stored as booleans, anything else as its text.
     */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            prefs().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            putString(key, String.valueOf(value));
        }
    }
}
