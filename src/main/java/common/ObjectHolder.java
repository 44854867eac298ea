/*
 * Three untyped, mutable slots that callers fill and read as they need.
 */
package common;

public class ObjectHolder {
    public Object first;
    public Object second;
    public Object third;
}
