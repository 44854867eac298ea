/*
 * A read-only, random-access list over an array handed in from within the package; set and add
 * keep AbstractList's UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.RandomAccess;

public class FixedList extends AbstractList implements RandomAccess {
    private final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int i) {
        return items[i];
    }

    @Override
    public int size() {
        return items.length;
    }
}
