/*
 * Contract for receiving items one at a time as plain objects.
 */
package util;

public interface ItemSink {
    void accept(Object item);
}
