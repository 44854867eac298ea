package contexts;

// The coroutine context with no dispatcher: blocks run on the calling thread.
public final class EmptyContext {
    /**
     * The sole instance. The private constructor keeps others from being made.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
