/*
 * Lazily creates one process-wide single-thread executor, so background tasks run one at a time in
 * submission order.
 */
package threading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    private static Executor background;

    /**
     * Synchronized so two concurrent first calls cannot create two executors.
     */
    public static synchronized Executor background() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "background");
                // A daemon thread does not keep the process from exiting.
                thread.setDaemon(true);
                return thread;
            });
        }
        return background;
    }
}
