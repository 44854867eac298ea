/*
 * Holds a raw mutable list of items and the currently chosen object, which starts null.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public class Choices {

    public final List items = new ArrayList();
    public Object current;

    public List getItems() {
        return items;
    }

    public Object getCurrent() {
        return current;
    }
}
