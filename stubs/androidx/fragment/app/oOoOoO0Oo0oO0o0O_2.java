// Stands in for androidx.fragment.app.Fragment (R8-renamed): the host activity, requireContext and startActivityForResult.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class oOoOoO0Oo0oO0o0O_2 {
    public Activity host;

    public final Context oOoO0Oo0OoOoOoOo() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public void OoOoOoOo0oO0oOoO(Intent intent, int requestCode) {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        // Goes straight to the activity; androidx routes this through the fragment manager.
        host.startActivityForResult(intent, requestCode);
    }
}
