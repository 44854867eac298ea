/*
 * A growable list backed by an array that can be switched to read-only; add checks mutability
 * before it grows the array and shifts elements.
 */
package collections;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;
import java.util.RandomAccess;

/** A list filled through a builder and then made read-only by CompatUtils.build. */
public final class BuildableList extends AbstractList implements RandomAccess {
    /**
     * A shared zero-capacity list, marked read-only in the static block so no caller can add to
     * it.
     */
    public static final BuildableList EMPTY = new BuildableList(0);

    static {
        EMPTY.isReadOnly = true;
    }

    /**
     * The number of slots in use; the backing array may be longer.
     */
    public int length;
    public boolean isReadOnly;
    private Object[] array;

    public BuildableList(int capacity) {
        array = new Object[capacity];
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        // Checks the index against length, not the array size, so a slot past the end throws
        // IndexOutOfBoundsException.
        return array[Objects.checkIndex(index, length)];
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public void add(int index, Object element) {
        checkIsMutable();
        if (length == array.length) {
            // Grows to at least 10 slots and otherwise doubles, so a full list of 12 grows to 24.
            array = Arrays.copyOf(array, Math.max(10, length * 2));
        }
        // Shifts the tail right by one to open the slot; index must be within 0 to length or
        // arraycopy throws.
        System.arraycopy(array, index, array, index + 1, length - index);
        array[index] = element;
        length++;
        // Incrementing modCount makes any open iterator fail fast.
        modCount++;
    }
}
