/*
 * An ArrayList whose getObject returns null, instead of throwing, for an index outside the list.
 */
package bytecode;

import java.util.ArrayList;

public final class TypeEntries extends ArrayList<Object> {

    public Object getObject(int index) {
        return index >= 0 && index < size() ? get(index) : null;
    }
}
