package coroutine;

import app.util.AppUtils;

import contexts.EmptyContext;

import kotlin.jvm.functions.Function2;

/**
 * Serves as both completion and receiver. result stays null until resumeWith is called.
 */
public final class BlockingRunner implements Resumable {
    public Object result;

    @Override
    public void resumeWith(Object result) {
        this.result = result;
    }

    // Nothing suspends, so the block has finished when the start returns.
    public static Object run(EmptyContext context, Function2 block) {
        BlockingRunner runner = new BlockingRunner();
        AppUtils.startCoroutineSafely(block, runner, runner);
        return runner.result;
    }
}
