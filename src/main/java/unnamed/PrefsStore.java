/*
 * Each put opens a new editor and saves with apply(), which updates the in-memory values at once
 * and writes the file in the background, so a following get already sees the new value.
 * MODE_PRIVATE keeps the file to this app.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A plain store over the SharedPreferences file of the given name; reads with no default give 0.
 */
public class PrefsStore {

    private final SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }
}
