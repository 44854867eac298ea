/*
 * Immutable holder of an item count, readable through the field or the getter.
 */
package scrolling;

public final class ScrollState {
    public final int itemCount;

    public ScrollState(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }
}
