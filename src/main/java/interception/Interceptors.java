package interception;

import contexts.InterceptedTask;

import coroutine.Resumable;

/**
 * Wraps a continuation in an InterceptedTask that resumes it directly.
 */
public final class Interceptors {

    public static InterceptedTask intercept(Resumable continuation) {
        return new InterceptedTask(continuation);
    }
}
