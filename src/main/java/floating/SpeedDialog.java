package floating;

/**
 * Holds one FloatingView in a final field set at construction.
 */
public class SpeedDialog {

    public final FloatingView view;

    public SpeedDialog(FloatingView view) {
        this.view = view;
    }
}
