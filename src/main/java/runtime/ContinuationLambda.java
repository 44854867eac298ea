package runtime;

import coroutine.Resumable;

import kotlin.jvm.functions.Function2;

import values.NoValue;

/**
 * A suspend block that runs to its end at once: resuming it runs the body and hands the result to
 * its completion. A throwing body propagates to whoever resumed it.
 */
public abstract class ContinuationLambda implements Function2, Resumable {
    public final Resumable completion;

    public ContinuationLambda(Resumable completion) {
        this.completion = completion;
    }

    public abstract ContinuationLambda create(Object receiver, Resumable completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Runs a fresh instance bound to receiver and completion at once, with NoValue as input.
        // The body's result goes to the caller, not to completion.
        return create(receiver, (Resumable) completion).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public void resumeWith(Object result) {
        // Whatever the body returns is passed on to completion.
        completion.resumeWith(invokeSuspend(result));
    }
}
