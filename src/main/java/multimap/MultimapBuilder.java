/*
 * Holds a mutable int type, a flag and a map, and the map starts null.
 */
package multimap;

import java.util.Map;

public class MultimapBuilder {
    public int type;
    public boolean flag;
    public Map map;

    public MultimapBuilder(int type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }
}
