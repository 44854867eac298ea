/*
 * Holds a fixed width and height pair.
 */
package key;

public class SizeKey {
    public final int width;
    public final int height;

    public SizeKey(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
