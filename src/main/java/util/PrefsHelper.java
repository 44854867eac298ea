/*
 * Reads and writes the app's default shared preferences.
 */
package util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

public class PrefsHelper {

    public static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static int getInt(String key, int def) {
        return get().getInt(key, def);
    }

    /**
     * Takes the value before the key; apply writes to disk in the background, while reads in this
     * process see the new value at once.
     */
    public static void putInt(int value, String key) {
        get().edit().putInt(key, value).apply();
    }
}
