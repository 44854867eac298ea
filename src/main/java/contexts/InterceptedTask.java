/*
 * Wraps a Resumable and passes each resumeWith call to it unchanged, on the calling thread, with
 * no dispatching.
 */
package contexts;

import coroutine.Resumable;

public final class InterceptedTask implements Resumable {
    public final Resumable continuation;

    public InterceptedTask(Resumable continuation) {
        this.continuation = continuation;
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
