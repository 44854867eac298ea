/*
 * Holds a callback; finish reports success, and nothing in this class reports failure.
 */
package sync;

public class SyncTask {
    public final SyncCallback callback;

    public SyncTask(SyncCallback callback) {
        this.callback = callback;
    }

    public void finish() {
        callback.onSuccess();
    }
}
