/*
 * Resumes an intercepted task with a value directly, on the calling thread.
 */
package dispatch;

import contexts.InterceptedTask;

public final class CancellableResume {

    public static void resume(Object value, InterceptedTask task) {
        task.resumeWith(value);
    }
}
