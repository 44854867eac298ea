/*
 * Returns the application instance as a Context; this is null until the App constructor has run.
 */
package appcontext;

import android.content.Context;

import com.fongmi.android.tv.App;

public final class AppContext {

    public static Context get() {
        return App.instance;
    }
}
