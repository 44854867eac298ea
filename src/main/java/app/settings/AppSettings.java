/*
 * Stores a float under the given key in the application's default shared preferences. It saves
 * with apply, so the disk write happens asynchronously and App.instance must already be set.
 */
package app.settings;

import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

public final class AppSettings {

    public static void setSpeedSetting(float value, String key) {
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putFloat(key, value).apply();
    }
}
