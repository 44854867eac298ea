package insets;

/** A view's padding, start and end following the layout direction. */
public class PaddingState {
    /**
     * Plain mutable ints, zero until set.
     */
    public int start;
    public int top;
    public int end;
    public int bottom;
}
