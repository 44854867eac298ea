/*
 * An insertion-ordered LinkedHashMap with a static factory; it adds nothing else.
 */
package collect;

import java.util.LinkedHashMap;

public class CompactMap extends LinkedHashMap {
    public static CompactMap create() {
        return new CompactMap();
    }
}
