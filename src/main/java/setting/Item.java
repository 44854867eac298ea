/*
 * Mutable holder of one int progress value, readable through the field or getProgress.
 */
package setting;

public class Item {

    public int progress;

    public int getProgress() {
        return progress;
    }
}
