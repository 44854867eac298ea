/*
 * Provides one lazily created shared instance behind a class-level lock. Its getDrawable loads a
 * drawable resource through the Context it is given.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableStore {
    private static DrawableStore instance;

    public static synchronized DrawableStore get() {
        if (instance == null) {
            instance = new DrawableStore();
        }
        return instance;
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
