package common;

/**
 * view: a list binding (SpeedRange); map: range-done flags by index; owner: a RangeDownload or
 * Tracker; items: a List.
 */
public class Cache {

    /**
     * All four start null.
     */
    public Object view, map, owner, items;
}
