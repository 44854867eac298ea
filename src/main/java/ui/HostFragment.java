/*
 * Keeps the Context it was created with in a final field.
 */
package ui;

import android.content.Context;

public class HostFragment {
    public final Context context;

    public HostFragment(Context context) {
        this.context = context;
    }
}
