package values;

// The unit value that starts a coroutine.
public final class NoValue {
    /**
     * The only instance, because the constructor is private. Comparing by identity is therefore
     * enough.
     */
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
