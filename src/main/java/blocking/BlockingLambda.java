/*
 * Wraps a two-argument function as a resumable suspend lambda. create builds a fresh copy with a
 * new completion and stores the receiver on that copy. invokeSuspend then calls the block with the
 * receiver and with the lambda itself as the continuation.
 */
package blocking;

import coroutine.Resumable;

import kotlin.jvm.functions.Function2;

import runtime.ContinuationLambda;

public final class BlockingLambda extends ContinuationLambda {
    public final Function2 block;
    public Object receiver;

    public BlockingLambda(Function2 block, Resumable completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public ContinuationLambda create(Object receiver, Resumable completion) {
        BlockingLambda lambda = new BlockingLambda(block, completion);
        lambda.receiver = receiver;
        return lambda;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return block.invoke(receiver, this);
    }
}
