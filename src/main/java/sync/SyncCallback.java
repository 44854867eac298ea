/*
 * Callback contract reporting success, or failure with the IOException behind it.
 */
package sync;

import java.io.IOException;

public interface SyncCallback {
    void onSuccess();

    void onFailure(IOException e);
}
