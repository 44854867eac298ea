/*
 * Declares a readiness callback and a callback for a coded Serializable result.
 */
package profile;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onPrepared();

    void onResult(int code, Serializable data);
}
