// Stands in for OkHttp 5's okhttp3.internal._UtilJvmKt (R8-renamed body of EventListener.asFactory's lambda).
package okhttp3.internal;

import okhttp3.Call;
import okhttp3.EventListener;

public final class _UtilJvmKt {
    public static EventListener oOo0oOo0Oo0oO0Oo(EventListener listener, Call call) {
        return listener;
    }
}
