/*
 * Collects non-null elements into a growing array and builds a FixedList from a trimmed copy, so
 * later adds do not change a list already built.
 */
package collect;

import java.util.Arrays;

public class ListBuilder {
    Object[] contents;
    int size;

    public ListBuilder(int expectedSize) {
        // Capacity is at least 1, so the doubling in add never stays at zero.
        contents = new Object[Math.max(expectedSize, 1)];
    }

    public ListBuilder add(Object element) {
        // Throws NullPointerException for a null element before anything is stored.
        element.getClass();
        if (size == contents.length) {
            contents = Arrays.copyOf(contents, size * 2);
        }
        contents[size++] = element;
        return this;
    }

    public FixedList build() {
        return new FixedList(Arrays.copyOf(contents, size));
    }
}
