/*
 * Holds a single mutable int count that starts at zero.
 */
package widget;

public class SpeedBinder {

    public int count;
}
